/*
 * Shows the web page given by the "url" argument in a WebView, with a progress bar until a page
 * finishes loading. The "cat" argument picks the header. "topMenu" keeps the app's home header and
 * hides this screen's own header and back button; any other value does the reverse. Links clicked
 * in the page load in the same WebView.
 */
package com.zalsalio.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.zalsalio.android.R;
import com.zalsalio.android.activity.BaseActivity;
import com.zalsalio.android.activity.HomeActivity;

public class WebviewFragment extends BaseFragment {
    private ImageView ivBack;
    private View rootView;
    private RelativeLayout articleDetailHeader;
    private String url;
    private String cat;
    private WebView webView;
    private ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_webview, null, false);
        // Views are looked up before the arguments are read, because the header and the WebView
        // are used just below.
        initViews();
        if (getArguments() != null) {
            url = getArguments().getString("url");
            cat = getArguments().getString("cat");
        }
        if (getActivity() instanceof HomeActivity) {
            if (cat.equalsIgnoreCase("topMenu")) {
                ((HomeActivity)getActivity()).showHomeHeader(true);
                articleDetailHeader.setVisibility(View.GONE);
            } else {
                ((HomeActivity)getActivity()).showHomeHeader(false);
                articleDetailHeader.setVisibility(View.VISIBLE);
            }
        }
        // Terms and Conditions and Privacy Policy pages send no screen event. This check and the
        // one above read cat directly, so the "cat" argument must be present.
        if (!cat.equalsIgnoreCase("Terms and Conditions") && !cat.equalsIgnoreCase("Privacy Policy")) {
            BaseActivity.sendScreensGAFirebase(getActivity(), "Webview", null, null, null);
        }

        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this view and returning true keeps every link inside this
                // WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the spinner after each page finishes, including pages reached through
                // links. It is made visible only once, before the first load.
                progressBar.setVisibility(View.GONE);
            }
        });
        progressBar.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
        return rootView;
    }

    void initViews() {
        articleDetailHeader = rootView.findViewById(R.id.articleDetailHeader);
        ivBack = rootView.findViewById(R.id.ivBack);
        ivBack.setOnClickListener(v -> {
            // Sets the BaseFragment flag, then pops this fragment off the back stack.
            RESUME_FROM_ACTIVITY_AND_BACK = true;
            getActivity().getSupportFragmentManager().popBackStack();
        });
        progressBar = rootView.findViewById(R.id.progressBar);
        webView = rootView.findViewById(R.id.webview);
    }
}
