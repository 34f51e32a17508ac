/*
 * Every WebView inflated from a layout with this class gets JavaScript on in its constructor,
 * before any page loads.
 */
package com.dranedor.livetv.greece.app.util;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView with JavaScript on, so that a page's player runs.
 */
public class VideoWebView extends WebView {

    public VideoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }
}
