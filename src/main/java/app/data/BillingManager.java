/*
 * Runs one in-app purchase through Google Play Billing and the app's backend. startPurchase asks
 * the backend for a transaction reference, startBillingConnection then connects to Play, and
 * querySkuDetails looks up the product and launches the purchase screen. Results arrive in
 * onPurchasesUpdated, which consumes each purchase; after a successful consume, verifyPurchase
 * sends the purchase token to the backend and passes the reply to BrinetraPurchaseHandler. A user
 * cancel, a billing error, a failed product lookup, a lost connection or a failed consume reports
 * a cancel through cancelTransaction. Fields such as productId, txnRefId and isExtension are
 * filled by earlier steps and read by later ones, so startPurchase has to start the flow, and the
 * context must be an Activity for the dialogs, snackbars and billing flow.
 */
package app.data;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import android.wl.paidlib.activity.TitleDescriptionActivity;
import android.wl.paidlib.constant.Constant;
import android.wl.paidlib.helper.Helper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.brinetra.BrinetraPurchaseHandler;
import model.Digicase;
import app.request.ApiClient;
import app.session.SessionPrefs;

public class BillingManager implements PurchasesUpdatedListener {

    /**
     * productId is set in startPurchase, while brinetraId and productTitle are set in
     * querySkuDetails. Only productTitle starts as "", so the others are null until their step
     * runs.
     */
    String sessionKey, productId, brinetraId, productTitle = "";
    private final String appKey;
    private final Context context;
    private BillingClient billingClient;
    /**
     * Filled from the init response and sent with both verify and cancel. A cancel reported before
     * init succeeds sends "".
     */
    private String txnRefId = "";
    private ProgressDialog progressDialog;
    /**
     * Set in startPurchase and sent as "extend" or "new" by all three backend requests, so one
     * transaction uses one type throughout.
     */
    private boolean isExtension;

    /**
     * The static skipBrinetraCheck flag gates the whole callback: while it is true, purchase
     * updates are ignored. Because it is static, it is shared by every instance and by
     * TitleDescriptionActivity.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (!TitleDescriptionActivity.skipBrinetraCheck) {
            int responseCode = billingResult.getResponseCode();
            if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (Purchase purchase : purchases) {
                    if (purchase != null) {
                        // Set before consuming. This class only sets the flag and never clears it,
                        // so any later update is skipped until other code resets it.
                        TitleDescriptionActivity.skipBrinetraCheck = true;
                        Logger.error("IAP", "onPurchasesUpdated- " + purchase.getPurchaseToken());
                        if (context != null) {
                            consumePurchase(purchase);
                        } else {
                            Logger.error("IAP", "onPurchasesUpdated context is null ");
                            showPaymentError();
                        }
                    }
                }
            } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                Logger.error("IAP", "onPurchasesUpdated- User Cancelled");
                Logger.error("IAP", "onPurchasesUpdated- " + billingResult.getDebugMessage().toString());
                // Reports the cancellation to the backend under the current txn_ref_id.
                cancelTransaction();
            } else {
                Logger.error("IAP", "onPurchasesUpdated- " + billingResult.getDebugMessage().toString());
                // Any other response code shows Play's debug message in a snackbar that stays
                // until dismissed, and it needs the context to be an Activity.
                Snackbar snackbar = Snackbar.make(((Activity) context).findViewById(android.R.id.content), billingResult.getDebugMessage() + "", Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("OK", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        snackbar.dismiss();
                    }
                });
                TextView tv = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
                // Material snackbars allow two lines of text by default, so three lines are
                // allowed here for longer messages.
                tv.setMaxLines(3);
                snackbar.show();
                cancelTransaction();
            }
        }
    }

    public BillingManager(Context context, String appKey) {
        this.context = context;
        SessionPrefs sessionPrefs = new SessionPrefs(context);
        sessionKey = sessionPrefs.getSessionKey();
        this.appKey = sessionPrefs.getCurrentUserEmail();
    }

    /**
     * Consuming a purchase lets the same product be bought again, which an extension or a repeat
     * purchase needs. The backend is only asked to verify after the consume succeeds, and a failed
     * consume shows Play's message and reports a cancel instead.
     */
    private void consumePurchase(final Purchase purchase) {
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        ConsumeResponseListener listener = (billingResult, purchaseToken) -> {
            Logger.error("IAP", "ConsumeResponseListener- " + billingResult.getResponseCode());
            String message = billingResult.getDebugMessage();
            Logger.error("IAP", "ConsumeResponseListener- " + message);
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                Logger.error("IAP", "ConsumeResponseListener success");
                ((Activity) context).runOnUiThread(() -> verifyPurchase(purchase, true));
            } else {
                Logger.error("IAP", "ConsumeResponseListener failed");
                Snackbar snackbar = Snackbar.make(((Activity) context).findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("OK", v -> snackbar.dismiss());
                snackbar.show();
                cancelTransaction();
            }
        };
        billingClient.consumeAsync(consumeParams, listener);
    }

    private void showPaymentError() {
        Logger.error("IAP", "examplestore api failed");
        Snackbar snackbar = Snackbar.make(((Activity) context).findViewById(android.R.id.content),
                "There is some error in capturing payment at our end." + "Please contact us at helpdesk@examplestore.example.",
                Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("OK", view -> snackbar.dismiss());
        TextView tv = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        tv.setMaxLines(3);
        snackbar.show();
    }

    /**
     * Needs productId from startPurchase and a connected billingClient from
     * startBillingConnection. The product is looked up as a one-time (INAPP) item.
     */
    private void querySkuDetails(Digicase brinetra) {
        final List<String> skuList = new ArrayList<>();
        brinetraId = brinetra.getId();
        productTitle = brinetra.getTitle();
        skuList.add(productId);

        SkuDetailsParams.Builder skuDetailsParamsBuilder = SkuDetailsParams.newBuilder();
        skuDetailsParamsBuilder.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);

        billingClient.querySkuDetailsAsync(skuDetailsParamsBuilder.build(), (billingResult, skuDetailsList) -> {
            // 0 is BillingResponseCode.OK. Any error, or a lookup that finds no product, reports a
            // cancel instead of opening the purchase screen.
            if (billingResult.getResponseCode() != 0 || skuDetailsList == null || skuDetailsList.isEmpty()) {
                cancelTransaction();
            } else {
                // The list holds only productId, so the first entry is that product. The outcome
                // of the purchase screen arrives in onPurchasesUpdated.
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
                billingClient.launchBillingFlow((Activity) context, billingFlowParams);
            }

            // Runs whatever the result code, so product details are logged even when the lookup
            // was treated as a failure.
            if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
                Logger.error("IAP", "onSkuDetailsResponse- " + skuDetailsList.get(0).getDescription());
                Logger.error("IAP", "getPrice- " + skuDetailsList.get(0).getPrice());
                Logger.error("IAP", "getOriginalPrice- " + skuDetailsList.get(0).getOriginalPrice());
                Logger.error("IAP", "getPriceAmountMicros- " + skuDetailsList.get(0).getPriceAmountMicros());
            }
        });
    }

    /**
     * Builds a new client on each call, with this object as the purchase listener.
     * enablePendingPurchases is required by the billing library before build.
     */
    public void startBillingConnection(final Digicase brinetra) {
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int billingResponseCode = billingResult.getResponseCode();
                // A setup result other than OK runs neither the product query nor a cancel
                // request.
                if (billingResponseCode == BillingClient.BillingResponseCode.OK) {
                    Logger.error("IAP", "Setup Billing Done");
                    querySkuDetails(brinetra);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Logger.error("IAP", "onBillingServiceDisconnected");
                // Losing the connection to Play reports the transaction as cancelled.
                cancelTransaction();
            }
        });
    }

    /**
     * Shows a progress dialog that cannot be dismissed by the user, then posts the purchase to the
     * backend for verification. If creating the dialog throws, the error is printed and the
     * request is still sent. A reply with status true shows a toast and hands the reply to
     * BrinetraPurchaseHandler. Otherwise, the server's error.message is shown when present, and a
     * generic payment error when it is not.
     */
    private void verifyPurchase(final Purchase purchase, boolean isProductConsumed) {
        try {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("We are verifying your payment.Please do not press back...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = Constant.verifyPayment;
        HashMap<String, String> paramsApi = new HashMap<>();
        paramsApi.put("session_key", sessionKey);
        paramsApi.put("brinetra_id", brinetraId);
        paramsApi.put("txn_ref_id", txnRefId);
        // Only the consume-success path calls this method, and it passes true, which is sent as
        // "1".
        paramsApi.put("product_consumed", isProductConsumed ? "1" : "0");
        paramsApi.put("app_package", context.getPackageName());
        paramsApi.put("product_id", productId);
        paramsApi.put("purchase_token", purchase.getPurchaseToken());
        paramsApi.put("platform", "android");
        paramsApi.put("brinetra_txn_type", isExtension ? "extend" : "new");

        // the session key is left out of the log
        HashMap<String, String> loggedParams = new HashMap<>(paramsApi);
        loggedParams.remove("session_key");
        Logger.debug("IAP", "paramsApi- " + loggedParams.toString());
        ApiClient.getInstance(context).postJson(url, paramsApi, new ApiClient.JsonCallback() {
            @Override
            public void onError(VolleyError error) {
                // The null check covers the case where building the dialog failed above.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (error != null && error.getMessage() != null) {
                    showError(error.getMessage());
                } else {
                    showPaymentError();
                }
            }

            @Override
            public void onSuccess(JSONObject response) {
                if (response != null) {
                    Logger.debug("IAP", "$response- " + response);
                    boolean status = response.optBoolean("status");
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    if (status) {
                        Toast.makeText(context, "You have successfully purchased " + productTitle, Toast.LENGTH_LONG).show();
                        Logger.error("IAP", "examplestore api sucess");
                        BrinetraPurchaseHandler brinetraPurchaseHandler = new BrinetraPurchaseHandler(context);
                        try {
                            // A JSONException from handling the reply is only printed, and by then
                            // the success toast is already showing.
                            brinetraPurchaseHandler.handlePurchase(response, true);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        JSONObject error = response.optJSONObject("error");
                        if (error != null && Helper.isContainValue(error.optString("message"))) {
                            showError(error.optString("message"));
                        } else {
                            showPaymentError();
                        }
                    }
                } else {
                    showPaymentError();
                }
            }
        });
    }

    /**
     * Tells the backend the transaction under txn_ref_id was abandoned. The outcome is only
     * logged, so the user sees nothing from this call. It is public, so outside code can also
     * report a cancel.
     */
    public void cancelTransaction() {
        String url = Constant.inAppCancel;
        HashMap<String, String> paramsApi = new HashMap<>();
        paramsApi.put("session_key", sessionKey);
        paramsApi.put("txn_ref_id", txnRefId);
        paramsApi.put("platform", "android");
        paramsApi.put("brinetra_txn_type", isExtension ? "extend" : "new");

        // the session key is left out of the log
        HashMap<String, String> loggedParams = new HashMap<>(paramsApi);
        loggedParams.remove("session_key");
        Logger.debug("IAP", "paramsApi- " + loggedParams.toString());
        ApiClient.getInstance(context).postJson(url, paramsApi, new ApiClient.JsonCallback() {
            @Override
            public void onError(VolleyError error) {
                if (error != null && error.getMessage() != null) {
                    Logger.error("IAP", "examplestore cancel api failed- " + error.getMessage());
                } else {
                    Logger.error("IAP", "examplestore cancel api failed");
                }
            }

            @Override
            public void onSuccess(JSONObject response) {
                if (response != null) {
                    Logger.debug("IAP", "$response- " + response);
                    boolean status = response.optBoolean("status");
                    if (status) {
                        Logger.error("IAP", "examplestore cancel api sucsess");
                    } else {
                        Logger.error("IAP", "examplestore cancel api failed");
                    }
                } else {
                    Logger.error("IAP", "examplestore cancel api failed");
                }
            }
        });
    }

    /**
     * Starts the flow. It posts an init request with the product and its price, and only when the
     * backend returns status true and a txn_ref_id does it connect to Play. Any other outcome
     * shows an error and never reaches billing.
     */
    public void startPurchase(final Digicase brinetra) {
        // This must match the store product ID. For example, package a.b with id 42 gives
        // "a.b.brinetra.id.42".
        productId = context.getPackageName() + ".brinetra.id." + brinetra.getId();
        String url = Constant.inAppInit;
        HashMap<String, String> paramsApi = new HashMap<>();
        paramsApi.put("session_key", sessionKey);
        paramsApi.put("brinetra_id", brinetra.getId());
        // The stored price is divided by 100. For example, "4999" becomes 49.99 and is sent as
        // "49.99", and a null or empty price sends "0.0". Non-numeric text throws
        // NumberFormatException out of this method before any request is made.
        float price = (brinetra.getPrice() == null || brinetra.getPrice().equals("")) ? 0 : Float.parseFloat(brinetra.getPrice()) / 100;
        paramsApi.put("product_price", String.valueOf(price));
        paramsApi.put("platform", "android");
        // An extension is a brinetra that is already purchased and not expired.
        isExtension = brinetra.isPurchased() && !brinetra.isExpired();
        paramsApi.put("brinetra_txn_type", isExtension ? "extend" : "new");

        // the session key is left out of the log
        HashMap<String, String> loggedParams = new HashMap<>(paramsApi);
        loggedParams.remove("session_key");
        Logger.debug("IAP", "paramsApi- " + loggedParams.toString());
        ApiClient.getInstance(context).postJson(url, paramsApi, new ApiClient.JsonCallback() {
            @Override
            public void onError(VolleyError error) {
                if (error != null && error.getMessage() != null) {
                    showError(error.getMessage());
                } else {
                    showPaymentError();
                }
            }

            @Override
            public void onSuccess(JSONObject response) {
                if (response != null) {
                    Logger.debug("IAP", "$response- " + response);
                    boolean status = response.optBoolean("status");
                    if (status) {
                        JSONObject data = response.optJSONObject("data");
                        // The reference is kept for the later verify and cancel calls, and it has
                        // to be stored before startBillingConnection so that those calls carry it.
                        if (data != null && Helper.isContainValue(data.optString("txn_ref_id"))) {
                            txnRefId = data.optString("txn_ref_id");
                            startBillingConnection(brinetra);
                        } else {
                            showPaymentError();
                        }
                    } else {
                        showPaymentError();
                    }
                } else {
                    showPaymentError();
                }
            }
        });
    }

    /**
     * Shows the given message in a snackbar of up to three lines that stays until the user taps
     * OK. Like the other snackbars here, it needs the context to be an Activity.
     */
    private void showError(String message) {
        Snackbar snackbar = Snackbar.make(((Activity) context).findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("OK", view -> snackbar.dismiss());
        TextView tv = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        tv.setMaxLines(3);
        snackbar.show();
    }
}
