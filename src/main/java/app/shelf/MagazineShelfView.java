/*
 * A vertical list of magazine titles that requests further pages as the user scrolls near its end.
 * The constructor inflates the layout and keeps its widgets in static fields, which lets the
 * static setTitleList fill the first page from outside. Each scroll checks how close the end is
 * and calls loadNextPage; VResponse hands a successful page to LoadMagazineShelfTask, which parses
 * it with TitleParser off the main thread and appends it through refreshAdapter, and any failure
 * goes to onLoadFailed. The loading flag blocks overlapping requests, and pageNumber and hasMore
 * are static, so they are shared across instances.
 */
package app.shelf;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.wl.paidlib.R;
import android.wl.paidlib.helper.Helper;
import android.wl.paidlib.views.MyTextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

import app.data.AppConfig;
import app.brinetra.TitleShelfAdapter;
import app.parser.TitleParser;
import app.request.CachedJsonLoader;
import app.request.ResponseListener;

import model.ShelfTitle;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MagazineShelfView extends LinearLayout implements ResponseListener {

    /**
     * Static so setTitleList can reach them without an instance; every new view overwrites them,
     * so the latest view is the one setTitleList updates.
     */
    private static Context context;
    private static RecyclerView recyclerView;
    private static MyTextView noDataText;
    private static CircularProgressView progressView;
    private static TitleShelfAdapter adapter;
    private final View view;
    private final LinearLayout loadingMore;
    private String type;
    /**
     * Next page to request. It starts at 2 and advances as soon as a request is built; a failure
     * while offline steps it back. It is public and static, and the constructor resets it to 2.
     */
    public static int pageNumber = 2;
    /**
     * Only a failed load while the network is up, or an empty page, clears this. Once it is false,
     * scrolling requests no further page until a new view is constructed.
     */
    public static boolean hasMore = true;
    /**
     * The item count last seen when scrolling cleared loading; loading clears again only when the
     * count exceeds it.
     */
    private int lastTotal = 0;
    /**
     * True at first so scrolling requests nothing until items arrive: with lastTotal 0, a scroll
     * after 8 items are set clears it and stores 8.
     */
    private boolean loading = true;
    private ArrayList titles = new ArrayList();
    private JSONObject response;
    /**
     * With 0, a request fires only when the final item becomes visible.
     */
    private int visibleThreshold = 0;

    int firstVisible, visibleCount, totalCount;

    /**
     * Replaces the adapter's items with the given list, or hides the list and shows the
     * empty-state text when it is null or empty; without a network that text changes and a toast
     * is shown.
     */
    public static void setTitleList(ArrayList<ShelfTitle> titleList) {
        if (progressView != null)
            progressView.setVisibility(GONE);
        if (titleList != null && titleList.size() > 0) {
            recyclerView.setVisibility(VISIBLE);
            noDataText.setVisibility(GONE);
            adapter.replaceItems(titleList);
            adapter.notifyDataSetChanged();
        } else {
            recyclerView.setVisibility(GONE);
            noDataText.setVisibility(VISIBLE);
            String message = "No archived magazine found";
            if (!Helper.isNetworkAvailable(context)) {
                Toast.makeText(context, "No Network", Toast.LENGTH_SHORT).show();
                message = "Unable to load";
            }
            noDataText.setText(message);
        }
    }

    private void loadNextPage() {
        // Post-increment: the URL takes the current page and the field moves on, so a first call
        // asks for page 2 and leaves 3.
        String url = "https://api.paperstand.example/v2/user/shelf/titles/type/magazine/status/0/page/" + pageNumber++ + "?wl=" + AppConfig.getInstance().getWlParam();
        CachedJsonLoader jsonLoader = new CachedJsonLoader(context, this);
        // VResponse accepts only this tag, so any other tag counts as a failure.
        jsonLoader.loadFresh(url, true, "load.more.shelf.magazines");
    }



    public MagazineShelfView(Context context, String type) {
        super(context);

        this.context = context;
        this.type = type;
        // Reset so a freshly built view pages again from page 2 with paging enabled.
        pageNumber = 2;
        hasMore = true;

        LayoutInflater inflater;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The RelativeLayout is only a parent for layout parameters; the inflated view is not
        // attached to it and is added to this view by addView.
        ViewGroup viewGroup = new RelativeLayout(MagazineShelfView.this.context);
        view = inflater.inflate(R.layout.shelf_recycler_view, viewGroup, false);

        progressView = (CircularProgressView) view.findViewById(R.id.progress_view);

        noDataText = (MyTextView) view.findViewById(R.id.no_data_text);
        noDataText.setVisibility(GONE);

        recyclerView = (RecyclerView) view.findViewById(R.id.my_recycler_view);
        loadingMore = (LinearLayout) view.findViewById(R.id.ll_scrollLoading);
        loadingMore.setVisibility(View.GONE);

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        recyclerView.setHasFixedSize(true);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // use a linear layout manager
        recyclerView.setLayoutManager(layoutManager);

        // specify an adapter
        adapter = new TitleShelfAdapter(context, new ArrayList(), true);
        recyclerView.setAdapter(adapter);
        // Stays hidden until setTitleList is given a non-empty list.
        recyclerView.setVisibility(GONE);

        // load the next page once the end of the list comes into view
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleCount = recyclerView.getChildCount();
                totalCount = layoutManager.getItemCount();
                firstVisible = layoutManager.findFirstVisibleItemPosition();

                // A pending load also ends once the item count grows past lastTotal.
                if (loading) {
                    if (totalCount > lastTotal) {
                        loading = false;
                        lastTotal = totalCount;
                    }
                }

                if (hasMore) {
                    // Near-end test: 30 items, 6 child views and first visible 24 give 30 - 6 = 24
                    // <= 24, so a page is requested; at first visible 23 it is not.
                    if (!loading && ((totalCount - visibleCount) <= (firstVisible + visibleThreshold))) {
                        loadingMore.setVisibility(View.VISIBLE);
                        // Raised before the request so further scroll events wait; refreshAdapter
                        // or onLoadFailed lowers it.
                        loading = true;
                        loadNextPage();
                    }

                }
            }
        });

        this.addView(view);

    }

    /**
     * Parses the stored response on a worker thread and appends the titles on the main thread
     * through refreshAdapter.
     */
    private class LoadMagazineShelfTask extends AsyncTask<String, Void, Boolean> {
        String tag;

        public LoadMagazineShelfTask(String tag) {
            this.tag = tag;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Boolean doInBackground(String... urls) {
            TitleParser titleParser = new TitleParser(context);
            titleParser.parseResponse(response);
            titles = titleParser.getTitles();
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            refreshAdapter();
        }
    }

    private void startLoadTask(String tag) {
        new LoadMagazineShelfTask(tag).execute();
    }


    @Override
    public void VPreExecute() {
    }

    @Override
    public void VResponse(JSONObject response, String tag) {

        if (tag.equalsIgnoreCase("load.more.shelf.magazines")) {
            try {
                if (response != null && response.has("status") && response.getBoolean("status")) {
                    // loadNextPage already advanced pageNumber, so success leaves it as it is.
                    this.response = response;
                    startLoadTask(tag);
                } else {
                    if (response != null && response.has("error")) {
                        JSONObject error = response.getJSONObject("error");
                        // An error code of 1001 broadcasts the android.SessionExpiredReceiver
                        // action through the stored context, then the normal failure handling
                        // runs.
                        if (error.has("code") && (error.getInt("code") == 1001)) {
                            Intent intent = new Intent();
                            intent.setAction("android.SessionExpiredReceiver");
                            context.sendBroadcast(intent);
                        }
                    }
                    onLoadFailed();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                onLoadFailed();
            }
        } else {
            onLoadFailed();
        }
    }

    /**
     * Without a network, the user is told and hasMore stays true, so a later scroll tries the
     * same page again. With the network up, a failure ends paging.
     */
    private void onLoadFailed() {
        loading = false;
        loadingMore.setVisibility(View.GONE);
        boolean networkAvailable = Helper.isNetworkAvailable(context);
        if (!networkAvailable) {
            // Reverses the increment from loadNextPage: asking for page 4 left 5, and this returns
            // it to 4 so the next scroll asks for page 4 again.
            pageNumber--;
            Toast.makeText(context, "No Network", Toast.LENGTH_SHORT).show();
        } else
            hasMore = false;
    }

    /**
     * Items are appended here, unlike setTitleList, which replaces them. An empty page ends
     * paging.
     */
    private void refreshAdapter() {
        loading = false;
        loadingMore.setVisibility(View.GONE);
        if (titles != null && titles.size() > 0) {
            // The new page is added after the items already shown, and notifyDataSetChanged
            // redraws the whole list.
            adapter.appendItems(titles);
            adapter.notifyDataSetChanged();
        } else {
            hasMore = false;
        }
    }

    @Override
    public void VError(VolleyError error, String tag) {
        // Volley errors share the failure path, so network availability decides between a later
        // retry and the end of paging.
        onLoadFailed();
    }


}
