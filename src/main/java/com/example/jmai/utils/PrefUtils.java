package com.example.jmai.utils;

import android.content.Context;

/**
 * Writes to the "config" preferences the rest of the app reads.
 */
public class PrefUtils {
    private static final String NAME = "config";

    public static void setString(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
