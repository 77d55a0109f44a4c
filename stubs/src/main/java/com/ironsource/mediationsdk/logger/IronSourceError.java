// Stands in for IronSource's IronSourceError: an error message.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {

    private final String errorMessage;

    public IronSourceError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
