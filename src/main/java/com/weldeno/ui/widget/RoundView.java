/*
 * An ImageView clipped to the outline RoundOutlineProvider gives, with bounds reset to 0,0,w,h on
 * each size change. The widget test shows a 40 by 30 view outlined at full size with radius 20,
 * and at its background's bounds with radius 0 when useDefaultOutline is set.
 */
package com.weldeno.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView clipped round by {@link RoundOutlineProvider}. */
@TargetApi(21)
public class RoundView extends ImageView {
    final RectF bounds = new RectF();
    public boolean useDefaultOutline;

    public RoundView(Context context) {
        this(context, null);
    }

    public RoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new RoundOutlineProvider(this));
        setClipToOutline(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(0, 0, w, h);
    }
}
