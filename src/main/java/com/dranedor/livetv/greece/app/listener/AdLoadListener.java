/*
 * A single callback, with no arguments, for when ads are ready.
 */
package com.dranedor.livetv.greece.app.listener;

public interface AdLoadListener {
    void onAdsReady();
}
