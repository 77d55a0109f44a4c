// Stands in for Rg.a_2, the shrunk name of kotlin.jvm.functions.Function0 (invoke()).
package Rg;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<R> {
}
