/*
 * Lazily created singleton that builds a full-screen splash view in code, adds it to a given
 * FrameLayout, and fades it out on request. show must run before hide: hide does nothing while
 * overlayView is null or detached. The fade's listener removes the view from its parent when the
 * animation ends. Each show builds a new view and replaces the reference, so an earlier view that
 * was never hidden stays in its layout.
 */
package com.zalletro.retrain;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class SplashOverlay {
    /**
     * The singleton holds a View, and so its Activity, for as long as the class lives; the
     * annotation only silences the lint warning.
     */
    @SuppressLint("StaticFieldLeak")
    private static SplashOverlay instance;
    View overlayView;

    private View createOverlayView(Activity activity) {
        RelativeLayout container = new RelativeLayout(activity);
        container.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.setBackgroundResource(R.drawable.splashscreen);

        ImageView backgroundImage = new ImageView(activity);
        backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        backgroundImage.setBackgroundResource(R.drawable.splashscreen);
        backgroundImage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(backgroundImage);

        ImageView logoImage = new ImageView(activity);
        logoImage.setImageResource(R.drawable.brandlogo);

        RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The logo keeps its own size and sits top-center, while the progress bar spans the full
        // width at the bottom.
        logoParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        logoParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        logoImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        logoImage.setLayoutParams(logoParams);
        container.addView(logoImage);

        ProgressBar progressBar = new ProgressBar(activity);
        RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // This margin is in raw pixels, not dp.
        progressParams.bottomMargin = 16;
        progressBar.setLayoutParams(progressParams);
        container.addView(progressBar);

        return container;
    }


    public static SplashOverlay getInstance() {
        if (instance == null) {
            instance = new SplashOverlay();
        }
        return instance;
    }

    public void hide() {
        if (overlayView != null && overlayView.getParent() != null) {
            // Fades alpha to 0 over 500 ms. The view stays attached until FadeOutListener removes
            // it at the end of the animation.
            overlayView.animate().alpha(0f).setDuration(500).setListener(new FadeOutListener(this)).start();
        }
    }

    public void show(Activity activity, FrameLayout rootLayout) {
        overlayView = createOverlayView(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        rootLayout.addView(overlayView, params);
    }
}
