/*
 * BaseActivity will show a unit only in LOADED state; every other state skips it.
 */
package com.dranedor.livetv.greece.app.datamodel;

public enum AdUnitState {
    INIT, LOADED, SHOWED, OPENED, CLOSED, FAILED
}
