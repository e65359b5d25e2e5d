package com.dorberel.borderlightlives.Utils;

import android.content.Context;

public class AppPrefrences {
    public AppPrefrences(Context context) {
    }

    public int key_edge_color1() { return 0; }
    public int key_edge_color2() { return 0; }
    public boolean key_edge_mix_color() { return false; }
    public static int key_current_edge_speed(Context context) { return 0; }
    public int key_current_edge_thick() { return 0; }
    public void set_key_edge_color1(int color) { }
    public void set_key_edge_color2(int color) { }
    public void set_key_edge_mix_color(boolean mix) { }
    public void set_key_current_edge_speed(int speed) { }
    public void set_key_current_edge_thick(int thick) { }
}
