/*
 * Shows newspaper titles in a vertical list and fetches further pages as the user scrolls to the
 * end. The first page arrives through the static setTitleList. Later pages go from loadNextPage
 * through CachedJsonLoader to VResponse, which checks the JSON and stores it in response.
 * LoadTitlesTask then parses it off the main thread into titles, and refreshTitles appends them.
 * Every kind of failure ends in showError. The views, adapter, context, page and canLoadMore are
 * static, so setTitleList and paging act on whichever instance was constructed last.
 */
package app.shelf;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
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

import app.brinetra.TitleShelfAdapter;
import app.parser.TitleParser;
import app.request.CachedJsonLoader;
import app.request.ResponseListener;

import model.ShelfTitle;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class NewspaperShelfView extends LinearLayout  implements ResponseListener {

    private static Context context;
    private static CircularProgressView progressView;
    private static MyTextView noDataText;
    private final LinearLayout loadMoreView;
    private static TitleShelfAdapter adapter;
    private static  RecyclerView recyclerView;

    /**
     * loadNextPage requests page 2 first, then 3, and so on. Page 1 is never requested from this
     * class. The counter is static and shared by every instance; the constructor resets it to 2.
     */
    public static int page = 2;
    /**
     * Cleared by showError after a failure while the network is up, or by refreshTitles when a page
     * comes back empty. The constructor sets it back to true.
     */
    public static boolean canLoadMore = true;

    /**
     * Refreshed on each scroll callback from the list and its layout manager.
     */
    int visibleCount;
    int totalItemCount;
    int firstVisibleItem;
    /**
     * previousTotal holds the item count at which loading last cleared. loading starts true, so no
     * page is requested until the list first holds items.
     */
    private int previousTotal = 0;
    private boolean loading = true;
    /**
     * With a threshold of 0, the next page is requested only once the last item is on screen.
     */
    private int visibleThreshold = 0;
    private final View rootView;
    private ArrayList titles = new ArrayList();

    /**
     * Replaces the list with the given titles. For null or empty input it hides the list and shows
     * a message that depends on connectivity. The constructor must have run first, since
     * recyclerView, noDataText and adapter are static and are assigned there. The progress view is
     * hidden in every case.
     */
    static public void setTitleList(ArrayList<ShelfTitle> titleList) {

        if(progressView != null){
            progressView.setVisibility(GONE);
        }

        if(titleList!= null && titleList.size()>0){
            recyclerView.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
            adapter.replaceItems(titleList);
            adapter.notifyDataSetChanged();
        }else {
            recyclerView.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            String msg = "No archived newspaper found";
            if(!Helper.isNetworkAvailable(context)){
                msg = "Unable to load";
                Toast.makeText(context, "No Network", Toast.LENGTH_SHORT).show();
            }
            noDataText.setText(msg);
        }

    }

    /**
     * Holds the latest successful load-more response. VResponse sets it and LoadTitlesTask reads
     * it in the background.
     */
    private JSONObject response;


    private void loadNextPage() {

        // Post-increment: the URL uses the current page and then advances it, e.g. page 2 is
        // requested and page becomes 3. A failed request rolls it back in showError.
        String url = "https://api.shelfhost.example/v2/user/shelf/titles/type/newspaper/status/0/page/" + page++;
        // Results come back to this view's VResponse or VError under the given tag, which
        // VResponse checks.
        CachedJsonLoader loader = new CachedJsonLoader(context, this);
        loader.loadFresh(url, true, "load.more.shelf.newspapers");

    }


    public NewspaperShelfView(Context context, String type) {
        super(context);
        this.context = context;
        // Resets the shared paging state, so a new view starts from page 2 even after an earlier
        // view advanced or stopped it.
        page = 2;
        canLoadMore = true;

        String infService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li = (LayoutInflater) context.getSystemService(infService);

        // Inflated against a throwaway RelativeLayout for its layout params, then added to this
        // view at the end of the constructor.
        rootView = li.inflate(R.layout.shelf_recycler_view, new RelativeLayout(this.context), false);
        progressView = (CircularProgressView) rootView.findViewById(R.id.progress_view);

        noDataText=(MyTextView)rootView.findViewById(R.id.no_data_text);
        noDataText.setVisibility(View.GONE);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);

        loadMoreView = (LinearLayout) rootView.findViewById(R.id.ll_scrollLoading);
        loadMoreView.setVisibility(View.GONE);

        recyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TitleShelfAdapter(this.context, new ArrayList(), true);
        recyclerView.setAdapter(adapter);
        // The list stays hidden until setTitleList supplies a non-empty first page.
        recyclerView.setVisibility(GONE);

        // Loads the next page once the list is scrolled to its end
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                visibleCount = recyclerView.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // The first callback that sees more items than previousTotal ends the pending load
                // and records the new count.
                if (loading) {
                    if (totalItemCount > previousTotal) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                }
                // Example: with 10 items, 4 on screen and the first visible at 6, 10 - 4 = 6 <= 6
                // + 0, so the next page is requested. loading then blocks further requests until a
                // result arrives.
                if (canLoadMore && !loading && ((totalItemCount - visibleCount) <= (firstVisibleItem + visibleThreshold))) {
                    loadMoreView.setVisibility(View.VISIBLE);
                    loading = true;
                    loadNextPage();
                }
            }
        });

        addView(rootView);

    }

    private void parseResponse(String tag) {
        new LoadTitlesTask(tag).execute();
    }

    @Override
    public void VPreExecute() {

    }

    @Override
    public void VResponse(JSONObject response, String tag) {
        // Only this tag counts as a load-more result. A missing, false or unreadable status is a
        // failure. An error code of 1001 also broadcasts the android.SessionExpiredReceiver action
        // before showError runs.
        if(tag.equalsIgnoreCase("load.more.shelf.newspapers")){
            try {
                if (response == null || !response.has("status") || !response.getBoolean("status")) {
                    if(response != null && response.has("error")){
                        JSONObject error = response.getJSONObject("error");
                        if(error.has("code")){
                            int code = error.getInt("code");
                            if(code==1001) {
                                Intent intent = new Intent();
                                intent.setAction("android.SessionExpiredReceiver");
                                context.sendBroadcast(intent);
                            }
                        }
                    }
                    showError();
                    return;
                }
                this.response = response;
                parseResponse(tag);
            } catch (JSONException e) {
                e.printStackTrace();
                showError();
            }
        }else {
            // A response under any other tag is handled as a failure too.
            showError();
        }
    }

    /**
     * Undoes the post-increment from loadNextPage, so the same page is requested next time.
     * Offline it only shows a toast and leaves canLoadMore set, so a later scroll retries. With
     * the network up it stops further paging.
     */
    private void showError() {
        page--;
        loading = false;
        loadMoreView.setVisibility(GONE);
        if(!Helper.isNetworkAvailable(context)){
            Toast.makeText(context, "No Network", Toast.LENGTH_SHORT).show();
        }else {
            canLoadMore = false;
        }

    }


    /**
     * Runs on the main thread after parsing. An empty page is taken as the end and stops paging;
     * otherwise the titles are appended to the adapter's existing items.
     */
    private void refreshTitles() {
        loading = false;
        loadMoreView.setVisibility(GONE);
        if(titles != null && titles.size()>0) {
            adapter.appendItems(titles);
            adapter.notifyDataSetChanged();
        } else {
            canLoadMore = false;
        }
    }


    @Override
    public void VError(VolleyError error, String tag) {
        showError();
    }



    private class LoadTitlesTask extends AsyncTask<String, Void, Boolean> {
        String key;

        public LoadTitlesTask(String key) {
            this.key = key;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... arg0) {
            // Runs off the main thread and reads the shared response field, so it parses whichever
            // response VResponse stored last.
            TitleParser parser = new TitleParser(context);
            parser.parseResponse(response);
            titles = parser.getTitles();
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            refreshTitles();
        }
    }



}
