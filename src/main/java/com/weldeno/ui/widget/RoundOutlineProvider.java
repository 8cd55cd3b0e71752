/*
 * Supplies a RoundView's outline on API 21 and later, either the background's own outline or a
 * rounded rectangle built from the owner's bounds.
 */
package com.weldeno.ui.widget;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

@TargetApi(21)
class RoundOutlineProvider extends ViewOutlineProvider {
    final RoundView owner;

    RoundOutlineProvider(RoundView owner) {
        this.owner = owner;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        if (owner.useDefaultOutline) {
            BACKGROUND.getOutline(view, outline);
        } else {
            Rect rect = new Rect();
            owner.bounds.roundOut(rect);
            // roundOut rounds outward, so 10.2 to 50.7 becomes 10 to 51. The radius is half the
            // width, so 40 by 40 bounds give radius 20, which is a circle.
            outline.setRoundRect(rect, rect.width() / 2.0F);
        }
    }
}
