/*
 * Builds a vertical layout: a colored header above a WebView that loads ad.url. When ad.linkType
 * matches a decoded value, the header is taller and holds a countdown. ProgressTask advances its
 * bar one step every 10 ms on the main-looper handler, up to countdownSeconds * 100. Reaching the
 * end sets rewarded and reports onReward; after that, a tap on the reward row reports
 * onRewardClick. The close icon and the back key report onClose. Every event goes to the listener
 * from setH5Listener and is dropped while that is null.
 */
package com.appsflyer.ad.newbyear.icon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.zalletro.retrain.R;

import codec.StringDecoder;

public class H5PageView extends LinearLayout {

    private AdItem ad;

    ProgressBar progressBar;
    TextView progressText;
    WebView webView;

    /**
     * ProgressTask sets this when the bar fills, and resetProgress clears it. RewardClickListener
     * reports clicks only while it is true.
     */
    boolean rewarded = false;

    /**
     * H5PageDialog.remove sets this to null, which stops both scheduleProgress and ProgressTask
     * from posting.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared runnable, so clearing callbacks and reposting act on the same task.
     */
    Runnable runnable = new ProgressTask(this);

    H5PageListener listener;

    /**
     * Leaves ad null and builds no layout; init runs only from the two-argument constructor.
     */
    public H5PageView(Context context) {
        super(context);
    }

    public H5PageView(Context context, AdItem ad) {
        super(context);
        this.ad = ad;
        init(context);
    }

    private void buildLayout(Context context) {

        // The header is 153 dp when the countdown row goes under the title, and 63 dp otherwise.
        // The same linkType test decides both.
        int h = TextUtils.equals(ad.linkType, StringDecoder.decode(new byte[]{}, "")) ? dpToPx(context,153) : dpToPx(context,63);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, h);
        RelativeLayout topLayout = new RelativeLayout(context);
        topLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, "")));
        addView(topLayout, layoutParams);

        // The close icon sits at the header's top-left corner, 10 dp in from each edge.
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        closeParams.leftMargin = dpToPx(context, 10);
        closeParams.topMargin = dpToPx(context, 10);

        ImageView closeIcon = new ImageView(context);
        closeIcon.setImageResource(R.drawable.retraintop1);
        closeIcon.setOnClickListener(new CloseClickListener(this));
        topLayout.addView(closeIcon, closeParams);

        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        titleParams.topMargin = dpToPx(context, 15);

        TextView titleText = new TextView(context);
        titleText.setText(StringDecoder.decode(new byte[]{}, ""));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleText.setTextColor(Color.WHITE);
        titleText.setGravity(Gravity.CENTER);
        topLayout.addView(titleText, titleParams);

        if (TextUtils.equals(ad.linkType, StringDecoder.decode(new byte[]{}, ""))) {

            RelativeLayout.LayoutParams itemParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
            // The 60 dp top margin puts the reward row below the title inside the 153 dp header.
            itemParams.topMargin = dpToPx(context,60);
            ConstraintLayout itemLayout = new ConstraintLayout(context);
            topLayout.addView(itemLayout, itemParams);

            // Clicks anywhere on the row go to RewardClickListener, which ignores them until the
            // countdown finishes.
            itemLayout.setOnClickListener(new RewardClickListener(this));

            ConstraintLayout.LayoutParams rewardParams = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            rewardParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            rewardParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            rewardParams.rightMargin = dpToPx(context,10);

            ImageView rewardIcon = new ImageView(context);
            // Generated ids let the bar and the text constrain against the icon and the bar.
            rewardIcon.setId(View.generateViewId());
            rewardIcon.setImageResource(R.drawable.retraintop3);
            itemLayout.addView(rewardIcon, rewardParams);

            // MATCH_CONSTRAINT stretches the bar from 40 dp inside the parent's left edge to 10 dp
            // before the reward icon.
            ConstraintLayout.LayoutParams barParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,dpToPx(context,15));
            barParams.leftMargin = dpToPx(context,40);
            barParams.rightMargin = dpToPx(context,10);
            barParams.topToTop = rewardIcon.getId();
            barParams.bottomToBottom = rewardIcon.getId();
            barParams.rightToLeft = rewardIcon.getId();
            barParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;

            progressBar = new ProgressBar(context,null,android.R.attr.progressBarStyleHorizontal);
            progressBar.setId(View.generateViewId());
            // Each second is 100 ticks of 10 ms, so 15 seconds gives a max of 1500. With zero or
            // fewer seconds, the bar keeps its default max and no countdown is scheduled.
            if (ad.countdownSeconds > 0) {
                progressBar.setMax((int) (ad.countdownSeconds * 100L));
            }
            progressBar.setProgressDrawable(ResourcesCompat.getDrawable(this.getResources(),R.drawable.retrainprogress1, null));
            itemLayout.addView(progressBar, barParams);

            ConstraintLayout.LayoutParams textParams = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            textParams.leftToLeft = progressBar.getId();
            textParams.rightToRight = progressBar.getId();
            textParams.topToBottom = progressBar.getId();
            textParams.topMargin = dpToPx(context, 10);

            progressText = new TextView(context);
            progressText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            progressText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            progressText.setTextColor(Color.WHITE);
            progressText.setText(StringDecoder.decode(new byte[]{}, "") + ad.countdownSeconds + StringDecoder.decode(new byte[]{}, ""));
            itemLayout.addView(progressText, textParams);

            // The countdown starts during construction and does not wait for the web page to load.
            scheduleProgress();
        }
    }

    private void scheduleProgress() {
        // The first tick runs 10 ms later. A null handler means the page was removed, so nothing
        // is posted.
        if (ad.countdownSeconds > 0 && handler != null) {
            handler.postDelayed(runnable, 10);
        }
    }

    private int dpToPx(Context context, int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, truncated to 28 px.
        return (int)((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    private void init(Context context) {

        setOrientation(LinearLayout.VERTICAL);

        // The header is added first so it sits above the web view in the vertical layout.
        buildLayout(context);

        // MATCH_PARENT height lets the web view take the space left below the header.
        LayoutParams webLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        webView = new WebView(context);
        addView(webView, webLayoutParams);
        webView.setWebViewClient(new H5WebViewClient(this, context));
        webView.setWebChromeClient(new WebChromeClient());

        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are on, so the ad page's scripts and web storage work.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        webView.loadUrl(ad.url);
        // The back key listener is on the web view, not on this layout, so it only gets keys while
        // the web view has focus.
        webView.setOnKeyListener(new BackKeyListener(this));
    }

    /**
     * This only reports the request; detaching and destroying the page is up to the listener, as
     * H5PageDialog.remove does.
     */
    final void notifyClose() {
        if (listener != null) {
            listener.onClose();
        }
    }

    final void notifyRewardClick() {
        if (listener != null) {
            listener.onRewardClick();
        }
    }

    final void onReward() {
        if (listener != null) {
            listener.onReward();
        }
    }

    /**
     * Restarts the countdown from zero. Clearing the handler first drops any pending tick, so two
     * ProgressTask chains never run together. rewarded goes back to false, so reward taps are
     * ignored until the bar fills again. It does nothing when no countdown row was built.
     */
    public void resetProgress() {
        if (progressBar != null && progressText != null) {
            handler.removeCallbacksAndMessages(null);
            rewarded = false;
            progressBar.setProgress(0);
            progressText.setText(StringDecoder.decode(new byte[]{}, "") + ad.countdownSeconds + StringDecoder.decode(new byte[]{}, ""));
            scheduleProgress();
        }
    }

    public interface H5PageListener {
        void onRewardClick();
        void onReward();
        void onClose();
    }

    public void setH5Listener(H5PageListener listener) {
        this.listener = listener;
    }
}
