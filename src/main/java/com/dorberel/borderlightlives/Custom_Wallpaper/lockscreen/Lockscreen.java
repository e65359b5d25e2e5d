package com.dorberel.borderlightlives.Custom_Wallpaper.lockscreen;

import android.content.Context;

public class Lockscreen {
    public static Lockscreen getInstance(Context context) {
        return new Lockscreen();
    }

    public void startLockscreenService() {
    }
}
