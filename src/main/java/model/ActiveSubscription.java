/*
 * Copies three fields of a subscription JSON object into immutable values. Missing booleans read
 * as false.
 */
package model;

import org.json.JSONObject;

/** The user's latest active subscription to a title. */
public class ActiveSubscription {

    private final boolean free, renewable;
    private final String expiryDate;

    public ActiveSubscription(JSONObject json) {
        free = json.optBoolean("is_free");
        renewable = json.optBoolean("renewable");
        // expiry_date is used first, then end_date, then "". A null json throws
        // NullPointerException in the constructor.
        expiryDate = json.optString("expiry_date", json.optString("end_date"));
    }

    public boolean isFreeSubscription() { return free; }
    public boolean isRenewable() { return renewable; }
    public String getExpiryDate() { return expiryDate; }
}
