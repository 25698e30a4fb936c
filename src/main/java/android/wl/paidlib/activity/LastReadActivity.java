/*
 * Shows the user's last-read documents in a grid and lets them all be deleted at once. Loading
 * starts from onCreateOptionsMenu: a background task fetches the list from Viewerlib into the
 * shared lastReads field. Its UI-thread callback then shows either the grid, through
 * showLastReads, or the empty state. The delete-all menu item stays hidden until a non-empty list
 * arrives. Confirming the delete dialog removes each document's viewer data by VID, clears the
 * list and redraws, which lands in the empty state.
 */
package android.wl.paidlib.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.wl.paidlib.R;
import android.wl.paidlib.helper.Helper;
import android.wl.paidlib.views.MyTextView;

import androidx.appcompat.widget.Toolbar;

import com.android.viewerlib.Viewerlib;
import com.android.viewerlib.utility.Document;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

import app.brinetra.LastReadsAdapter;
import app.data.AppConfig;

import java.util.ArrayList;

public class LastReadActivity extends BaseCartActivity {
	private Context context;
	private LastReadActivity activity;
	private LastReadsAdapter adapter;
	private Toolbar toolbar;
	private MenuItem deleteAllMenuItem;
	/**
	 * Raw list of Document objects. The load task and deleteAllLastReads replace it rather than
	 * change it in place, and showLastReads reads it.
	 */
	private ArrayList lastReads = new ArrayList();

	private GridView gridView;
	private CircularProgressView progressView;
	private MyTextView noDataText;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getMenuInflater();
		super.onCreateOptionsMenu(menu);

		// The cart action, if the base class menu supplies one, is hidden on this screen before
		// this activity's own menu is inflated.
		if (menu.findItem(R.id.action_cart) != null) {
			menu.findItem(R.id.action_cart).setVisible(false);
		}
		inflater.inflate(R.menu.menu_last_reads, menu);
		deleteAllMenuItem = menu.findItem(R.id.menu_lastreads_delete_all);
		// Hidden until the load task finds at least one entry.
		deleteAllMenuItem.setVisible(false);
		// Loading starts here rather than in onCreate, so deleteAllMenuItem already exists when
		// onPostExecute makes it visible; every later re-creation of the menu runs the task again.
		new LastReadsLoadTask().execute();
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();

		if (id == R.id.menu_lastreads_delete_all) {
			confirmDeleteAll();
			return true;
		}
		return super.onOptionsItemSelected(item);

	}

	private void deleteAllLastReads() {
		if (lastReads == null && lastReads.size() == 0) {
			showMessage("No last reads");
			if (deleteAllMenuItem != null) {
				deleteAllMenuItem.setVisible(false);
			}
			return;
		}
		// Collects each document's VID in list order, so the viewer library can drop the stored
		// data for all of them in one call.
		ArrayList<String> vids = new ArrayList<>();
		for (int i = 0; i < lastReads.size(); i++) {
			vids.add(((Document) lastReads.get(i)).get_VID());
		}
		Viewerlib.getInstance().deleteViewerData(vids);
		// A fresh empty list makes showLastReads fall into showEmptyState, which also hides the
		// delete-all item.
		lastReads = new ArrayList();
		showLastReads();
	}

	private void bindViews() {
		toolbar = findViewById(R.id.toolbar);
		progressView = (CircularProgressView) findViewById(R.id.progress_view);
		noDataText = (MyTextView) findViewById(R.id.no_data_text);
		gridView = findViewById(R.id.gvIssues);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.last_reads);
		context = this;
		activity = this;
		setActionBarTitle("Last Reads");
		bindViews();
		Helper.AnalyticsPage(this, "Last Reads");
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		try {

			Drawable navigationIcon = toolbar.getNavigationIcon();
			if (navigationIcon != null) {
				// Tints the icon with the configured iconsColor, defaulting to white; MULTIPLY
				// scales the icon's colour channels and keeps its shape. Any exception here, such
				// as one from a malformed colour string, is only logged and leaves the icon as it
				// was.
				navigationIcon.setColorFilter(Color.parseColor(AppConfig.getInstance().getSettings().json
						.optString("iconsColor", "#FFFFFF")), PorterDuff.Mode.MULTIPLY);
				toolbar.setNavigationIcon(navigationIcon);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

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
		// R.bool.isTablet is read again because a resource value can depend on the new
		// configuration.
		updateColumnCount();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The banner is rebuilt on every resume; loadAdBanner clears the old banner views first.
		loadAdBanner();
	}

	/**
	 * Runs Viewerlib's last-reads query off the UI thread and stores the result in the activity's
	 * lastReads field. The result counts as success only when the list is non-null and non-empty.
	 */
	private class LastReadsLoadTask extends AsyncTask<String, Void, Boolean> {
		@Override
		protected void onPreExecute() {
			progressView.setVisibility(View.VISIBLE);
		}

		@Override
		protected Boolean doInBackground(String... params) {

			lastReads = Viewerlib.getInstance().getLastreads(context);
			return (lastReads != null && lastReads.size() > 0);

		}

		@Override
		protected void onPostExecute(final Boolean success) {
			if (!success) {
				showEmptyState();
				return;
			}
			if (deleteAllMenuItem != null) {
				deleteAllMenuItem.setVisible(true);
			}
			showLastReads();
		}

	}

	/**
	 * Builds a new adapter over the current lastReads on each call rather than updating the
	 * existing one.
	 */
	private void showLastReads() {
		if (progressView != null) {
			progressView.setVisibility(View.GONE);
		}
		if (lastReads == null || lastReads.size() == 0) {
			showEmptyState();
			return;
		}

		updateColumnCount();
		Log.d("last reads", "_documentArrList >>" + lastReads.size());
		gridView.setVisibility(View.VISIBLE);
		adapter = new LastReadsAdapter(context, lastReads);
		gridView.setAdapter(adapter);

	}

	private void updateColumnCount() {
		// Three columns when the isTablet resource is true, otherwise two.
		int colCount = getResources().getBoolean(R.bool.isTablet) ? 3 : 2;
		gridView.setNumColumns(colCount);
		gridView.invalidate();
	}

	private void loadAdBanner() {
		LinearLayout bannerLayout = findViewById(R.id.llAdLayout);
		bannerLayout.removeAllViews();
		Helper.setAdBanner(bannerLayout, this);
	}

	/**
	 * Deletion happens only through the Delete button; Cancel just dismisses the dialog.
	 */
	private void confirmDeleteAll() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
		alertDialog.setTitle("Delete All last reads ?");
		alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
		alertDialog.setMessage("This will delete all from offline storage.");

		alertDialog.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				}
		);

		alertDialog.setPositiveButton("Delete",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Helper.AnalyticsEvent("deleteall:offlinereads", "clicked", "LastReadActivity", 0);
						deleteAllLastReads();
					}
				}
		);

		alertDialog.show();

	}

	public void showEmptyState() {
		progressView.setVisibility(View.GONE);
		noDataText.setText("No last reads");
		noDataText.setVisibility(View.VISIBLE);
		gridView.setVisibility(View.GONE);

		if (deleteAllMenuItem != null) {
			deleteAllMenuItem.setVisible(false);
		}
		// Refreshes any existing adapter even though the grid is hidden here.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

}
