// Stands in for the com.rad ad SDK's AdError: why a load or show failed.
package com.rad;

public final class AdError {

    private final String msg;

    public AdError(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
