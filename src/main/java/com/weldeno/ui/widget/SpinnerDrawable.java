/*
 * Draws one arc centred in its bounds. The arc's sweep is 270 degrees times the fraction last
 * given to updateIndicator, and its start turns with a looping animator. Each animator frame
 * stores the angle and invalidates the host ImageView, not the drawable, so draw picks up angle
 * and indicator at that view's next redraw. setSizes supplies the intrinsic size, the radius and
 * the stroke width; until it runs, all of them are 0.
 */
package com.weldeno.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/** An arc spinner drawn in the ImageView it is given; the arc turns while the spinner runs. */
public class SpinnerDrawable extends Drawable implements Animatable {
    private static final int DEFAULT_COLOR = Color.WHITE;
    private static final float ARC_DEGREES = 270;

    private final ImageView view;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    /**
     * One full turn per second at constant speed, repeated without end until stop cancels it.
     */
    private final ValueAnimator rotation = ValueAnimator.ofFloat(0, 360);
    private int width;
    private int height;
    private int radius;
    /**
     * Starts at 0, so the sweep is 0 degrees until updateIndicator is called.
     */
    private float indicator;
    private float angle;

    public SpinnerDrawable(Context context, ImageView view) {
        this.view = view;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(DEFAULT_COLOR);
        rotation.setDuration(1000);
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (float) animation.getAnimatedValue();
                SpinnerDrawable.this.view.invalidate();
            }
        });
    }

    /** Style 0, the arc, is the only one there is: it is always drawn. */
    public void setStyle(int style) {
    }

    /** The first colour draws the arc; an empty array keeps the default colour. */
    public void setIndicatorColors(int[] colors) {
        paint.setColor(colors.length > 0 ? colors[0] : DEFAULT_COLOR);
    }

    public void setSizes(int width, int height, int radius, int strokeWidth) {
        this.width = width;
        this.height = height;
        this.radius = radius;
        paint.setStrokeWidth(strokeWidth);
        invalidateSelf();
    }

    /** How much of the arc shows, from 0 to 1. */
    public void updateIndicator(float fraction) {
        indicator = fraction;
        view.invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Inset by half the stroke so the stroke's outer edge lies on radius: radius 20 and stroke
        // 4 give r 18, painting from 16 to 20.
        float r = radius - paint.getStrokeWidth() / 2;
        arc.set(bounds.exactCenterX() - r, bounds.exactCenterY() - r, bounds.exactCenterX() + r, bounds.exactCenterY() + r);
        // Angles run clockwise from three o'clock, so subtracting 90 starts the arc at twelve; an
        // indicator of 0.5 sweeps 135 degrees.
        canvas.drawArc(arc, angle - 90, ARC_DEGREES * indicator, false, paint);
    }

    @Override
    public void start() {
        // Calling start while already started would otherwise restart the turn from 0.
        if (!rotation.isStarted()) {
            rotation.start();
        }
    }

    @Override
    public void stop() {
        // Cancel leaves angle at its last value, so the arc stays where it stopped.
        rotation.cancel();
    }

    @Override
    public boolean isRunning() {
        return rotation.isRunning();
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
