package app.callback;

import org.json.JSONObject;

/**
 * Outcome of adding to the cart. goToCart is the flag the add was started with, and error holds
 * the server's {code, message}.
 */
public interface CartItemCallback {
    void onAddToCartResult(Boolean goToCart);

    void onAddToCartError(JSONObject error, Boolean goToCart);
}
