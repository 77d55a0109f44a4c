/*
 * Describes an uploaded log: its text, md5 and sha1 digests, a signature, a url and a cached flag.
 * Each is a Gson-mapped field behind a getter and setter. Nothing here computes the digests or
 * ties md5, sha1 or signature to the log text; they hold whatever was set or parsed.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class LogUpload extends JsonModel {
    @SerializedName(
            ""
    )
    private String log;
    @SerializedName(
            ""
    )
    private String md5;
    /**
     * A primitive boolean, so it is false both when never set and when absent from parsed JSON.
     */
    @SerializedName(
            ""
    )
    private boolean cached;
    @SerializedName(
            ""
    )
    private String signature;
    @SerializedName(
            ""
    )
    private String sha1;
    @SerializedName(
            ""
    )
    private String url;

    public void setLog(String log) {
        this.log = log;
    }

    public String getLog() {
        return this.log;
    }

    public void setSha1(String sha1) {
        this.sha1 = sha1;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public String getMd5() {
        return this.md5;
    }

    public String getUrl() {
        return this.url;
    }

    public String getSha1() {
        return this.sha1;
    }

    public String getSignature() {
        return this.signature;
    }

    public boolean isCached() {
        return this.cached;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
