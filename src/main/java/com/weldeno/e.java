/*
 * Int constants grouped in three nested classes, all with private constructors so none can be
 * instantiated from outside.
 */
package com.weldeno;

public final class e {
    private e() {}

    public static final class f {
        public static final int bu = 0x7f030001;

        private f() {}
    }

    public static final class g {
        public static final int q = 0x7f040002;

        private g() {}
    }

    public static final class h {
        public static final int a = 0x7f060002;

        private h() {}
    }
}
