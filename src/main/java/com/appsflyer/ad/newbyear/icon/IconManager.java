/*
 * Places an ad icon at given coordinates in a transparent full-screen layer over an activity and
 * handles taps on it. The first showIcon call creates the layer and the icon. Later calls, while
 * the icon is attached, only move it, and only a fresh attach counts as an impression. A tap acts
 * on ad.type: it calls AppHelper.openUri, calls AppHelper.openMarket, or shows an H5PageDialog.
 * removeIcon tears down the icon, layer and dialog together, so the next showIcon starts over.
 */
package com.appsflyer.ad.newbyear.icon;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.helper.AppHelper;
import codec.StringDecoder;

public class IconManager {

    /**
     * This class only reads ad. While it is null, the Icon stays empty and taps only log.
     */
    AdItem ad;
    Icon icon;
    FrameLayout container;
    private Activity activity;

    private final String TAG = StringDecoder.decode(new byte[]{}, "");

    H5PageDialog dialog;
    FrequencyCap frequencyCap;

    public void showIcon(Activity activity, int width, int height, int x, int y) {

        // If the previous activity is finishing, this tears down the old icon, layer and dialog
        // first, so they are rebuilt in the new activity.
        if (this.activity != null && this.activity.isFinishing()) {
            removeIcon();
        }

        this.activity = activity;

        if (container == null) {
            container = new FrameLayout(this.activity);
            container.setBackgroundColor(Color.TRANSPARENT);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            this.activity.addContentView(container, params);
        }

        if (icon == null) {
            icon = new Icon(activity, ad, width, height);
        }

        // Once the icon is attached, later calls ignore width and height and only move it.
        if (icon.getParent() != null) {
            icon.setX(x);
            icon.setY(y);
        } else {
            FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(width, height);
            icon.setX(x);
            icon.setY(y);
            container.addView(icon, iconParams);
            // Impressions are counted only here, on a new attach, not on a move.
            onIconShown();
        }

        // A new listener is set on every call and replaces the old one, so each tap is still
        // handled once.
        icon.setOnClickListener(new IconClickListener(this));
    }

    public void onIconClick() {

        if (ad == null) {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        if (activity != null && !activity.isFinishing()) {
            // ad.type is compared with three decoded values. An unmatched type opens nothing, but
            // the tap is still reported to AdManager.
            if (TextUtils.equals(ad.type, StringDecoder.decode(new byte[]{}, ""))) {
                if (!TextUtils.isEmpty(ad.url)) {
                    AppHelper.openUri(activity, ad.url);
                }
            } else if (TextUtils.equals(ad.type, StringDecoder.decode(new byte[]{}, ""))) {
                if (!TextUtils.isEmpty(ad.extra)) {
                    AppHelper.openMarket(activity, ad.extra, ad.url);
                }
            } else if (TextUtils.equals(ad.type, StringDecoder.decode(new byte[]{}, ""))) {

                // The constructor already attaches and shows the page. Later taps reshow the same
                // dialog until IconDialogListener clears it on close.
                if (dialog == null) {
                    dialog = new H5PageDialog(activity, ad);
                    dialog.setListener(new IconDialogListener(this));
                } else {
                    dialog.show();
                }
            }
            // This is reported after every branch, even when url or extra is empty.
            AdManager.getInstance().onIconClick(this);
        } else {
            Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        }
    }

    public void notifyRewardClick() {
        AdManager.getInstance().notifyRewardClick(this);
    }

    public void releaseReward() {
        AdManager.getInstance().notifyReward(this);
    }

    public void removeIcon() {

        if (icon != null) {
            try {
                if (icon.getParent() != null) {
                    ((ViewGroup) icon.getParent()).removeView(icon);
                }
                // The field is cleared only if removal succeeds; on an exception it keeps the old
                // view.
                icon = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (container != null) {

            try {
                if (container.getParent() != null) {
                    ((ViewGroup) container.getParent()).removeView(container);
                }
                container = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        releaseDialog();
    }

    public void hideDialog() {
        if (dialog != null) {
            dialog.hide();
        }
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * recycle runs remove, which through IconDialogListener.onClose also nulls dialog. The
     * explicit null covers a dialog with no listener.
     */
    public void releaseDialog() {
        if (dialog != null) {
            dialog.recycle();
            dialog = null;
        }
    }

    public void onIconShown() {
        // frequencyCap is optional; when set, each new attach is recorded before AdManager is
        // told.
        if (frequencyCap != null) {
            frequencyCap.recordImpression();
        }
        AdManager.getInstance().onIconShown(this);
    }
}
