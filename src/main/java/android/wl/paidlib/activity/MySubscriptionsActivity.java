/*
 * Shows the user's subscriptions in a grid, reusing the last-reads layout. Each onResume reloads
 * the list through SubscriptionLoader on the calling thread. It then either binds a new adapter or
 * shows the empty state, so the grid is rebuilt from a fresh load every time the screen comes
 * back.
 */
package android.wl.paidlib.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.wl.paidlib.R;
import android.wl.paidlib.helper.Helper;
import android.wl.paidlib.views.MyTextView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import app.brinetra.SubscriptionListAdapter;
import app.content.SubscriptionLoader;

import java.util.ArrayList;

public class MySubscriptionsActivity extends BaseCartActivity {
	private Context context;
	private MySubscriptionsActivity activity;
	private SubscriptionListAdapter adapter;
	/**
	 * Raw list handed to SubscriptionListAdapter and reassigned on every resume.
	 */
	private ArrayList subscriptions = new ArrayList();

	private GridView gridView;
	private CircularProgressView progressView;
	private MyTextView noDataText;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		super.onCreateOptionsMenu(menu);

		// Hides the cart action from the base class menu; this screen adds no menu items of its
		// own.
		if (menu.findItem(R.id.action_cart) != null) {
			menu.findItem(R.id.action_cart).setVisible(false);
		}

		return true;
	}

	private void bindViews() {
		progressView = (CircularProgressView) findViewById(R.id.progress_view);
		noDataText = (MyTextView) findViewById(R.id.no_data_text);
		gridView = findViewById(R.id.gvIssues);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses the same layout as the last-reads screen, so the view ids bound in bindViews must
		// exist in it.
		setContentView(R.layout.last_reads);
		context = this;
		activity = this;
		setActionBarTitle("My Subscriptions");
		bindViews();
		Helper.AnalyticsPage(this, "My Subscriptions");
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		updateColumnCount();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onResume() {
		super.onResume();
		loadAdBanner();
		// Loaded again on every resume, so changes appear after returning to this screen. A null
		// result and an empty result both lead to the empty state.
		subscriptions = SubscriptionLoader.loadSubscriptions(context);
		if (subscriptions == null || subscriptions.size() <= 0) {
			showEmptyState();
			return;
		}
		showSubscriptions();
	}

	private void showSubscriptions() {
		if (progressView != null) {
			progressView.setVisibility(View.GONE);
		}

		updateColumnCount();
		Log.d("last reads", "_titleList >>" + subscriptions.size());
		// Hidden here because an earlier resume may have shown the empty-state text.
		if (noDataText != null) {
			noDataText.setVisibility(View.GONE);
		}
		gridView.setVisibility(View.VISIBLE);
		adapter = new SubscriptionListAdapter(context, subscriptions);
		gridView.setAdapter(adapter);

	}

	private void updateColumnCount() {
		// Three columns when the isTablet resource is true, otherwise two; this is recomputed on
		// configuration changes.
		int colCount = getResources().getBoolean(R.bool.isTablet) ? 3 : 2;
		gridView.setNumColumns(colCount);
		gridView.invalidate();
	}

	private void loadAdBanner() {
		LinearLayout bannerLayout = findViewById(R.id.llAdLayout);
		bannerLayout.removeAllViews();
		Helper.setAdBanner(bannerLayout, this);
	}

	public void showEmptyState() {
		progressView.setVisibility(View.GONE);
		noDataText.setText("No subscriptions");
		noDataText.setVisibility(View.VISIBLE);
		gridView.setVisibility(View.GONE);
		// Refreshes any adapter from an earlier non-empty load, though the grid itself is hidden.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

}
