/*
 * Viewer event callback. onRemoveFailed has an empty default, so implementers may leave it out.
 */
package app.callback;

import model.CartModel;

public interface ViewerActionCallback {

    void onStart2();

    void onIndexSelected(int id);

    void onItemClicked(CartModel item);

    void onFinished();

    default void onRemoveFailed() {
    }
}
