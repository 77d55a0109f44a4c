// Stand-in for the Smaato SDK's Exceptions: rethrows errors that must not reach onError.
package com.smaato.sdk.core.flow;

final class Exceptions {

    private Exceptions() {
    }

    static void throwIfFatal(Throwable th) {
        if (th instanceof VirtualMachineError) {
            throw (VirtualMachineError) th;
        }
        if (th instanceof LinkageError) {
            throw (LinkageError) th;
        }
    }
}
