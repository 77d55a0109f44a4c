/*
 * Shows a bitmap from a URL in an ImageView using three tiers: an in-memory LRU cache, PNG files
 * in the app's external pictures directory named by a hex digest of the URL, and a network
 * download on one background thread. display tries memory, then disk, promoting a disk hit into
 * memory, then hands an ImageLoadTask to the executor. A downloaded bitmap returns through
 * saveBitmap, which fills both the memory and disk tiers. The single instance is created on the
 * first getInstance call.
 */
package com.appsflyer.ad.newbyear.icon;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ads.AppHelper;
import codec.StringDecoder;

public class ImageCache {
    private static String TAG = StringDecoder.decode(new byte[]{}, "");
    private static ImageCache instance = null;

    private final LruCache<String, Bitmap> memoryCache;
    private final File directory;
    private final ExecutorService executor;

    private ImageCache() {
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);//单位KB
        // An eighth of the heap limit in KB; for example a 256 MB heap gives 262144 KB and a cache
        // size of 32768.
        final int cacheSize = maxMemory / 8;
        memoryCache = new BitmapLruCache(this, cacheSize);
        // getExternalFilesDir returns null when external storage is unavailable, and new File with
        // a null parent then resolves the bare digest name.
        directory = AppHelper.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // One thread, so downloads run one at a time in submission order.
        executor = Executors.newFixedThreadPool(1);
    }

    private void saveToDisk(final String url, final Bitmap bitmap) {
        try {
            String encodedUrl = encode(url);
            final File file = new File(directory, encodedUrl);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value 100 has no effect; any write error is
                // printed and the image stays only in memory.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hashes the URL with MessageDigest and hex-encodes the bytes, so any URL becomes a file name
     * of fixed length without path characters.
     */
    private String encode(String url) throws Exception {
        final byte[] bytes = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, "")).digest(url.getBytes(StringDecoder.decode(new byte[]{}, "")));
        final StringBuilder builder = new StringBuilder(bytes.length * 2);

        for (byte aByte : bytes) {
            // Masking turns a signed byte into 0 to 255, e.g. -1 becomes 255 and prints as ff.
            int i = 255 & aByte;
            // Integer.toHexString gives one character for values below 16 (10 prints as a), so a
            // padding string is prepended for them.
            if (i < 16) {
                builder.append(StringDecoder.decode(new byte[]{}, ""));
            }

            builder.append(Integer.toHexString(i));
        }

        return builder.toString();
    }

    private void putMemory(String url, Bitmap bitmap) {
        memoryCache.put(url, bitmap);
    }

    public static ImageCache getInstance() {
        if (instance == null) {
            instance = new ImageCache();
        }
        return instance;
    }

    /**
     * Returns null on a status other than 200, on an IOException, or when the body cannot be
     * decoded. The bitmap is decoded before the finally block disconnects, since the return
     * expression is evaluated first.
     */
    final Bitmap downloadBitmap(String addr) {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(addr);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod(StringDecoder.decode(new byte[]{}, ""));
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.connect();
            int code = conn.getResponseCode();//通过响应信息获取状态码，如果连接成功则状态码为200
            if (code != HttpURLConnection.HTTP_OK) {
                return null;
            }
            return BitmapFactory.decodeStream(conn.getInputStream());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }

    /**
     * Returns null when the file is missing or reading fails, which makes display fall through to
     * a download.
     */
    private Bitmap readFromDisk(String url) {
        try {
            String encodedUrl = encode(url);
            final File file = new File(directory, encodedUrl);
            if (file.exists()) {
                try (FileInputStream in = new FileInputStream(file)) {
                    return BitmapFactory.decodeStream(in);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private Bitmap getFromMemory(String url) {
        return memoryCache.get(url);
    }

    public void shutdown() {
        if (!executor.isShutdown()) {
            // shutdownNow interrupts a running download and drops queued ones; a later loadAsync
            // would have its submit rejected with RejectedExecutionException.
            executor.shutdownNow();
        }
    }

    // Lets ImageLoadTask store a downloaded bitmap in memory and on disk.
    static void saveBitmap(ImageCache cache, String url, Bitmap bitmap) {
        cache.putMemory(url, bitmap);
        cache.saveToDisk(url, bitmap);
    }

    /**
     * The memory and disk lookups run on the calling thread; only a cache miss on both goes to the
     * executor.
     */
    public void display(final ImageView imageView, String url) {
        final Bitmap memoryBitmap = getFromMemory(url);
        if (memoryBitmap != null) {
            imageView.setImageBitmap(memoryBitmap);
            Log.i(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        final Bitmap diskBitmap = readFromDisk(url);
        if (diskBitmap != null) {
            imageView.setImageBitmap(diskBitmap);
            putMemory(url, diskBitmap);
            Log.i(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        loadAsync(imageView, url);
        Log.i(TAG, StringDecoder.decode(new byte[]{}, ""));
    }

    private void loadAsync(final ImageView imageView, String url) {
        executor.submit(new ImageLoadTask(this, imageView, url));
    }
}
