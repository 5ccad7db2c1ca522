/*
 * Persists registration state as string and long entries in one SharedPreferences file, reopened
 * by name on every call. Each put commits with commit(), so the value is written synchronously
 * before the method returns.
 */
package com.google.android.apps.common.c2dm;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Registration state persistence helper.
 */
final class RegistrationStore {
    public static String KEY_STATE = "state";
    public static String KEY_CUR_SVC = "cur_svc";
    public static String KEY_BACKOFF = "backoff";
    public static String KEY_REG_DATA = "regData";
    /**
     * Every key lives in this one file, opened with mode 0, which is MODE_PRIVATE.
     */
    private static String PREFS_NAME = "com.google.android.apps.common.C2DM";

    private Context context;
    public RegistrationStore(Context context) {
        this.context = context;
    }

    /**
     * Returns "" for an absent key, so callers cannot tell a missing value from a stored empty
     * one.
     */
    public final String getString2(String key) {
        return getStringOrDefault(key, "");
    }

    public final String getStringOrDefault(String key, String def) {
        return context.getSharedPreferences(PREFS_NAME, 0).getString(key, def);
    }

    public final long getLong2(String key, long def) {
        return context.getSharedPreferences(PREFS_NAME, 0).getLong(key, def);
    }

    public final void putLong(String key, long value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, 0).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public final void putString(String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, 0).edit();
        editor.putString(key, value);
        editor.commit();
    }
}
