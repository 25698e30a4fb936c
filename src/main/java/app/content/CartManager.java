/*
 * Runs cart network calls for an Activity (adding, loading and removing items) through
 * CachedJsonLoader, and routes each reply back by its tag string in VResponse or VError. A loaded
 * cart reply is stored in cartJson and parsed off the UI thread by CartParseTask, whose outcome
 * goes to the activity as a ViewerActionCallback. The activity is cast to ViewerActionCallback,
 * CartItemCallback or CartActivity depending on the reply, so it must implement each type its
 * calls reach. A static addingToCart flag, shared by every instance, blocks a second add until the
 * first add's reply or error arrives.
 */
package app.content;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.wl.paidlib.activity.CartActivity;
import android.wl.paidlib.activity.LoginActivity;
import android.wl.paidlib.helper.Helper;

import com.android.volley.VolleyError;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import model.CartModel;
import app.callback.CartItemCallback;
import app.callback.ViewerActionCallback;
import app.parser.CartParser;
import app.request.CachedJsonLoader;
import app.request.ResponseListener;
import model.SessionStore;

public class CartManager implements ResponseListener
{
   private final Context context;
   private Activity activity;

   private CartModel cart;
   private JSONObject cartJson;
   /**
    * Set by addToCart and passed back unchanged in the add result or error callback, so it
    * reflects the most recent add call.
    */
   private Boolean subscribed = false;
   /**
    * Shown only while an add request is pending, and dismissed by either the add reply or the add
    * error.
    */
   private ProgressDialog progressDialog;
   /**
    * Shared loader used only by loadCart; add and remove build a fresh CachedJsonLoader per
    * request.
    */
   private final CachedJsonLoader volleyRequest;


   /**
    * Static, so a pending add in one CartManager also blocks adds from any other instance until it
    * completes.
    */
   private static boolean addingToCart = false;
   public CartManager(Activity activity)
   {
      this.context = activity;
      this.activity = activity;
      this.volleyRequest = new CachedJsonLoader(activity, this);
      this.progressDialog = new ProgressDialog(activity);

   }
   public void VPreExecute()
   {

   }
   public void VResponse(JSONObject json, String responseTag)
   {
      try
      {

         // A load reply with status true is stored and parsed; otherwise an error code of 1001 is
         // forwarded as onIndexSelected(1001), and anything else, including a null reply, as
         // onIndexSelected(0).
         if (responseTag.equalsIgnoreCase("load.cart.volley.tag"))
         {
            if (json != null && json.has("status") && json.getBoolean("status") == true)
            {
               cartJson = json;
               parseCart();

            }
            else
            {
               if (json != null && json.has("error"))
               {
                  JSONObject error = json.getJSONObject("error");
                  if (error.has("code") && error.getInt("code") == 1001)
                  {
                     ((ViewerActionCallback) activity).onIndexSelected(1001);
                     return;
                  }

               }
               ((ViewerActionCallback) activity).onIndexSelected(0);
            }
         }
         else if (responseTag.equalsIgnoreCase("remove.cart.item.volley.tag"))
         {
            if (json != null && json.has("status") && json.getBoolean("status") == true)
            {
               ((ViewerActionCallback) activity).onFinished();
            }
            else
            {
               ((ViewerActionCallback) activity).onRemoveFailed();
            }


         }
         else if (responseTag.equalsIgnoreCase("add.cart.item.volley.tag"))
         {
            // Cleared before the status is checked, so a failed or unparsable add reply still lets
            // later adds through.
            addingToCart = false;
            if(progressDialog.isShowing())
            progressDialog.dismiss();
            if (json != null && json.has("status") && json.getBoolean("status") == true)
            {
               ((CartItemCallback)activity).onAddToCartResult(subscribed);
            }
            else
            {
               // A missing error object becomes an empty JSONObject, so onAddToCartError never
               // receives null.
               JSONObject errObj = json != null ? json.optJSONObject("error") : null;
               if (errObj == null) errObj = new JSONObject();
               ((CartItemCallback)activity).onAddToCartError(errObj, subscribed);
            }
         }

      }
      catch (JSONException e)
      {
         // A malformed status or error field is only printed and no callback runs; for an add
         // reply the flag and dialog were already reset above.
         e.printStackTrace();
      }
   }
   /**
    * Only reached from VResponse after cartJson was assigned, so in practice the parse task branch
    * runs.
    */
   private void parseCart()
   {
      if (cartJson == null)
      {
         ((CartActivity) activity).onIndexSelected(0);
      }
      else
      {
         new CartParseTask().execute();

      }

   }
   /**
    * An add error resets the pending flag and dialog but sends no callback to the activity, unlike
    * load and remove errors.
    */
   public void VError(VolleyError er, String responseTag)
   {
      if (responseTag.equalsIgnoreCase("load.cart.volley.tag"))
      {
         ((ViewerActionCallback) activity).onIndexSelected(0);
      }
      else if (responseTag.equalsIgnoreCase("remove.cart.item.volley.tag"))
      {
         ((ViewerActionCallback) activity).onRemoveFailed();
      }
      else if (responseTag.equalsIgnoreCase("add.cart.item.volley.tag"))
      {
         addingToCart = false;
         if(progressDialog.isShowing())
         progressDialog.dismiss();
      }
   }
   /**
    * Checks run in order (network, then session, then pending add), and each one that fails
    * returns before the dialog or flag is touched.
    */
   public void addToCart(int volumeId, String titleId, int subscriptionId, Boolean subscribed)
   {
      if (!Helper.isNetworkAvailable(context))
      {
         Helper.showToast(context, "No Network");

         return;
      }

      String sessionKey = SessionStore.getSessionKey(context);
      if (sessionKey == null)
      {
         // Without a session key the user is sent to LoginActivity instead of making the request.
         Helper.showToast(context, "Please login to add to cart.");
         Intent i = new Intent(context, LoginActivity.class);
         context.startActivity(i);
         return;
      }
      // Ignore new requests while an add request is still pending
      if(addingToCart) return;

      // Stored before the request so the reply callbacks report this call's subscription state.
      this.subscribed = subscribed;

      progressDialog.setMessage("Adding in cart...");
      progressDialog.show();
      addingToCart = true;

      CachedJsonLoader request = new CachedJsonLoader(context, this);
      HashMap<String, String> params = new HashMap<String, String>();
      try
      {
         params.put("session_key", SessionStore.getSessionKey(context));
         params.put("vol_id", volumeId + "");
         params.put("title_id", titleId);
         params.put("subscription_id", subscriptionId + "");


      }
      catch (Exception e)
      {
         e.printStackTrace();
      }
      request.postJson("https://api.newsstand.example/v1/cart/additem/", "add.cart.item.volley.tag", params);
      // The analytics event fires when the request is sent, not when it succeeds.
      Helper.AnalyticsEvent("addtocart : "+ titleId+" : " + subscriptionId, "clicked", "Cart", 0);

   }
   public void loadCart()
   {
      // Builds the cart URL from the current session key and the app's package name as the src
      // query parameter.
      String cartUrl = "https://api.newsstand.example/v1/cart/get/session_key/" + SessionStore.getSessionKey(context) + "?src=" + context.getPackageName();
      volleyRequest.loadFresh(cartUrl, true, "load.cart.volley.tag");

   }

   /**
    * Unlike addToCart, this sends without network or session checks; success reaches onFinished
    * and any failure onRemoveFailed.
    */
   public void removeFromCart(String cartId, String itemId)
   {
      String removeItemurl = "https://api.newsstand.example/v1/cart/removeitem/" + "?src=" + context.getPackageName();
      CachedJsonLoader request = new CachedJsonLoader(context, this);
      HashMap<String, String> params = new HashMap<String, String>();
      try
      {
         params.put("session_key", SessionStore.getSessionKey(context));
         params.put("cart_id", cartId);
         params.put("item_id", itemId);

      }
      catch (Exception e)
      {
         e.printStackTrace();
      }

      request.postJson(removeItemurl, "remove.cart.item.volley.tag", params);
   }


   /**
    * doInBackground parses cartJson into the cart field; onPostExecute then runs on the UI thread
    * and reports the cart, or onIndexSelected(0) if parsing returned null.
    */
   private class CartParseTask extends AsyncTask<String, String, Boolean>
   {
      protected void onPreExecute()
      {

      }

      protected Boolean doInBackground(String... messages)
      {


         CartParser parser = new CartParser(context);
         parser.setJson(cartJson);
         // Written on the background thread and read in onPostExecute, which runs after
         // doInBackground finishes.
         cart = parser.parse();
         if (cart == null)
         {
            return false;
         }

         return true;
      }

      protected void onPostExecute(Boolean result)
      {
         if (result)
         {
            ((ViewerActionCallback) activity).onItemClicked(cart);
         }
         else
         {
            ((ViewerActionCallback) activity).onIndexSelected(0);
         }


      }


   }


}
