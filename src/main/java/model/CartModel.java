/*
 * Holds a cart built from one JSON object. Missing strings become "", and the items stay as raw
 * JSON objects in server order.
 */
package model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The user's cart: its id, items (the server's item objects) and total. */
public class CartModel {

    private final String cartId, total, currency;
    private final ArrayList<JSONObject> items = new ArrayList<>();

    public CartModel(JSONObject data) {
        cartId = data.optString("cart_id");
        total = data.optString("total");
        currency = data.optString("currency");
        JSONArray list = data.optJSONArray("items");
        // The null check in the loop condition means a missing items array gives an empty list. A
        // non-object element is stored as null.
        for (int i = 0; list != null && i < list.length(); i++) items.add(list.optJSONObject(i));
    }

    public String getCartId() { return cartId; }
    public String getTotal() { return total; }
    public String getCurrency() { return currency; }
    /**
     * Returns the live internal list as a raw type, so changes callers make show up here.
     */
    public ArrayList getItems() { return items; }
}
