/*
 * Shows the page named by the privacy string resource in a WebView, then loads a banner. Back
 * notifies StartAppAd before the default handling.
 */
package com.dranedor.livetv.greece.app.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import com.dranedor.livetv.greece.app.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class PrivacyActivity extends BaseActivity {

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onCreate(Bundle savedInstanceState) {
        // The schedule screen's layout is reused, so it must contain R.id.webview.
        super.initBase(savedInstanceState, R.layout.activity_programacion, 2);
        // The WebView setup and the banner have separate try blocks, so a WebView failure is
        // printed and the banner still loads.
        try {
            WebView webView = findViewById(R.id.webview);
            webView.loadUrl(getString(R.string.privacy));
            webView.clearCache(true);
            webView.clearHistory();
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Ads
        try {
            loadBanner();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }
}
