/*
 * Pages through a title's issues for AllIssuesActivity. Each fetchIssues call requests the current
 * page, optionally filtered by year and month, and advances the page counter. A successful reply
 * is parsed off the UI thread by IssueParseTask; a non-empty list goes to onDataLoaded, and
 * anything else goes to onNoData. An error reply with code 1102 clears hasMore, which callers read
 * through getHasMore to stop asking for further pages.
 */
package app.content;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.wl.paidlib.activity.AllIssuesActivity;

import com.android.volley.VolleyError;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.parser.IssueParser;
import app.request.CachedJsonLoader;
import app.request.ResponseListener;

public class IssueListFetcher implements ResponseListener
{
   private ArrayList issues;
   private final Context context;
   private JSONObject issuesJson;
   private AllIssuesActivity activity;
   private boolean hasMore = true;
   /**
    * Starts at 1 and is advanced after each URL is built, so the first fetch asks for page 1 and
    * the next for page 2.
    */
   public int page;

   public IssueListFetcher(AllIssuesActivity activity)
   {
      this.context = activity;
      this.activity = activity;
      this.page = 1;
   }
   public void VPreExecute()
   {

   }
   public void VResponse(JSONObject json, String responseTag)
   {

      if (responseTag.equalsIgnoreCase("all.issues.volley.tag"))
      {

         try
         {

            if (json != null && json.has("status") && json.getBoolean("status") == true)
            {

               issuesJson = json;
               startParsing();

            }
            else
            {
               if(json.has("error"))
               {
                  JSONObject err = json.getJSONObject("error");
                  if(err.has("code"))
                  {
                     // Error code 1102 stops further page requests
                     if(err.getInt("code") == 1102)
                     {
                           this.hasMore = false;
                     }
                  }
               }
              
               // Any reply without a true status ends in onNoData, after hasMore may have been
               // cleared.
               activity.onNoData();
            }

         }
         catch (JSONException e)
         {
          
         }
      }

   }
   private void startParsing()
   {
      if(issuesJson != null)
      {
         new IssueParseTask().execute();

      }
      else
      {
         activity.onNoData();
      }


   }
   public boolean getHasMore()
   {
      return this.hasMore;
   }

  
   public void VError(VolleyError er, String responseTag)
   {
      // Every network error, whatever its tag, reports onNoData and leaves hasMore unchanged.
      activity.onNoData();
   }

   public void fetchIssues(String titleId, int year, int month)
   {
      
      CachedJsonLoader loader = new CachedJsonLoader(context, this);
      // The post-increment puts the current page in the URL and then increments the counter, so a
      // failed request still consumes its page number.
      String url = "https://api.newsstand.example/v2/content/titlevolumes/title_id/" + titleId + "/page/" + this.page++;
      // Zero means no filter; a year or month of zero adds nothing to the URL.
      if (year != 0)
      {
         url += "/yyyy/" + year;
      }
      if (month != 0)
      {
         // Pads the month to two digits, so month 3 becomes "/mm/03".
         DecimalFormat formatter = new DecimalFormat("00");
         String mm = formatter.format(month);
         url += "/mm/" + mm;
      }
     
      Log.d("all_issue", "all issues url >>" + url);
      loader.load(url, true, "all.issues.volley.tag");
   }
   private class IssueParseTask extends AsyncTask<String, String, Boolean>
   {
      protected void onPreExecute()
      {

      }

      protected Boolean doInBackground(String... messages)
      {
         IssueParser parser = new IssueParser(context);
         parser.setJson(issuesJson);
         // Replaces issues with just this page's results; earlier pages are not kept here.
         issues = parser.parse();
         return true;
      }

      protected void onPostExecute(Boolean result)
      {

         if(issues != null && issues.size()>0)
         {
            activity.onDataLoaded(issues);
         }
         else
         {
            activity.onNoData();
         }

      }


   }
}
