/*
 * Lists shelf titles of one type, fetched page by page, and opens a tapped title in the Viewerlib
 * viewer. onCreateView inflates the layout, setupViews wires the list and its scroll listener, and
 * loadPage(false) requests page 1 through ApiClient. A valid response is parsed by ParseShelfTask
 * off the main thread, into items for the first load or pendingItems for an appended page.
 * showItems then replaces the list and showPendingItems appends to it. page, hasMore and loading
 * are shared by the scroll listener, the request callbacks and the parse task.
 */
package app.shelf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.wl.paidlib.R;
import android.wl.paidlib.activity.ShelfActivity;
import android.wl.paidlib.helper.Helper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.viewerlib.Viewerlib;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.data.AppConfig;
import app.data.Logger;
import app.brinetra.TitleShelfAdapter;
import app.parser.TitleParser;
import app.request.ApiClient;

import model.DocumentItem;
import model.SessionStore;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ShelfTitlesFragment  extends Fragment implements TitleShelfAdapter.IssueClickListener {
    private ArrayList items;
    private TitleShelfAdapter adapter;

    /**
     * Set to true each time showItems runs. It is static, so one value is shared by all instances.
     */
    public static boolean forceReload = false;
    private Context context;
    private View rootView;
    public String type = "";
    /**
     * Page number used in the next URL. setupViews resets it to 1, and the scroll listener raises
     * it before each append.
     */
    public int page = 1;
    private JSONObject response;
    private final String eventTag = "load.more.shelf.newspapers";
    private DocumentItem selectedItem;
    /**
     * Cleared when an appended page is empty or when an append fails with the network up. Once it
     * is false, the scroll listener stops requesting pages.
     */
    public boolean hasMore = true;

    private TextView errorText;
    private RelativeLayout noInternetLayout;

    private ProgressBar progressBar = null;
    private RecyclerView recyclerView = null;

    int visibleCount;
    int totalItemCount;
    int firstVisibleItem;
    private int previousTotal = 0;
    /**
     * Starts true, so no append is requested until the list first holds items. previousTotal
     * records the count at which loading last cleared.
     */
    private boolean loading = true;
    private int visibleThreshold = 0;
    private ArrayList pendingItems = new ArrayList();
    private boolean paused = false;
    private boolean enabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        // newInstance already sets a lower-cased type, so the argument is read only when
        // Helper.isContainValue rejects the field, as after the system recreates the fragment. The
        // bundle copy keeps the caller's case.
        if(!Helper.isContainValue(type) && b != null) {
            type = b.getString("type");
        }
    }

    String sessionKey = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        rootView = inflater.inflate(R.layout.shelf_recycler_view, new RelativeLayout(context), false);
        setupViews();
        // Requests page 1 at once. The list stays hidden and the progress bar visible until
        // showTitles runs.
        loadPage(false);
        return rootView;
    }


    private void setupViews() {
        context = getActivity();
        // The session key is read once here and reused by openDocument, so a later login or logout
        // is not seen until the views are rebuilt.
        sessionKey = SessionStore.getSessionKey(context);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        errorText = (TextView) rootView.findViewById(R.id.errorTV);
        noInternetLayout=(RelativeLayout) rootView.findViewById(R.id.no_internet_goto_saved_article);
        noInternetLayout.setVisibility(View.GONE);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.my_recycler_view);

        rootView.findViewById(R.id.savedButton).setVisibility(View.GONE);
        rootView.findViewById(R.id.alertIV).setVisibility(View.GONE);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new TitleShelfAdapter(context, new ArrayList(), false);
        adapter.setIssueClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.GONE);
        page = 1;

        // Requests the next page once the list is scrolled to its end
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                visibleCount = recyclerView.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                if (loading) {
                    if (totalItemCount > previousTotal) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                }
                // Example: with 20 items, 5 on screen and the first visible at 15, 20 - 5 = 15 <=
                // 15 + 0. page goes from 1 to 2 and loadPage(true) fetches it.
                if (hasMore && !loading && ((totalItemCount - visibleCount) <= (firstVisibleItem + visibleThreshold))) {
                    loading = true;
                    // page is advanced before the request, so it names the page in flight. A
                    // failed append rolls it back.
                    page += 1;
                    loadPage(true);
                }
            }
        });
    }

    /**
     * Shows whatever items holds: the list from the last successful first-page parse, or null if
     * there was none, in which case showTitles shows the empty message.
     */
    private void showItems() {
        forceReload = true;
        showTitles(items);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Logger.debug("TAG", "requestCode: "+requestCode);
        Logger.debug("TAG", "resultCode: "+resultCode);

        // Reopens the item last tapped only when the result for request code 1234 is OK and
        // carries a true status extra.
        if(resultCode == Activity.RESULT_OK ){
            if(requestCode==1234) {
                if (data != null) {
                    Logger.debug("TAG", "data not null");
                    boolean success = data.getBooleanExtra("status", false);
                    Logger.debug("TAG", "data not null "+success);
                    if(success){
                        openDocument(selectedItem);
                    }
                }
            }
        }
    }

    /**
     * Ends the append in progress. Offline it only shows a toast and keeps hasMore, so scrolling
     * retries the same page. With the network up it stops paging.
     */
    private void showNetworkError() {
        loading = false;
        if(!Helper.isNetworkAvailable(context)){
            Toast.makeText(context, "No Network", Toast.LENGTH_SHORT).show();
        }else {
            hasMore = false;
        }

    }

    private void loadPage(final boolean append) {
        String url;

        // On a forced refresh the current time is added as a final path segment so each URL
        // differs, and no session key is sent. Otherwise the session key is appended only when
        // non-empty.
        if ((context instanceof ShelfActivity && ((ShelfActivity) context).isForceRefresh())){
            url = "https://api.shelfhost.example/v2/user/shelf/titles/type/" + this.type + "/page/" + this.page +"/wl/"+ AppConfig.getInstance().getWhiteLabelId() + "/" + System.currentTimeMillis();
        }else{
            url = "https://api.shelfhost.example/v2/user/shelf/titles/type/" + this.type + "/page/" + this.page +"/wl/"+ AppConfig.getInstance().getWhiteLabelId();
            String sk = SessionStore.getSessionKey(context);
            if(!TextUtils.isEmpty(sk)) {
                url += "/session_key/"+sk;
            }
        }

        ApiClient.getInstance(context).get(url, new Response.Listener() {
            @Override
            public void onResponse(Object res) {
                handleResponse((JSONObject) res);
            }

            public void handleResponse(JSONObject res) {
                try {

                    Logger.error("k", "shelf-response- "+res);
                    // A null body, a missing status or a false status counts as a failure, as does
                    // a JSONException while reading it.
                    if (res == null || !res.has("status") || !res.getBoolean("status")) {
                        if(res != null && res.has("error")){
                            JSONObject error = res.getJSONObject("error");
                            if(error.has("code")){
                                error.getInt("code");
                            }
                        }
                        onLoadResult(append);
                        return;
                    }

                    // Kept in a field because ParseShelfTask reads it from a background thread.
                    response = res;
                    parseAsync(append);
                } catch (JSONException e) {
                    onLoadResult(append);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onLoadResult(append);
            }
        }, false, false);
    }


    /**
     * A failed append rolls page back to the last loaded page. A failed first load still calls
     * showItems, so the empty or offline message replaces the progress bar.
     */
    private void onLoadResult(final boolean append) {
        if (append) {
            page -= 1;
            showNetworkError();
        } else {
            showItems();
        }
    }

    @Override
    public void onIssueClick(DocumentItem item) {
        selectedItem = item;
        openDocument(selectedItem);
    }

    /**
     * Logs the viewer in with the captured session key, or out when there is none. It then applies
     * the clipping and HD settings before opening the document as a pdf.
     */
    private void openDocument(DocumentItem item) {

        if(Helper.isContainValue(sessionKey)){
            Viewerlib.getInstance().dologin(context,sessionKey);
        }else {
            Viewerlib.getInstance().dologout(context);
        }
        Viewerlib.getInstance().enableClip(false);
        boolean enableHD = AppConfig.getInstance().isHdViewerEnabled();
        Viewerlib.getInstance().setHDViewerEnabled(enableHD);

        Viewerlib.getInstance().openViewer(context, "pdf", item.getDocumentId(), Boolean.FALSE);
    }

    /**
     * A null or empty parse result is taken as the last page and stops further appends.
     */
    private void showPendingItems() {

        loading = false;
        if(pendingItems != null && pendingItems.size()>0) {
            adapter.appendItems(pendingItems);
            adapter.notifyDataSetChanged();
        } else {
            hasMore = false;
        }
    }


    /**
     * Returns early when called before setupViews, since recyclerView is still null then. A
     * non-empty list replaces the adapter's contents. Otherwise the list is hidden and the message
     * reads "No <type> found", or "Unable to load" with a toast when offline.
     */
    public void showTitles(ArrayList items) {
        if(progressBar != null){
            progressBar.setVisibility(View.GONE);
        }
        if(recyclerView == null){
            return;
        }
        if(items != null && items.size()>0){
            recyclerView.setVisibility(View.VISIBLE);
            noInternetLayout.setVisibility(View.GONE);
            adapter.replaceItems(items);
            adapter.notifyDataSetChanged();
        }else {
            recyclerView.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);

            String msg = "No " + this.type + " found";
            if(!Helper.isNetworkAvailable(context)){
                msg = "Unable to load";
                Toast.makeText(context, "No Network", Toast.LENGTH_SHORT).show();
            }
            errorText.setText(msg);
        }
    }


    /**
     * The type is stored lower-cased on the fragment but unchanged in the bundle. The context set
     * here is replaced by getActivity() in onCreateView.
     */
    public static Fragment newInstance(Context _context, String type){
        Bundle bundle  = new Bundle();
        Fragment fragment = new ShelfTitlesFragment();
        ((ShelfTitlesFragment)fragment).context = _context;
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        ((ShelfTitlesFragment)fragment).type = type.toLowerCase();
        return fragment;
    }

    private void parseAsync(Boolean append) {
        new ParseShelfTask(append).execute();
    }

    private class ParseShelfTask extends AsyncTask<Boolean, Void, Boolean> {
        boolean append = false;

        public ParseShelfTask(boolean append) {
            super();
            this.append = append;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(Boolean... arg0) {
            // Runs off the main thread. The append flag chosen at construction decides whether the
            // result lands in pendingItems or items, and onPostExecute then shows it on the main
            // thread.
            TitleParser parser = new TitleParser(context);
            parser.parseResponse(response);
            if (this.append) {
                ShelfTitlesFragment.this.pendingItems = parser.getTitles();
            }else {
                ShelfTitlesFragment.this.items = parser.getTitles();
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (this.append) {
                showPendingItems();
            }else {
                showItems();
            }
        }
    }


}
