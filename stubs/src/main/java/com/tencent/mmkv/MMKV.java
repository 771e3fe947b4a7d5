// Stand-in for Tencent MMKV (com.tencent.mmkv), whose Android-only native library cannot load in a JVM: the same
// key-value calls, kept in the app's SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {

    private static Context appContext;

    private final SharedPreferences preferences;

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static String initialize(Context context) {
        appContext = context.getApplicationContext();
        // Returns the files directory itself, whereas MMKV returns an mmkv folder inside it as its
        // root.
        return appContext.getFilesDir().getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        if (appContext == null) {
            throw new IllegalStateException("MMKV.initialize(context) was not called");
        }
        return new MMKV(appContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
    }

    public String decodeString(String key) {
        return preferences.getString(key, null);
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public boolean decodeBool(String key) {
        return preferences.getBoolean(key, false);
    }

    /**
     * MMKV's encode returns a boolean; these stub versions return nothing.
     */
    public void encode(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public void encode(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    public void encode(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    public MMKV remove(String key) {
        preferences.edit().remove(key).commit();
        return this;
    }
}
