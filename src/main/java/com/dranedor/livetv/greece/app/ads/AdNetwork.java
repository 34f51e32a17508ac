/*
 * The config's network strings must equal one of these names exactly. BaseActivity makes no
 * provider for DUMMY.
 */
package com.dranedor.livetv.greece.app.ads;

public enum AdNetwork {
    ADMOB, FACEBOOK, APPNEXT, STARTAPP, DUMMY
}
