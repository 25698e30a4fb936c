/*
 * Shows the user's archived shelf as a set of tabs, one per content type the publisher has. On
 * each resume it resets the static paging state of the shelf sections and calls load on a
 * ShelfTitleLoader created in archive mode and handed this activity, which implements
 * ResultListCallback (onItemsLoaded, onItemsUpdated, onFailure). onItemsLoaded keeps the items and
 * only then requests publisher detail. VResponse parses that JSON in LoadTypesTask off the main
 * thread and passes the resulting tab titles to setupTabs, which builds the pager adapter from the
 * kept items. A request error ends in the same empty-archive message as a loader failure.
 */
package android.wl.paidlib.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.wl.paidlib.R;
import android.wl.paidlib.helper.Helper;
import android.wl.paidlib.views.MyTextView;

import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.tabs.TabLayout;

import app.brinetra.SectionPagerAdapter;

import data.FileUtils;
import model.SessionStore;

import app.callback.ResultListCallback;

import loader.ShelfTitleLoader;

import java.util.ArrayList;
import java.util.List;

import app.shelf.ArchivedBooksFragment;
import app.shelf.BookShelfView;
import app.shelf.ComicFragment;
import app.shelf.ComicShelfView;
import app.shelf.JournalShelfFragment;
import app.shelf.JournalShelfView;
import app.shelf.MagazineShelfFragment;
import app.shelf.MagazineShelfView;
import app.shelf.NewspaperShelfView;

import org.json.JSONException;
import org.json.JSONObject;

import parser.PublisherDetailParser;

import app.request.CachedJsonLoader;
import app.request.ResponseListener;

import tabs.TabsHelper;

import app.data.AppConfig;

public class ShelfArchiveActivity extends BaseCartActivity implements ResponseListener, ResultListCallback {

    private Context context;
    private ShelfArchiveActivity activity;
    private CircularProgressView progressView;
    private MyTextView emptyText;
    private Boolean typesLoaded = false;
    /**
     * Holds the last loader result; onItemsLoaded replaces it rather than merging, and setupTabs
     * hands it to the pager adapter.
     */
    private ArrayList shelfItems = new ArrayList();
    private ShelfTitleLoader titleLoader;
    /**
     * Static, so it is shared by every instance of this activity; each onCreate replaces it with a
     * new empty list.
     */
    public static ArrayList archiveTitles;


    ViewPager viewPager;
    SectionPagerAdapter tabsAdapter;

    /**
     * Resets the loading flags and page counters of all shelf sections.
     */
    private void resetReaderFlags() {
        // These are static fields, so the reset applies to every screen that uses these shelf
        // classes, not only to this activity.
        JournalShelfFragment.loadFinished = false;
        ArchivedBooksFragment.loadFinished = false;
        ComicFragment.loadFinished = false;
        MagazineShelfFragment.loadFinished = false;

        JournalShelfView.hasMore = true;
        BookShelfView.hasMore = true;
        ComicShelfView.hasMore = true;
        MagazineShelfView.hasMore = true;
        NewspaperShelfView.canLoadMore = true;

        JournalShelfView.pageNumber = 2;
        BookShelfView.page = 2;
        ComicShelfView.pageNumber = 2;
        MagazineShelfView.pageNumber = 2;
        NewspaperShelfView.page = 2;
    }

    private void loadPublisherDetail() {
        // The last argument is the tag that VResponse checks, so a change here must be matched
        // there or the response is ignored.
        new CachedJsonLoader(context, this).load("https://api.publisher.example/v1/content/publisherdetail/publisher_id/" + AppConfig.getInstance().getPublisherId(), Boolean.TRUE, "volleyyag.load.types");
    }

    @Override
    public void VResponse(JSONObject response, String tag) {
        if (tag.equalsIgnoreCase("volleyyag.load.types")) {
            // Parsing runs in doInBackground on a worker thread; the tabs are built in
            // onPostExecute, back on the main thread where views may be touched.
            new LoadTypesTask(response).execute();
        }
    }

    @Override
    public void VError(VolleyError error, String tag) {
        // Any request error, whatever its tag, leads to the same state as a failed shelf load.
        onFailure();
    }

    @Override // hides the progress indicator and shows the empty-archive message
    public void onFailure() {
        if (this.progressView != null) {
            this.progressView.setVisibility(View.GONE);
        }

        emptyText.setText("No archived publications");
        emptyText.setVisibility(View.VISIBLE);

        // The empty message is shown in every case; the network message is added only when no
        // connection is available.
        if (!Helper.isNetworkAvailable(context)) {
            showMessage("No Network");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shelf);

        activity = this;
        context = this;

        // Without a stored user id the screen closes at once, and the return keeps the views and
        // loader from being set up.
        if (SessionStore.getUserId(this) == null) {
            finish();
            return;
        }

        super.setActionBarTitle("Shelf Archive");

        progressView = (CircularProgressView) findViewById(R.id.progress_view);
        emptyText = (MyTextView) findViewById(R.id.no_data_text);
        emptyText.setVisibility(View.GONE);

        archiveTitles = new ArrayList();
        // Set before the loader is constructed; being static, it stays true for any
        // ShelfTitleLoader until other code sets it again.
        ShelfTitleLoader.archiveMode = true;
        titleLoader = new ShelfTitleLoader(activity);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_archive, menu);

        // The cart action is hidden on this screen; the null check covers a menu that has no such
        // item.
        MenuItem itemCart = menu.findItem(R.id.action_cart);

        if (itemCart != null) {
            itemCart.setVisible(false);

        }

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // FLAG_ACTIVITY_SINGLE_TOP keeps a new ShelfActivity from being created when one is
        // already at the top of the task.
        if (R.id.action_shelf == id) {
            Intent intent = new Intent(activity, ShelfActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // finish does not stop this method, so the flags are still reset and load is still called
        // for this resume.
        if (SessionStore.getUserId(context) == null) {
            finish();
        }

        // Resetting before load means paging state left by an earlier visit does not carry into
        // the new load.
        resetReaderFlags();
        titleLoader.load();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void VPreExecute() {
    }

    @Override
    public void onItemsLoaded(ArrayList items) {
        if (this.progressView != null) {
            this.progressView.setVisibility(View.GONE);
        }

        // The items must be stored before the detail request, because setupTabs reads shelfItems
        // only when that response arrives.
        this.shelfItems = items;
        loadPublisherDetail();
    }

    @Override
    public void onItemsUpdated(ArrayList items) {
    }

    /**
     * Builds the tab titles from the publisher's content counts.
     */
    private class LoadTypesTask extends AsyncTask<String, Void, Boolean> {
        JSONObject json;
        private FileUtils result;

        public LoadTypesTask(JSONObject jsonObject) {
            this.json = jsonObject;
        }

        /**
         * The returned Boolean is not used; onPostExecute relies only on result, which stays null
         * if the parser produced none.
         */
        protected Boolean doInBackground(String... params) {
            PublisherDetailParser parser = new PublisherDetailParser(context);
            parser.parse(this.json);
            this.result = parser.getResult();
            return true;
        }

        protected void onPostExecute(Boolean bool) {
            List tabTitles = new ArrayList();

            // For example, counts of {"newspapers":"3","magazines":"0","books":"5"} give the tabs
            // Newspapers and Books, always in the fixed order of these checks; the has tests keep
            // a missing key from throwing.
            if (this.result != null) {
                try {
                    JSONObject counts = new JSONObject(this.result.getContent());

                    if (counts.has("newspapers") && !counts.getString("newspapers").equals("0")) {
                        tabTitles.add("Newspapers");
                    }

                    if (counts.has("magazines") && !counts.getString("magazines").equals("0")) {
                        tabTitles.add("Magazines");
                    }

                    if (counts.has("comics") && !counts.getString("comics").equals("0")) {
                        tabTitles.add("Comics");
                    }

                    if (counts.has("books") && !counts.getString("books").equals("0")) {
                        tabTitles.add("Books");
                    }

                    if (counts.has("journals") && !counts.getString("journals").equals("0")) {
                        tabTitles.add("Journals");
                    }
                } catch (JSONException e) {
                }
            } else {
                // With no parsed result the screen falls back to exactly two tabs.
                tabTitles.add("Newspapers");
                tabTitles.add("Magazines");
            }

            CharSequence[] titles = (CharSequence[]) tabTitles.toArray(new CharSequence[tabTitles.size()]);
            setupTabs(titles);
        }
    }

    private void setupTabs(CharSequence[] titles) {
        if (!Helper.isNetworkAvailable(context)) {
            showMessage("No Network");
        }

        // The page count equals the number of titles, so an empty title list gives a pager with no
        // pages; a new adapter is built on every call.
        tabsAdapter = new SectionPagerAdapter(context, getSupportFragmentManager(), this.shelfItems, titles, titles.length);
        viewPager = findViewById(R.id.pager);
        // Old page views are cleared before the new adapter is attached, since this runs again on
        // each resume.
        viewPager.removeAllViews();
        viewPager.setAdapter(tabsAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        TabsHelper.setup(tabLayout);

        // Selecting a tab moves the pager to the same position; unselecting and reselecting do
        // nothing.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

}
