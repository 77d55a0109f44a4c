/*
 * Builds a color filter from a tint list and mode for a drawable's current state. Null means there
 * is nothing to apply.
 */
package drawable;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class DrawableTintUtils {

    private DrawableTintUtils() {
    }

    @Nullable
    public static PorterDuffColorFilter createColorFilter(Drawable drawable,
            @Nullable ColorStateList tint, @Nullable PorterDuff.Mode tintMode) {
        if (tint == null || tintMode == null) {
            return null;
        }

        // The tint list is matched against the drawable's state set, and transparent is used when
        // nothing matches.
        final int color = tint.getColorForState(drawable.getState(), Color.TRANSPARENT);
        return new PorterDuffColorFilter(color, tintMode);
    }
}
