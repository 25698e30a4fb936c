/*
 * A vertical list of shelf titles that loads more pages of archived books as the user scrolls. The
 * first page comes from outside through the static setTitleList, which replaces the adapter's
 * items. Later pages are fetched here by loadMore, parsed off the main thread by TitleParser and
 * appended by onTitlesLoaded. The widgets, adapter, context, page and hasMore are static, so each
 * new instance takes them over and setTitleList acts on the most recently built view. The loading
 * flag and previousCount stop the scroll listener from asking again while a page is pending, and
 * hasMore ends paging.
 */
package app.shelf;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.wl.paidlib.R;
import android.wl.paidlib.helper.Helper;
import android.wl.paidlib.views.MyTextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.brinetra.TitleShelfAdapter;
import app.data.AppConfig;
import model.ShelfTitle;
import app.parser.TitleParser;
import app.request.CachedJsonLoader;
import app.request.ResponseListener;

import com.android.volley.VolleyError;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BookShelfView extends LinearLayout implements ResponseListener {

  /**
   * Static so that setTitleList can reach the widgets without an instance; each constructor
   * overwrites them.
   */
  private static TitleShelfAdapter adapter;
  private static CircularProgressView progressView;
  private static RecyclerView recyclerView;
  private static MyTextView emptyText;
  private static Context context;
  /**
   * page is static and starts at 2, so the first scroll request asks for page 2. The constructor
   * resets it to 2, and a failed request without a network steps it back.
   */
  public static int page = 2;
  public static boolean hasMore = true;
  /**
   * The item count seen when loading was last cleared by scrolling; loading clears again only once
   * the count grows past it.
   */
  private int previousCount = 0;
  int totalCount, firstVisible, visibleCount;
  /**
   * Starts true, so no page is requested until the first items arrive and raise the count above
   * previousCount; a list that stays empty never starts paging.
   */
  private boolean loading = true;
  /**
   * With 0, a request fires only when the last item is in view.
   */
  private int threshold = 0;
  /**
   * Holds only the latest parsed page, written by the background task, not the whole list.
   */
  private ArrayList<ShelfTitle> titles = new ArrayList<>();
  private final LinearLayout loadingView;
  private final View root;
  private String type;
  private JSONObject response;

  public static void setTitleList(ArrayList<ShelfTitle> titleList) {
    // progressView is null-checked here, but recyclerView, emptyText and adapter are not, so a
    // BookShelfView must have been built before this is called.
    if (progressView != null) {
      progressView.setVisibility(GONE);
    }
    if (titleList != null && titleList.size() > 0) {
      recyclerView.setVisibility(VISIBLE);
      emptyText.setVisibility(GONE);
      adapter.replaceItems(titleList);
      adapter.notifyDataSetChanged();
    } else {
      recyclerView.setVisibility(GONE);
      emptyText.setVisibility(VISIBLE);
      String text;
      // An empty or null list is reported as a failure when offline and as an empty shelf
      // otherwise.
      if (!Helper.isNetworkAvailable(context)) {
        Toast.makeText(context, "No Network", Toast.LENGTH_SHORT).show();
        text = "Unable to load";
      } else {
        text = "No archived book found";
      }
      emptyText.setText(text);
    }
  }

  private void loadMore() {
    // page++ uses the current value and then increments it. Page 2 is requested and page becomes 3
    // before any response arrives; onLoadFailed rolls it back when offline.
    String url = "https://api.publisher.example/v2/user/shelf/titles/type/book/status/0/page/" + page++ + "?wl=" + AppConfig.getInstance().getWl();
    new CachedJsonLoader(context, this).loadFresh(url, true, "load.more.archived.shelf.books");
  }

  public BookShelfView(Context context, String type) {
    super(context);
    BookShelfView.context = context;
    this.type = type;
    // Resets the shared paging state, so a newly built view starts again from page 2 with paging
    // on.
    page = 2;
    hasMore = true;
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // A throwaway parent is passed only so the layout's root parameters resolve; attachToRoot is
    // false and root is added by addView at the end.
    root = inflater.inflate(R.layout.shelf_recycler_view, new RelativeLayout(context), false);
    progressView = root.findViewById(R.id.progress_view);
    emptyText = root.findViewById(R.id.no_data_text);
    emptyText.setVisibility(GONE);
    recyclerView = root.findViewById(R.id.my_recycler_view);
    loadingView = root.findViewById(R.id.ll_scrollLoading);
    loadingView.setVisibility(GONE);
    recyclerView.setHasFixedSize(true);
    final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    adapter = new TitleShelfAdapter(context, new ArrayList<ShelfTitle>(), true);
    recyclerView.setAdapter(adapter);
    recyclerView.setVisibility(GONE);

    recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Example: with 10 items, 6 of them on screen and the first visible at position 4, 10 - 6
        // <= 4 + 0 holds and the next page is requested; with the first visible at 3, 4 <= 3 fails
        // and nothing happens.
        visibleCount = recyclerView.getChildCount();
        totalCount = layoutManager.getItemCount();
        firstVisible = layoutManager.findFirstVisibleItemPosition();
        if (loading) {
          // Clears loading once the adapter holds more items than at the last clear, and records
          // the new count.
          if (totalCount > previousCount) {
            loading = false;
            previousCount = totalCount;
          }
        }

        // Request the next page once the end of the list comes into view
        if (hasMore && !loading && totalCount - visibleCount <= firstVisible + threshold) {
          loadingView.setVisibility(VISIBLE);
          loading = true;
          loadMore();
        }
      }
    });

    addView(root);
  }

  private void loadTitles(final String tag) {
    new TitleLoadTask(tag).execute();
  }


  @Override public void VResponse(JSONObject response, String tag) {

    // Only the load-more tag is handled; an answer with any other tag counts as a failed load.
    if (tag.equalsIgnoreCase("load.more.archived.shelf.books")) {
      try {
        if (response != null && response.has("status") && response.getBoolean("status")) {
          this.response = response;
          loadTitles(tag);
          return;
        }
        if (response != null && response.has("error")) {

          JSONObject error = response.getJSONObject("error");
          if (error.has("code")) {
            // Code 1001 also sends the android.SessionExpiredReceiver broadcast through the static
            // context, and the load is then treated as failed.
            if (error.getInt("code") == 1001) {
              Intent intent = new Intent();
              intent.setAction("android.SessionExpiredReceiver");
              context.sendBroadcast(intent);
            }
          }
        }
        onLoadFailed();
      } catch (JSONException e) {
        e.printStackTrace();
        onLoadFailed();
      }
    } else {
      onLoadFailed();
    }
  }


  /**
   * With a network, a failure is taken as the end of data. Clearing the static hasMore stops
   * paging for every instance. Offline, hasMore stays set, so the next scroll to the end tries
   * the same page again.
   */
  private void onLoadFailed() {
    loading = false;
    loadingView.setVisibility(GONE);
    if (!Helper.isNetworkAvailable(context)) {
      page--;
      Toast.makeText(context, "No Network", Toast.LENGTH_SHORT).show();
    } else {
      hasMore = false;
    }
  }

  /**
   * Appends rather than replaces. An empty page adds nothing and ends paging.
   */
  private void onTitlesLoaded() {
    loading = false;
    loadingView.setVisibility(GONE);
    if (titles != null && titles.size() > 0) {
      adapter.appendItems(titles);
      adapter.notifyDataSetChanged();
    } else {
      hasMore = false;
    }
  }

  @Override public void VPreExecute() {
  }

  /**
   * A request error is handled like a failed answer, so offline it rolls page back and online it
   * ends paging.
   */
  @Override public void VError(VolleyError error, String tag) {
    onLoadFailed();
  }

  private class TitleLoadTask extends AsyncTask<String, Boolean, Boolean> {
    String tag;

    public TitleLoadTask(String tag) {
      this.tag = tag;
    }

    @Override protected void onPreExecute() {
      super.onPreExecute();
    }

    @Override protected Boolean doInBackground(String... params) {
      // Reads the response field that VResponse set just before this task started, and writes the
      // titles field that onTitlesLoaded reads afterwards.
      TitleParser parser = new TitleParser(context);
      parser.parseResponse(response);
      titles = parser.getTitles();
      return true;
    }

    @Override protected void onPostExecute(Boolean status) {
      onTitlesLoaded();
    }
  }
}
