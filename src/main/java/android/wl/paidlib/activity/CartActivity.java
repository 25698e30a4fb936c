/*
 * Shows the cart and keeps it current. onResume reloads it through refreshCart, and
 * BaseCartActivity's callbacks fill the screen: onItemClicked with the loaded CartModel,
 * onIndexSelected on a failed load, and onFinished after a removal, which reloads again. Each
 * row's delete button asks CartManager to remove that item from the current cart. show switches
 * between the item list and the empty text.
 */
package android.wl.paidlib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.wl.paidlib.R;
import android.wl.paidlib.helper.Helper;

import org.json.JSONObject;

import java.util.ArrayList;

import app.content.CartManager;
import model.CartModel;

/** The cart: its items with their prices and a remove button, the total, and checkout. */
public class CartActivity extends BaseCartActivity {

    /**
     * The last loaded cart. The delete buttons send its id, so it is set in onItemClicked before
     * the rows it fills can be tapped.
     */
    private CartModel cart;
    private final ArrayList<JSONObject> items = new ArrayList<>();
    private ArrayAdapter<JSONObject> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cart);
        setActionBarTitle("Cart");
        adapter = new ArrayAdapter<JSONObject>(this, R.layout.cart_item, items) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                if (view == null) view = LayoutInflater.from(getContext()).inflate(R.layout.cart_item, parent, false);
                final JSONObject item = getItem(position);
                // Uses the volume name, or the title name when the item's v_name is missing or
                // empty.
                String name = item.optString("v_name").isEmpty() ? item.optString("t_name") : item.optString("v_name");
                ((TextView) view.findViewById(R.id.tv_item_name)).setText(name + "\n" + item.optString("subscription_title"));
                ((TextView) view.findViewById(R.id.tv_item_price)).setText(item.optString("currency") + " " + item.optString("price"));
                // The listener is set again on every bind, so a recycled row removes the item it
                // currently shows, not the one it first showed.
                view.findViewById(R.id.iv_delete).setOnClickListener(v -> new CartManager(CartActivity.this).removeFromCart(cart.getCartId(), item.optString("item_id")));
                return view;
            }
        };
        ((ListView) findViewById(R.id.lv_itemList)).setAdapter(adapter);
        findViewById(R.id.btn_checkout).setOnClickListener(v -> startActivity(new Intent(this, CheckoutActivity.class)));
        findViewById(R.id.btn_continue_shopping).setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that coming back from checkout or any other screen shows
        // the cart as it now is.
        refreshCart();
    }

    @Override
    public void onItemClicked(CartModel cartModel) {
        super.onItemClicked(cartModel);
        cart = cartModel;
        // The items are shown first, then the cart's currency and total are written as one string,
        // such as "INR 250".
        show(cartModel.getItems());
        ((TextView) findViewById(R.id.tv_total_price)).setText(cartModel.getCurrency() + " " + cartModel.getTotal());
    }

    private void show(ArrayList list) {
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
        // An empty list hides the cart block and shows the no-data text in its place. A non-empty
        // list does the reverse.
        findViewById(R.id.ll_cart_data).setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        findViewById(R.id.no_data_text).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** A failed load: 1001 ends the screen (BaseCartActivity); otherwise the cart shows as empty. */
    @Override
    public void onIndexSelected(int errorCode) {
        super.onIndexSelected(errorCode);
        // Error 1001 is left to BaseCartActivity. Any other failure clears the list, so the screen
        // reads as an empty cart.
        if (errorCode != 1001) show(new ArrayList());
    }

    /** An item was removed: the cart is loaded again. */
    @Override
    public void onFinished() {
        refreshCart();
    }

    @Override
    public void onRemoveFailed() {
        Helper.showToast(this, "Unable to remove the item");
    }
}
