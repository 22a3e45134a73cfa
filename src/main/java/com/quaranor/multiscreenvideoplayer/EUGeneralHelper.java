package com.quaranor.multiscreenvideoplayer;

/**
 * Ad state and ad unit ids shared by the screens of both versions.
 */
public class EUGeneralHelper {

    /**
     * Cleared before a picker opens, so an interstitial closed earlier does not count again.
     */
    public static boolean is_ad_closed = false;
    /**
     * Raised when a screen closes; an app-open ad may show after it.
     */
    public static boolean is_show_open_ad = false;

    public static String ad_mob_native_ad_id = "ca-app-pub-3940256099942544/2247696110";
    public static String ad_mob_interstitial_ad_id = "ca-app-pub-3940256099942544/1033173712";
    public static String ad_mob_banner_ad_id = "ca-app-pub-3940256099942544/6300978111";
}
