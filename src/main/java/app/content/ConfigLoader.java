/*
 * Fetches the app's configuration by package name and validates partner tokens, reporting each
 * outcome to ConfigActivity. A config reply with status true is stored and passed to
 * onConfigLoaded through applyConfig, while a failed, unparsable or errored config request leads
 * to onConfigError. validateToken looks up a per-package validation URL from a fixed map. Packages
 * with no entry get onValidationUnavailable; the others POST the token and volume id and receive
 * the raw reply, or null on a network error, through onTokenValidated.
 */
package app.content;

import android.content.Context;
import android.util.Log;
import android.wl.paidlib.activity.ConfigActivity;

import com.android.volley.VolleyError;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.request.CachedJsonLoader;
import app.request.ResponseListener;

public class ConfigLoader implements ResponseListener
{
   private ConfigActivity activity;

   private JSONObject configJson;
   private CachedJsonLoader volleyRequest;
   private final Context context;
   /**
    * applyConfig calls the activity only while this is false.
    */
   private boolean configApplied;

   public ConfigLoader(ConfigActivity activity)
   {
      this.context = activity;
      this.activity = activity;

      this.volleyRequest = new CachedJsonLoader(activity, this);
      this.configApplied = false;

   }


   /**
    * Reuses the loader created in the constructor and tags the reply so VResponse can tell it
    * apart from token validation.
    */
   public void loadConfig(String packageName)
   {
      String url = "https://api.newsstand.example/v2/post/getconfigbyapp/package/" + packageName;
      Log.d("ConfigActivity >>", url);
      volleyRequest.load(url, true, "load.config.volley.tag");


   }
   private void applyConfig()
   {
      if (!configApplied)
      {
         if(configJson != null) {
            activity.onConfigLoaded(configJson);
         }
         else
         {
            activity.onConfigError();
         }
      }
   }
   public void VResponse(JSONObject json, String responseTag)
   {
      try
      {

         if (responseTag.equalsIgnoreCase("load.config.volley.tag"))
         {

            if (json != null && json.has("status") && json.getBoolean("status") == true)
            {
               configJson = json;
               applyConfig();
            }
            else
            {
               activity.onConfigError();
            }
         }
         else if (responseTag.equalsIgnoreCase("validate.token.volley.tag"))
         {
            // The token reply is passed on as received, whether it is null or has a false status;
            // the activity decides validity.
            activity.onTokenValidated(json);
         }

      }
      catch (JSONException e)
      {
         // Only the config branch reads fields that can throw, so a malformed status is reported
         // as a config error.
         activity.onConfigError();
      }
   }


   public void validateToken(String token, String volume_id, String package_name)
   {
      HashMap<String, String> tokenValidationUrls = getValidationUrls();
      if (tokenValidationUrls.containsKey(package_name))
      {
         String tokenValidationUrl = tokenValidationUrls.get(package_name);
         CachedJsonLoader request = new CachedJsonLoader(context, this);
         HashMap<String, String> params = new HashMap<String, String>();
         try
         {
            params.put("token", token);
            params.put("volume_id", volume_id);
         }
         catch (Exception e)
         {
            e.printStackTrace();
         }
         request.postJson(tokenValidationUrl, "validate.token.volley.tag", params);
      }
      else
      {
         activity.onValidationUnavailable();
      }
   }


   public void VError(VolleyError er, String responseTag)
   {
      if (responseTag.equalsIgnoreCase("load.config.volley.tag"))
      {
         activity.onConfigError();
      }
      else if (responseTag.equalsIgnoreCase("load.deprication.volley.tag"))
      {
         activity.onDeprecated();
      }
      else if (responseTag.equalsIgnoreCase("validate.token.volley.tag"))
      {
         // A failed validation request is reported as a null reply, the same way a missing body
         // would be.
         activity.onTokenValidated(null);
      }
   }

   public void VPreExecute()
   {

   }

   /**
    * Builds a new map on each call. Two of the three packages map to the same validation URL.
    */
   public HashMap getValidationUrls()
   {
      HashMap<String, String> tokenValidationUrls = new HashMap<String, String>();
      tokenValidationUrls.put("com.loksatta.android", "https://api.newsstand.example/partner/partner-one/token/action/validate");
      tokenValidationUrls.put("com.indianexpress.epaper", "https://api.newsstand.example/partner/partner-two/token/action/validate");
      tokenValidationUrls.put("com.jansattaepaper.android", "https://api.newsstand.example/partner/partner-two/token/action/validate");

      return tokenValidationUrls;

   }

}
