/*
 * Shows a loading spinner, and the static show and stop methods keep at most one such dialog in
 * the instance field. On creation the dialog puts a SpinnerDrawable into its image view. When the
 * window gains focus, a short animator runs forward. Each time it ends or is cancelled while the
 * dialog is still showing, it starts the spinner and plays in reverse, so it goes back and forth
 * until dismiss removes its listeners and stops the spinner.
 */
package com.weldeno.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.weldeno.f.DisplayUtils;
import com.weldeno.f.Logger;

public class LoadingDialog extends AlertDialog {

    /**
     * While this is non-null, show does nothing. It is cleared by dismiss and by stop.
     */
    private static LoadingDialog instance;
    SpinnerDrawable spinner;
    private ImageView imageView;
    private ValueAnimator animator;

    public LoadingDialog(Context context) {
        super(context, com.weldeno.e.h.a);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.weldeno.e.g.q);
        // Neither a touch outside nor the back key cancels the dialog, so it closes only through
        // dismiss or stop.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        imageView = findViewById(com.weldeno.e.f.bu);
        spinner = new SpinnerDrawable(getContext(), imageView);
        spinner.setStyle(0);
        spinner.setIndicatorColors(new int[0]);
        // size / 2 is integer division, so an odd size such as 75 gives 37.
        int size = DisplayUtils.dpToPx(getContext(), 50);
        spinner.setSizes(size, size, size / 2, DisplayUtils.dpToPx(getContext(), 3));
        imageView.setImageDrawable(spinner);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The null check in startAnimation stops repeated focus gains from building a second
        // animator.
        if (hasFocus) {
            startAnimation();
        }
    }

    private void startAnimation() {
        if (animator == null) {
            // Over 100 ms, values from 0 to 1 are fed to updateIndicator on each frame.
            animator = ValueAnimator.ofFloat(0, 1).setDuration(100);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    spinner.updateIndicator((float) animation.getAnimatedValue());
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Once the dialog is gone, returning without calling reverse ends the
                    // back-and-forth loop.
                    if (!isShowing()) {
                        return;
                    }
                    spinner.start();
                    animator.reverse();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    if (!isShowing()) {
                        return;
                    }
                    spinner.start();
                    animator.reverse();
                }
            });
            spinner.setAlpha(255);
            animator.start();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Removing the listeners means a later end callback cannot restart the loop, though the
        // animator itself is not cancelled. Clearing instance here also frees the slot when the
        // dialog is dismissed directly.
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
        }
        if (spinner != null) {
            spinner.stop();
        }
        instance = null;
    }

    public static void show(Context context) {
        if (instance == null) {
            // If construction or show throws, the failure is logged and instance is reset, so a
            // later show can try again.
            try {
                instance = new LoadingDialog(context);
                instance.show();
            } catch (Exception e) {
                Logger.log("LoadingDialog start:" + e.getMessage());
                instance = null;
            }
        }
    }

    public static void stop() {
        if (instance != null) {
            try {
                instance.dismiss();
            } catch (Exception e) {
                Logger.log("LoadingDialog stop:" + e.getMessage());
            }
            // instance is cleared even when dismiss threw.
            instance = null;
        }
    }
}
