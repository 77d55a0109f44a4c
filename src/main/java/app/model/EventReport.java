/*
 * Carries one reported event as plain Gson-mapped fields: an id, a name, an event and type label,
 * an sdk string and a revenue amount. Through JsonModel, its toString returns the JSON text.
 * Nothing is checked or derived, and each setter stores its argument as given.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class EventReport extends JsonModel {
    @SerializedName("")
    private String event;
    @SerializedName("")
    private String id;
    @SerializedName("")
    private String name;
    /**
     * A double, so a missing amount reads back as 0.0 rather than null, and sums of amounts carry
     * binary floating-point rounding.
     */
    @SerializedName("")
    private double revenue;
    @SerializedName("")
    private String sdk;
    @SerializedName("")
    private String type;

    public void setRevenue(double revenue) {
        this.revenue = revenue;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setSdk(String sdk) {
        this.sdk = sdk;
    }

    public String getEvent() {
        return this.event;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public double getRevenue() {
        return this.revenue;
    }

    public String getSdk() {
        return this.sdk;
    }

    public String getType() {
        return this.type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
