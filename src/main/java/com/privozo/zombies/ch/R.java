package com.privozo.zombies.ch;

public final class R {
  private R() {}

  public static final class anim {
    public static final int ch_mw_anim_rotate_cycle = 0x7f010000;

    private anim() {}
  }

  public static final class drawable {
    public static final int app_icon = 0x7f020000;
    public static final int ch_mw_load = 0x7f020001;
    public static final int unity_static_splash = 0x7f020002;

    private drawable() {}
  }

  public static final class id {
    public static final int guideImage = 0x7f030000;

    private id() {}
  }

  public static final class layout {
    public static final int splash_layout1 = 0x7f040000;
    public static final int splash_layout2 = 0x7f040001;

    private layout() {}
  }

  public static final class string {
    public static final int app_name = 0x7f050000;

    private string() {}
  }

  public static final class style {
    public static final int UnityThemeSelector = 0x7f060000;
    public static final int ch_mw_no_bg_style = 0x7f060001;

    private style() {}
  }

  public static final class xml {
    public static final int chmw_fileprovider_paths = 0x7f070000;
    public static final int network_security_config = 0x7f070001;

    private xml() {}
  }
}
