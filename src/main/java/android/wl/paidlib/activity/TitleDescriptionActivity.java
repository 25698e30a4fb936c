/*
 * Drives the screen for one title. The latest volume comes either from a serialized Category extra
 * or from a fetch by title id, and setVolumeData2 copies it into fields before starting
 * loadReadStatus and loadNextScreen. loadNextScreen fills the previous-issue and clip grids
 * through VolumeLoadTask and the network client. loadReadStatus settles preview versus read and
 * then hands off to checkBrinetraExpiry. From there, checkSubscriptionRenewal, filterExpiring,
 * loadAfterCurrency, filterByCurrency and, in group modes, matchDigicases narrow the brinetra
 * options before setupBrinetraList shows them. These steps share fields such as sessionKey, price,
 * isPreview, volumePurchased and singleDigicases, and several run more than once as data arrives.
 */
package android.wl.paidlib.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.wl.paidlib.R;
import android.wl.paidlib.constant.Constant;
import android.wl.paidlib.helper.Helper;
import android.wl.paidlib.views.ExpandableGridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.currency.CountryCurrencyFetcher;
import app.data.AppConfig;
import app.data.BillingManager;
import app.data.CategoryLoader;
import app.data.Logger;
import app.data.PurchaseBottomSheet;
import app.brinetra.ClipsGridAdapter;
import app.brinetra.BrinetraAdapter;
import app.brinetra.BrinetraGroupAdapter;
import app.brinetra.PrevIssueAdapter;
import app.brinetra.RenewalItem;
import app.parser.ClipParser;
import app.request.ApiClient;
import app.session.SessionPrefs;

import com.android.viewerlib.Viewerlib;
import com.android.viewerlib.clips.Clips;
import com.android.viewerlib.clips.ClipsActivity;
import com.android.viewerlib.clips.RWClipGalleryActivity;
import com.android.viewerlib.utility.RWViewerLog;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;

import model.ActiveSubscription;
import model.Category;
import model.Digicase;
import model.DigicaseGroup;
import model.SessionStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a title's latest volume with its cover, read or preview button, price plans, previous
 * issues, clips and brinetra purchase options. Purchase state comes from several chained requests:
 * read status, then renewal list, then currency and optional group collection.
 */
public class TitleDescriptionActivity extends BaseCartActivity {

    /**
     * Log tag used by every Logger call in this class; some calls append their own text to it.
     */
    private String TAG = "com.readwhere.whitelabel.paper.TitleDescriptionActivity";
    /**
     * Cover image url of the shown volume. setVolumeData2 sets it from the cover url or the
     * fallback url, and loadNextScreen and both brinetra adapters read it.
     */
    String coverUrl;
    /**
     * Descriptive fields of the current volume, all copied from the Category in setVolumeData2.
     * titleId is first taken from the "title_id" extra and goes into the previous-issue, clips,
     * shelf and cart requests.
     */
    private String titleId = "", volumeType = "", volumeCategory = "", volumeStatus = "", volumeSeries = "", volumeAuthor = "", titleName = "", publisherGroupId = "";
    private String volumeLanguage = "";
    /**
     * Page offered by the buy button's dialog. The dialog first tries an explicit browser
     * component with this as its data, then a plain view intent.
     */
    private String webUrl;
    /**
     * Raw JSON of plan prices with the keys "issue", "months_1", "months_3", "months_6" and
     * "months_12". getPrice parses it again on each call, and openViewer2 also copies it as a
     * string.
     */
    private String priceJson;
    /**
     * Plan prices filled by showPriceButtons from getPrice. A value of 0 means the plan had no
     * usable price, and its button is not labelled.
     */
    private double singleIssuePrice, oneMonthPrice, threeMonthPrice, sixMonthPrice, yearPrice;
    private Boolean singleFlag = false;
    private Boolean subscriptionFlag = false;
    private Boolean hasSingleIssuePrice, hasOneMonthPrice, hasThreeMonthPrice, hasSixMonthPrice, hasYearPrice;
    private Button singleIssueButton, oneMonthButton, threeMonthButton, sixMonthButton, yearButton, addToCartButton;
    /**
     * Holds whichever VolumeLoadTask was started last. Each start creates a new instance because
     * an AsyncTask can execute only once.
     */
    private VolumeLoadTask prevIssueTask;
    private String volumeId;
    /**
     * Session of the signed-in user, re-read from SessionStore in onResume and at the start of
     * loadReadStatus. Its presence gates the shelf, read-status and cart requests and the brinetra
     * bottom sheet.
     */
    private String sessionKey;
    private String volumeCoverUrl;
    FancyButton readButton ;
    private FancyButton subscribeButton,buyButton;
    private FancyButton loadMoreButton;
    private FancyButton loadMoreClipsButton;
    private TextView publisherText, subscribeText, activeSubscriptionText,subscriptionPeriodText;
    private ImageView coverImage;
    private LinearLayout subscribeLayout;
    private RelativeLayout prevIssueLayout;
    private RelativeLayout clipsLayout;
    private LinearLayout parentLayout;
    private Context context;
    private LinearLayout subButtonsLayout, addToCartLayout;
    private DisplayMetrics screenMetrics;
    /**
     * Result flag from the read-status response. It stays false when there is no session or the
     * response carries no data, which keeps a paid volume in preview.
     */
    private boolean isSubscribed;
    /**
     * When true, a paid volume still switches to preview, but showPriceButtons is skipped, so no
     * price plans appear.
     */
    private boolean hideRead;
    /**
     * Set by loadReadStatus: true for a paid volume the user has not bought. It picks the viewer
     * mode in openViewer2. Together with volumePurchased and price, it decides which brinetra
     * options filterExpiring and matchDigicases keep.
     */
    private boolean isPreview;

    /**
     * Copied from the Category. showPriceButtons reads the plan prices only when it is true.
     */
    private boolean hasPricing;
    private TitleDescriptionActivity activity;
    /**
     * Untyped list of every clip parsed from the clips response. It is cleared before each refill,
     * and setupClipsGrid copies at most its first six entries into recentClips.
     */
    public  ArrayList allClips = new ArrayList();

    /**
     * Request code checked in onActivityResult for a checkout result that carries a boolean
     * "status" extra. A true status opens the viewer.
     */
    private static final int CHECKOUT_REQUESTCODE=1234;

    /**
     * prevIssues comes from the background CategoryLoader. recentIssues holds the volumes after
     * the first one from loadVolumes and is what the previous-issue grid shows. recentClips is the
     * slice of clips the clip grid shows.
     */
    public CategoryLoader prevIssueLoader;
    public ArrayList prevIssues, recentIssues, recentClips;
    private boolean autoLoadEnabled = true;
    private boolean loginRequired;
    /**
     * Set by retryReadStatus when the login screen returns. Together with buyAction, it lets
     * loadReadStatus resume the purchase the user started before logging in. addToCart and
     * openBrinetraCheckout clear it.
     */
    private boolean readAfterLogin;
    private boolean openOnLogin;
    public  int screenWidth;
    private LinearLayout buttonsLayout;
    private boolean returnedFromLogin;
    /**
     * The brinetra last tapped in either adapter. It is kept so that a purchase that had to wait
     * for login can resume through fetchCheckoutLink.
     */
    private Digicase selectedBrinetra;
    private BillingManager purchaseFlow;
    /**
     * Static, so it is shared by every instance of this screen and visible to other classes. Both
     * bottom-sheet billing paths set it to false before starting a purchase.
     */
    public static boolean skipBrinetraCheck;
    private BrinetraAdapter brinetraAdapter;
    private RecyclerView brinetraRecycler;
    private BrinetraGroupAdapter brinetraGroupAdapter;
    /**
     * All volumes parsed by loadVolumes. Index 0 becomes the shown volume and the remaining
     * entries become recentIssues.
     */
    private ArrayList volumeList;
    /**
     * Set to true only in loadReadStatus, when the read-status response says the user may read
     * this paid volume. Nothing in this class sets it back to false.
     */
    private boolean volumePurchased;
    /**
     * progressDialog covers volume loading and is dismissed at the end of loadNextScreen.
     * loadingDialog covers only the add-to-cart request.
     */
    private ProgressDialog progressDialog;
    ProgressDialog loadingDialog;
    /**
     * Volume price parsed from the Category price text. Any value above 0 marks the volume as paid
     * for the read, viewer, clip and brinetra logic. Text that is missing or not a number leaves
     * the earlier value, which is 0.0 the first time.
     */
    private double price;
    private String volumeSubtitle;
    private String volumeSeriesId;
    private String volumeTag;
    private String loginLabel;
    /**
     * Brinetras of type "single" from the current volume. filterByCurrency and filterExpiring
     * clear and refill this same list object in place, so the single-list adapter that holds it
     * only needs notifyDataSetChanged.
     */
    private ArrayList<Digicase> singleDigicases = new ArrayList<>();
    /**
     * Grouped options built by matchDigicases. It is replaced with a new list on each build, so
     * the group adapter must be handed it again through setDigicases.
     */
    private ArrayList<DigicaseGroup> brinetraGroups = new ArrayList<>();
    /**
     * Plan id sent as subscription_id to the cart. onClick maps single issue to 1, one month to 5,
     * three months to 2, six months to 3 and a year to 4. The default 1 matches the single-issue
     * button that initViews styles as selected.
     */
    private int subscriptionId = 1;
    String publishDate = "";
    private TextView latestDateText;
    /**
     * Static, so the value is shared by all instances. initViews sets it to 3 along with the
     * matching item width.
     */
    private static int prevIssueColumns;
    private int clipColumns;
    private static int prevIssueItemWidth;
    private ProgressBar purchaseProgress;
    private String prevIssueUrl;
    private Toolbar toolbar;
    ExpandableGridView prevIssueGrid;
    private TextView noBrinetraText;
    private LinearLayout updatedPublicationLayout,infoLayout;
    ExpandableGridView recentClipGrid;
    private String clipsUrl;
    /**
     * Starts as Helper.getcol of the screen width in initViews. It is replaced by
     * Helper.getMorecol whenever a grid is built.
     */
    private int columnCount;
    /**
     * Size of a previous-issue item. The width is a third of the screen width minus 110 px, and
     * the height is 1.5 times the width.
     */
    private int prevIssueWidth,prevIssueHeight;
    /**
     * initViews must run first, because it creates progressDialog and every view that
     * loadVolumeData and setVolumeData2 touch. loadNextScreen is called here even before a fetched
     * volume arrives, using whatever titleId the extras gave. setVolumeData2 calls it again once a
     * volume is known, so the grids and the cover listener are set more than once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.title_description_new);

        context = this;

        Logger.debug(TAG, "oncreate()");
        initViews();


        loadVolumeData();
        loadNextScreen();
    }


    /**
     * Chooses the data source from the extras. A serialized Category under "title_object" is shown
     * at once. A non-empty "title_id" also starts a network fetch whose first volume is shown in
     * its place. With neither extra present, setVolumeData2 receives null and only shows the "No
     * Data Found" toast.
     */
    private void loadVolumeData() {
        // Shows the shared dialog only if initViews has created it and it is not already up. The
        // isFinishing check keeps a dialog from being shown on a window that is closing.
        if(!isFinishing() && progressDialog != null && !progressDialog.isShowing()) {
            Logger.debug(TAG,"progress dialog not null "+progressDialog.isShowing());
            progressDialog.setMessage("Loading...");
            progressDialog.show();
        }
        else{

            Logger.debug(TAG,"progress dialog null ");
        }
        Logger.debug(TAG, "getVolumeData()");

        String id = "";
        Bundle bundle = getIntent().getExtras();
        Category volume = null;
        if (bundle != null) {
            volume = (Category) bundle.getSerializable("title_object");
            // getString returns null when the key is absent, so titleId can become null here. The
            // isEmpty and null checks below treat null like an empty id.
            id = bundle.getString("title_id");
            titleId = id;

        }

        // For example, with only "title_id" = "42", volume is null and the id is not empty, so
        // this branch is skipped and only loadVolumes runs. With both extras present, the object
        // is shown first and then replaced when the fetch answers.
        if (volume != null || TextUtils.isEmpty(id)) {
            setVolumeData2(volume);
        }

        // fetch prev. issues and clips from volumes
        if (id != null && !id.isEmpty()) {
            loadVolumes(id);
        }

    }

    /**
     * Finds the views, applies fixed styling, creates both dialogs, wires the buy and click
     * listeners and computes the grid sizes. Every later method assumes these fields are already
     * set.
     */
    private void initViews() {
        toolbar = findViewById(R.id.toolbar);

        activity = this;
        context = this;

        loginLabel = "appConfiguration.platFormConfig.featuresConfig.readAfterLoginConfig.getLoginLabel()";

        prevIssueGrid = (ExpandableGridView) findViewById(R.id.prevIssueGridView);
        prevIssueGrid.setVerticalScrollBarEnabled(false);
        prevIssueGrid.setExpanded(true);

        recentClipGrid = (ExpandableGridView) findViewById(R.id.recentClipGridView);
        recentClipGrid.setVerticalScrollBarEnabled(false);
        recentClipGrid.setExpanded(true);

        publisherText = (TextView) findViewById(R.id.tv_publisher);

        loadMoreButton = (FancyButton) this.findViewById(R.id.btn_loadmore);
        clearLayout(loadMoreButton);

        loadMoreClipsButton = (FancyButton) findViewById(R.id.btn_loadmoreclips);
        clearLayout(loadMoreClipsButton);

        prevIssueLayout = (RelativeLayout) findViewById(R.id.ll_prev_issue);

        parentLayout = (LinearLayout)findViewById(R.id.parentLL);
        clipsLayout = (RelativeLayout) findViewById(R.id.ll_clips);
        activeSubscriptionText = (TextView) findViewById(R.id.activeSubscriptionTV);
        subscriptionPeriodText = (TextView)findViewById(R.id.subscriptionPeriodTV);
        readButton = (FancyButton) findViewById(R.id.btn_pdf);
        buyButton = (FancyButton)findViewById(R.id.buyBT);
        readButton.setRadius(8);
        brinetraRecycler = (RecyclerView) findViewById(R.id.brinetraRecyclerView);
        noBrinetraText = (TextView)findViewById(R.id.noDigiTV);
        clearLayout(buyButton);
        readButton.setFocusBackgroundColor(Color.parseColor("#dddddd"));

        subscribeButton = (FancyButton) findViewById(R.id.btn_subscribe);
        clearLayout(subscribeButton);

        coverImage = (ImageView) findViewById(R.id.iv_latest_vol_image);
        subscribeLayout = (LinearLayout) findViewById(R.id.ll_subscribe);
        buttonsLayout = (LinearLayout)findViewById(R.id.buttonsLL);

        subscribeText = (TextView) findViewById(R.id.tv_subscribe_text);

        latestDateText = (TextView) findViewById(R.id.tv_latest_title_date);

        purchaseProgress = (ProgressBar)findViewById(R.id.purchasedPB);
        loadingDialog = new ProgressDialog(context);
        loadingDialog.setMessage("Please wait ...");

        infoLayout = (LinearLayout) findViewById(R.id.infoLL);
        ImageView infoImage = (ImageView) findViewById(R.id.infoIV);

        buyButton.setVisibility(View.GONE);
        // Asks before leaving the app. Open first tries an explicit browser component, launched
        // with the page as its data. When that activity is missing, the catch falls back to a
        // plain ACTION_VIEW so the system picks a handler. Any exception while building the dialog
        // is only printed.
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    new android.app.AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AppTheme_Base))
                            .setTitle("Title")
                            .setMessage("Please Open the website to purchase complete issue")
                            .setPositiveButton("Open", new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent;
                                    try {
                                        intent = new Intent(Intent.ACTION_MAIN);
                                        intent.setComponent(ComponentName.unflattenFromString("com.android.chrome/com.android.chrome.Main"));
                                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                        intent.setData(Uri.parse(webUrl));
                                        startActivity(intent);
                                    } catch (ActivityNotFoundException e) {
                                        intent = new Intent(Intent.ACTION_VIEW,
                                                Uri.parse(webUrl));
                                        startActivity(intent);
                                    }
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Both sections start hidden and become visible only once their grids have data.
        prevIssueLayout.setVisibility(View.GONE);
        clipsLayout.setVisibility(View.GONE);

        // Cancelable spinner dialog shared by loadVolumeData and setVolumeData2; loadNextScreen
        // dismisses it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // This local variable shadows the public screenWidth field, which onProgressUpdate sets
        // later.
        int screenWidth;

        screenMetrics = Helper.getScreenDisplay(this);

        screenWidth = screenMetrics.widthPixels;
        // Example: a screen 1080 px wide gives (1080 - 110) / 3 = 323 px per item, using integer
        // division, and a height of (int) 484.5 = 484 px.
        int width = (screenWidth - 110) / 3;
        prevIssueItemWidth = width;
        prevIssueColumns = 3;
        clipColumns = 3;
        prevIssueWidth = width;
        prevIssueHeight = (int) (width*1.5);
        columnCount = Helper.getcol(screenWidth);


        clearLayout(readButton);

        loadMoreClipsButton.setBorderWidth(2);
        loadMoreClipsButton.setBorderColor(ContextCompat.getColor(context,R.color.colorOnBackground));

        loadMoreButton.setBorderWidth(2);
        loadMoreButton.setBorderColor(ContextCompat.getColor(context,R.color.colorOnBackground));

        subscribeButton.setBorderWidth(2);
        subscribeButton.setBorderColor(ContextCompat.getColor(context,R.color.colorOnBackground));

        subButtonsLayout = (LinearLayout) findViewById(R.id.ll_subbtns);
        updatedPublicationLayout = (LinearLayout)findViewById(R.id.publicationParentLL);

        addToCartLayout = (LinearLayout) findViewById(R.id.ll_addtocart);

        singleIssueButton = (Button) findViewById(R.id.single_issue);
        oneMonthButton = (Button) findViewById(R.id.onemonth_sub);
        threeMonthButton = (Button) findViewById(R.id.threemonth_sub);
        sixMonthButton = (Button) findViewById(R.id.sixmonth_sub);
        yearButton = (Button) findViewById(R.id.year_sub);
        addToCartButton = (Button) findViewById(R.id.addtocart);

        // Single issue starts with the selected look, matching the default subscriptionId of 1.
        // The other plans and the cart button start with the unselected look.
        styleSelectedButton(singleIssueButton);
        styleButton(oneMonthButton);
        styleButton(threeMonthButton);
        styleButton(sixMonthButton);
        styleButton(yearButton);
        styleButton(addToCartButton);

        if(Helper.isContainValue(coverUrl)){
            Picasso.get().load(coverUrl).into(coverImage);
        }

        bindClickListeners();
    }


    /**
     * Builds the previous-issue and clips urls from the current titleId, fills the header,
     * attaches the cover tap, and starts both background loads plus the shelf request. Because it
     * runs from onCreate and again from each setVolumeData2, the urls, the listener and both loads
     * are redone each time.
     */
    private void loadNextScreen() {
        prevIssueUrl = "https://api.epaper.example/v2/content/titlevolumes/title_id/" + titleId + "/page/1/record/20";

        clipsUrl = "https://api.epaper.example/v2/clip/get/title_id/" + titleId + "/page/1/record/20";


        // publishDate has already been formatted by Helper.getVolumeDate. An empty date hides the
        // date line instead of leaving it blank.
        if (publishDate != null && !publishDate.equalsIgnoreCase(""))
            latestDateText.setText(publishDate);
        else
            latestDateText.setVisibility(View.GONE);

        publisherText.setText(titleName);
        setActionBarTitle(titleName);

        if (coverUrl != null && !TextUtils.isEmpty(coverUrl)) {
            Picasso.get().load(coverUrl).into(coverImage);
        }

        // Follows the same login rules as onClickRead, with one extra gate. A paid volume the user
        // has not bought gets the login hint toast when there is no session, and then returns. So
        // the cover does not open the preview that the read button would open.
        coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String session = sessionKey;
                Logger.debug("LOG_TAG", "sessionKey present: " + Helper.isContainValue(session));

                if (session==null && price > 0){
                    Toast.makeText(getApplicationContext(), "If you have purchased this then please login to read complete issue", Toast.LENGTH_LONG).show();
                }

                if ((price > 0 && !isSubscribed)) {
                    return;
                }

                Logger.debug("LOG_TAG", "sessionKey present: " + Helper.isContainValue(session));
                // Reached only for free or bought volumes. Without a session and with
                // loginRequired set, openOnLogin chooses between opening the viewer at once and
                // asking for login first.
                if (!Helper.isContainValue(session)&&loginRequired){

                    if (openOnLogin){
                        openViewer2();
                    }else {
                        openLogin();
                    }
                }
                else if (session==null && price > 0){
                    openViewer2();
                }
                else {
                    openViewer2();
                }
            }
        });

        // fetch prev. issues and clips from volumes
        prevIssueTask = new VolumeLoadTask();
        prevIssueTask.execute("PrevIssue");

        // A second instance is needed because an AsyncTask can execute only once. After this,
        // prevIssueTask refers to the clips task.
        prevIssueTask = new VolumeLoadTask();
        prevIssueTask.execute("Clips");

        // fetch user shelf data to flags updates
        loadSubscriptionShelf();
        Logger.debug(TAG + " : loadNextScreen ends ");

        // Closes the dialog shown by loadVolumeData or setVolumeData2. loadVolumes uses its own
        // dialog, which stays up until that request's callback dismisses it.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }


    /**
     * Unselected plan look: a white rounded background with a 4 px stroke in the primary color,
     * and black text. A new GradientDrawable is made on each call, so no two buttons share one
     * mutable background.
     */
    private void styleButton(Button button) {
        int style = Color.parseColor("#FFFFFF");
        GradientDrawable gd = new GradientDrawable();
        button.setTextColor(Color.parseColor("#000000"));
        gd.setColor(style);
        gd.setCornerRadius(10);
        gd.setStroke(4, getResources().getColor(R.color.rlColorPrimary));
        button.setBackground(gd);
    }
    /**
     * Selected plan look: a light grey fill with a black stroke and black text. onClick applies it
     * to one plan after resetting all five.
     */
    private void styleSelectedButton(Button button) {
        int style = Color.parseColor("#000000");
        GradientDrawable gd = new GradientDrawable();
        button.setTextColor(style);
        gd.setColor(Color.parseColor("#E6E6E6"));
        gd.setCornerRadius(10);
        gd.setStroke(4, style);
        button.setBackground(gd);
    }

    /**
     * Each listener delegates to a method of this class, so the handlers can also be called
     * directly. The subscribe button's listener has an empty body.
     */
    private void bindClickListeners() {
        readButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickRead(v);
            }
        });
        subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        loadMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_loadmoreClick(v);
            }
        });
        loadMoreClipsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_loadmoreclipsClick(v);
            }
        });
    }

    /**
     * Opens AllIssuesActivity for this title, passing its id and name as extras.
     */
    public void btn_loadmoreClick(View view) {
        Intent intent = new Intent(activity, AllIssuesActivity.class);
        intent.putExtra("title_id", titleId);
        intent.putExtra("title_name", titleName);
        activity.startActivity(intent);

    }

    /**
     * Opens ClipsActivity for the current volume. volumeId is joined to an empty string, so a null
     * id is sent as the text "null".
     */
    public void btn_loadmoreclipsClick(View view) {
        RWViewerLog.d("clips", "" + volumeId);

        Intent intent = new Intent(activity, ClipsActivity.class);
        intent.putExtra("v_id", "" + volumeId);
        activity.startActivity(intent);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Clears returnedFromLogin, so that if login is needed, the purchase that loadReadStatus
     * resumes afterwards goes to addToCart rather than the brinetra web checkout.
     */
    private void onAddToCartClick() {
        returnedFromLogin = false;
        if (Helper.isContainValue(sessionKey)){
            addToCart();
        }else {
            openLogin();
        }
    }

    /**
     * Opens the viewer in every case but one: with no usable session, loginRequired set and
     * openOnLogin off, it opens the login screen instead. A paid volume with no session also gets
     * a hint toast before the viewer opens in preview.
     */
    public void onClickRead(View view) {

        String session = sessionKey;

        Logger.debug("LOG_TAG", "sessionKey present: " + Helper.isContainValue(session));
        if (!Helper.isContainValue(session)&&loginRequired){
            if (openOnLogin){
                openViewer2();
            }else {
                openLogin();
            }

        }else if (session==null && price > 0){
            Toast.makeText(getApplicationContext(), "If you have purchased this then please login to read complete issue", Toast.LENGTH_LONG).show();
            openViewer2();
        }
        else{
            openViewer2();
        }
    }


    /**
     * Handles the plan buttons and the cart button. All five plans are reset to the unselected
     * look first, so only one stays highlighted. Example: tapping the six-month button leaves it
     * selected and sets subscriptionId to 3, which addToCart later sends.
     */
    public void onClick(View view) {

        if (view == singleIssueButton || view == threeMonthButton || view == sixMonthButton || view == yearButton || view == oneMonthButton) {
            styleButton(singleIssueButton);
            styleButton(oneMonthButton);
            styleButton(threeMonthButton);
            styleButton(sixMonthButton);
            styleButton(yearButton);

        }
        if (view == singleIssueButton) {
            styleSelectedButton(singleIssueButton);
            subscriptionId = 1;
        } else if (view == oneMonthButton) {
            styleSelectedButton(oneMonthButton);
            subscriptionId = 5;
        } else if (view == threeMonthButton) {
            styleSelectedButton(threeMonthButton);
            subscriptionId = 2;
        } else if (view == sixMonthButton) {
            styleSelectedButton(sixMonthButton);
            subscriptionId = 3;
        } else if (view == yearButton) {
            styleSelectedButton(yearButton);
            subscriptionId = 4;
        }

        // The cart button is checked separately, because it is not a plan button and keeps its own
        // look.
        if (view == addToCartButton) {
            onAddToCartClick();
        }
    }

    /**
     * Each execute performs one load, chosen by its first argument. "PrevIssue" loads
     * synchronously on the worker thread. "Clips" only queues a request whose callback reports
     * back later. Both pass their result to the UI thread through publishProgress with
     * "showPrevIssue" or "showClips".
     */
    private class VolumeLoadTask extends AsyncTask<String, String, Boolean> {
        @Override
        protected void onPreExecute() {
        }


        @SuppressWarnings("unchecked")
        @Override
        protected Boolean doInBackground(String... args) {
            Logger.debug(TAG + " : doInBackground starts");

            Logger.debug(TAG + " : doInBackground prevIssueurl " + prevIssueUrl);
            // Any argument other than the two known names does nothing, and the task returns at
            // once.
            if (args[0].equals("PrevIssue")) {

                prevIssueLoader = new CategoryLoader(getApplicationContext(), prevIssueUrl);
                prevIssues = prevIssueLoader.getCategories();
                publishProgress("showPrevIssue");
            }else if (args[0].equals("Clips")) {

                // This only starts the clip request. doInBackground returns right after it, and
                // the callback later refills allClips and publishes "showClips".
                ApiClient.getInstance(activity).get(clipsUrl, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            boolean success = response.getBoolean("status");
                            // A false status publishes nothing. An exception while reading or
                            // parsing the response is swallowed by the catch, so the clip grid is
                            // not rebuilt.
                            if (success) {
                                JSONObject dataObj = response.getJSONObject("data");
                                JSONArray clipArray = dataObj.getJSONArray("clips");
                                // Cleared before the refill so that repeated loads do not
                                // duplicate clips.
                                allClips.clear();
                                allClips.addAll(ClipParser.parse(clipArray));

                                publishProgress("showClips");
                            }

                        } catch (Exception e) {


                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }, true, false);


            }

            return null;
        }

        /**
         * Runs on the UI thread. It refreshes the screenWidth field and switches columnCount to
         * Helper.getMorecol before building either grid.
         */
        @Override
        protected void onProgressUpdate(String... args) {

            DisplayMetrics metrics = Helper.getScreenDisplay(activity);
            screenWidth = metrics.widthPixels;
            columnCount = Helper.getMorecol(context);

            if (args[0].equals("showPrevIssue")) {
                // An empty result shows a toast only when the network is down. With a working
                // network, the section simply stays as it was.
                if (prevIssues.size() > 0) {
                    // setupPrevIssueGrid binds recentIssues from loadVolumes, not prevIssues.
                    // prevIssues only decides whether the grid is rebuilt here.
                    setupPrevIssueGrid(columnCount);
                } else {
                    if (!Helper.isNetworkAvailable(activity)) {
                        Toast.makeText(activity, "No Network", Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (args[0].equals("showClips")) {
                if (allClips.size() > 0) {
                    setupClipsGrid(columnCount);
                }
                else {
                    if (!Helper.isNetworkAvailable(activity)) {
                        Toast.makeText(activity, "No Network", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {

        }

    }

    /**
     * Runs when the login screen returns without "skip". The shelf is reloaded, and buyAction true
     * together with readAfterLogin lets loadReadStatus continue the purchase started before login.
     */
    private void retryReadStatus() {
        readAfterLogin = true;
        loadSubscriptionShelf();
        loadReadStatus(true);
    }

    /**
     * Shows at most the first six clips. Example: 10 parsed clips give 6 grid cells, and 4 give 4.
     * Tapping a cell opens the gallery with this slice and the tapped position, so the gallery
     * starts at that clip.
     */
    private void setupClipsGrid(int colmnCount) {
        int clipListSize;
        recentClips = new ArrayList();

        clipListSize = 6;


        for (int i = 0; i < allClips.size() && i < clipListSize; i++) {
            recentClips.add((Clips) allClips.get(i));
        }

        ClipsGridAdapter recentAdapter = new ClipsGridAdapter(this, R.layout.recent_item, recentClips);
        recentClipGrid.setAdapter(recentAdapter);

        recentClipGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(activity, RWClipGalleryActivity.class);
                intent.putParcelableArrayListExtra("cliplist", recentClips);
                intent.putExtra("position", position);
                activity.startActivity(intent);
            }
        });

            // The section is shown, then hidden again for paid volumes, so clips appear only when
            // price is 0.
            clipsLayout.setVisibility(View.VISIBLE);
        if (price > 0.0){
            recentClipGrid.setVisibility(View.GONE);
            clipsLayout.setVisibility(View.GONE);
        }else
        {
            recentClipGrid.setVisibility(View.VISIBLE);
            clipsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds recentIssues to the grid, and a tap opens VolumeActivity with the tapped volume's id.
     * The section and its ad banner are shown only when recentIssues has entries.
     */
    private void setupPrevIssueGrid(int colmnCount) {
        PrevIssueAdapter recentAdapter = new PrevIssueAdapter(this, R.layout.recent_item, recentIssues);
        prevIssueGrid.setAdapter(recentAdapter);

        prevIssueGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(activity, VolumeActivity.class);
                intent.putExtra("volume_id", ""+((Category) recentIssues.get(position)).getVolumeId());
                activity.startActivity(intent);
            }
        });
        if (recentIssues != null && recentIssues.size() > 0) {
            showRecentIssuesAd();

            prevIssueLayout.setVisibility(View.VISIBLE);
        } else {
            prevIssueLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Removing the old views first keeps repeated grid rebuilds from stacking several banners.
     */
    private void showRecentIssuesAd() {
        LinearLayout adLayout = (LinearLayout) findViewById(R.id.linearLayoutRecentIssues);
        adLayout.removeAllViews();
        Helper.setMediumAdBanner(adLayout, this);
    }

    /**
     * Rebuilds the grid when prevIssues has already loaded. Otherwise it starts a new background
     * load, whose progress step builds the grid.
     */
    private void updatePrevIssueLayout() {
        Logger.debug(TAG + " : detectorientation");
        int moreColumns = Helper.getMorecol(context);
        Logger.debug(TAG + " : getcol" + moreColumns);

        if (prevIssues != null && !prevIssues.isEmpty()) {
            Logger.debug(TAG + " : prevIssuelist size" + prevIssues.size());
            setupPrevIssueGrid(moreColumns);
        } else {
            prevIssueTask = new VolumeLoadTask();
            prevIssueTask.execute("PrevIssue");

        }
    }

    /**
     * First syncs the viewer library with this screen's session: it logs in with the key, or logs
     * out when there is none. Clips are turned off for paid volumes, and isPreview tells the
     * library whether to open the full volume or its preview.
     */
    private void openViewer2() {
        if (Helper.isContainValue(sessionKey)) {
            Viewerlib.getInstance().dologin(context, sessionKey);
        } else {
            Viewerlib.getInstance().dologout(context);
        }

        if (price > 0.0){
            Viewerlib.getInstance().enableClip(false);
        }else{
            Viewerlib.getInstance().enableClip(true);
        }


        if (isPreview) {
            ArrayList<Bundle> ecommerceItems = new ArrayList();
            Bundle params = new Bundle();
            params.putString("price", priceJson);
            params.putString("item_name", titleName);
            params.putString("item_id", titleId);
            ecommerceItems.add(params);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("items", ecommerceItems);


        }

        // The HD viewer flag is re-applied from AppConfig on every open.
        Viewerlib.getInstance().setHDViewerEnabled(AppConfig.getInstance().isHdViewerEnabled());
        Viewerlib.getInstance().openViewer(context,
                "pdf", volumeId, isPreview);
    }

    /**
     * Even after a read-status failure, the brinetra check runs so purchase options can still
     * appear.
     */
    private void showButtonsAfterError() {

            checkBrinetraExpiry();

        // Restores the buttons row with whatever read or preview state was set before the failed
        // request.
        clearLayout(buttonsLayout);
        purchaseProgress.setVisibility(View.GONE);
        buttonsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Only RESULT_OK is handled. Request 1112 is the login screen started by openLogin. A "from"
     * extra of "skip" opens the viewer at once. Any other result, including one with no data, goes
     * to retryReadStatus, which can resume a pending purchase.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

            Logger.debug(TAG, "requestCode: " + requestCode);
            Logger.debug(TAG, "resultCode: " + resultCode);
            if (resultCode == RESULT_OK) {
                // A true "status" extra opens the viewer. A false status or missing data does
                // nothing.
                if (requestCode==CHECKOUT_REQUESTCODE){
                    if (data != null) {
                        Logger.debug(TAG, "data not null");
                        boolean success = data.getBooleanExtra("status",false);

                        Logger.debug(TAG, "data not null "+success);

                        if (success){

                            openViewer2();
                        }
                    }
                }
                else if (requestCode == 1112) {
                    if (data != null && data.getExtras() != null) {
                        String voldata = data.getExtras().getString("from", "");
                        if (voldata.equalsIgnoreCase("skip")) {
                            openViewer2();
                        } else {
                            retryReadStatus();
                        }
                    } else {
                        retryReadStatus();
                    }
                }
            }
        }


    /**
     * Both branches run the same steps: set the currency, then build the list. With geo-location
     * enabled, those steps wait for the currency lookup to call back. In brinetraListing mode the
     * currency-filtered single digicases are listed directly. In other modes the publisher groups
     * are fetched first.
     */
    private void loadAfterCurrency() {
        Logger.error(TAG,"in callGeoLocationApi "+volumePurchased);

        if (AppConfig.getInstance().isGeoLocationEnabled()){
            // The lambda runs after the currency lookup finishes, so setCurrency reads the stored
            // currency only after the lookup has had its chance to update it.
            new CountryCurrencyFetcher(context,
                    () -> {
                        setCurrency();
                        if (AppConfig.getInstance().getListingMode().equalsIgnoreCase("brinetraListing")){
                            setupBrinetraList();
                        }
                        else {
                            loadPublisherGroups();

                        }
                    }).fetchCurrency();
        }else{
            setCurrency();
            if (AppConfig.getInstance().getListingMode().equalsIgnoreCase("brinetraListing")){
                setupBrinetraList();

            }
            else {
                loadPublisherGroups();

            }

        }
    }

    /**
     * Reads the saved brinetra currency and falls back to "INR" when none is saved. It then
     * narrows singleDigicases to that currency.
     */
    private void setCurrency() {
        String value = new SessionPrefs(context).getBrinetraCurrency();

        if (!TextUtils.isEmpty(value)){
            Logger.error(TAG,"CURRENCY_FOR_BRINETRA "+value);
        }
        else{
            Logger.error(TAG,"CURRENCY_FOR_BRINETRA is empty "+value);
            value = "INR";
            Logger.error(TAG,"CURRENCY_FOR_BRINETRA DEFAULT VALUE "+value);

        }
        filterByCurrency(value);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Re-reads the session on every return, so a login or logout done elsewhere affects the next
     * tap. The subscribe block is hidden and the ad banners are rebuilt each time.
     */
    @Override
    public void onResume() {
        Logger.debug(TAG + " : onResume()");
        super.onResume();
        sessionKey = SessionStore.getSessionKey(context);

        subscribeLayout.setVisibility(View.GONE);

        refreshAds();


    }

    /**
     * Both containers are emptied first, so each resume shows one fresh banner instead of adding
     * another.
     */
    private void refreshAds() {
        LinearLayout adLayout = (LinearLayout) findViewById(R.id.linearLayoutTop);
        LinearLayout adClipsLayout = (LinearLayout) findViewById(R.id.linearLayoutRecentClips);
        adLayout.removeAllViews();
        adClipsLayout.removeAllViews();

        Helper.setAdBanner(adLayout, this);
        Helper.setMediumAdBanner(adClipsLayout, this);

    }

    /**
     * Without a network connection it stops with a toast. Otherwise it opens CheckoutActivity with
     * no extras. When the user comes back, onRestart reloads the read status unless
     * returnedFromLogin is set.
     */
    public void openCheckout(){

        if (!Helper.isNetworkAvailable(context)){
            Toast.makeText(context,"No Network",Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(activity, CheckoutActivity.class);

        activity.startActivity(intent);
    }

    /**
     * Fetches the publisher group collection for publisherGroupId and hands its data array to
     * matchDigicases. A false status or a network error does nothing further, so in group modes no
     * options are shown.
     */
    private void loadPublisherGroups() {

        String url = Constant.publisherGroupCollectionUrl + publisherGroupId;
        ApiClient.getInstance(context).get(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response.optBoolean("status")) {
                    JSONArray dataArray = response.optJSONArray("data");
                    matchDigicases(dataArray);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, true, false);
    }

    /**
     * Wraps each array entry in a Category, keeping the server's order. A null or empty array
     * gives an empty list. optJSONObject passes null for any entry that is not an object.
     */
    private ArrayList parseVolumes(JSONArray responseArray) {
        ArrayList volumes = new ArrayList();

        if (responseArray != null && responseArray.length() > 0) {

            for (int vj = 0; vj < responseArray.length(); vj++) {
                JSONObject myObj = responseArray.optJSONObject(vj);
                Category category = new Category(myObj);
                volumes.add(category);
            }
        }
        return volumes;
    }

    /**
     * Fetches page 1 with 20 volumes of the title. It uses a dialog of its own that shadows the
     * field. The page is made invisible until setVolumeData2 shows it again. Example: 20 entries
     * give one shown volume and 19 recent issues; a single entry gives no previous-issue grid.
     */
    private void loadVolumes(String value) {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (!isFinishing()&&!progressDialog.isShowing()) {
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(true);
            progressDialog.show();
        } else {
            Logger.error("isFinishing", "yes");
        }

        parentLayout.setVisibility(View.INVISIBLE);
        String url = "https://api.epaper.example/v1/content/titlevolumes/title_id/" + value + "/page/1/record/20";

        ApiClient.getInstance(context).get(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Logger.debug(TAG, "" + response);
                if(progressDialog.isShowing()){
                    progressDialog.dismiss();
                }

                if (response.optBoolean("status")) {
                    JSONArray dataArray = response.optJSONArray("data");
                    volumeList = parseVolumes(dataArray);
                    if (volumeList!=null&&volumeList.size()>0){
                        setVolumeData2((Category)volumeList.get(0));

                        if (volumeList.size()>1){
                            recentIssues =  new ArrayList();
                            for (int i=1; i<volumeList.size(); i++){
                                recentIssues.add((Category)volumeList.get(i));
                            }
                            columnCount = Helper.getMorecol(context);
                            setupPrevIssueGrid(columnCount);
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                Logger.debug(TAG, "" + error.getLocalizedMessage());
            }
        }, true, false);
    }

    /**
     * Copies the volume's fields, works out price and the single brinetras, then calls
     * loadReadStatus before loadNextScreen. loadReadStatus refreshes sessionKey first, so the
     * shelf request in loadNextScreen sees the current session. A null category only shows a toast
     * and changes no state.
     */
    private void setVolumeData2(final Category category) {

        Logger.debug(TAG, "setVolumeData()");
        if (category != null) {
            parentLayout.setVisibility(View.VISIBLE);
            if(!isFinishing()&&progressDialog!=null &&!progressDialog.isShowing()) {
                progressDialog.setMessage("Loading...");
                progressDialog.show();
            }else{
                Logger.error("isFinishing","yes");
            }

            hasPricing = category.hasPricing();
            titleId = category.getTitleId();


            volumeType = category.getVolumeType();
            volumeCategory = category.getVolumeCategory();
            volumeStatus = category.getVolumeStatus();
            volumeSeries = category.getVolumeSeries();
            volumeAuthor = category.getVolumeAuthor();
            titleName = category.getTitleName();
            publisherGroupId = category.getPublisherGroupId();
            volumeLanguage = category.getVolumeLanguage();
            publishDate = category.getPublishDate();
            // The raw date is replaced by its formatted form, which loadNextScreen shows or hides.
            publishDate = Helper.getVolumeDate(publishDate);

            volumeId = category.getVolumeId();

            volumeSubtitle = category.getVolumeSubtitle();
            volumeSeriesId = category.getVolumeSeriesId();

            // A missing cover url falls back to the Category's fallback url.
            if (Helper.isContainValue(category.getCoverUrl())) {
                coverUrl = category.getCoverUrl();
            } else {
                coverUrl = category.getFallbackCoverUrl();
            }


            if (null != category.getThumbnailUrl()) {
                volumeCoverUrl = category.getThumbnailUrl();
            } else {
                volumeCoverUrl = "";
            }

            webUrl = category.getWebUrl();
            priceJson = category.getPriceJson();
            hideRead = category.isHideRead();
            volumeTag = category.getTag();

            String pp = category.getPriceText();

            // Price text that is not a number is only logged, and price keeps its earlier value.
            if (Helper.isContainValue(pp)) {
                try {
                    price = Double.parseDouble(pp);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // Keeps only brinetras whose type is "single", ignoring case. The list is cleared
            // before the refill, so running this twice does not duplicate entries.
            if (category.getDigicases() != null && category.getDigicases().size() > 0) {
                singleDigicases.clear();
                ArrayList digicases = category.getDigicases();

                for (int j = 0; j < digicases.size(); j++) {
                    if (((Digicase) digicases.get(j)).getType().equalsIgnoreCase("single")) {
                        singleDigicases.add((Digicase) digicases.get(j));
                    }
                }
            }


            loadReadStatus(false);

            loadNextScreen();
            Logger.debug(TAG, " case from set volume" + volumePurchased);

        } else {
            Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Shows the plan area and labels each plan whose price from getPrice is above 0, always in
     * INR. Example: {"issue":"49.00","months_1":"0.00"} gives the single-issue label "Single",
     * "Issue", "INR 49.0" on three lines. The one-month button is left unlabelled, because "0.00"
     * reads as 0.
     */
    private void showPriceButtons() {
        subButtonsLayout.setVisibility(View.VISIBLE);
        addToCartLayout.setVisibility(View.VISIBLE);
        addToCartButton.setVisibility(View.VISIBLE);
        singleIssueButton.setVisibility(View.VISIBLE);
        if (hasPricing) {
            singleIssuePrice = getPrice("issue");
            oneMonthPrice = getPrice("months_1");
            threeMonthPrice = getPrice("months_3");
            sixMonthPrice = getPrice("months_6");
            yearPrice = getPrice("months_12");

            if (singleIssuePrice > 0) {
                singleIssueButton.setVisibility(View.VISIBLE);
                hasSingleIssuePrice = true;
                singleIssueButton.setText("Single" + "\n" + "Issue" + System.getProperty("line.separator") + "INR" + " " + singleIssuePrice);
            }

            if (oneMonthPrice > 0) {
                oneMonthButton.setVisibility(View.VISIBLE);
                hasOneMonthPrice = true;
                oneMonthButton.setText("1 month" + System.getProperty("line.separator") + "INR" + " " + oneMonthPrice);
            }

            if (threeMonthPrice > 0) {
                threeMonthButton.setVisibility(View.VISIBLE);
                hasThreeMonthPrice = true;
                threeMonthButton.setText("3 months" + System.getProperty("line.separator") + "INR" + " " + threeMonthPrice);

            }

            if (sixMonthPrice > 0) {
                sixMonthButton.setVisibility(View.VISIBLE);
                hasSixMonthPrice = true;
                sixMonthButton.setText("6 months" + System.getProperty("line.separator") + "INR" + " " + sixMonthPrice);
            }

            if (yearPrice > 0) {
                yearButton.setVisibility(View.VISIBLE);
                hasYearPrice = true;
                yearButton.setText("12 months" + System.getProperty("line.separator") + "INR" + " " + yearPrice);
            }


        }
    }

    /**
     * Appends a return page to the session link from fetchCheckoutLink, then opens it in
     * CheckoutActivity with the brinetraCheckout flag. Non-single brinetras return to a subscribe
     * page. Single ones return to a checkout page, with type=extend added for a renewal. Both
     * purchase flags are reset, so onRestart reloads the read status after checkout.
     */
    private void openBrinetraCheckout(String response, Digicase op) {
        boolean typeRenew=false;

        String checkoutUrl="";

        // A renewal checkout needs both conditions: the brinetra is expiring (set by
        // filterExpiring) and it is not already renewed.
        if (op.isExpiring()&&!op.isRenewed()){
            typeRenew=true;
        }


        if (!op.getType().equalsIgnoreCase("single")){
            checkoutUrl = response+"?ru=https://www.epaper.example/read/digicasesubscribe/show/"+op.getId()+"?source=com.example.epaper";
        }else {
            if (typeRenew){
                checkoutUrl = response+"?ru=https://www.epaper.example/read/digicasecheckout/show/"+op.getId()+"?source=com.example.epaper&type=extend";

            }else {
                checkoutUrl = response+"?ru=https://www.epaper.example/read/digicasecheckout/show/"+op.getId()+"?source=com.example.epaper";

            }
        }

        Intent myIntent = new Intent(context, CheckoutActivity.class);
        myIntent.putExtra("url", checkoutUrl);
        myIntent.putExtra("brinetraCheckout", true);
        startActivity(myIntent);

        returnedFromLogin = false;
        readAfterLogin = false;

    }

    /**
     * Runs only when there is a session. It fetches the user's last active subscription for this
     * title and shows its card when the response has data. Failures are only logged, and the card
     * stays as it was.
     */
    private void loadSubscriptionShelf(){
        if (Helper.isContainValue(sessionKey)) {

            final String loadShelfUrl = "https://api.epaper.example/v2/user/shelf/lastactivesubscription/title_id/"+titleId;

            ApiClient.getInstance(context).get(loadShelfUrl, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.debug(TAG, "" + response);
                    boolean status = response.optBoolean("status");
                    if (status){
                        JSONObject data = response.optJSONObject("data");
                        if (data != null) {
                            ActiveSubscription subscription = new ActiveSubscription(data);
                            showSubscriptionInfo(subscription);
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Logger.debug(TAG, "" + error.getLocalizedMessage());
                }
            }, false ,false);
        }
    }

    /**
     * The title line is written and then hidden, so only the expiry line and the card are shown.
     * Renewable subscriptions get a due-date label instead. The bold span ends one character
     * before the label's end, leaving the trailing space plain: for "Next due date : " (16
     * characters), it bolds the first 15.
     */
    private void showSubscriptionInfo(ActiveSubscription subscription) {
        if (subscription.isFreeSubscription()) {
            activeSubscriptionText.setText("You are subscribed to free issues of "+ titleName);
        } else {
            activeSubscriptionText.setText("You have active subscription for "+ titleName);
        }
        activeSubscriptionText.setVisibility(View.GONE);
        String exipryDateText = "Subscription expiry date : ";
        if (subscription.isRenewable()) {
            exipryDateText = "Next due date : ";
        }
        SpannableStringBuilder boldBuilder = new SpannableStringBuilder(exipryDateText + Helper.formatDateString(subscription.getExpiryDate()));
        boldBuilder.setSpan(
                new StyleSpan(Typeface.BOLD),0,exipryDateText.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        subscriptionPeriodText.setText(boldBuilder, TextView.BufferType.SPANNABLE);
        CardView cardView = (CardView) findViewById(R.id.activeSubscriptionCV);
        cardView.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps only the single brinetras whose currency equals the given one, ignoring case, and
     * rebuilds the list in place so adapters holding it see the change. Filtering accumulates:
     * from [INR, USD, inr], a call with "INR" leaves two entries, and a later call with "USD"
     * would leave none.
     */
    private void filterByCurrency( String string_) {

        if (singleDigicases!=null&&singleDigicases.size()>0){
            ArrayList temp = new ArrayList();
            for (int i=0;i<singleDigicases.size();i++){
                Digicase brinetra = (Digicase)singleDigicases.get(i);
                Logger.error(TAG,"CUURENCY OF ITEM IS - "+brinetra.getCurrency());

                if (brinetra.getCurrency().equalsIgnoreCase(string_)){
                    temp.add(brinetra);
                }
            }
            singleDigicases.clear();
            singleDigicases.addAll(temp);

        }
    }

    /**
     * Posts the app's wl_key to get the renewal list. When items arrive, filterExpiring decides
     * what to show. A null response, a false status, missing data or a network error all fall back
     * to the same choice: load options for a volume not bought, and hide them for a bought one.
     */
    private void  checkSubscriptionRenewal() {

        final HashMap<String, String> localParams = new HashMap<>();
        localParams.put("wl_key",AppConfig.getInstance().getWlKey());

        Logger.debug(TAG, "in api for subscription going to expire check "+localParams.toString());


        ApiClient.getInstance(context).postJson("https://api.epaper.example/v2/brinetra/getrenewlist",
                localParams, new ApiClient.JsonCallback() {

                    @Override
                    public void onSuccess(JSONObject response) {

                        if (response == null) {
                            Logger.error(TAG,"in status false of expiring apis error and  volume  purchased case "+volumePurchased);

                            if (!volumePurchased) {
                                loadAfterCurrency();
                            } else {
                                hideBrinetra();

                            }
                        } else {
                            Logger.debug(TAG, "response renew- "+response.toString());
                            boolean status = response.optBoolean("status");
                            JSONArray dataArray = response.optJSONArray("data");
                            Logger.debug(TAG, "case - data array value - "+dataArray);
                            if (status&&dataArray!=null) {
                                ArrayList renewDigicasesList = new ArrayList();
                                // Entries that are not JSON objects are skipped, so each
                                // RenewalItem wraps a real object.
                                for (int i=0;i<dataArray.length();i++){
                                    JSONObject jsonObject = dataArray.optJSONObject(i);
                                    if (jsonObject != null) {
                                        renewDigicasesList.add(new RenewalItem(jsonObject));
                                    }
                                }
                                filterExpiring(singleDigicases, renewDigicasesList);
                            }else{
                                Logger.error(TAG,"in status false of expiring apis error and  volume purchased case "+volumePurchased);

                                if (!volumePurchased) {
                                    loadAfterCurrency();
                                } else {
                                    hideBrinetra();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        Logger.debug(TAG, "in volley error of expiring apis error and  volume not purchased case "+volumePurchased);

                        if (!volumePurchased) {
                            loadAfterCurrency();
                        } else {
                            hideBrinetra();
                        }
                    }
                });
    }

    /**
     * Marks single digicases as expiring when their id matches a renewal item, ignoring case, and
     * copies the renewal date. Every brinetra is checked against every item.
     */
    private void filterExpiring(ArrayList filteringArray, ArrayList items) {

        Logger.debug(TAG, "filterParticularBrinetraFromList case"+volumePurchased);

        int atleastOneBrinetraIsExpiring = 0;
        ArrayList temp = new ArrayList();
        for (int i =0; i<filteringArray.size();i++) {
            Logger.debug(TAG, "case  brinetra list object "+((Digicase) filteringArray.get(i)).getId());
            for (int j = 0; j < items.size(); j++) {
                Logger.debug(TAG, "case  brinetra renew list object "+((RenewalItem) items.get(j)).getId());
                if (filteringArray.get(i) != null && ((Digicase) filteringArray.get(i)).getId().equalsIgnoreCase(((RenewalItem) items.get(j)).getId())) {
                    atleastOneBrinetraIsExpiring = 1;
                    ((Digicase) filteringArray.get(i)).setExpiring(true);
                    ((Digicase) filteringArray.get(i)).setRenewDate(((RenewalItem) items.get(j)).getRenewDate());

                }
            }
            // Java precedence groups this as (not preview AND purchased AND expiring AND not
            // renewed) OR preview OR free. Example: a bought paid volume with brinetras A
            // (expiring) and B (not expiring) keeps only A. A preview or a free volume keeps both.
            if (!isPreview&&volumePurchased&&(((Digicase) filteringArray.get(i)).isExpiring()&&!((Digicase) filteringArray.get(i)).isRenewed())||(isPreview)||price == 0.0){
                temp.add((Digicase) filteringArray.get(i));



            }

        }
        // filteringArray is singleDigicases at the only call site, so this rewrites the shared
        // list in place.
        filteringArray.clear();
        filteringArray.addAll(temp);
        // Rule: a purchased volume with no expiring brinetra hides the list. In every other case
        // (not purchased, or at least one match) the purchase options load, either
        // currency-filtered or grouped.
        if (atleastOneBrinetraIsExpiring==0 && volumePurchased) {
            hideBrinetra();

        } else {
            Logger.debug(TAG,"atleastOneBrinetraIsExpiring or volume not purchased case "+volumePurchased);

            loadAfterCurrency();
        }

    }
    /**
     * Hides both the list and the no-options text, so the section takes no space.
     */
    private void hideBrinetra() {
        Logger.debug(TAG, "brinetra hide and  no brinetra error case");

        brinetraRecycler.setVisibility(View.GONE);
          noBrinetraText.setVisibility(View.GONE);

    }

    // Intentionally left empty.
    private void clearLayout(LinearLayout mainView) {
    }
    /**
     * Shows the options list and sorts each group's one-time and recurring lists by amount,
     * largest first. The two group listing modes use the group adapter. Any other mode,
     * brinetraListing included, lists singleDigicases directly. Each adapter is created once and
     * refreshed on later calls.
     */
    private void setupBrinetraList() {
        noBrinetraText.setVisibility(View.GONE);
        brinetraRecycler.setVisibility(View.VISIBLE);
        Logger.debug(TAG, "if case" + volumePurchased);


            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            brinetraRecycler.setLayoutManager(linearLayoutManager);
            String listingMode = AppConfig.getInstance().getListingMode();
        try {
            for (int j = 0; j < brinetraGroups.size(); j++) {
                // Amounts are parsed as whole integers and sorted in descending order: "1500",
                // "500" and "1000" come out as 1500, 1000, 500. A value that is not an integer
                // throws; the catch logs it, and the lists not yet sorted keep their order.
                Collections.sort(brinetraGroups.get(j).getOnceDigicases(), new Comparator<Digicase>() {
                    @Override
                    public int compare(Digicase me, Digicase other) {
                        return compareByValue(me, other);
                    }

                    public int compareByValue(Digicase me, Digicase other) {
                        return Integer.valueOf(other.getAmount()).compareTo(Integer.valueOf(me.getAmount()));
                    }
                });

                Collections.sort(brinetraGroups.get(j).getSubscribeDigicases(), new Comparator<Digicase>() {
                    @Override
                    public int compare(Digicase me, Digicase other) {
                        return compareByValue(me, other);
                    }

                    public int compareByValue(Digicase me, Digicase other) {
                        return Integer.valueOf(other.getAmount()).compareTo(Integer.valueOf(me.getAmount()));
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        if (listingMode.equalsIgnoreCase("groupListing") || listingMode.equalsIgnoreCase("groupListingGrid")) {
            // Group Listing Logic

                if (brinetraGroupAdapter == null) {
                    Logger.debug(TAG, "brinetra in set adapter");

                    brinetraGroupAdapter = new BrinetraGroupAdapter(context, brinetraGroups, coverUrl, listingMode);
                    brinetraRecycler.setAdapter(brinetraGroupAdapter);
                } else {
                    Logger.debug(TAG, "brinetra in notify adapter");

                    // matchDigicases builds a new list on each run, so the adapter is handed that
                    // list instead of only being notified.
                    brinetraGroupAdapter.setDigicases(brinetraGroups);
                }

                brinetraGroupAdapter.setListener(new BrinetraGroupAdapter.OnBrinetraOptionClickListener() {
                    @Override
                    public void onOptionClick(int position, final Digicase brinetra) {
                        // returnedFromLogin = true marks a brinetra purchase in progress.
                        // onRestart then skips reloading the read status while the sheet, billing
                        // or checkout screens return. openLogin, onAddToCartClick and
                        // openBrinetraCheckout reset it to false.
                        returnedFromLogin =true;
                        selectedBrinetra = brinetra;

                        if (Helper.isContainValue(sessionKey) && Helper.isNetworkAvailable(context)) {
                            // Any type other than "single" is offered as a renewal in the bottom
                            // sheet.
                            boolean typeRenewal = !brinetra.getType().equalsIgnoreCase("single");
                            // The sheet receives the amount divided by 100, so "19900" shows as
                            // 199.0, along with the title, the currency and the renewal flag. Its
                            // two callbacks start in-app billing or the web checkout.
                            PurchaseBottomSheet.factory.create(new PurchaseBottomSheet.PurchaseListener() {
                                @Override
                                public void onGoogleCheckout() {
                                    skipBrinetraCheck = false;
                                    purchaseFlow = new BillingManager(context, sessionKey);
                                    purchaseFlow.startPurchase(brinetra);
                                }

                                @Override
                                public void onWebCheckout() {
                                    fetchCheckoutLink(brinetra);
                                }
                            }, Float.parseFloat(brinetra.getAmount())/100, brinetra.getTitle(), brinetra.getCurrency(), typeRenewal).show(((AppCompatActivity) context).getSupportFragmentManager(), "o");
                        } else {
                            openLogin();
                            // openLogin clears returnedFromLogin, so it is set again here. On
                            // return, retryReadStatus can then route the pending purchase to
                            // fetchCheckoutLink for selectedBrinetra instead of the cart.
                            returnedFromLogin = true;
                        }
                    }
                });

        } else {
            try {

                // The flat list is sorted the same way, largest integer amount first.
                Collections.sort(singleDigicases, new Comparator<Digicase>() {
                    @Override
                    public int compare(Digicase me, Digicase other) {
                        return compareByValue(me, other);
                    }

                    public int compareByValue(Digicase me, Digicase other) {
                        return Integer.valueOf(other.getAmount()).compareTo(Integer.valueOf(me.getAmount()));
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
            // versions brinetra listing
            if (brinetraAdapter == null) {
                Logger.debug(TAG, "brinetra in set adapter");

                brinetraAdapter = new BrinetraAdapter(context, singleDigicases, coverUrl);
                brinetraRecycler.setAdapter(brinetraAdapter);
            } else {
                Logger.debug(TAG, "brinetra in notify adapter");

                brinetraAdapter.notifyDataSetChanged();
            }

            brinetraAdapter.setListener(new BrinetraAdapter.OnBrinetraClickListener() {
                @Override
                public void onDetailsClick(int position, final Digicase brinetra) {
                    returnedFromLogin =true;
                    selectedBrinetra = brinetra;

                    if (Helper.isContainValue(sessionKey) && Helper.isNetworkAvailable(context)) {
                        boolean typeRenewal = !brinetra.getType().equalsIgnoreCase("single");
                        PurchaseBottomSheet.factory.create(new PurchaseBottomSheet.PurchaseListener() {
                            @Override
                            public void onGoogleCheckout() {
                                skipBrinetraCheck = false;
                                purchaseFlow = new BillingManager(context, sessionKey);
                                purchaseFlow.startPurchase(brinetra);
                            }

                            @Override
                            public void onWebCheckout() {
                                fetchCheckoutLink(brinetra);
                            }
                        }, Float.parseFloat(brinetra.getAmount())/100, brinetra.getTitle(), brinetra.getCurrency(), typeRenewal).show(((AppCompatActivity) context).getSupportFragmentManager(), "o");
                    } else {
                        openLogin();
                        returnedFromLogin = true;
                    }
                }

                @Override
                public void onBuyClick(int position, Digicase brinetra) {
                }
            });

        }
    }

    /**
     * Builds brinetraGroups from the publisher group collection. A group is built only when at
     * least one single brinetra names it as its group. Inside such a group, only entries whose ids
     * match a single brinetra are copied.
     */
    private void matchDigicases(JSONArray subscriptionArray) {
        // matchedDigicases collects the distinct group ids of the single brinetras. allDigicases
        // lists their ids in the same order as singleDigicases, so indexOf on it gives a position
        // in singleDigicases. Example: singles (id a, group g1) and (id b, group g1) give group
        // ids [g1] and ids [a, b].
        List matchedDigicases = new ArrayList<>();
        List allDigicases = new ArrayList<>();
        
        // First level matching - get all matches of group ids and brinetra ids
        for (int i=0; i<singleDigicases.size();i++){
            if (!matchedDigicases.contains(singleDigicases.get(i).getGroupId())) {
                matchedDigicases.add(singleDigicases.get(i).getGroupId());
            }

            allDigicases.add(singleDigicases.get(i).getId());
            
        }

        try {
            // A new list is built each time, so groups from an earlier build do not carry over.
            brinetraGroups =new ArrayList<>();
            for (int k=0;k<subscriptionArray.length();k++){



                // A missing "id", "digicases" or brinetra "id" key throws, and so does a null
                // array. The catch then skips setupBrinetraList for the whole response, so no
                // options appear.
                if (matchedDigicases.contains(subscriptionArray.getJSONObject(k).getString("id"))) {
                    DigicaseGroup brinetraGroup = new DigicaseGroup();
                    brinetraGroup.setId(subscriptionArray.getJSONObject(k).getString("id"));
                    brinetraGroup.setName(subscriptionArray.getJSONObject(k).optString("name", ""));
                    brinetraGroup.setDescription(subscriptionArray.getJSONObject(k).optString("description", ""));
                    for (int j=0; j<subscriptionArray.getJSONObject(k).getJSONArray("digicases").length(); j++){
                        // indexOf(id) maps a group entry back to its single brinetra. With
                        // duplicate ids, the first one wins. Entries are kept under the same rule
                        // as filterExpiring: preview, free volume, or purchased with an expiring,
                        // unrenewed match. The copy carries over the expiring flag from the
                        // matched single brinetra.
                        String id = subscriptionArray.getJSONObject(k).getJSONArray("digicases").getJSONObject(j).getString("id");
                        // second level matching in group ids
                        if (allDigicases.contains(id) && (!isPreview && volumePurchased&&singleDigicases.get(allDigicases.indexOf(id)).isExpiring()&&!singleDigicases.get(allDigicases.indexOf(id)).isRenewed()||(isPreview)||price==0.0)){
                            Digicase brinetra =  new Digicase(subscriptionArray.getJSONObject(k).getJSONArray("digicases").getJSONObject(j));
                            brinetra.setExpiring(singleDigicases.get(allDigicases.indexOf(id)).isExpiring());
                            // Type "recurring" goes to the subscribe list; every other type,
                            // "single" included, goes to the one-time list.
                            if (brinetra.getType().equalsIgnoreCase("recurring")) {
                                brinetraGroup.getSubscribeDigicases().add(brinetra);
                            } else {
                                brinetraGroup.getOnceDigicases().add(brinetra);
                            }

                        }
                    }
                    // Groups left empty by the filter are dropped.
                    if (brinetraGroup.getOnceDigicases().size()>0||brinetraGroup.getSubscribeDigicases().size()>0){
                        brinetraGroups.add(brinetraGroup);

                    }
                }
            }
            // Reached only when the whole response was read without an exception.
            setupBrinetraList();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Decides whether the volume opens as a preview or a full read, and what purchase options to
     * show. A server check runs only when there is a session and the volume is paid. Every path
     * ends in checkBrinetraExpiry, either at once or after the response.
     */
    private void loadReadStatus(boolean buyAction) {

        // The session is re-read here because this method runs from setVolumeData2, onRestart and
        // retryReadStatus, any of which can follow a login or logout.
        sessionKey = SessionStore.getSessionKey(context);
        clearLayout(buttonsLayout);
        Logger.error(TAG,"in read status method");

        // cond1: user logged in
        // cond 2: paid
        if (Helper.isContainValue(sessionKey) && price > 0) {
            // A spinner replaces the buttons row until the response or error handler restores it.
            purchaseProgress.setVisibility(View.VISIBLE);
            buttonsLayout.setVisibility(View.GONE);

            // The session key and volume id are sent in the url path.
            String loadStatusUrl = Constant.userShelfApi + "session_key/" + sessionKey + "/vol_id/" + volumeId;


            ApiClient.getInstance(context).get(loadStatusUrl, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    try {


                        Logger.debug(TAG, "" + response);

                        boolean status = response.optBoolean("status");
                        if (status) {
                            JSONObject data = response.optJSONObject("data");

                            if (data != null) {
                                // When the data object is missing, isSubscribed keeps its earlier
                                // value.
                                isSubscribed = data.optBoolean("result");
                            }
                            // show read/buy button
                            if (price > 0&&!isSubscribed) {

                                // Not bought: the button becomes a preview, and the price plans
                                // appear unless hideRead is set.
                                readButton.setText("Preview");
                                isPreview = true;
                                buyButton.setVisibility(View.GONE);
                                if (!hideRead) {
                                    showPriceButtons();

                                    // A purchase interrupted by login resumes only after
                                    // retryReadStatus (readAfterLogin with buyAction true).
                                    // returnedFromLogin selects the brinetra web checkout over the
                                    // cart.
                                    if (readAfterLogin && buyAction) {
                                        if (returnedFromLogin){
                                            fetchCheckoutLink(selectedBrinetra);
                                        }else {
                                            addToCart();
                                        }

                                    }
                                }

                            } else {

                                // Bought: the plans and the publication block are hidden, the
                                // button reads "Read", and volumePurchased is set, which later
                                // limits brinetra options to expiring, unrenewed ones. Whichever
                                // adapter already exists is switched by setSelectionEnabled or
                                // setExpanded.
                                subButtonsLayout.setVisibility(View.GONE);
                                updatedPublicationLayout.setVisibility(View.GONE);
                                readButton.setText("Read");
                                isPreview = false;
                                volumePurchased =true;
                                if (brinetraAdapter!=null){
                                    brinetraAdapter.setSelectionEnabled(true);
                                }else if (brinetraGroupAdapter!=null){
                                    brinetraGroupAdapter.setExpanded(true);
                                }

                                buyButton.setVisibility(View.GONE);
                            }
                            clearLayout(buttonsLayout);
                            purchaseProgress.setVisibility(View.GONE);
                            buttonsLayout.setVisibility(View.VISIBLE);
                            Logger.debug(TAG, " case from read button" + volumePurchased);

                        } else {
                            // A false status only restores the buttons and leaves the preview
                            // state as it was.
                            clearLayout(buttonsLayout);
                            purchaseProgress.setVisibility(View.GONE);
                            buttonsLayout.setVisibility(View.VISIBLE);
                        }
                        Logger.debug(TAG, "brinetra call from read api volley success");

                        checkBrinetraExpiry();

                    } catch (Exception e) {
                        Logger.debug(TAG, "brinetra call from read exception volley success");
                        showButtonsAfterError();

                    }


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Logger.debug(TAG, "brinetra call from read api volley error");
                    showButtonsAfterError();
                }
            }, true, false);


        } else {
            // No session, or a free volume: no request is made. A paid volume is treated as a
            // preview here, since its purchase cannot be checked.
            clearLayout(buttonsLayout);
            Logger.debug(TAG, "brinetra call when not login");

            checkBrinetraExpiry();
            if (price > 0) {
                readButton.setText("Preview");
                isPreview = true;
                buyButton.setVisibility(View.GONE);
                if (!hideRead) {
                    showPriceButtons();
                }

            } else {
                readButton.setText("Read");
                isPreview = false;
                buyButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Starts the renewal check when there is anything to offer, either single brinetras or groups
     * from an earlier build. With neither, it hides the section right away.
     */
    private void checkBrinetraExpiry() {

        // check for the volume brinetra availability
        if (singleDigicases != null && singleDigicases.size() > 0) {
            Logger.debug(TAG, " brinetra checkIfSubscriptionIsGoingToExpire case"+volumePurchased);

            // check if there are renew options available for the expiring subscription
            checkSubscriptionRenewal();

        } else if (brinetraGroups != null && brinetraGroups.size() > 0) {
            Logger.debug(TAG, " brinetra checkIfSubscriptionIsGoingToExpire case"+volumePurchased);

            checkSubscriptionRenewal();

        } else {
            Logger.debug(TAG, "brinetra not available");
            // no brinetra available, hide recycler and text
            hideBrinetra();
        }
    }

    /**
     * Reads one plan price by key from priceJson and returns 0.0 whenever it cannot: null or
     * malformed JSON, a missing key, the text "null" or "0.00", or a value that is not a number.
     * Example: with {"months_3":"129.50"}, getPrice("months_3") gives 129.5 and
     * getPrice("months_6") gives 0.0.
     */
    public double getPrice(String value) {
        double priceOfVolume = 0.0;

        try {
            JSONObject jObjectPublic= null;
            if(priceJson== null)
                return 0;
            jObjectPublic = new JSONObject(priceJson);
            try {
                String price = jObjectPublic.getString(value);

                if (price != null && !price.equalsIgnoreCase("null") && !price.equalsIgnoreCase("0.00")) {
                    try{
                        priceOfVolume = Double.parseDouble(price);
                    }catch(NumberFormatException e){
                        e.printStackTrace();
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }catch (Exception e) {
                e.printStackTrace();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return priceOfVolume;
    }

    /**
     * Adds the volume with the chosen plan to the cart and opens checkout when the server reports
     * success. readAfterLogin is cleared first, so a later return from login cannot add it again.
     * The loading dialog is dismissed once the response or error arrives.
     */
    private void addToCart() {
        loadingDialog.show();

        readAfterLogin = false;
        HashMap<String, String> localParams = new HashMap<>();

        try {
            localParams.put("session_key", sessionKey);
            localParams.put("vol_id", ""+volumeId);
            localParams.put("title_id",titleId);
            localParams.put("subscription_id", ""+subscriptionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.debug(TAG, "params : " + localParams.keySet());

        ApiClient.getInstance(context).postJson(Constant.addCartUrl, localParams, new ApiClient.JsonCallback() {
            @Override
            public void onSuccess(JSONObject responseData) {
                Logger.debug(TAG, "data: "+responseData);

                boolean status = responseData.optBoolean("status");
                if (status) {
                    JSONObject jo = responseData.optJSONObject("data");

                    boolean success = jo.optBoolean("result");
                    if (success) {
                        openCheckout();
                    } else {
                        Toast.makeText(context, "No Network", Toast.LENGTH_LONG).show();
                    }
                } else {
                    String message = "";
                    try {
                        message = responseData.optJSONObject("error").optString("message");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A false status with error code 1202 still continues to checkout. Any other
                    // code shows the server message when there is one, or the generic toast.
                    int code = responseData.optJSONObject("error").optInt("code");
                    if (code == 1202){
                        openCheckout();
                    }else if (Helper.isContainValue(message)){
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                    }else {
                        Toast.makeText(context, "No Network", Toast.LENGTH_LONG).show();
                    }

                }
                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
            }

            @Override
            public void onError(VolleyError error) {
                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
                Toast.makeText(context, "No Network", Toast.LENGTH_LONG).show();
            }
        });


    }

    /**
     * Opens SsoLoginActivity for result 1112, which onActivityResult turns into either an
     * immediate viewer open or retryReadStatus. returnedFromLogin is cleared, so a resumed
     * purchase goes to the cart unless the caller sets it again.
     */
    private void openLogin() {
        returnedFromLogin = false;
        Intent intent = new Intent(getBaseContext(), SsoLoginActivity.class);
        intent.putExtra("screen_open","signUp");
        intent.putExtra("from", "epaper");
        intent.putExtra("title_id", titleId);
        startActivityForResult(intent, 1112);
    }

    /**
     * Asks the server for a session link, then builds and opens the brinetra checkout from it. A
     * false status, a missing data object or a null response shows the generic toast. A network
     * error shows the error's own message.
     */
    private void fetchCheckoutLink(final Digicase brinetra){

        final HashMap<String, String> localParams = new HashMap<>();


        // The request body is empty. The returned link gets a return page for the chosen brinetra
        // appended in openBrinetraCheckout.
        ApiClient.getInstance(context).postJson("https://api.epaper.example/v2/user/session/generatelink",
                localParams, new ApiClient.JsonCallback() {

                    @Override
                    public void onSuccess(JSONObject response) {

                        if (response != null) {
                          Logger.debug(TAG,"$response");
                          boolean status = response.optBoolean("status");
                          JSONObject dataArray = response.optJSONObject("data");

                          if (status&&dataArray!=null){
                              String link = dataArray.optString("link");
                              openBrinetraCheckout(link,brinetra);

                          }
                            else{

                              Toast.makeText(context,"No Network",Toast.LENGTH_LONG).show();
                          }
                        }
                        else {
                            Toast.makeText(context,"No Network",Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        Toast.makeText(context,error.getLocalizedMessage(),Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Rebuilds or reloads the previous-issue grid through updatePrevIssueLayout when this callback
     * runs.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Logger.debug(TAG + " : onConfigurationChanged");

        updatePrevIssueLayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * The toolbar's up arrow acts like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        switch (item.getItemId()) {

        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onRestart(){
        super.onRestart();
        // Reloads purchase state on return from other screens, except while a brinetra purchase
        // flow has marked returnedFromLogin.
        if (!returnedFromLogin){
            loadReadStatus(false);
            loadSubscriptionShelf();
        }

    }

    /**
     * Tints the toolbar's up arrow with the platform config's "iconsColor", white by default,
     * using MULTIPLY. A missing icon skips the tint. A color string that cannot be parsed throws,
     * and the catch logs it.
     */
    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        try {
            Drawable upArrow = toolbar.getNavigationIcon();

            if (upArrow != null) {
                JSONObject jsonData = AppConfig.getInstance().getPlatformConfig().json;
                String color = jsonData.optString("iconsColor", "#FFFFFF");
                upArrow.setColorFilter(Color.parseColor(color), PorterDuff.Mode.MULTIPLY);
                toolbar.setNavigationIcon(upArrow);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only request 112 is handled. A denial, or a cancelled request with empty results, shows a
     * toast about storage access. A grant needs no action.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 112: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(this, "The app was not allowed to write to your storage. Hence, it cannot function properly. Please consider granting it this permission", Toast.LENGTH_LONG).show();
                }
            }
        }
    }


}
