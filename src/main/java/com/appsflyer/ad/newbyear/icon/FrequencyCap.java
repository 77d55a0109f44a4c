/*
 * Limits how often one ad may be shown, both by a minimum interval since the last impression and
 * by a total impression count. The count is stored per ad id under a prefixed key through
 * AppHelper and reloaded in the constructor, while the last impression time lives only in memory,
 * so a fresh instance starts with no interval limit. canShow checks both limits, recordImpression
 * counts and saves a showing, and reset zeroes the count.
 */
package com.appsflyer.ad.newbyear.icon;

import android.content.Context;
import android.util.Log;

import codec.StringDecoder;
import app.helper.AppHelper;

public class FrequencyCap {
    private final String TAG = StringDecoder.decode(new byte[]{}, "");
    private static String keyPrefix = StringDecoder.decode(new byte[]{}, "");

    private Context context;
    private String adId = "";
    private int maxCount = -1;//最大值
    private long intervalSeconds = -1;//间隔
    private int count = 0;//次数
    private long lastTime = 0;

    public FrequencyCap(Context context, String adId) {
        this.context = context;
        this.adId = adId;
        //从缓存中获取count
        count = AppHelper.getInt(context, storageKey(), 0);
    }

    private void save() {
        AppHelper.putInt(context, storageKey(), count);
    }

    private String storageKey() {
        return keyPrefix + adId;
    }

    private boolean isLimited() {
        // 时间间隔超过，则无阻碍，如果没有上次时间，则也是0
        long nowTime = System.currentTimeMillis();
        // With a 30 s interval and a last impression 10 s ago, 10000 <= 30000 gives true; with
        // lastTime still 0 the gap is the whole epoch time, so it is false.
        boolean limitByTime = intervalSeconds > 0 && (nowTime - lastTime) <= intervalSeconds * 1000;

        // 一共展示次数已经达到
        boolean limitByCount = maxCount > 0 && count >= maxCount;

        boolean limited = (limitByTime || limitByCount);
        Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + adId + StringDecoder.decode(new byte[]{}, "") + limited + StringDecoder.decode(new byte[]{}, "") + (nowTime - lastTime) + StringDecoder.decode(new byte[]{}, "") + intervalSeconds + StringDecoder.decode(new byte[]{}, "") + count + StringDecoder.decode(new byte[]{}, "") + maxCount);
        return limited;
    }

    public void setMaxCount(int count) {
        maxCount = count;
    }

    public void setIntervalSeconds(int seconds) {
        intervalSeconds = seconds;
    }

    public void recordImpression() {
        count++;
        lastTime = System.currentTimeMillis();
        // Saved at once so the count survives a restart; lastTime is not saved.
        save();
    }

    public boolean canShow() {
        return !isLimited();
    }

    public void reset() {
        count = 0;
        save();
    }
}
