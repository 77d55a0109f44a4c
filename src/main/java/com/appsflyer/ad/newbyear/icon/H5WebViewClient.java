/*
 * Catches link navigation in the ad web view. A non-empty url that starts with any of three
 * decoded prefixes goes to an Intent with a decoded action, and the web view does not load it. Any
 * other url, or any exception such as no app to take the intent, falls back to the default
 * WebViewClient behaviour.
 */
package com.appsflyer.ad.newbyear.icon;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import codec.StringDecoder;

class H5WebViewClient extends WebViewClient {

    final H5PageView host;
    final Context context;

    H5WebViewClient(H5PageView host, Context context) {
        this.host = host;
        this.context = context;
    }

    /**
     * This overload exists only from API 21.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        try {
            String url = request.getUrl().toString();
            if (!TextUtils.isEmpty(url) && (url.startsWith(StringDecoder.decode(new byte[]{}, "")) || url.startsWith(StringDecoder.decode(new byte[]{}, "")) || url.startsWith(StringDecoder.decode(new byte[]{}, "")))) {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, ""));
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return super.shouldOverrideUrlLoading(view, request);
    }
}
