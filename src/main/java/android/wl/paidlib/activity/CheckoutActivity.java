package android.wl.paidlib.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.wl.paidlib.constant.Constant;

import androidx.appcompat.app.AppCompatActivity;

import model.SessionStore;

/**
 * Web checkout: the page of extra "url" (a plan checkout link), or the cart's checkout page. A
 * page that carries a "status" parameter ends the screen with that outcome (extra "status").
 */
public class CheckoutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = new WebView(this);
        setContentView(web);
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                String status = Uri.parse(url).getQueryParameter("status");
                if (status == null) return;
                setResult(RESULT_OK, new Intent().putExtra("status", status.equals("1") || status.equalsIgnoreCase("success")));
                finish();
            }
        });
        String url = getIntent().getStringExtra("url");
        web.loadUrl(url != null ? url : Constant.CART_CHECKOUT_PAGE_URL + "?session_key=" + SessionStore.getSessionKey(this));
    }
}
