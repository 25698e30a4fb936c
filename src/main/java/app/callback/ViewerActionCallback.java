package app.callback;

import app.model.CartItem;

/**
 * Callbacks for viewer start, index selection, cart item clicks and finish.
 */
public interface ViewerActionCallback {

    void onStart2();

    void onIndexSelected(int id);

    void onItemClicked(CartItem item);

    void onFinished();
}
