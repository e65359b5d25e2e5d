/*
 * Holds two static colors shared with any class, both blue at first, and a check-change listener
 * whose callback takes no action.
 */
package com.dorberel.borderlightlives.Custom_Wallpaper.extra;

import android.graphics.Color;
import android.widget.CompoundButton;

public final class bcheckedchange implements CompoundButton.OnCheckedChangeListener {

    public static int textColor = Color.BLUE;
    public static int borderColor = Color.BLUE;

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {

    }

}
