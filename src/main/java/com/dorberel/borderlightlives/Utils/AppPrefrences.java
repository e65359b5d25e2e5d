/*
 * Reads and writes the lock screen edge light settings: two colours, a mix flag, a speed and a
 * thickness, all in one private SharedPreferences file. Each instance opens the file and a single
 * Editor in its constructor. Every setter commits through that Editor at once, so the value is
 * written before the setter returns. Speed also has a static reader that takes a Context.
 */
package com.dorberel.borderlightlives.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

/**
 * Lock screen edge light settings in the "EDGE PREFS" file; defaults give a visible blue/red edge.
 */
public class AppPrefrences {

    public static final String EDGE_PREFS = "EDGE PREFS";
    public static final String EDGE_COLOR1 = "edge_color1";
    public static final String EDGE_COLOR2 = "edge_color2";
    public static final String EDGE_MIX_COLOR = "edge_mix_color";
    public static final String EDGE_SPEED = "edge_speed";
    public static final String EDGE_THICK = "edge_thick";

    /**
     * Both are public and one Editor serves every setter of this instance, so any change staged on
     * it elsewhere is written by the next setter's commit.
     */
    public SharedPreferences appSharedPref;
    public SharedPreferences.Editor prefEditor;

    /**
     * The lint warning about edit() without a commit is suppressed because each setter commits.
     */
    @SuppressLint("CommitPrefEdits")
    public AppPrefrences(Context context) {
        appSharedPref = context.getSharedPreferences(EDGE_PREFS, Context.MODE_PRIVATE);
        this.prefEditor = appSharedPref.edit();
    }

    public int key_edge_color1() {
        return appSharedPref.getInt(EDGE_COLOR1, Color.BLUE);
    }

    public void set_key_edge_color1(int color) {
        prefEditor.putInt(EDGE_COLOR1, color).commit();
    }

    public int key_edge_color2() {
        return appSharedPref.getInt(EDGE_COLOR2, Color.RED);
    }

    public void set_key_edge_color2(int color) {
        prefEditor.putInt(EDGE_COLOR2, color).commit();
    }

    /**
     * On by default, matching the colour 2 row the layout shows at first.
     */
    public boolean key_edge_mix_color() {
        return appSharedPref.getBoolean(EDGE_MIX_COLOR, true);
    }

    public void set_key_edge_mix_color(boolean mix) {
        prefEditor.putBoolean(EDGE_MIX_COLOR, mix).commit();
    }

    /**
     * Speed and thickness are SeekBar progress values, 0 to 100.
     */
    public static int key_current_edge_speed(Context context) {
        // It is static so code without an instance can read the speed. It opens the same EDGE
        // PREFS file, so it sees what set_key_current_edge_speed committed; LockscreenTest checks
        // this with 80.
        return context.getSharedPreferences(EDGE_PREFS, Context.MODE_PRIVATE).getInt(EDGE_SPEED, 50);
    }

    public void set_key_current_edge_speed(int speed) {
        prefEditor.putInt(EDGE_SPEED, speed).commit();
    }

    public int key_current_edge_thick() {
        return appSharedPref.getInt(EDGE_THICK, 50);
    }

    public void set_key_current_edge_thick(int thick) {
        prefEditor.putInt(EDGE_THICK, thick).commit();
    }
}
