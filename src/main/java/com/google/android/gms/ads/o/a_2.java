/*
 * Declares seven int constants, s1 to s7, whose values run consecutively and rise by one each; as
 * static finals they are inlined where they are used.
 */
package com.google.android.gms.ads.o;

public final class a_2 {
    public static final int s1 = 2131624049;
    public static final int s2 = 2131624050;
    public static final int s3 = 2131624051;
    public static final int s4 = 2131624052;
    public static final int s5 = 2131624053;
    public static final int s6 = 2131624054;
    public static final int s7 = 2131624055;
}
