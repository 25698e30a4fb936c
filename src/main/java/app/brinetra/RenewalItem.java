package app.brinetra;

import org.json.JSONObject;

/** A plan of the user's that is due for renewal, with its renewal date. */
public class RenewalItem {

    private final String id, renewDate;

    public RenewalItem(JSONObject json) {
        id = json.optString("id", json.optString("digicase_id"));
        renewDate = json.optString("renew_date");
    }

    public String getId() { return id; }
    public String getRenewDate() { return renewDate; }
}
