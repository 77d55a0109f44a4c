/*
 * Holds the fields of an error reply as a Gson-mapped model with one getter and one setter per
 * field. It inherits toString from JsonModel, so printing an instance yields its JSON text. Only
 * type starts with a value; every other field stays null or zero until it is set or filled by
 * Gson.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import codec.ByteDecoder;

public class ErrorResponse extends JsonModel {
    @SerializedName(
            ""
    )
    private String detail;
    @SerializedName(
            ""
    )
    private String type = ByteDecoder.decode(new byte[]{}, "");
    @SerializedName(
            ""
    )
    private String url;
    @SerializedName(
            ""
    )
    private String message;
    /**
     * A primitive int, so a reply without this field parses as 0, which cannot be told apart from
     * a real count of zero.
     */
    @SerializedName(
            ""
    )
    private int retryCount;
    @SerializedName(
            ""
    )
    private int statusCode;

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getDetail() {
        return this.detail;
    }

    public String getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }

    public String getMessage() {
        return this.message;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
