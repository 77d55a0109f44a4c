package text.escape;

import com.google.errorprone.annotations.CheckReturnValue;

import nullness.ParametersAreNonnullByDefault;

@CheckReturnValue
@ParametersAreNonnullByDefault
interface EscapeMarker {

}
