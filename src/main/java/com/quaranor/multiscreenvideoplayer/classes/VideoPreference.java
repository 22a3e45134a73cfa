package com.quaranor.multiscreenvideoplayer.classes;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The picked video paths, saved in SharedPreferences under the key the caller passes, so a
 * path saved on the home screen is the one that the player screen loads. Each mode has its own
 * pair of methods; all of them share one store.
 */
public class VideoPreference {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("VideoPreference", Context.MODE_PRIVATE);
    }

    private static void save(String key, String value, Context context) {
        preferences(context).edit().putString(key, value).apply();
    }

    private static String load(String key, Context context) {
        return preferences(context).getString(key, null);
    }

    /*Single Video*/
    public static void setVideopath(String key, String value, Context context) {
        save(key, value, context);
    }

    public static String getVideopath(String key, Context context) {
        return load(key, context);
    }

    /*Double Video*/
    public static void setVideopath1(String key, String value, Context context) {
        save(key, value, context);
    }

    public static String getVideopath1(String key, Context context) {
        return load(key, context);
    }

    public static void setVideopath2(String key, String value, Context context) {
        save(key, value, context);
    }

    public static String getVideopath2(String key, Context context) {
        return load(key, context);
    }

    /*Four Video*/
    public static void setVideopath_1(String key, String value, Context context) {
        save(key, value, context);
    }

    public static String getVideopath_1(String key, Context context) {
        return load(key, context);
    }

    public static void setVideopath_2(String key, String value, Context context) {
        save(key, value, context);
    }

    public static String getVideopath_2(String key, Context context) {
        return load(key, context);
    }

    public static void setVideopath_3(String key, String value, Context context) {
        save(key, value, context);
    }

    public static String getVideopath_3(String key, Context context) {
        return load(key, context);
    }

    public static void setVideopath_4(String key, String value, Context context) {
        save(key, value, context);
    }

    public static String getVideopath_4(String key, Context context) {
        return load(key, context);
    }

    /*Gallery Video*/
    public static void setVideo_path(String key, String value, Context context) {
        save(key, value, context);
    }

    public static String getVideo_path(String key, Context context) {
        return load(key, context);
    }
}
