package info;

/**
 * Base info for this app.
 */
public abstract class AppInfo {

    public abstract String getPackageName();

    public abstract String getVersionName();

    /**
     * Numeric version, separate from the display string returned by getVersionName.
     */
    public abstract int getVersionCode();

    /**
     * Identifier for the application.
     *
     * @return the string id.
     */
    public abstract String getUniqueId();

    /**
     * The Offer Id for the application.
     *
     * @return the offer id.
     */
    public abstract String getOfferId();

    public abstract boolean isDebuggable();
}
