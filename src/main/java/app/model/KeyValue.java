/*
 * A single key and value pair with public fields, serialized by Gson and printed as JSON through
 * JsonModel.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class KeyValue extends JsonModel {
    @SerializedName(
            ""
    )
    public String key;
    @SerializedName(
            ""
    )
    public String value;
}
