package app.parser;

import android.content.Context;

import org.json.JSONObject;

import model.CartModel;

/** Turns a cart answer into a CartModel; null when the answer holds no cart. */
public class CartParser {

    private JSONObject json;

    public CartParser(Context context) {
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }

    public CartModel parse() {
        return json == null || json.optJSONObject("data") == null ? null : new CartModel(json.optJSONObject("data"));
    }
}
