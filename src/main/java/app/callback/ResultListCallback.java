/*
 * Callback that receives issue lists on first load and on later updates, or a failure notice.
 */
package app.callback;

import java.util.ArrayList;

import model.IssueItem;

public interface ResultListCallback {
    void onItemsLoaded(ArrayList<IssueItem> items);
    void onFailure();

    void onItemsUpdated(ArrayList<IssueItem> items);
}
