/*
 * Holds the string keys for the status, message, data and url fields of a response, plus three
 * keys whose names place them after the data key.
 */
package ads.codes;

public final class ResponseKeys {

    public static final String statusKey = "status";
    public static final String msgKey = "msg";
    public static final String dataKey = "data";
    public static final String firstKeyAfterData = "";
    public static final String secondKeyAfterData = "";
    public static final String thirdKeyAfterData = "";
    public static final String urlKey = "url";
}
