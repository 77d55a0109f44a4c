/*
 * A RelativeLayout that shows an ad's icon image, loaded through the shared ImageCache when
 * iconUrl is set. The ad title sits over the image's bottom as one line of black text. w and h
 * must match the size the caller lays this view out at, since they choose the centering rule and
 * how far the title is raised.
 */
package com.appsflyer.ad.newbyear.icon;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import codec.StringDecoder;

public class Icon extends RelativeLayout {

    private AdItem ad;
    private int width;
    private int height;

    public Icon(Context context) {
        super(context);
    }

    public Icon(Context context, AdItem ad, int w, int h) {
        super(context);
        this.ad = ad;
        this.width = w;
        this.height = h;
        buildIcon(context);
    }

    private void buildIcon(Context context) {

        // With no ad nothing is added. The one-argument constructor leaves ad null, so that view
        // stays empty.
        if (ad == null) {
            return;
        }

        LayoutParams iconParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);

        if (width > height) {
            iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (width < height) {
            iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        }

        ImageView icon = new ImageView(context);
        icon.setId(View.generateViewId());
        if (!TextUtils.isEmpty(ad.iconUrl)) {
            ImageCache.getInstance().display(icon, ad.iconUrl);
        }

        addView(icon, iconParams);

        if (!TextUtils.isEmpty(ad.title)) {

            LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            textParams.addRule(RelativeLayout.ALIGN_BOTTOM, icon.getId());
            textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

            // In a tall view, a square image scaled to fit leaves (height - width) / 2 blank below
            // it, so the title is raised by that much. A 100 by 140 view gives a 20 px margin.
            if (width < height) {
                textParams.bottomMargin = (height - width) / 2;
            }

            TextView text = new TextView(context);
            text.setSingleLine(true);
            // TruncateAt.valueOf throws IllegalArgumentException if the decoded name is not a
            // TruncateAt constant.
            text.setEllipsize(TextUtils.TruncateAt.valueOf(StringDecoder.decode(new byte[]{}, "")));
            text.setTextColor(Color.BLACK);
            text.setText(ad.title);
            addView(text, textParams);
        }
    }
}
