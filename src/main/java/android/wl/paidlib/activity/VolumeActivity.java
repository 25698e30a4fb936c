/*
 * Shows one issue's detail screen with cover, names, date, description and price, and decides
 * which of the read, preview and buy buttons to show. onCreate needs a volume_id extra and starts
 * VolumeIssueLoader. setPublication then fills the screen, and for a paid issue with a signed-in
 * user online, onStatusLoaded chooses between read and buy. Buying goes through CartManager, whose
 * outcome arrives in onAddToCartResult or onAddToCartError and may open CheckoutActivity.
 */
package android.wl.paidlib.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.wl.paidlib.R;
import android.wl.paidlib.helper.Helper;

import com.androidquery.AQuery;

import app.callback.CartItemCallback;
import app.content.CartManager;
import app.content.ViewerHelper;
import app.content.VolumeIssueLoader;
import app.data.AppConfig;
import data.ThemeConfig;

import model.IssueItem;
import model.SessionStore;

import org.json.JSONException;
import org.json.JSONObject;

public class VolumeActivity extends Activity implements CartItemCallback {
    private TextView volumeName;
    private VolumeActivity activity;
    private Button pdfButton;
    private Button previewButton;
    private Button buyButton;
    private Context context;
    private ImageView coverImage;
    private TextView publicationName;
    private TextView priceText;
    private TextView issueDescription;
    private TextView pubDate;
    /**
     * The issue shown. setPublication replaces the value read from the extras.
     */
    private IssueItem publication;
    private String volumeId;
    /**
     * Session token captured in onCreate and re-read when buy is tapped. Null or empty means no
     * one is signed in.
     */
    private String loginToken;
    private VolumeIssueLoader volumePresenter;
    private ProgressBar progressBar;
    private ThemeConfig themeConfig;
    private LinearLayout contentLayout;
    private RelativeLayout progressBarLayout;

    /**
     * Must run after setContentView and after themeConfig is read, since it finds views by id and
     * styles the buttons from the theme. Content starts hidden. Buy follows the config flag here,
     * but updateButtonStates and onStatusLoaded may show it later.
     */
    private void initViews () {
        RelativeLayout relativeLayout = findViewById (R.id.rl_view);
        if (themeConfig != null) {
            if (themeConfig.backgroundColor != 0) {
                relativeLayout.setBackgroundColor (themeConfig.backgroundColor);
            }
        }
        contentLayout = findViewById(R.id.ll_content);
        coverImage = findViewById (R.id.iv_product);
        publicationName = findViewById(R.id.tv_publication_name);
        volumeName = findViewById(R.id.tv_vol_name);
        pdfButton = findViewById(R.id.btn_pdf);
        previewButton = findViewById(R.id.btn_preview);
        buyButton = findViewById(R.id.btn_buy);
        priceText = findViewById(R.id.tv_price);
        pubDate = findViewById(R.id.tv_pub_date);
        issueDescription = findViewById (R.id.tv_issue_description);
        progressBarLayout = findViewById (R.id.RL_progress_bar);
        progressBar = findViewById (R.id.btn_progress);

        // All four views share onClick, which tells them apart by identity. The progress layout
        // matches no branch, so taps on it do nothing.
        progressBarLayout.setOnClickListener (this::onClick);
        previewButton.setOnClickListener (this::onClick);
        pdfButton.setOnClickListener (this::onClick);
        buyButton.setOnClickListener (this::onClick);
        contentLayout.setVisibility(View.GONE);
        if (AppConfig.getInstance().isBuyEnabled()) {
            buyButton.setVisibility(View.VISIBLE);
        } else {
            buyButton.setVisibility(View.GONE);
        }
        styleButton(buyButton);
        styleButton(pdfButton);
        styleButton(previewButton);
    }

    private void showContent() {
        // A null publication means loading produced nothing. The toast says "No Network" when
        // offline and "Unable to load issue" otherwise, and the screen closes.
        if (publication == null) {
            String err = Helper.isNetworkAvailable(context) ? "Unable to load issue" : "No Network";
            Toast.makeText (context, err, Toast.LENGTH_SHORT).show ();
            finish();
            return;
        }
        progressBarLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        updateButtonStates ();
        bindPublication ();
    }

    /**
     * With no price, the buttons keep their initViews state. Otherwise the price is parsed as a
     * double: "0" shows read, while "49" hides read and either shows buy and preview (signed out
     * or offline) or asks for shelf status through loadPrices.
     */
    private void updateButtonStates () {
        String price = publication.getPrice();
        if (price != null) {
            double cost = Double.parseDouble (publication.getPrice ());
            progressBar.setVisibility(View.GONE);
            pdfButton.setVisibility (View.VISIBLE);
            if (cost > 0) {
                pdfButton.setVisibility (View.GONE);
                if (TextUtils.isEmpty(loginToken) || loginToken == null || !Helper.isNetworkAvailable(activity)) {
                    buyButton.setVisibility(View.VISIBLE);
                    previewButton.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                } else {
                    loadPrices();
                }
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the views from publication, loading the "150" thumbnail through Helper.loadImage when
     * it exists.
     */
    public void bindPublication() {
        AQuery aQuery = new AQuery(coverImage);
        String thumbnailUrl = publication.getThumbnailUrl("150");
        if (thumbnailUrl != null) {
            Helper.loadImage(this, thumbnailUrl, coverImage, null);
        }
        publicationName.setText(publication.getPublicationName());
        String name = publication.getVolumeName();
        volumeName.setText(name);
        pubDate.setText(publication.getPublishDate());

        String description = publication.getDescription();
        if (description != null && !description.isEmpty()) {
            // Description is HTML, rendered in legacy mode. An empty one leaves the layout's text.
            issueDescription.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY));
        }
        // A regular price above zero shows the sale pair from setStrikethroughPrice, or a plain
        // value such as "INR 49.00". Zero or below shows "Free".
        double price = publication.getRegularPrice("issue");
        if (price > 0) {
            if (!setStrikethroughPrice(priceText, publication)) {
                priceText.setText("INR " + String.format("%.2f", price));
            }
        } else {
            priceText.setText("Free");
        }
    }

    /**
     * Same message choice as the null case in showContent, then the screen closes.
     */
    public void showLoadError () {
        String err = Helper.isNetworkAvailable(context) ? "Unable to load issue" : "No Network";
        Toast.makeText (context, err, Toast.LENGTH_SHORT).show ();
        finish();
    }

    public void onClick(View v) {
        // Read opens the viewer with false and no network check. Preview needs a network and
        // passes true.
        if (v == pdfButton) {
            ViewerHelper viewerHelper = new ViewerHelper(context);
            viewerHelper.gotoViewer(""+publication.getId(), false, publication.getViewerOptions());
        }
        else if (v == previewButton) {
            if (!Helper.isNetworkAvailable(context)) {
                Helper.showToast(context, "No Network");
                return;
            }
            ViewerHelper viewerHelper = new ViewerHelper(context);
            viewerHelper.gotoViewer(""+publication.getId(), true, publication.getViewerOptions());
        }
        else if (v == buyButton) {
            // Re-read here so that a login done in SsoLoginActivity counts when buy is tapped
            // again.
            loginToken = SessionStore.getToken(context);
            if (!Helper.isNetworkAvailable(activity)) {
                Helper.showToast(context, "No Network");
                return;
            } else if (!TextUtils.isEmpty(loginToken) && loginToken != null) {
                // context is this activity, so the cast holds. The cart response comes back to
                // this activity's CartItemCallback methods.
                CartManager cartManager = new CartManager((VolumeActivity) context);
                cartManager.addToCart(publication.getId(), publication.getTitleId(), 1, true);
            } else {
                Helper.showToast(context,"Please login to add to cart.");
                Intent intent = new Intent(this, SsoLoginActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView (R.layout.volume);
        context = this;
        activity = this;
        Bundle bundle = getIntent ().getExtras ();
        // getExtras must not be null. The serialized publication is read too, but setPublication
        // replaces it after loading.
        publication = (IssueItem) bundle.getSerializable ("publication");
        volumeId = bundle.getString ("volume_id");

        themeConfig = AppConfig.getInstance().getThemeConfig();
        initViews ();
        volumePresenter = new VolumeIssueLoader (this);
        loginToken = SessionStore.getToken(context);

        // Without volume_id nothing is loaded. The screen finishes and shows the same
        // network-based message as showLoadError.
        if (volumeId != null) {
            progressBarLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            volumePresenter.loadIssue(volumeId);
            Helper.AnalyticsPage(this, "VolumeActivity");
        } else {
            finish ();
            String err = Helper.isNetworkAvailable(context) ? "Unable to load issue" : "No Network";
            Toast.makeText (context, err, Toast.LENGTH_SHORT).show ();
        }
    }

    @Override
    public void onDestroy () {
        super.onDestroy ();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Acts only when the item is on sale and the sale price is lower. It writes the regular price,
     * keeps its length, appends two spaces and the sale price, then strikes the first part.
     * Regular 100 and sale 80 give "INR 100.00  INR 80.00" with the first 10 characters struck.
     * Otherwise it returns false and the caller writes the plain price.
     */
    private Boolean setStrikethroughPrice (TextView textView, IssueItem product) {
        double regularPrice = product.getRegularPrice("issue");
        if (product.isOnSale()) {
            double salePrice = product.getSalePrice("issue");
            if (regularPrice > salePrice) {
                textView.setText ("INR " + String.format("%.2f", regularPrice), TextView.BufferType.SPANNABLE);
                int len = textView.getText().length ();

                // setText without a buffer type keeps the SPANNABLE type set just above, which is
                // why getText can be cast to Spannable.
                textView.setText (textView.getText() + "  INR " + String.format("%.2f", salePrice));
                Spannable sp = (Spannable) textView.getText ();
                StrikethroughSpan strikeThroughSpan = new StrikethroughSpan();
                sp.setSpan(strikeThroughSpan, 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the loaded issue and redraws the screen. Null takes the error path in showContent and
     * closes the activity.
     */
    public void setPublication (IssueItem issueItem) {
        this.publication = issueItem;
        showContent ();
    }

    /**
     * Uses the toolbar color and iconsColor. A white toolbar, or no theme color, gives a black
     * button with white text instead.
     */
    private void styleButton (Button button) {
        if (themeConfig != null && themeConfig.toolbarColor != 0) {
            button.setTextColor (Color.parseColor (themeConfig.properties.optString ("iconsColor", "#FFFFFF")));
            button.setBackgroundColor (themeConfig.toolbarColor);
            if (themeConfig.toolbarColor == Color.WHITE) {
                button.setBackgroundColor (Color.parseColor ("#000000"));
                button.setTextColor (Color.parseColor ("#FFFFFF"));
            }
        } else {
            button.setBackgroundColor (Color.parseColor ("#000000"));
            button.setTextColor (Color.parseColor ("#FFFFFF"));
        }
    }

    private void loadPrices () {
        // Asks the loader for this issue's shelf status by id.
        volumePresenter.checkInShelf(publication.getId());
    }

    /**
     * Expects a status flag and a data object with a result flag. A true result shows only read; a
     * false result shows preview and buy. A false or missing status shows preview and leaves the
     * other buttons as they were. A JSON type error is logged after the progress bar is already
     * hidden.
     */
    public void onStatusLoaded (JSONObject response) {
        try {
            progressBar.setVisibility(View.GONE);
            if (response.has ("status") && response.getBoolean ("status")) {
                JSONObject data = response.getJSONObject ("data");
                if (data.has ("result") && data.getBoolean ("result")) {
                    previewButton.setVisibility(View.GONE);
                    buyButton.setVisibility(View.GONE);
                    pdfButton.setVisibility(View.VISIBLE);
                } else {
                    previewButton.setVisibility(View.VISIBLE);
                    buyButton.setVisibility(View.VISIBLE);
                    pdfButton.setVisibility(View.GONE);
                }
            } else {
                previewButton.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace ();
        }
    }

    @Override
    public void onAddToCartError (JSONObject errorObject, Boolean goToCheckout) {
        try {
            int errorCode = errorObject.getInt ("code");
            if (errorCode == 1202 && goToCheckout) {
                Intent intent = new Intent(context, CheckoutActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
                finish();
                return;
            }
            Toast.makeText(context, errorObject.getString("message"), Toast.LENGTH_SHORT).show();
        } catch (JSONException jse) {
            jse.printStackTrace ();
        }
    }

    @Override
    public void onAddToCartResult (Boolean goToCheckout) {
        if (goToCheckout) {
            startActivity (new Intent (activity, CheckoutActivity.class));
            finish ();
        } else {
            Toast.makeText (context, R.string.item_added_in_cart, Toast.LENGTH_SHORT).show();
        }
    }
}
