/*
 * Builds the URI of a named file under the houseAds base by appending the name as a path segment.
 */
package com.dranedor.livetv.greece.app.util;

import android.net.Uri;

public class HouseAdsConfig {
    private final String houseAds;

    public HouseAdsConfig(String houseAds) {
        this.houseAds = houseAds;
    }

    public String load(String name) {
        return Uri.withAppendedPath(Uri.parse(houseAds), name).toString();
    }
}
