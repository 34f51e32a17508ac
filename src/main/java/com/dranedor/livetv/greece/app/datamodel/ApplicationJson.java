/*
 * The Gson target for the config JSON. Field names are the JSON keys, so renaming a field stops it
 * from being filled. appPackage keeps its initializer when its key is missing, and the other
 * fields stay null. adUnitGroups holds rows of ad unit ids that BaseActivity resolves against
 * adUnits.
 */
package com.dranedor.livetv.greece.app.datamodel;

import java.util.List;

/**
 * The app config that the house server gives: cross-promotion, tabs flag, channels and ad units.
 */
public class ApplicationJson {
    private String appPackage = "";
    private String imageUrl;
    private String tabs;
    private List<Channel> channels;
    private List<AdUnit> adUnits;
    private int[][] adUnitGroups;

    public String getAppPackage() {
        return appPackage;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTabs() {
        return tabs;
    }

    public List<Channel> getChannels() {
        return channels;
    }

    public List<AdUnit> getAdUnits() {
        return adUnits;
    }

    public int[][] getAdUnitGroups() {
        return adUnitGroups;
    }
}
