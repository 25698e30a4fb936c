/*
 * Loads the publisher's collection metadata and hands the parsed list to the activity, which must
 * implement ListLoadCallback. loadCollection requests a URL built from AppConfig's publisher slug.
 * A successful reply is kept in collectionJson and parsed off the UI thread by
 * CollectionParseTask, and the resulting list goes to onDataLoaded. VPreExecute reports onNoData
 * before the request, and a network error reports onDataLoaded(null).
 */
package app.content;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.ListLoadCallback;
import app.data.AppConfig;
import app.parser.CollectionParser;
import app.request.CachedJsonLoader;
import app.request.ResponseListener;

public class CollectionLoader implements ResponseListener
{
  
   private Activity activity;
   private Context context;
   private JSONObject collectionJson;

   public void loadCollection()
   {
      String home_url = "https://api.newsstand.example/v1/collection/getmeta/pub_slug/" + AppConfig.getInstance().getPublisherSlug() + "/order/order";
      Log.d("load_title", "loading collection data >>" + home_url);
      // A new loader is created per call, and this instance receives its reply through the
      // ResponseListener methods.
      CachedJsonLoader volleyRequest = new CachedJsonLoader(this.activity, this);
      volleyRequest.load(home_url, true, "volleytag.load.home.url");
   }
   public CollectionLoader(Activity activity)
   {
      this.activity = activity;
      this.context = activity;
   }

   public void VPreExecute()
   {
      ((ListLoadCallback) activity).onNoData();
   }

   public void VResponse(JSONObject json, String responseTag)
   {
      // A reply with status false, or one that throws JSONException, sends no callback, so the
      // activity keeps the onNoData state set in VPreExecute.
      if (responseTag.equalsIgnoreCase("volleytag.load.home.url") && json != null)
      {
         try
         {
            if (json.has("status") && json.getBoolean("status") == true)
            {
               collectionJson = json;
               parseCollection();
            }


         }
         catch (JSONException e)
         {
            e.printStackTrace();
         }
      }
   }

   public void VError(VolleyError er, String responseTag)
   {
      if (responseTag.equalsIgnoreCase("volleytag.load.home.url"))
      {
         ((ListLoadCallback) activity).onDataLoaded(null);
      }
   }

   private void parseCollection()
   {
      if (collectionJson != null)
      {
         new CollectionParseTask().execute();
      }
      else
      {
         ((ListLoadCallback) activity).onDataLoaded(null);
      }
   }

   private class CollectionParseTask extends AsyncTask<String, String, Boolean>
   {
      private ArrayList titles;

      protected void onPreExecute()
      {

      }

      protected Boolean doInBackground(String... messages)
      {
         CollectionParser parser = new CollectionParser(collectionJson);
         titles = parser.parse();
         // The return value is ignored; onPostExecute forwards titles as they are, even when the
         // parser returned null.
         return null;
      }

      protected void onPostExecute(Boolean result)
      {
         ((ListLoadCallback) activity).onDataLoaded(titles);
      }
   }


}
