/*
 * Shows the bundled programacion_tv.html page in a WebView with JavaScript enabled, then loads a
 * banner. Back notifies StartAppAd before the default handling.
 */
package com.dranedor.livetv.greece.app.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import com.dranedor.livetv.greece.app.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class ProgramacionActivity extends BaseActivity {

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onCreate(Bundle savedInstanceState) {
        super.initBase(savedInstanceState, R.layout.activity_programacion, 3);
        // The WebView setup and the banner have separate try blocks, so a failure in one is
        // printed and the other still runs.
        try {
            WebView webView = findViewById(R.id.webview);
            webView.loadUrl("file:///android_asset/programacion_tv.html");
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
