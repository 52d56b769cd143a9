package com.dradevo.sce.SocialAcounts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dradevo.sce.Base.BaseActivity;
import com.dradevo.sce.R;

/**
 * Opens a link (a social account, a department's or a benefit's page) in a WebView under a back
 * toolbar; a null or empty URL leaves the page blank.
 */
public class SocialMediaActivity extends BaseActivity {
    private static final String URL = "url";

    /**
     * url may be null or empty. The intent sets no new-task flag, so context is expected to be an
     * Activity.
     */
    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, SocialMediaActivity.class).putExtra(URL, url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_media);
        Toolbar toolbar = (Toolbar) findViewById(R.id.myToolbar);
        // The back icon finishes only this activity and returns to the screen that started it.
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.web_view);
        // Links followed inside the page stay in this screen; social pages need JavaScript.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        String url = getIntent().getStringExtra(URL);
        if (url != null && !url.isEmpty()) {
            // The toolbar title is the raw URL as passed, not the page's title.
            toolbar.setTitle(url);
            webView.loadUrl(url);
        }
    }
}
