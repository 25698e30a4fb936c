/*
 * Themes the toolbar, the tab layouts and the buttons from the app's ThemeConfig, and keeps a cart
 * badge in the action bar in step with the server cart. onResume reads the login setting and the
 * session token, then invalidates the menu. onPrepareOptionsMenu then adds the cart action view
 * and asks CartManager to load the cart. A loaded cart arrives in onItemClicked and an error code
 * in onIndexSelected; both update the shared count and the badge. Add-to-cart outcomes arrive in
 * onAddToCartResult and onAddToCartError, which open CartActivity or show a toast. setupToolbar
 * must run after the layout holding R.id.toolbar is set, and it is also where appContext and
 * activity are assigned.
 */
package android.wl.paidlib.activity;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.wl.paidlib.R;
import android.wl.paidlib.ReadwhereLibrary;
import android.wl.paidlib.helper.CustomTabLayout;
import android.wl.paidlib.helper.Helper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.viewerlib.utility.RWViewerLog;

import app.callback.CartItemCallback;
import app.callback.ViewerActionCallback;
import app.data.AppConfig;
import data.ThemeConfig;

import model.CartModel;
import model.SessionStore;

import app.content.CartManager;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseCartActivity extends AppCompatActivity implements ViewerActionCallback, CartItemCallback {

    /**
     * Last toast shown. showMessage reuses it while it is on screen, and onStop cancels it.
     */
    public Toast toast;
    public ThemeConfig themeConfig;
    private Toolbar toolbar;
    private Context appContext;
    private String cartToken;
    /**
     * Set once a cart result or an error code has arrived. inflateCartMenu copies cartCount onto a
     * newly inflated badge only after that.
     */
    Boolean cartLoaded = false;
    /**
     * Item count as text. It survives menu rebuilds, so a freshly inflated badge can show it
     * again.
     */
    protected String cartCount = "0";
    /**
     * These three views come from inflateCartMenu and stay null until the cart item has been
     * inflated, which is why updateCartBadge checks them.
     */
    protected TextView cartCountView;
    protected LinearLayout cartItemLayout;
    protected ImageView cartIcon;
    /**
     * Guards onPrepareOptionsMenu against adding the cart menu twice. onResume clears it before
     * invalidating the menu.
     */
    protected Boolean cartMenuInflated = false;
    /**
     * Holds the config flag from isLoginEnabled, refreshed in onResume, not whether a session
     * token exists; the token is checked separately.
     */
    private boolean loggedIn = false;
    private Boolean cartEnabled = true;
    /**
     * Static, so every instance of this class and its subclasses share one list. It is replaced
     * wholesale on each load or error, never edited in place.
     */
    protected static ArrayList cartItems = new ArrayList();
    /**
     * Assigned only in setupToolbar, like appContext. The cart click listener and the SessionStore
     * lookups read them, so they rely on setupToolbar having run.
     */
    private BaseCartActivity activity;

    /**
     * A count of "0" is written to the badge without the flip. Any other count shows it and plays
     * a 1000 ms flip. The cart icon is re-enabled in every case.
     */
    private void updateCartBadge(String count) {
        if (cartCountView != null && !count.equalsIgnoreCase("0")) {
            // A nonzero count is written only when the layout also exists. A missing layout leaves
            // the text as it was.
            if (cartItemLayout != null) {
                cartItemLayout.setVisibility(View.VISIBLE);
                cartCountView.setText(count);
                // Each call inflates a fresh AnimatorSet and targets the whole badge layout, not
                // just the count text.
                AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.flip);
                set.setTarget(cartItemLayout);
                set.setDuration(1000);
                set.start();
            }
        } else if (cartCountView != null) {
            cartCountView.setText(count);
        }
        if (cartIcon != null) {
            cartIcon.setEnabled(true);
        }
    }

    /**
     * While the previous toast is still on screen its text is swapped, so messages do not queue
     * up. If getView is null or the toast is gone, a new short toast is made.
     */
    public void showMessage(String text) {
        if (toast != null && toast.getView() != null && toast.getView().isShown()) {
            toast.setText(text);
        } else {
            toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Looks R.id.toolbar up in the current layout and makes it the support action bar. With a
     * nonzero theme color, the toolbar takes it, the title takes iconsColor (white if the key is
     * absent) and the status bar is derived from it. Otherwise the library's primary color is
     * used.
     */
    public void setupToolbar () {
        activity = this;
        appContext = this;
        toolbar = findViewById (R.id.toolbar);
        setSupportActionBar (toolbar);
        themeConfig = AppConfig.getInstance().getThemeConfig();
        if (themeConfig != null && themeConfig.toolbarColor != 0) {
            RWViewerLog.d("arl: MyActivity: ", "load_title setupToolbar toolbarColor " + themeConfig.toolbarColor);
            toolbar.setBackgroundColor(themeConfig.toolbarColor);
            String iconsColor = themeConfig.properties.optString("iconsColor", "#FFFFFF");
            toolbar.setTitleTextColor(Color.parseColor(iconsColor));
            applyStatusBarColor(themeConfig);
        } else {
            toolbar.setBackgroundColor(getResources().getColor(R.color.rlColorPrimary));
        }
        // Tints the overflow icon with iconsColor. Any exception here, such as a null themeConfig
        // or an unparsable color, is swallowed and the icon keeps its default tint.
        try {
            toolbar.getOverflowIcon().setColorFilter(Color.parseColor(themeConfig.properties.optString("iconsColor", "#FFFFFF")), PorterDuff.Mode.MULTIPLY);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes themeConfig available to subclass code from onCreate on, before setupToolbar reads
        // it again.
        themeConfig = AppConfig.getInstance().getThemeConfig();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // R.menu.home is inflated only when the config enables it. Returning true still lets
        // onPrepareOptionsMenu add the cart item.
        if (AppConfig.getInstance().isHomeMenuEnabled()) {
            MenuInflater menuInflater = getMenuInflater();
            menuInflater.inflate (R.menu.home, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow behaves exactly like Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (item.getItemId() == R.id.action_shelf) {
            Intent intent;
            intent = new Intent(this, ShelfActivity.class);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs each time the menu is prepared, as when the overflow opens. The cart item appears only
     * when the cart and login are enabled and a token exists. It is added once until onResume
     * rebuilds the menu, and each call reloads the cart from the server.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu (menu);
        if (loggedIn && cartEnabled) {
            // The token is read fresh from SessionStore here, while the refresh below depends on
            // cartToken, which is captured only in onResume.
            if (!TextUtils.isEmpty(SessionStore.getToken(appContext)) && SessionStore.getToken(appContext) != null ) {
                if (!cartMenuInflated)
                    inflateCartMenu(menu);
                // A login completed on this screen therefore does not trigger a reload until the
                // next resume.
                if (cartToken != null && !TextUtils.isEmpty(cartToken)) {
                    refreshCart();
                }
            }
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // cartMenuInflated is cleared before invalidateOptionsMenu. The rebuilt menu no longer
        // holds the cart item, so onPrepareOptionsMenu must inflate it again.
        loggedIn = AppConfig.getInstance().isLoginEnabled();
        cartMenuInflated = false;
        invalidateOptionsMenu();
        cartToken = SessionStore.getToken(appContext);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels any toast still queued or showing once the screen is no longer visible.
        if (toast != null) {
            toast.cancel();
        }
    }

    public void setActionBarTitle(String title) {
        // Runs setupToolbar itself, because getSupportActionBar returns the toolbar only after
        // setSupportActionBar has been called there.
        setupToolbar();
        getSupportActionBar ().setTitle (title);
        getSupportActionBar ().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar ().setHomeButtonEnabled(true);
    }

    /**
     * Shows the config logo instead of a text title. The logo is centered when isLoginInCenter is
     * true and start-aligned otherwise, and the opposite rule is removed first so the two never
     * combine.
     */
    public void setLogoTitle(String title) {
        setupToolbar();
        getSupportActionBar ().setTitle("");
        ImageView titleImageView = findViewById(R.id.toolbar_icon);
        if(ReadwhereLibrary.getInstance().isLoginInCenter()) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleImageView.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_START);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            titleImageView.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleImageView.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
            titleImageView.setLayoutParams(layoutParams);
        }
        String logoUrl = AppConfig.getInstance().getLogoUrl();
        Helper.loadImage(appContext, logoUrl, titleImageView, null);
    }

    /**
     * Read only in onPrepareOptionsMenu, so the change shows the next time the menu is prepared.
     */
    public void setCartEnabled (Boolean enabled) {
        cartEnabled = enabled;
    }

    /**
     * Skips the request when offline. Otherwise it creates a CartManager bound to this activity
     * and asks it to load the cart.
     */
    public void refreshCart() {
        if (!Helper.isNetworkAvailable(this)) {
            return;
        }
        CartManager cartManager = new CartManager(this);
        cartManager.loadCart();
    }

    @Override
    public void onItemClicked(CartModel cartModel) {
        if (cartModel != null) {
            cartLoaded = true;
            cartItems = cartModel.getItems();
            cartCount = String.valueOf(cartItems.size());
            updateCartBadge(cartCount);
        }
    }

    // Status bar uses the toolbar color darkened to 80% brightness
    private void applyStatusBarColor (ThemeConfig themeConfig) {
        Window window = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        float[] hsv = new float[3];
        if (themeConfig != null && themeConfig.properties != null) {
            Color.colorToHSV(themeConfig.toolbarColor, hsv);
            // Only the value component changes. A toolbar color at value 1.0 gives a status bar at
            // 0.8, with the same hue and saturation.
            hsv[2] *= 0.8f;
            window.setStatusBarColor(Color.HSVToColor(hsv));
        }
    }

    /**
     * Matches a FancyButton to the theme: toolbar color fill, iconsColor text, radius 4 and border
     * width 2. Without a theme color it uses a white fill, black text, a light gray focus color
     * and a colorOnBackground border.
     */
    public void styleCartButton(FancyButton fancyButton) {
        if (themeConfig != null && themeConfig.toolbarColor != 0) {
            RWViewerLog.d("arl: MyActivity: ", "load_title setupToolbar toolbarColor " + this.themeConfig.toolbarColor);
            fancyButton.setTextColor(Color.parseColor(this.themeConfig.properties.optString("iconsColor", "#FFFFFF")));
            fancyButton.setBackgroundColor(this.themeConfig.toolbarColor);
            fancyButton.setRadius(4);
            fancyButton.setBorderWidth(2);
            // A white toolbar gets a white button with a black border and black
            // text, so the button stays visible.
            if (this.themeConfig.toolbarColor == Color.WHITE) {
                fancyButton.setBorderColor(Color.BLACK);
                fancyButton.setBackgroundColor(Color.parseColor("#FFFFFF"));
                fancyButton.setTextColor(Color.parseColor("#000000"));
            }
        } else {
            fancyButton.setBackgroundColor(Color.parseColor("#FFFFFF"));
            fancyButton.setRadius(4);
            fancyButton.setTextColor(Color.parseColor("#000000"));
            fancyButton.setFocusBackgroundColor(Color.parseColor("#dddddd"));
            fancyButton.setBorderWidth(2);
            fancyButton.setBorderColor(getResources().getColor(R.color.colorOnBackground));
        }
    }

    /**
     * Re-reads the theme and stores it in the field, so later styling calls see the current
     * config. Normal and selected tab text share one color, so only the indicator marks the
     * selected tab.
     */
    public void styleTabLayout(CustomTabLayout customTabLayout) {
        this.themeConfig = AppConfig.getInstance().getThemeConfig();
        String iconsColor;
        if (themeConfig != null && themeConfig.toolbarColor != 0) {
            iconsColor = themeConfig.properties.optString("iconsColor", "#FFFFFF");
            customTabLayout.setBackgroundColor(themeConfig.toolbarColor);
            customTabLayout.setTabTextColors(Color.parseColor(iconsColor), Color.parseColor(iconsColor));
            customTabLayout.setSelectedTabIndicatorColor(Color.parseColor(iconsColor));
        } else {
            customTabLayout.setBackgroundColor(getResources().getColor(R.color.rlColorPrimary));
            customTabLayout.setTabTextColors(Color.WHITE, Color.WHITE);
            customTabLayout.setSelectedTabIndicatorColor(Color.WHITE);
        }
    }

    private void inflateCartMenu (Menu menu) {
        // The flag is set before inflation, so it blocks a second inflation even if a step below
        // throws.
        cartMenuInflated = true;
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate (R.menu.cart, menu);
        // Replaces the cart item's view with actionbar_cart. Its badge layout, count text and icon
        // are kept in fields for updateCartBadge.
        menu.findItem (R.id.action_cart).setActionView (R.layout.actionbar_cart);
        FrameLayout actionCartView = (FrameLayout) menu.findItem (R.id.action_cart).getActionView();
        cartItemLayout = actionCartView.findViewById(R.id.ll_cart_item);
        cartCountView = actionCartView.findViewById(R.id.cartitem);
        cartIcon = actionCartView.findViewById(R.id.carticon);
        ThemeConfig config = AppConfig.getInstance().getThemeConfig();
        String iconsColor = config != null ? config.properties.optString("iconsColor", "#FFFFFF") : "#FFFFFF";
        cartIcon.setColorFilter(Color.parseColor(iconsColor), PorterDuff.Mode.MULTIPLY);
        // A count from an earlier load is restored on the new view. Before any load, the layout's
        // own default text stays.
        if (cartLoaded) {
            cartCountView.setText(cartCount);
        }
        cartIcon.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the cart needs a network. SINGLE_TOP reuses CartActivity when it is
                // already on top.
                if (Helper.isNetworkAvailable(activity)) {
                    Intent intent = new Intent(appContext, CartActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } else {
                    showMessage("No Network");
                }
            }
        });
    }

    @Override
    public void onAddToCartError (JSONObject errorObject, Boolean goToCart) {
        try {
            int errorCode = errorObject.getInt ("code");
            String errorMessage = errorObject.getString ("message");
            if (errorCode == 1202 && errorMessage.equalsIgnoreCase("Item already exists in cart") && goToCart) {
                Intent intent = new Intent(this, CartActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else {
                showMessage(errorObject.getString ("message"));
            }
        } catch (JSONException jse) {
            jse.printStackTrace();
        }
    }

    @Override
    public void onAddToCartResult(Boolean goToCart) {
        if (goToCart) {
            Intent intent = new Intent(this, CartActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else {
            showMessage("Added in cart");
            refreshCart();
        }
    }

    @Override
    public void onIndexSelected(int errorCode) {
        // 1001 ends the lost session and closes the screen. Other codes empty the shared list.
        // updateCartBadge writes "0" to the badge without the flip and re-enables the icon.
        if (errorCode == 1001) {
            Toast.makeText(this, "User session has been invalidated.", Toast.LENGTH_SHORT).show();
            // An implicit broadcast with this action string; whichever receiver registers for it
            // handles the expired session.
            sendBroadcast(new Intent("android.SessionExpiredReceiver"));
            finish();
        } else {
            cartLoaded = true;
            cartItems = new ArrayList();
            cartCount = String.valueOf(0);
            updateCartBadge(cartCount);
        }
    }

    /**
     * No-op implementations of interface callbacks.
     */
    @Override
    public void onStart2() {}

    @Override
    public void onFinished() { }
}
