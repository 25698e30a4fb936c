/*
 * Lists every issue of one title in a grid. onCreate builds the grid over the issues list, then
 * asks the IssueListFetcher for a first batch. Scrolling to the bottom asks again while the
 * fetcher reports more. Answers arrive through onDataLoaded, which appends to the list, or through
 * onNoData. Both clear the loading flag, which keeps a second request from starting while one is
 * pending.
 */
package android.wl.paidlib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.TextView;
import android.wl.paidlib.R;
import android.wl.paidlib.helper.Helper;

import java.util.ArrayList;

import app.brinetra.PrevIssueAdapter;
import app.content.IssueListFetcher;
import model.Category;

/** Every issue of a title (extras "title_id", "title_name"), a page at a time as the grid scrolls. */
public class AllIssuesActivity extends BaseCartActivity {

    private final ArrayList<Category> issues = new ArrayList<>();
    private IssueListFetcher fetcher;
    private PrevIssueAdapter adapter;
    /**
     * True from a request until its answer arrives, so the many onScroll calls made while the grid
     * rests at the bottom send only one request.
     */
    private boolean loading;
    private String titleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_issues);
        setActionBarTitle(getIntent().getStringExtra("title_name"));
        titleId = getIntent().getStringExtra("title_id");
        GridView grid = findViewById(R.id.gvIssues);
        // A 1080 px wide screen gives max(2, 1080 / 250) = 4 columns, and a 400 px screen still
        // gets 2.
        grid.setNumColumns(Helper.getGridViewColumn(Helper.getScreenDisplay(this).widthPixels));
        adapter = new PrevIssueAdapter(this, R.layout.recent_item, issues);
        grid.setAdapter(adapter);
        // The position indexes issues directly because the adapter shows that same list.
        grid.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, VolumeActivity.class).putExtra("volume_id", issues.get(position).getVolumeId())));
        grid.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int state) {
            }

            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Fires once the last visible cell reaches the last item. total > 0 stops an empty
                // grid, before the first answer, from counting as scrolled to the bottom.
                if (!loading && total > 0 && first + visible >= total && fetcher.getHasMore()) loadPage();
            }
        });
        fetcher = new IssueListFetcher(this);
        loadPage();
    }

    private void loadPage() {
        loading = true;
        fetcher.fetchIssues(titleId, 0, 0);
    }

    public void onDataLoaded(ArrayList list) {
        loading = false;
        findViewById(R.id.progress_bar).setVisibility(View.GONE);
        // Appends rather than replaces, so issues from earlier batches stay in the grid.
        issues.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /** No (more) issues: the first page's failure shows the empty text. */
    public void onNoData() {
        loading = false;
        findViewById(R.id.progress_bar).setVisibility(View.GONE);
        // When issues are already shown, a later empty or failed answer leaves them on screen with
        // no message.
        if (issues.isEmpty()) {
            TextView text = findViewById(R.id.no_data_text);
            text.setText(Helper.isNetworkAvailable(this) ? "No issues found" : "No Network");
            text.setVisibility(View.VISIBLE);
        }
    }
}
