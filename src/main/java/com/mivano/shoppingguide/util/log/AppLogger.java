package com.mivano.shoppingguide.util.log;

import android.text.TextUtils;
import android.util.Log;

/**
 * Writes the given parts, joined by spaces, to Logcat.
 */
public class AppLogger {
    private static final String TAG = "ShoppingGuide";

    /**
     * Debug level only; with no parts the message is empty.
     */
    public static void log(String... messages) {
        Log.d(TAG, TextUtils.join(" ", messages));
    }
}
