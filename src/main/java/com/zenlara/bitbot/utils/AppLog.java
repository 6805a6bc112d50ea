/*
 * Keeps a wtf name at call sites while writing through Log.e under the caller's tag.
 */
package com.zenlara.bitbot.utils;

import android.util.Log;

public class AppLog {

    /**
     * Logs at error level, which never aborts the process as Log.wtf may.
     */
    public static void wtf(String tag, String message) {
        Log.e(tag, message);
    }
}
