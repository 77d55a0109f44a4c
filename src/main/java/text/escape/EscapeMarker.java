/*
 * Empty marker interface carrying check-return-value and non-null parameter defaults.
 */
package text.escape;

import com.google.errorprone.annotations.CheckReturnValue;

import javax.annotation.ParametersAreNonnullByDefault;

@CheckReturnValue
@ParametersAreNonnullByDefault
interface EscapeMarker {

}
