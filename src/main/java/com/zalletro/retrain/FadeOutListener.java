/*
 * Animator listener attached by SplashOverlay.hide. When the fade ends, it detaches the overlay
 * view from its parent; start, cancel and repeat events are ignored.
 */
package com.zalletro.retrain;

import android.animation.Animator;
import android.view.ViewGroup;

class FadeOutListener implements Animator.AnimatorListener {
    final SplashOverlay overlay;

    FadeOutListener(SplashOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The parent check skips removal when the view is already detached.
        if (overlay.overlayView != null && overlay.overlayView.getParent() != null) {
            ((ViewGroup) overlay.overlayView.getParent()).removeView(overlay.overlayView);
        }
    }
}
