/*
 * Builds a two-column grid of issue cards for a search result by hand, without an adapter, inside
 * a scroll view added to the container. The issue list and the query come from the launching
 * intent's extras, and the query becomes the title. buildResultGrid sizes covers from the screen
 * width, then inflates one card per issue, row by row. Tapping a card opens
 * TitleDescriptionActivity for its title, and its read button opens the viewer for that volume.
 */
package android.wl.paidlib.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.wl.paidlib.R;
import android.wl.paidlib.helper.Helper;

import androidx.core.widget.NestedScrollView;

import com.android.viewerlib.utility.RWViewerLog;
import com.androidquery.AQuery;

import model.IssueItem;

import app.content.ViewerHelper;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

public class SearchCollectionActivity extends BaseCartActivity {

	private int itemsPerRow;
	private int columnCount;
	/**
	 * These static fields are shared by all instances and are overwritten each time a grid is
	 * built.
	 */
	private static int fixedColumns;
	private int imageWidth;
	private int imageHeight;
	private static int imagePaddingTop;
	private static int smallItemWidth;

	private Context context;
	private Activity activity;

	LinearLayout rowLayout;
	Typeface titleTypeface;
	private LayoutInflater layoutInflater;
	private DisplayMetrics displayMetrics;
	private String imageUrl;
	private ArrayList issues;
	private String searchQuery;
	private ProgressBar progressBar;
	private RelativeLayout container;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_grid);
		context = this;
		activity = this;

		Bundle extra = getIntent().getExtras();
		// The list must hold IssueItem objects, because buildResultGrid casts each element to
		// IssueItem.
		issues = (ArrayList) extra.getSerializable("all_issues_list");
		searchQuery = extra.getString("search_query");

		layoutInflater = (LayoutInflater) getSystemService(this.LAYOUT_INFLATER_SERVICE);

		RWViewerLog.d("arl: SearchCollectionActivity: ",
				"setupCustomToolbar search_query " + searchQuery);
		setActionBarTitle(searchQuery);
		bindViews();
		Helper.AnalyticsPage(this, "SearchCollectionActivity");
		// The grid is built once per activity creation; onResume only refreshes the ad banner.
		buildResultGrid();
	}

	@Override
	public void onResume() {
		super.onResume();
		loadAdBanner();
	}

	private void bindViews() {
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		container = (RelativeLayout) findViewById(R.id.container);
		container.setBackgroundColor(themeConfig.backgroundColor);
	}

	private void buildResultGrid() {
		displayMetrics = Helper.getScreenDisplay(this);
		int screenWidth = displayMetrics.widthPixels;

		fixedColumns = 2;
		// On a 1080 px wide screen, smallItemWidth is 540 - 30 = 510 and imageWidth is 540 - 60 =
		// 480, which is kept because it is over 100, so imageHeight is 720. On a 300 px screen
		// imageWidth would be 90, so the fallback gives 150 - 30 = 120 and a height of 180.
		smallItemWidth = (screenWidth / fixedColumns) - 30;
		itemsPerRow = fixedColumns;

		imageWidth = (screenWidth / fixedColumns) - 60;
		imagePaddingTop = 20;
		if (imageWidth <= 100) {
			imageWidth = smallItemWidth;
		}
		// Covers use a 2:3 width-to-height ratio, and the cast truncates any fraction.
		imageHeight = (int) (imageWidth * 1.5);

		// rowCount, the bound of the outer loop, follows itemsPerRow. Each row takes
		// itemsPerRow cards.
		columnCount = Helper.getcol(screenWidth) - 1;

		titleTypeface = Typeface.createFromAsset(getAssets(),
				"fonts/epapertitlefont.ttf");
		NestedScrollView scrollView = new NestedScrollView(this);
		FrameLayout.LayoutParams scrollLp;
		scrollLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);

		LinearLayout headerLayout;

		headerLayout = new LinearLayout(this);
		LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);

		headerLayout.setOrientation(LinearLayout.VERTICAL);
		viewParams.setMargins(0, 0, 0, 0);

		headerLayout.setLayoutParams(viewParams);

		TextView sectionTitleText = new TextView(this);
		sectionTitleText.setTextSize(20);
		sectionTitleText.setTypeface(titleTypeface);
		int padding = 15;
		sectionTitleText.setPadding(padding, 0, 0, padding);
		sectionTitleText.setTextColor(getResources().getColor(R.color.black));

		ViewGroup.LayoutParams titleTextLp = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		sectionTitleText.setLayoutParams(titleTextLp);

		headerLayout.addView(sectionTitleText);

		// ADD ROW
		final int issuesSize = issues.size();
		// Integer division: the outer loop runs through rowCount inclusive to leave room for a
		// partial last row. For 5 issues rowCount is 2 and the rows hold 2, 2 and 1 cards. For 4
		// issues the break after the fourth card ends the loop before an empty third row is added.
		int rowCount = issuesSize / itemsPerRow;
		// With no issues, only the empty header goes into the scroll view.
		if (issues.size() > 0) {
			// fill rows of itemsPerRow cards until every issue has been placed
			for (int i = 0, itemCount = 0; i <= rowCount; i++) {
				int j = 0;
				// A new horizontal, centred LinearLayout is created for each row, replacing the
				// field's previous value.
				rowLayout = new LinearLayout(this);
				LinearLayout.LayoutParams layoutLp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutLp.setMargins(0, 0, 0, 0);
				rowLayout.setLayoutParams(layoutLp);
				rowLayout.setGravity(Gravity.CENTER);
				while (j < itemsPerRow) {

					// Inflated without a parent, so layout_ attributes on the card's root element
					// in XML are not applied.
					View adapterView = layoutInflater.inflate(
							R.layout.half_image_view_2, null);
					TextView readDate = (TextView) adapterView
							.findViewById(R.id.date);
					FancyButton readButton = (FancyButton) adapterView
							.findViewById(R.id.readButton);
					TextView mainText = (TextView) adapterView
							.findViewById(R.id.title);
					ImageView imageView = (ImageView) adapterView
							.findViewById(R.id.iv_latest_vol_image);
					adapterView.setPadding(15, 0, 15, 50);
					imageView.setPadding(0, imagePaddingTop, 0, 0);
					mainText.setText(((IssueItem) issues.get(itemCount)).getTitle());

					final String issueDate = ((IssueItem) issues.get(itemCount)).getDate();
					readDate.setText(Helper.getVolumeDate(issueDate));

					imageUrl = ((IssueItem) issues.get(itemCount)).getImageUrl();
					String thumbUrl = imageUrl;

					RWViewerLog.d("arl: SearchCollectionActivity: ", "setData() imageUrl "
							+ imageUrl);
					// Overrides the size on the layout params that come from the card's XML;
					// requestLayout applies the new size.
					imageView.getLayoutParams().width = imageWidth;
					imageView.getLayoutParams().height = imageHeight;
					imageView.requestLayout();

					AQuery targetImage = new AQuery(imageView);
					// A thumbnail URL equal to the literal string "false" means there is no image,
					// so loading is skipped.
					if (!"false".equals(thumbUrl)) {
						Helper.loadImage(this, thumbUrl, imageView, null);
					}
					rowLayout.addView(adapterView);

					// Copies the current index into a final local, so each card's listeners use
					// their own issue rather than the value itemCount has when they are clicked.
					final int counter = itemCount;
					readButton.setBackgroundColor(Color.WHITE);
					readButton.setRadius(4);
					readButton.setBorderWidth(1);
					readButton.setBorderColor(Color.BLACK);
					readButton.setFocusBackgroundColor(Color.parseColor("#dddddd"));
					readButton.setTextColor(Color.BLACK);
					// The read button opens the viewer directly for this issue's volume, while a
					// tap elsewhere on the card opens the title description.
					readButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							IssueItem issueItem = (IssueItem) issues.get(counter);
							new ViewerHelper(context).gotoViewer("" + issueItem.getVolumeId(),
									false, issueItem.getViewerParam());
						}
					});
					adapterView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// go to description
							Intent intent = new Intent(activity,
									TitleDescriptionActivity.class);
							intent.putExtra("title_id",
									((IssueItem) issues.get(counter)).getTitleId());
							activity.startActivity(intent);
						}
					});

					itemCount++;
					// Leaves the inner loop as soon as the last issue is placed, so no index past
					// the end of the list is read.
					if (itemCount == issuesSize) {
						break;
					}

					j++;
				}

				headerLayout.addView(rowLayout);

				// Ends the outer loop once the row holding the last issue has been added.
				if (itemCount == issuesSize) {
					break;
				}

			}

		}
		scrollView.addView(headerLayout);
		container.addView(scrollView);

	}

	private void loadAdBanner() {
		LinearLayout bannerLayout = findViewById(R.id.llAdLayout);
		bannerLayout.removeAllViews();
		Helper.setAdBanner(bannerLayout, this);
	}

}
