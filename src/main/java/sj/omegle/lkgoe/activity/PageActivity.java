package sj.omegle.lkgoe.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import im.delight.android.webview.AdvancedWebView;

import sj.omegle.lkgoe.R;

public class PageActivity extends AppCompatActivity implements AdvancedWebView.Listener {

    AdvancedWebView pageViewer;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        pageViewer.saveState(outState);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page);

        pageViewer = findViewById(R.id.browser);

        // enable cookies
        CookieManager.getInstance().setAcceptCookie(true);
        pageViewer.setCookiesEnabled(true);

        // setup WebView
        pageViewer.getSettings().setAllowContentAccess(true);
        pageViewer.getSettings().setJavaScriptEnabled(true);
        pageViewer.getSettings().setDomStorageEnabled(true);

        pageViewer.setListener(this, this);

        if (savedInstanceState != null)
            pageViewer.restoreState(savedInstanceState);
        else if (getIntent() != null)
            pageViewer.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        // empty
    }

    @Override
    public void onPageFinished(String url) {
        pageViewer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        // if any error on PageActivity - open MainActivity
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        if (pageViewer.getVisibility() == View.VISIBLE) {
            pageViewer.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        pageViewer.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onExternalPageRequest(String url) {
        // empty
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
        // empty
    }
}
