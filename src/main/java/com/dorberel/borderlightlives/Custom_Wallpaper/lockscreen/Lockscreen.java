/*
 * Starts LockscreenService from the given context. getInstance returns a new wrapper on every
 * call, so no instance is shared.
 */
package com.dorberel.borderlightlives.Custom_Wallpaper.lockscreen;

import android.content.Context;
import android.content.Intent;

public class Lockscreen {

    private final Context context;

    private Lockscreen(Context context) {
        this.context = context;
    }

    public static Lockscreen getInstance(Context context) {
        return new Lockscreen(context);
    }

    public void startLockscreenService() {
        context.startService(new Intent(context, LockscreenService.class));
    }
}
