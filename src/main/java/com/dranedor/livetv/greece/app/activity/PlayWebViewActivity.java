/*
 * Plays a TV page inside a VideoWebView by loading the "url" extra into it. A FullscreenClient is
 * built from the non-video layout, the video layout, a loading view and the WebView, and is set as
 * the WebView's chrome client. Its listener toggles the window's fullscreen and keep-screen-on
 * flags to match the client's state. Back is routed through the client's fullscreen state and the
 * WebView history, and pause and resume are forwarded to the WebView.
 */
package com.dranedor.livetv.greece.app.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.dranedor.livetv.greece.app.util.FullscreenClient;
import com.dranedor.livetv.greece.app.util.VideoWebView;

import com.dranedor.livetv.greece.app.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class PlayWebViewActivity extends BaseActivity {
    private VideoWebView webView;
    private FullscreenClient fullscreenClient;

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onCreate(Bundle savedInstanceState) {
        // Hide title and status bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // These calls come before initBase and setContentView, because requestWindowFeature is
        // rejected once content exists.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keep screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Init base
        super.initBase(savedInstanceState, R.layout.activity_play_webview, 2);
        setContentView(R.layout.activity_play_webview);
        // Play TV
        String tvUrl = getIntent().getStringExtra("url");
        webView = findViewById(R.id.webView);
        View nonVideoLayout = findViewById(R.id.nonVideoLayout);
        ViewGroup videoLayout = findViewById(R.id.videoLayout);
        // Inflated with a null parent, so the root's layout params from the XML are ignored.
        View loadingView = getLayoutInflater().inflate(R.layout.view_loading_video, null);
        fullscreenClient = new FullscreenClient(nonVideoLayout, videoLayout, loadingView, webView) {
            // The empty override means page load progress has no effect on this screen.
            @Override
            public void onProgressChanged(WebView view, int progress) {
            }
        };
        fullscreenClient.setFullscreenListener(new FullscreenClient.FullscreenListener() {
            @Override
            public void onFullscreenChanged(boolean fullscreen) {
                // Entering fullscreen sets both flags with |= and leaving clears them with &= ~,
                // so other window flags are untouched. Leaving also drops the keep-screen-on flag
                // that onCreate added.
                if (fullscreen) {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    // System UI visibility flags exist from API 14, hence the guard; low profile
                    // dims the system bars rather than hiding them.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                    }
                } else {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                }
            }
        });
        webView.setWebChromeClient(fullscreenClient);
        // The chrome client is set before loadUrl, so fullscreen requests from the page reach the
        // listener from the start.
        webView.loadUrl(tvUrl);
        adLayout = findViewById(R.id.ad);
    }

    @Override
    public void onBackPressed() {
        StartAppAd.onBackPressed(this);
        // While video is fullscreen, back leaves fullscreen. Otherwise it steps back through
        // WebView history before leaving the screen.
        if (!fullscreenClient.isFullscreen()) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                super.onBackPressed();
            }
        } else {
            fullscreenClient.onHideCustomView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarding pause and resume lets the WebView pause what it can while the screen is
        // hidden, and restart it on return.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }
}
