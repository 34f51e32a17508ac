/*
 * When the page asks for fullscreen video, this client hides nonVideoLayout, adds the video view
 * to fill videoLayout, shows that layout and reports true. onHideCustomView undoes each step,
 * tells the WebView through the stored callback and reports false. videoView also serves as the
 * fullscreen flag that isFullscreen reads. The listener must be set before the page goes
 * fullscreen, since both callbacks call it without a null check.
 */
package com.dranedor.livetv.greece.app.util;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * Moves a page's fullscreen video into videoLayout, hiding the page, and back.
 */
public class FullscreenClient extends WebChromeClient {
    public interface FullscreenListener {
        void onFullscreenChanged(boolean fullscreen);
    }

    private final View nonVideoLayout;
    private final ViewGroup videoLayout;
    private final View loadingView;
    private View videoView;
    /**
     * Kept from onShowCustomView; the WebView expects it to be called when the video view is
     * dismissed.
     */
    private CustomViewCallback videoCallback;
    private FullscreenListener listener;

    public FullscreenClient(View nonVideoLayout, ViewGroup videoLayout, View loadingView,
                            VideoWebView webView) {
        this.nonVideoLayout = nonVideoLayout;
        this.videoLayout = videoLayout;
        this.loadingView = loadingView;
    }

    public boolean isFullscreen() {
        return videoView != null;
    }

    public void setFullscreenListener(FullscreenListener listener) {
        this.listener = listener;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        videoView = view;
        videoCallback = callback;
        nonVideoLayout.setVisibility(View.INVISIBLE);
        videoLayout.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoLayout.setVisibility(View.VISIBLE);
        listener.onFullscreenChanged(true);
    }

    @Override
    public void onHideCustomView() {
        // Ignores a hide that has no show before it, and a second hide.
        if (videoView == null) {
            return;
        }
        videoLayout.removeView(videoView);
        videoLayout.setVisibility(View.INVISIBLE);
        nonVideoLayout.setVisibility(View.VISIBLE);
        // Tells the WebView the custom view is gone before the field is cleared.
        videoCallback.onCustomViewHidden();
        // Clearing it makes isFullscreen false again.
        videoView = null;
        listener.onFullscreenChanged(false);
    }

    @Override
    public View getVideoLoadingProgressView() {
        // The WebView shows this view while a video loads.
        return loadingView;
    }
}
