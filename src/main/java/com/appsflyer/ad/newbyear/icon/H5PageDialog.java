/*
 * Puts a full-screen H5PageView over an activity's content and relays its events to a
 * DialogListener. The page reports through an H5ListenerBridge. Reward events pass straight on. A
 * close request runs remove, which detaches and destroys the page and then tells the listener
 * before dropping it. hide and show only toggle visibility, and show also restarts the countdown.
 */
package com.appsflyer.ad.newbyear.icon;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class H5PageDialog {

    private H5PageView view;
    private DialogListener listener;

    public H5PageDialog(Activity context, AdItem ad) {

        // view is always null while the constructor runs, so every construction builds and
        // attaches a page.
        if (view == null) {
            view = new H5PageView(context, ad);
            view.setH5Listener(new H5ListenerBridge(this));
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            context.addContentView(view, params);
        }
    }

    final void onReward() {
        if (listener != null) {
            listener.onReward();
        }
    }

    final void notifyRewardClick() {
        if (listener != null) {
            listener.onRewardClick();
        }
    }

    final void remove() {

        if (view != null) {
            try {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                // After detaching, this destroys the web view and clears pending countdown ticks;
                // nulling handler stops ProgressTask from rescheduling.
                view.webView.destroy();
                view.handler.removeCallbacksAndMessages(null);
                view.handler = null;
                view.listener = null;
                view = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The listener is cleared after onClose, so a second remove or recycle does not report the
        // close again.
        if (listener != null) {
            listener.onClose();
            listener = null;
        }
    }

    public void hide() {
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public void show() {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            view.resetProgress();
        }
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public void recycle() {
        remove();
    }

    public interface DialogListener {
        void onRewardClick();
        void onReward();
        void onClose();
    }
}
