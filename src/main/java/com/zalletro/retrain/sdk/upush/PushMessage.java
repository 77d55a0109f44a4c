/*
 * Data holder for a push message that Gson fills through the SerializedName annotations: a type, a
 * time, and title and content maps from string keys to strings.
 */
package com.zalletro.retrain.sdk.upush;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class PushMessage {

    @SerializedName("")
    private String type;

    @SerializedName("")
    private String time = null;

    /**
     * The title and content maps start empty, so their getters return an empty map rather than
     * null unless a setter or Gson replaces them.
     */
    @SerializedName("")
    private Map<String, String> title = new HashMap<String, String>();

    @SerializedName("")
    private Map<String, String> content = new HashMap<String, String>();

    public void setContent(Map content) {
        this.content = content;
    }

    public void setTitle(Map title) {
        this.title = title;
    }

    public Map<String, String> getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public Map<String, String> getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

}
