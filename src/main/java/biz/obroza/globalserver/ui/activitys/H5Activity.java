/*
 * Shows one article as a web page, taking its title and id from the launching intent's extras.
 * loadPage builds a URL from the id, the current time in seconds and an MD5 signature over a fixed
 * prefix plus that time, loads it, and keeps tapped links inside the same WebView.
 */
package biz.obroza.globalserver.ui.activitys;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import biz.obroza.globalserver.MyApplication;
import biz.obroza.globalserver.R;
import biz.obroza.globalserver.http.Api;
import biz.obroza.globalserver.library.utils.MD5;

import butterknife.Bind;
import butterknife.OnClick;

/**
 * 文章详情网页
 */
public class H5Activity extends BaseActivity {
    /**
     * Extra keys that callers such as HelpActivity use to pass the article id and the title.
     */
    public static final String ARG_ARTICLE_ID = "mContent";
    public static final String ARG_TITLE = "mTitle";

    @Bind(R.id.title)
    TextView mTitle;

    @Bind(R.id.webView)
    WebView webView;

    String articleId ;

    @Override
    protected int getLayout() {
        return R.layout.activity_h5;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // If the extras bundle is missing, getExtras returns null and the getString call throws,
        // which lands in the catch.
        try {
            Bundle bundle = intent.getExtras();
            mTitle.setText(bundle.getString(ARG_TITLE));
            articleId = bundle.getString(ARG_ARTICLE_ID);
        } catch (Exception e) {
            MyApplication.handleException();
            finish();
        }

        loadPage();
    }

    @OnClick(R.id.back)
    void onBack() {
        onBackPressed();
    }


    private void loadPage() {

        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setJavaScriptEnabled(true);
        // From API 19 images load along with the page; below it they are held back until
        // onPageFinished turns them on.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        // Seconds since the epoch; this one value goes into both the Timestamp parameter and the
        // signature input.
        long timestamp = System.currentTimeMillis()/1000;
        String webUrl = Api.H5_QUESTION_DETAIL+articleId;
        webUrl += "&Timestamp="+timestamp;
        // 签名：前缀加时间戳的 MD5
        webUrl += "&SignInfo="+ MD5.encode("SIGN_SALT"+timestamp);
        webView.loadUrl(webUrl);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads the requested link in this same view and returns true to report that it
                // was handled.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // 低版本先加载文字，页面完成后再加载图片
                view.getSettings().setLoadsImagesAutomatically(true);
            }
        });
    }

}
