/*
 * Pairs two Gson-mapped string arrays. Unlike the other models, it does not extend JsonModel, so
 * toString gives Object's default text rather than JSON.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class StringArrays {
    @SerializedName(
            ""
    )
    public String[] keys;
    @SerializedName(
            ""
    )
    public String[] values;
}
