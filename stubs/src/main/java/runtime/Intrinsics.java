// Stands in for runtime.Intrinsics, another name of kotlin.jvm.internal.Intrinsics: its u
// (checkNotNullParameter) is the one Sg.K_2 holds.
package runtime;

public class Intrinsics extends Sg.K_2 {
}
