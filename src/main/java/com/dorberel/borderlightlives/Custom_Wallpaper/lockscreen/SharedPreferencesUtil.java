/*
 * Wraps one static preferences file, "LOCKSCREEN", opened by init, and its readers write a default
 * for a missing key before reading it back. init must run first, because both get methods use the
 * static reference after the null-guarded block.
 */
package com.dorberel.borderlightlives.Custom_Wallpaper.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {

    private static final String NAME = "LOCKSCREEN";

    private static SharedPreferences mPref;

    public static void init(Context context) {
        mPref = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String get(Cmd name) {
        // A missing key gets the enum's default stored first. For example, the first get(Cmd.INIT)
        // saves the literal string "null" and then returns it.
        if (mPref != null && !mPref.contains(name.name())) {
            SharedPreferences.Editor editor = mPref.edit();
            editor.putString(name.toString(), name.getDefault());
            editor.commit();
        }

        return mPref.getString(name.toString(), "null");
    }

    public static void set(Cmd name, String combine) {
        if (mPref != null) {
            SharedPreferences.Editor editor = mPref.edit();

            editor.putString(name.toString(), combine);
            editor.commit();
        }
    }

    public static void setBoolean(String name, boolean isOpen) {
        if (name != null && mPref != null) {
            SharedPreferences.Editor editor = mPref.edit();
            editor.putBoolean(name, isOpen);
            editor.commit();
        }
    }

    public static boolean get(String key) {
        // A missing flag is saved as false, so the key exists afterwards and later calls read it
        // normally.
        if (mPref != null && !mPref.contains(key)) {
            SharedPreferences.Editor editor = mPref.edit();
            editor.putBoolean(key, false);
            editor.commit();
        }

        return mPref.getBoolean(key, false);
    }


    public enum Cmd {
        INIT("null");

        private String mDefault;

        Cmd(String str) {
            mDefault = str;
        }

        public String getDefault() {
            return mDefault;
        }
    }
}
