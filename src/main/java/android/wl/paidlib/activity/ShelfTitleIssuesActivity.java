/*
 * Lists the issues of one title in a grid and fetches them page by page through a
 * TitleIssuesFetcher created with this activity. onCreate reads the title id, name, type and
 * archived flag from the intent and asks for the first page. The public onIssuesLoaded and
 * onLoadFailed handle each page's result: a loaded page is appended to one shared list that backs
 * the IssueAdapter, while a failure shows the error layout only if no page has arrived yet.
 * Scrolling near the end asks for further pages, and the loading flag keeps scroll events from
 * asking again while one such request is pending. Tapping an issue sets up the viewer library for
 * the current user and opens the issue.
 */
package android.wl.paidlib.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.wl.paidlib.helper.Helper;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.android.viewerlib.Viewerlib;
import com.google.android.material.snackbar.Snackbar;

import app.brinetra.TitleIssuesFetcher;

import model.SessionStore;
import model.DocumentItem;

import java.util.ArrayList;

import app.data.AppConfig;
import app.data.Logger;

public class ShelfTitleIssuesActivity extends BaseCartActivity implements
        AbsListView.OnScrollListener, IssueAdapter.OnIssueClickListener {

    private ShelfTitleIssuesActivity self;
    public String titleId;
    private String titleName, titleType;
    private Toolbar toolbar;
    private GridView gvIssues;
    private ProgressBar progressBar;
    private Context context;
    private String userId;
    private LinearLayout llScrollLoading;
    private TextView errorTV;
    private RelativeLayout noInternetLayout;
    private CoordinatorLayout coordinatorLayout;
    private TitleIssuesFetcher issuesLoader;
    private IssueAdapter issuesAdapter;
    private boolean pageLoaded = false;
    private boolean reloadPending = false;
    private boolean firstLaunch = true;
    /**
     * True from a scroll-triggered fetch until its page arrives or fails; only onScroll reads it.
     */
    private boolean loading = false;
    private boolean isArchived = false;
    /**
     * Grows with every page and is the same list the adapter shows, so it is never replaced, only
     * appended to.
     */
    private ArrayList<DocumentItem> issues = new ArrayList<>();
    /**
     * Kept so onActivityResult can reopen the last tapped issue.
     */
    private DocumentItem selectedIssue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(android.wl.paidlib.R.layout.grid_view);
        context = this;
        self = this;
        Bundle extras = getIntent().getExtras();
        titleId = extras.getString("title_id");
        titleName = extras.getString("title_name");
        // The archived flag applies to this first fetch and to the retry and scroll fetches.
        isArchived = extras.getBoolean("is_archived");
        titleType = extras.getString("title_type");

        // A missing title id closes the screen before any view is set up or any fetch is made.
        if (titleId == null) {
            finish();
            return;
        }

        initViews();

        issuesLoader = new TitleIssuesFetcher(self);
        issuesLoader.fetchPage(titleId, isArchived);
    }

    private void initViews() {
        // Read once here; openIssue uses this value to choose between viewer login and logout.
        userId = SessionStore.getUserId(context);

        coordinatorLayout = findViewById(android.wl.paidlib.R.id.coordinatorLayout);

        progressBar = findViewById(android.wl.paidlib.R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);

        errorTV = findViewById(android.wl.paidlib.R.id.errorTV);

        noInternetLayout = findViewById(android.wl.paidlib.R.id.no_internet_goto_saved_article);
        noInternetLayout.setVisibility(View.GONE);
        llScrollLoading = findViewById(android.wl.paidlib.R.id.ll_scrollLoading);
        llScrollLoading.setVisibility(View.GONE);

        errorTV.setVisibility(View.GONE);

        gvIssues = findViewById(android.wl.paidlib.R.id.gvIssues);
        // onScroll can fire before any data arrives, which is why it checks for an empty list
        // first.
        gvIssues.setOnScrollListener(this);

        toolbar = findViewById(android.wl.paidlib.R.id.toolbar);
        setActionBarTitle("All Issues");
    }

    private void updateColumnCount() {
        DisplayMetrics displayMetrics = Helper.getScreenDisplay(context);
        int columnCount;

        // Tablets always get 3 columns; other devices get a count derived from the screen width in
        // pixels, recomputed on every loaded page.
        if (getResources().getBoolean(android.wl.paidlib.R.bool.isTablet)) {
            columnCount = 3;
        } else {
            columnCount = Helper.getGridViewColumn(displayMetrics.widthPixels);
        }

        gvIssues.setNumColumns(columnCount);
        gvIssues.invalidate();
    }

    private void showRetrySnackbar() {
        View.OnClickListener retryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar.setVisibility(View.VISIBLE);
                // The retry requests a page with the archived flag the launching intent asked for.
                issuesLoader.fetchPage(titleId, isArchived);
            }
        };

        // LENGTH_INDEFINITE keeps the snackbar on screen until it is dismissed or Retry is
        // pressed.
        Snackbar snackbar = Snackbar.make(coordinatorLayout, "No Network", Snackbar.LENGTH_INDEFINITE)
                .setAction("Retry", retryListener);

        snackbar.setActionTextColor(getResources().getColor(android.wl.paidlib.R.color.colorPrimary));
        snackbar.show();
    }

    public void onIssuesLoaded(ArrayList newIssues) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        // pageLoaded records that at least one page has arrived. onLoadFailed shows the full error
        // layout only while it is still false.
        if (!pageLoaded) {
            pageLoaded = true;
        }

        // Pages are appended in arrival order with no check for repeated issues.
        issues.addAll(newIssues);
        loading = false;
        llScrollLoading.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.GONE);
        errorTV.setVisibility(View.GONE);
        updateColumnCount();

        // The adapter is created once, with the title metadata, on the first page; later pages
        // pass the same list and only notify it of the change.
        if (issuesAdapter == null) {
            issuesAdapter = new IssueAdapter(context, issues, titleType, titleId, titleName);
            gvIssues.setAdapter(issuesAdapter);
            issuesAdapter.setOnIssueClickListener(this);
        } else {
            issuesAdapter.setIssues(issues);
            issuesAdapter.notifyDataSetChanged();
        }
    }

    public void onLoadFailed() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        loading = false;
        llScrollLoading.setVisibility(View.GONE);

        // After at least one page, a failure just hides the scroll spinner and keeps the grid as
        // it is; the retry snackbar appears only when there is also no network.
        if (!pageLoaded) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }

            noInternetLayout.setVisibility(View.VISIBLE);
            errorTV.setText("Unable to load");
            errorTV.setVisibility(View.VISIBLE);

            if (!Helper.isNetworkAvailable(context)) {
                showRetrySnackbar();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Logger.debug("TAG", "requestCode: " + requestCode);
        Logger.debug("TAG", "resultCode: " + resultCode);

        // Only a RESULT_OK result with request code 1234 and a true status extra reopens the issue
        // stored in selectedIssue.
        if (resultCode == RESULT_OK && requestCode == 1234) {
            if (intent != null) {
                Logger.debug("TAG", "data not null");
                boolean status = intent.getBooleanExtra("status", false);
                Logger.debug("TAG", "data not null " + status);
                if (status) {
                    openIssue(selectedIssue);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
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
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // An empty list also means no page has loaded yet, so no next-page request is made before
        // the first one.
        if (issues != null && issues.size() > 0) {
            if (loading) {
                return;
            }

            // Items from the first visible one to the end. For example, with 40 items and item 32
            // first visible, itemsLeft is 8. That is under 10, so the next page is requested if the
            // fetcher has more.
            int itemsLeft = totalItemCount - firstVisibleItem;

            // load the next page when close to the end of the list
            if (itemsLeft < 10 && issuesLoader.hasMore()) {
                loading = true;
                llScrollLoading.setVisibility(View.VISIBLE);
                issuesLoader.fetchPage(titleId, isArchived);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onIssueClick(DocumentItem issue) {
        // Stored before opening so a later activity result can open the same issue again.
        selectedIssue = issue;
        openIssue(issue);
    }

    private void openIssue(DocumentItem issue) {
        // With a user id that Helper.isContainValue accepts, the viewer is logged in as that user;
        // otherwise it is logged out before opening.
        if (Helper.isContainValue(userId)) {
            Viewerlib.getInstance().dologin(context, userId);
        } else {
            Viewerlib.getInstance().dologout(context);
        }

        // Clipping is turned off and the HD viewer follows the app setting before the document is
        // opened as a pdf by its id.
        Viewerlib.getInstance().enableClip(false);
        Viewerlib.getInstance().setHDViewerEnabled(AppConfig.getInstance().isHdViewerEnabled());
        Viewerlib.getInstance().openViewer(context, "pdf", issue.getDocumentId(), false);
    }
}
