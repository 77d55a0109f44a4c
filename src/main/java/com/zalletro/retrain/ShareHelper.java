/*
 * Static helpers for sharing text or a file through a system chooser, copying text to the
 * clipboard, and tracking a share-in-progress flag. createShareIntent builds the share intents.
 * findShareTarget narrows them to one installed package by querying the activities that handle the
 * file and the text MIME types. After opening the chooser, each share calls onShareFinished, which
 * restarts a 3.5-second delayed task on a static Handler. recycle cancels any pending task and
 * clears the flag.
 */
package com.zalletro.retrain;

import codec.ByteDecoder;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

public class ShareHelper {
    /**
     * Request code passed to startActivityForResult on both share paths, so share results can be
     * told apart in onActivityResult.
     */
    public static final int SHARE_REQUEST_CODE = 10;
    public static final int PICK_REQUEST_CODE = 11;
    private static Thread worker;
    private static Runnable runnable;
    public static String preferredPackage = "";
    public static final String chooserTitle;
    private static String textMimeType = "";
    private static String fileMimeType = "";

    public ShareHelper() {}

    static {
        preferredPackage = ByteDecoder.decode(new byte[]{}, "");
        chooserTitle = ByteDecoder.decode(new byte[]{}, "");
        textMimeType = ByteDecoder.decode(new byte[]{}, "");
        fileMimeType = ByteDecoder.decode(new byte[]{}, "");
    }

    /**
     * Returns null when packageName matches none of the resolved activities. Otherwise it returns
     * a text intent pinned to that activity's component: a fresh one for the preferred package, or
     * a copy of the queried one for any other package.
     */
    public static Intent findShareTarget(Context context, String packageName) {
        Intent intent = createShareIntent(context, ShareHelper.textMimeType);
        List<ResolveInfo> resolvedActivityList = context.getPackageManager().queryIntentActivities(intent, 0);
        Intent fileIntent = createShareIntent(context, ShareHelper.fileMimeType);
        List<ResolveInfo> targets = context.getPackageManager().queryIntentActivities(fileIntent, 0);
        // File-type matches come first in the list, so when both queries hit the package, the
        // chosen component comes from the file query.
        targets.addAll(resolvedActivityList);
        Intent targetIntent = null;
        for (ResolveInfo resolveInfo : targets) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            if (TextUtils.equals(packageName, activityInfo.packageName)) {
                if (TextUtils.equals(packageName, ShareHelper.preferredPackage)) {
                    targetIntent = createShareIntent(context, ShareHelper.textMimeType);
                } else {
                    targetIntent = new Intent(intent);
                }
                targetIntent.setComponent(new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name));
                // Only the first matching activity is used.
                break;
            }
        }
        return targetIntent;
    }

    private static void onShareFinished(final Activity activity) {
        // Clearing the flag and then calling startShare (which clears it again and schedules
        // ShareFlagSetTask) restarts the 3.5-second timer for each share.
        ShareHelper.shareInProgress = false;
        ShareHelper.startShare();
    }

    private static Intent createShareIntent(Context context, String mimeType) {
        // Both extras are filled from the same clipboard_copied string resource. The new-task flag
        // lets the intent start from a non-activity context.
        Intent intent = new Intent(ByteDecoder.decode(new byte[]{}, ""));
        intent.setType(mimeType);
        intent.putExtra(ByteDecoder.decode(new byte[]{}, ""), context.getString(R.string.clipboard_copied));
        intent.putExtra(ByteDecoder.decode(new byte[]{}, ""), context.getString(R.string.clipboard_copied));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static boolean isShareInProgress() {
        return ShareHelper.shareInProgress;
    }

    /**
     * Returns true only when the activity is non-null, the path names an existing file, a URI was
     * built and a share intent was found. In every other case it returns false without starting
     * anything.
     */
    private static boolean shareFile(Activity activity, String packageName, String title, String path) {
        boolean result = false;
        if (activity != null) {
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                if (file.exists()) {
                    Log.v(ByteDecoder.decode(new byte[]{}, ""), ByteDecoder.decode(new byte[]{}, "") + file.getAbsolutePath());
                    Uri uri = null;
                    try {
                        // From API 24 (N) on, a FileProvider content URI is used, with an
                        // authority made of the package name plus a decoded suffix; older versions
                        // get a plain file URI. A failing lookup leaves uri null, and the method
                        // takes the logging branch.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ByteDecoder.decode(new byte[]{}, ""), file);
                        } else {
                            uri = Uri.fromFile(file);
                        }
                    } catch (Exception ignored) {}

                    if (uri == null) {
                        Log.v(ByteDecoder.decode(new byte[]{}, ""), ByteDecoder.decode(new byte[]{}, ""));
                    } else {
                        Intent shareIntent;
                        // A null packageName skips the target lookup and uses a generic intent. A
                        // non-null one that matches nothing makes shareIntent null, and the method
                        // returns false.
                        if (packageName != null) {
                            shareIntent = ShareHelper.findShareTarget(activity, packageName);
                        } else {
                            shareIntent = new Intent(ByteDecoder.decode(new byte[]{}, ""));
                        }
                        if (shareIntent != null) {
                            // The MIME type is reset to the file type even when findShareTarget
                            // returned a text-typed intent.
                            shareIntent.setType(ShareHelper.fileMimeType);
                            shareIntent.putExtra(ByteDecoder.decode(new byte[]{}, ""), uri);
                            if (!TextUtils.isEmpty(title)) {
                                shareIntent.putExtra(ByteDecoder.decode(new byte[]{}, ""), title);
                            }
                            activity.startActivityForResult(Intent.createChooser(shareIntent, activity.getText(R.string.clipboard_copied)), ShareHelper.SHARE_REQUEST_CODE);
                            ShareHelper.onShareFinished(activity);
                            result = true;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Follows the same result rule as shareFile: it returns false for a null activity or when
     * packageName matches no installed target. The text is added as an extra exactly as given.
     */
    public static boolean shareText(Activity activity, String packageName, String text) {
        boolean result = false;
        Intent intent = null;
        if (activity != null) {
            if (packageName != null) {
                intent = ShareHelper.findShareTarget(activity, packageName);
            } else {
                intent = ShareHelper.createShareIntent(activity, ShareHelper.textMimeType);
            }
            if (intent != null) {
                intent.putExtra(ByteDecoder.decode(new byte[]{}, ""), text);
                activity.startActivityForResult(Intent.createChooser(intent, activity.getText(R.string.clipboard_copied)), ShareHelper.SHARE_REQUEST_CODE);
                ShareHelper.onShareFinished(activity);
                result = true;
            }
        }
        return result;
    }

    public static void copyToClipboard(Context context, String text, String message) {
        // Nothing is copied and no toast is shown when the clipboard service is unavailable. The
        // toast is also skipped for an empty or null message.
        ClipboardManager clipboardService = (ClipboardManager) context.getSystemService(ByteDecoder.decode(new byte[]{}, ""));
        ClipData clipData = ClipData.newPlainText(ByteDecoder.decode(new byte[]{}, ""), text);
        if (clipboardService != null) {
            clipboardService.setPrimaryClip(clipData);
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Cancels the pending flag task, if any, and clears the flag, so isShareInProgress returns
     * false until another scheduled task runs.
     */
    public static void recycle() {
        final Runnable r = ShareHelper.runnable;
        if (r != null) {
            ShareHelper.HANDLER.removeCallbacks(r);
            ShareHelper.runnable = null;
        }
        ShareHelper.shareInProgress = false;
    }

    public static void startShare() {
        // Calling recycle first keeps at most one flag task pending at a time.
        recycle();
        ShareHelper.runnable = new ShareFlagSetTask();
        ShareHelper.HANDLER.postDelayed(ShareHelper.runnable, 3500);
    }
    // Set to true 3.5 seconds after a share chooser was opened
    static boolean shareInProgress = false;
    /**
     * Created during class initialization, so it binds to the looper of whichever thread first
     * loads ShareHelper; that thread needs a looper.
     */
    private static final Handler HANDLER = new Handler();
}
