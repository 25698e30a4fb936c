/*
 * Plays one video from a list passed in the arguments and shows its section, headline and
 * introduction, with ad slots above and below. onCreateView reads the list and position, initViews
 * wires the back, share and bookmark buttons and configures the WebView, and setData fills in the
 * texts, sets the bookmark icon and loads the video markup. The bookmark button's selected state
 * mirrors whether the item is saved through the host's realmController, so setData and the save
 * click must agree on it.
 */
package com.zalsalio.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsalio.android.R;
import com.zalsalio.android.activity.BaseActivity;
import com.zalsalio.android.activity.HomeActivity;
import com.zalsalio.android.model.Item;
import com.zalsalio.android.utility.AppUtil;
import com.zalsalio.android.utility.ShareContent;
import com.zalsalio.android.utility.SharedPrefManager;
import com.zalsalio.android.utility.ShowAd;
import com.zalsalio.android.views.Textview65md;
import com.zalsalio.android.views.Textview95blk;

import java.util.HashMap;
import java.util.List;

public class VideoFragment extends BaseFragment {
    private View rootView;
    private WebView webView;
    /**
     * Items passed in as "video_list". Only the entry at currentPos is used.
     */
    private List<Item> videoList;
    private int currentPos;
    /**
     * Set only when the host is a HomeActivity. All bookmark calls go through its realmController.
     */
    private HomeActivity homeActivity;
    private ProgressBar pbLoading;
    private TextView tvCategory;
    private Textview95blk tvTitle;
    private Textview65md tvDesc;
    ImageView ivBack;
    ImageView ivSave, ivShare;
    /**
     * source and section come from the arguments and feed the screen event sent in setData.
     */
    String source = "";
    String section = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_video, null, false);

        if (getActivity() instanceof HomeActivity) {
            homeActivity = (HomeActivity) getActivity();
            ((HomeActivity) getActivity()).showBackButton(false);
        }

        // Everything in setData reads videoList.get(currentPos), so "video_list" and a valid
        // "position" are required. A missing position reads as 0.
        if (getArguments() != null) {
            videoList = getArguments().getParcelableArrayList("video_list");
            currentPos = getArguments().getInt("position");
            source = getArguments().getString("source");
            section = getArguments().getString("section");
        }
        initViews();
        setData();
        return rootView;
    }

    void initViews() {
        RelativeLayout adView = rootView.findViewById(R.id.adView);
        // Loads the top and bottom ad slots with the "videos" codes at indexes 0 and 3.
        ShowAd.loadTopStickyAd(getActivity(), adView, ShowAd.getAdCode("videos", 0));
        RelativeLayout adViewBottom = rootView.findViewById(R.id.adViewBottom);
        ShowAd.loadTopStickyAd(getActivity(), adViewBottom, ShowAd.getAdCode("videos", 3));

        ivBack = rootView.findViewById(R.id.ivBack);
        ivBack.setOnClickListener(v -> {
            // Back pops the stack only inside a HomeActivity; in any other host the button does
            // nothing.
            if (getActivity() instanceof HomeActivity) {
                RESUME_FROM_ACTIVITY_AND_BACK = true;
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        ivShare = (ImageView) rootView.findViewById(R.id.ivShare);
        ivShare.setOnClickListener(view -> {
            // Shares the current item's headline, post URL and id through ShareContent.shareAll.
            if (videoList != null) {
                HashMap<String, String> params = new HashMap<>();
                params.put("article_id", videoList.get(currentPos).getId());
                params.put("article_publish_date", AppUtil.millisToDateFormat(videoList.get(currentPos).getCreationdate(), "dd MMM yy  hh:mm a"));
                params.put("article_headline", videoList.get(currentPos).getHeadline());
                params.put("article_tags", "NA");
                params.put("article_category", videoList.get(currentPos).getPosttype());
                params.put("article_subcategory", videoList.get(currentPos).getParentsection());
                params.put("author", "NA");
                params.put("is_direct_twitter_share", "NA");
                params.put("is_direct_watsapp_share", "NA");
                params.put("is_direct_facebook_share", "NA");
                params.put("is_share_post_article_click", "NO");
                params.put("is_saved_article", "NA");
                params.put("source", "Article Page");
                params.put("is_multimedia", "NO");
                params.put("multimedia_tag", "NA");
                ShareContent.shareAll(getContext(), videoList.get(currentPos).getHeadline(), videoList.get(currentPos).getPostUrl(), videoList.get(currentPos).getId());
            }
        });

        ivSave = (ImageView) rootView.findViewById(R.id.ivSave);
        ivSave.setOnClickListener(view -> {
            // Nothing happens when the list is null or empty.
            if (videoList != null && videoList.size() > 0) {
            Item item = videoList.get(currentPos);

            HashMap<String, String> params = new HashMap<>();
            params.put("article_id", item.getId());
            params.put("article_publish_date", AppUtil.millisToDateFormat(item.getCreationdate(), "dd MMM yy  hh:mm a"));
            params.put("article_headline", item.getHeadline());
            params.put("article_tags", "NA");
            params.put("article_category", videoList.get(currentPos).getPosttype());
            params.put("article_subcategory", "NA");
            params.put("author", "NA");
            params.put("source", "Video detail Page");
            params.put("is_multimedia", "NA");
            params.put("multimedia_tag", "NA");
            // A selected icon means the item is saved, as set by setData. Clicking it then removes
            // the bookmark, and clicking otherwise saves it.
            if (ivSave.isSelected()) {
                ivSave.setSelected(false);
                homeActivity.realmController.removeBookmark(item);
                Toast.makeText(getContext(), getString(R.string.text_article_removed), Toast.LENGTH_SHORT).show();
            } else {
                try {
                    // The icon is selected before saving. An exception while saving is swallowed
                    // and leaves the icon selected.
                    ivSave.setSelected(true);
                    String language = SharedPrefManager.read("selected_language", "en");
                    // The language defaults to "en" when unset. Any other stored value tags the
                    // bookmark "hi".
                    if (language.equalsIgnoreCase("en")) {
                        item.setBookmarkType("en");
                    } else {
                        item.setBookmarkType("hi");
                    }

                    homeActivity.realmController.saveBookmark(item);
                    Toast.makeText(getContext(), getString(R.string.text_article_saved), Toast.LENGTH_SHORT).show();
                } catch (Exception ex) {
                }
            }
        }
        });

        tvCategory = rootView.findViewById(R.id.tvCategory);
        tvTitle = rootView.findViewById(R.id.tvTitle);
        tvDesc = rootView.findViewById(R.id.tvDesc);
        webView = rootView.findViewById(R.id.videoView);
        pbLoading = rootView.findViewById(R.id.pbLoading);
        // The spinner starts hidden, and nothing in this class shows it.
        pbLoading.setVisibility(View.GONE);
        // JavaScript is turned on so that scripts in the video markup loaded by setData can run.
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setJavaScriptEnabled(true);
    }

    /**
     * Needs initViews to run first, since it writes into the views found there.
     */
    void setData() {
        // An exception while reading the bookmark state or the texts is swallowed, and the video
        // is still loaded below.
        try {
            if (homeActivity.realmController.isBookmarked(videoList.get(currentPos))) {
                ivSave.setSelected(true);
            } else {
                ivSave.setSelected(false);
            }

            tvCategory.setText(videoList.get(currentPos).getParentsection());
            tvTitle.setText(videoList.get(currentPos).getHeadline());
            tvDesc.setText(videoList.get(currentPos).getIntroduction());
        } catch (Exception ex) {
        }


        // getVideoId's markup is placed into the body as is. The style makes any iframe in it fill
        // the width, and the body margins are zeroed.
        String videoHtml = "<html><head><style> iframe{width:100%; height:auto} </style></head>" +
                "<body style=\"margin: 0; padding: 0;\">" + videoList.get(currentPos).getVideoId() + "</body></html>";

        webView.loadDataWithBaseURL("", videoHtml, "text/html", "UTF-8", "");
        try {
            // The screen name is source plus ":Videos", so source "Home" gives "Home:Videos". The
            // item's section and id are sent along with it.
            BaseActivity.sendScreensGAFirebase(getActivity(), source + ":Videos", section, videoList.get(currentPos).getParentsection(), videoList.get(currentPos).getId().toString());
        } catch (Exception ex) {
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Hides the home header each time the screen resumes.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity)getActivity()).showHomeHeader(false);
        }
    }

    public void onBookmarkClick(View view, int position) {

    }

    public void onShareClick(View view, int position) {

    }
}
