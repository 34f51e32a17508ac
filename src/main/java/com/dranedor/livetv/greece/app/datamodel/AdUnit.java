/*
 * Gson sets id, network and key from the config; state keeps INIT unless the JSON sets it. The
 * units live in the static config, so a state that BaseActivity sets on one screen is seen by
 * every screen that reads AppSettings.
 */
package com.dranedor.livetv.greece.app.datamodel;

/**
 * One ad unit of the config: its network, and the network's unit id as key.
 */
public class AdUnit {
    private int id;
    private String network;
    private String key;
    private AdUnitState state = AdUnitState.INIT;

    public int getId() {
        return id;
    }

    public String getNetwork() {
        return network;
    }

    public String getKey() {
        return key;
    }

    public AdUnitState getState() {
        return state;
    }

    public void setState(AdUnitState state) {
        this.state = state;
    }
}
