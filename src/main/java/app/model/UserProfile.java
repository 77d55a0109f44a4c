/*
 * Holds a user account record. It has identity fields (id, email, mobile, icon), a success flag,
 * an access token with its refresh token, and code and type strings. Each field is Gson-mapped and
 * reached only through its getter and setter, with no checks. JsonModel's toString prints the
 * whole object as JSON.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class UserProfile extends JsonModel {
    @SerializedName(
            ""
    )
    private String email;
    @SerializedName(
            ""
    )
    private String icon;
    @SerializedName(
            ""
    )
    private String id;
    /**
     * A primitive boolean, so a reply that omits this field parses as false rather than as
     * missing.
     */
    @SerializedName(
            ""
    )
    private boolean success;
    /**
     * Because JsonModel.toString serializes every field, printing or logging this object writes
     * token and refreshToken into the output text.
     */
    @SerializedName(
            ""
    )
    private String token;
    /**
     * Stored apart from token, so replacing the access token through setToken leaves this value
     * unchanged.
     */
    @SerializedName(
            ""
    )
    private String refreshToken;
    @SerializedName(
            ""
    )
    private String code;
    @SerializedName(
            ""
    )
    private String mobile;
    @SerializedName(
            ""
    )
    private String type;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getEmail() {
        return this.email;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getId() {
        return this.id;
    }

    public String getType() {
        return this.type;
    }

    public String getCode() {
        return this.code;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getToken() {
        return this.token;
    }

    public String getRefreshToken() {
        return this.refreshToken;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setType(String type) {
        this.type = type;
    }
}
