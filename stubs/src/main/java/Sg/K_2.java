// Stands in for Sg.K_2, the shrunk name of kotlin.jvm.internal.Intrinsics: u is its
// checkNotNullParameter, handed to the real one in kotlin-stdlib.
package Sg;

import kotlin.jvm.internal.Intrinsics;

public class K_2 {
    public static void u(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
