/*
 * Serializable so that the pager can pass the channel array in fragment arguments. Gson sets name,
 * url and type from the config, and a type string that matches no constant leaves type null.
 */
package com.dranedor.livetv.greece.app.datamodel;

import java.io.Serializable;

/**
 * A channel of the config. The list shows and filters it by its name.
 */
public class Channel implements Serializable {
    public enum Type {
        URL, WEBVIEW, YOUTUBE
    }

    private String name;
    private String url;
    private Type type;

    public String getUrl() {
        return url;
    }

    public Type getType() {
        return type;
    }

    @Override
    public String toString() {
        // Null when the JSON has no name.
        return name;
    }
}
