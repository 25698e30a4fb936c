/*
 * Shows the saved articles for the current language in a vertical list with dividers, or an
 * empty-state layout when there are none. onCreateView inflates and wires the views once. Each
 * onResume reloads the list from the host HomeActivity's Realm controller and rebuilds the
 * adapter. The adapter calls back here for share, bookmark toggle and item taps. A toggle writes
 * through the realm controller and then reloads the list. A tap opens an article detail or a video
 * fragment through the host activity. The articles field is shared by all of these callbacks and
 * is replaced on every reload.
 */
package com.zalsalio.android.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsalio.android.R;
import com.zalsalio.android.activity.BaseActivity;
import com.zalsalio.android.activity.HomeActivity;
import com.zalsalio.android.adapter.ArticleListAdapter;
import com.zalsalio.android.model.Item;
import com.zalsalio.android.utility.ShareContent;
import com.zalsalio.android.utility.SharedPrefManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SavedFragment extends Fragment implements ArticleListAdapter.ArticleAdapterListener {

    private RecyclerView rvArticles;
    private ArticleListAdapter adapter;
    private List<Item> articles;
    private View rootView;
    private LinearLayout tvNoArtcle;
    /**
     * Set only when the host is a HomeActivity; the reload and the bookmark and item callbacks
     * reach the realm and navigation through it.
     */
    private HomeActivity homeActivity;

    @Override
    public View onCreateView(LayoutInflater lInflater, ViewGroup viewGroup, Bundle bundle) {
        // With a null parent the root's XML layout params are not applied here; the fragment
        // manager attaches the returned view itself.
        rootView = lInflater.inflate(R.layout.fragment_saved, null, false);

        if (getActivity() instanceof HomeActivity)
        {
            homeActivity=(HomeActivity) getActivity();
            ((HomeActivity) getActivity()).showBackButton(false);
        }

        // Must run after rootView is assigned, since every lookup in initViews searches inside it.
        initViews();

        return rootView;
    }

    void initViews() {
        tvNoArtcle = rootView.findViewById(R.id.tvNoArtcle);

        rvArticles = rootView.findViewById(R.id.rvArticles);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        rvArticles.setLayoutManager(mLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        // Replaces the decoration's default divider drawable with the gray one; dividers are drawn
        // between rows of the vertical list.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_gray));
        rvArticles.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).showHomeHeader(true);
            ((HomeActivity) getActivity()).setSubHeader(getString(R.string.footer_saves));
        }

        // Reloading here rather than once in onCreateView means the list matches the stored
        // bookmarks every time the screen comes back into view.
        getBookmarks();

        try {
            // Log the screen only when coming back from an activity
            if (BaseFragment.RESUME_FROM_ACTIVITY_AND_BACK)
            {
                BaseActivity.sendScreensGAFirebase(getActivity(), "Your Saves",
                        null, null,null);
            }
            // Cleared after the check so later resumes don't log again unless another screen sets
            // the shared flag, as the sectioned list's back button does.
            BaseFragment.RESUME_FROM_ACTIVITY_AND_BACK = false;
        } catch (Exception e) {}
    }


    private void getBookmarks()
    {
        try
        {
            homeActivity.bRealm.beginTransaction();
            // Any stored language other than "en", compared case-insensitively, reads the "hi"
            // bookmarks: "EN" gives "en", while "fr" gives "hi". The default "en" applies when
            // nothing is stored.
            if (SharedPrefManager.read("selected_language", "en").equalsIgnoreCase("en"))
            {
                articles = homeActivity.realmController.getBookmarksCopy("en");
            }
            else{
                articles = homeActivity.realmController.getBookmarksCopy("hi");
            }
            // A new adapter bound to the freshly read list replaces the old one. The positions the
            // callbacks receive therefore index into the current articles list.
            adapter = new ArticleListAdapter(getContext(), SavedFragment.this, articles,true,"other");
            rvArticles.setAdapter(adapter);
            homeActivity.bRealm.commitTransaction();
            // A null or empty result hides the list and shows the no-articles layout; any other
            // size does the reverse.
            if (articles == null || articles.size() == 0) {
                rvArticles.setVisibility(View.GONE);
                tvNoArtcle.setVisibility(View.VISIBLE);
            } else {
                rvArticles.setVisibility(View.VISIBLE);
                tvNoArtcle.setVisibility(View.GONE);
            }
        }catch (Exception e){}
    }

    @Override
    public void onShareClick(View view, int position) {
        Item item = articles.get(position);
        ShareContent.shareAll(getContext(), item.getHeadline(), item.getPostUrl(), item.getId());
    }

    @Override
    public void onBookmarkClick(View view, final int position) {
        // The view's selected state stands for whether the row is currently bookmarked. Selected
        // means remove it; unselected means save it, tagged with the bookmark type for the current
        // language by the same "en"/"hi" rule used when reading.
        Item item = articles.get(position);

        if (view.isSelected()) {
            view.setSelected(false);
            homeActivity.realmController.removeBookmark(item);
        } else {
            try
            {
                view.setSelected(true);

                if (SharedPrefManager.read("selected_language", "en").equalsIgnoreCase("en"))
                {
                    item.setBookmarkType("en");
                }
                else {
                    item.setBookmarkType("hi");
                }

                homeActivity.realmController.saveBookmark(item);
            }
            catch (Exception e){}
        }
        // Reloads after either branch, so a removed item drops out of this list at once and the
        // empty state can appear.
        getBookmarks();
    }

    @Override
    public void onItemClick(View view, int position) {
        // A fragment's context is its host activity, so this checks the host before navigating
        // through homeActivity.
        if (getContext() instanceof HomeActivity) {

            Map<String, Object> map = new HashMap<>();
            map.put("current_saved_articles",articles.size());

            // The row's tag carries its position as an Integer. Post types "autovideos" and
            // "videos" (any case) open the video screen; every other type opens article detail.
            // For example, a tagged position of 2 whose type is "Videos" takes the else branch.
            if (!(articles.get((Integer) view.getTag()).getPosttype().equalsIgnoreCase("autovideos")) && !(articles.get((Integer) view.getTag()).getPosttype().equalsIgnoreCase("videos"))) {
                Fragment fragment = new ArticleDetailFragment();
                Bundle args = new Bundle();
                // This cast holds only if the list from getBookmarksCopy is an ArrayList of
                // Parcelable items. Detail receives the whole saved list plus the tapped position,
                // so it starts on that article.
                args.putParcelableArrayList("article_list", (ArrayList<? extends Parcelable>) articles);
                args.putString("post_type", articles.get((Integer) view.getTag()).getPosttype().trim());
                args.putInt("position", (Integer) view.getTag());
                args.putBoolean("fromSaved", true);
                args.putString("KEY_GA_SOURCE", "Your Saves");
                args.putString("KEY_GA_SECTION", "Your Saves");
                fragment.setArguments(args);
                homeActivity.loadFragment(fragment, null);
            } else {
                ArrayList<String> videoList = new ArrayList<String>();
                videoList.add("" + articles.get((Integer) view.getTag()).getVideoId());
                Fragment fragment = new VideoFragment();
                Bundle args = new Bundle();

                args.putInt("position", (Integer) view.getTag());
                // The video screen also receives the whole saved list and the tapped position, not
                // a single video.
                args.putParcelableArrayList("video_list", (ArrayList<Item>) articles);
                fragment.setArguments(args);
                homeActivity.loadFragment(fragment, null);
            }
        }
    }
}
