/*
 * Holds the parsed config in one static field that every screen reads. BaseActivity.initBase calls
 * load when its start intent carries the JSON, and each later load replaces the config for all
 * screens at once.
 */
package com.dranedor.livetv.greece.app.activity;

import com.dranedor.livetv.greece.app.datamodel.AdUnit;
import com.dranedor.livetv.greece.app.datamodel.ApplicationJson;
import com.dranedor.livetv.greece.app.datamodel.Channel;
import com.google.gson.Gson;

import java.util.List;

/**
 * The config that the splash screen handed on, for every screen. Without one, the getters throw.
 */
public class AppSettings {
    private static ApplicationJson config;

    /**
     * Gson fills fields by their JSON key names, so a key that is absent leaves its getter
     * returning the field's default, which is null for most of them.
     */
    static void load(String configJson) {
        config = new Gson().fromJson(configJson, ApplicationJson.class);
    }

    public static List<Channel> getChannels() {
        return config.getChannels();
    }

    public static String getTabsFlag() {
        return config.getTabs();
    }

    public static List<AdUnit> getAdUnits() {
        return config.getAdUnits();
    }

    public static int[][] getAdUnitGroups() {
        return config.getAdUnitGroups();
    }
}
