/*
 * Callback for a list load: it either receives the loaded issues or is told there are none.
 */
package app.callback;

import java.util.ArrayList;

import model.IssueItem;

public interface ListLoadCallback {
    void onDataLoaded(ArrayList<IssueItem> items);
    void onNoData();
}
