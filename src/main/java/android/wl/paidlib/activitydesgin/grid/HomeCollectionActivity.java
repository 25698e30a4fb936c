/*
 * Shows loaded collections as tabs, with one epaper page per collection, and falls back to an
 * error message with a retry option when loading fails. onCreate builds the views and then starts
 * a load through CollectionLoader, which reports back through the ListLoadCallback methods. A
 * non-empty result is stored in the collections field, and the pager adapter reads that field for
 * page count, pages and tab titles. The options menu switches between a login entry and a shelf
 * entry depending on whether SessionStore has a logged-in user, and onResume refreshes that label
 * and the ad banner.
 */
package android.wl.paidlib.activitydesgin.grid;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.wl.paidlib.R;
import android.wl.paidlib.activity.LastReadActivity;
import android.wl.paidlib.activity.BaseCartActivity;
import android.wl.paidlib.activity.ShelfActivity;
import android.wl.paidlib.activity.SsoLoginActivity;
import android.wl.paidlib.helper.Helper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.google.android.material.snackbar.Snackbar;

import model.SessionStore;
import model.CollectionItem;

import app.content.CollectionLoader;

import app.callback.ListLoadCallback;

import epaper.EpaperFragment;

import app.data.AppConfig;

import java.util.ArrayList;

public class HomeCollectionActivity extends BaseCartActivity implements ListLoadCallback {

	/**
	 * Holds CollectionItem objects and stays null until onDataLoaded receives a non-empty list, so
	 * the adapter that reads it must only be created after that assignment.
	 */
	private ArrayList collections = null;
	private Context context;
	private ViewPager viewPager;
	private PagerSlidingTabStrip tabStrip;
	private TextView noDataText;
	private CollectionPagerAdapter pagerAdapter;
	private MenuItem lastReadItem;
	private MenuItem subscriptionsItem;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_grid);
		context = this;
		setCartEnabled(Boolean.FALSE);
		setLogoTitle((AppConfig.getInstance()).getLogoTitle());
		initViews();
		trackPage();
		// Loading starts last because the callback touches noDataText and viewPager, which
		// initViews has just looked up.
		loadCollections();
	}
	
	private void initViews()
	{
		viewPager = (ViewPager)findViewById(R.id.container);
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		tabStrip.setHorizontalScrollBarEnabled(false);

		// themeConfig is not declared here; when it is present its primary color is used for the
		// tab strip, otherwise the colorPrimary resource is.
		if (themeConfig != null)
		    tabStrip.setBackgroundColor(themeConfig.primaryColor);
		else
		    tabStrip.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
		tabStrip.setTextColor(getResources().getColor(R.color.tabTextColor));
		noDataText = (TextView) findViewById(R.id.no_data_text);
	}

	private void loadCollections()
	{
		// The loader gets this activity as its callback, so the result arrives in onDataLoaded or
		// onNoData rather than as a return value.
		new CollectionLoader(this).loadCollection();
	}

	private void setupViewPager()
	{
		pagerAdapter = new CollectionPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		// Keeps up to three pages on each side of the current one alive, so nearby tabs are not
		// rebuilt on every swipe.
		viewPager.setOffscreenPageLimit(3);
		tabStrip.setViewPager(viewPager);
	}

	private void loadAdBanner()
	{
		LinearLayout adLayout = (LinearLayout) findViewById(R.id.llAdLayout);
		// Clearing first stops the banners from stacking up, since this runs on every onResume.
		adLayout.removeAllViews();
		Helper.setAdBanner(adLayout, this);
	}
	
	private void showLoadError()
	{
		// The snackbar with Retry appears only when the device is offline, but the error text is
		// shown in both cases.
		if(!Helper.isNetworkAvailable(context))
		{
			showNoNetworkSnackbar();
		}
		noDataText.setText("Unable to load epaper");
		noDataText.setVisibility(View.VISIBLE);
	}
	
	private void showNoNetworkSnackbar()
	{
		View.OnClickListener retryListener = new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				// The error text is hidden before retrying, and the new load either builds the
				// pager or calls showLoadError again.
				noDataText.setVisibility(View.GONE);
				loadCollections();
			}
		};

		Snackbar.make((CoordinatorLayout) findViewById(R.id.coordinatorLayout), "No Network", Snackbar.LENGTH_INDEFINITE)
				.setAction("Retry", retryListener)
				.setActionTextColor(getResources().getColor(R.color.colorPrimary))
				.show();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.main_menu, menu);
		lastReadItem = menu.findItem(R.id.menu_last_read);
		subscriptionsItem = menu.findItem(R.id.menu_my_subscriptions);

		// The "Login" title is also the marker that onOptionsItemSelected checks to choose between
		// the login and shelf screens.
		if(SessionStore.getLoggedInUser(context)==null)
			subscriptionsItem.setTitle("Login");

		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(item.getItemId() == R.id.menu_last_read)
		{
			Intent lastReadIntent = new Intent(context, LastReadActivity.class);
			startActivity(lastReadIntent);
			return true;
		}

		if(item.getItemId() == R.id.menu_my_subscriptions)
		{
			// The choice is made by comparing the item's current title, ignoring case. A
			// logged-out user therefore goes to SSO login, and everyone else goes to the shelf.
			if(item.getTitle().toString().equalsIgnoreCase("login"))
			{
				Intent loginIntent = new Intent(context, SsoLoginActivity.class);
				startActivity(loginIntent);
				return true;
			}	
			Intent shelfIntent = new Intent(context, ShelfActivity.class);
			startActivity(shelfIntent);
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		// The null check covers onResume running before onCreateOptionsMenu has stored the item.
		if(subscriptionsItem != null && SessionStore.getLoggedInUser(context) == null)
			subscriptionsItem.setTitle("Login");
		loadAdBanner();
	}
	
	@Override
	public void onDataLoaded(ArrayList list) {
		// The last-read entry becomes visible as soon as any load result arrives, including an
		// empty one. The null check covers a result that arrives before the menu exists.
		if(lastReadItem != null)
			lastReadItem.setVisible(true);

		if(list == null || list.size() == 0)
		{
			showLoadError();
			return;
		}
		collections = list;
		// Each successful load builds a new adapter over the newly stored list.
		setupViewPager();
	}

	@Override
	public void onNoData() {
	}

	private void trackPage() {
		Helper.AnalyticsPage(this, "HomeCollectionActivity");
	}
	
	public class CollectionPagerAdapter extends FragmentPagerAdapter
	{
		public CollectionPagerAdapter(FragmentManager fm) {
			// With this behavior only the page on screen reaches the resumed state, and the
			// offscreen pages stay at started.
			super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		}

		@Override
		public int getCount() {
			return collections.size();
		}

		@Override
		public Fragment getItem(int position) {
			// Each page fragment receives its CollectionItem and its tab index.
			return EpaperFragment.newInstance(((CollectionItem) collections.get(position)), Integer.valueOf(position));
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return ((CollectionItem) collections.get(position)).getTitle();
		}
	}
}
