/*
 * Exercises LoadingDialog and RoundView inside Robolectric activities. The dialog test checks that
 * show opens one non-cancelable dialog even when called twice, and that its spinner stays idle
 * until the window gains focus. It then checks that stop dismisses the dialog, halts the spinner
 * and may be repeated, with the next show building a new dialog.
 */
package com.weldeno.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import com.weldeno.e;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    @Test
    public void loadingDialogShowsOnceSpinsAndStops() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog.show(activity);
        LoadingDialog dialog = (LoadingDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        // The dialog's RoundView carries the dialog's own spinner as its drawable.
        RoundView view = dialog.findViewById(e.f.bu);
        assertSame(dialog.spinner, view.getDrawable());
        assertFalse(dialog.spinner.isRunning());

        LoadingDialog.show(activity);
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // Focus is what starts the spinner; until then isRunning stays false.
        dialog.onWindowFocusChanged(true);
        // The dialog animates as long as it shows, so the looper never idles: run its frames one by one.
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(dialog.spinner.isRunning());

        LoadingDialog.stop();
        assertFalse(dialog.isShowing());
        assertFalse(dialog.spinner.isRunning());
        LoadingDialog.stop();
        LoadingDialog.show(activity);
        // Showing after stop yields a different dialog, not the dismissed one.
        assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        LoadingDialog.stop();
    }

    @Test
    public void roundViewClipsToACircleOrToItsBackground() {
        RoundView view = new RoundView(Robolectric.buildActivity(Activity.class).setup().get());
        ColorDrawable background = new ColorDrawable(Color.BLACK);
        background.setBounds(5, 5, 15, 15);
        view.setBackground(background);
        // Layout at 40 by 30 fires onSizeChanged; the outline covers the whole view with radius
        // 20.
        view.layout(0, 0, 40, 30);
        Outline outline = new Outline();
        Rect rect = new Rect();
        assertTrue(view.getClipToOutline());
        view.getOutlineProvider().getOutline(view, outline);
        outline.getRect(rect);
        assertEquals(new Rect(0, 0, 40, 30), rect);
        assertEquals(20, outline.getRadius(), 0);

        // With the flag set, the outline follows the background's 5,5,15,15 bounds with no
        // rounding.
        view.useDefaultOutline = true;
        view.getOutlineProvider().getOutline(view, outline);
        outline.getRect(rect);
        assertEquals(new Rect(5, 5, 15, 15), rect);
        assertEquals(0, outline.getRadius(), 0);
    }
}
