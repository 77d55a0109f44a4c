package billing;

import android.content.Context;
import android.text.TextUtils;
import codec.StringDecoder;

public final class BillingTestUtils {
    // The billing test build's package name is hidden like the app's other strings.
    public static boolean isBillingTestPackName(Context context) {
        return TextUtils.equals(context.getPackageName(), StringDecoder.decode(new byte[]{}, ""));
    }
}
