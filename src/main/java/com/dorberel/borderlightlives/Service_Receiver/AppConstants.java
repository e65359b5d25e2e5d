/*
 * Holds shared constants: the file name of the background image and the SharedPreferences keys
 * under which the border, notch, background-image and name-text settings are stored and read back
 * by the wallpaper engine. Each key is a fixed full string, so a setting is only found when its
 * writer and reader use the same constant.
 */
package com.dorberel.borderlightlives.Service_Receiver;

public class AppConstants {
    /**
     * A bare file name with no directory part.
     */
    public static final String BACKGROUND_IMAGE_FILENAME = "bg.png";


    /**
     * Read as an int, default 10; the engine divides elapsed milliseconds by (21 - value)^1.3 to
     * get the gradient angle, so larger values turn the colors faster.
     */
    public static final String PREF_CYCLE_SPEED = "com.borderlight.magicaledgelite.cyclespeed";
    public static final String PREF_BORDER_SIZE = "com.borderlight.magicaledgelite.bordersize";
    /**
     * Six ARGB color ints that fill the sweep gradient in order 1 to 6; they are read only when
     * the surface changes.
     */
    public static final String PREF_BORDER_COLOR1 = "com.borderlight.magicaledgelite.bordercolor1";
    public static final String PREF_BORDER_COLOR2 = "com.borderlight.magicaledgelite.bordercolor2";
    public static final String PREF_BORDER_COLOR3 = "com.borderlight.magicaledgelite.bordercolor3";
    public static final String PREF_BORDER_COLOR4 = "com.borderlight.magicaledgelite.bordercolor4";
    public static final String PREF_BORDER_COLOR5 = "com.borderlight.magicaledgelite.bordercolor5";
    public static final String PREF_BORDER_COLOR6= "com.borderlight.magicaledgelite.bordercolor6";
    /**
     * Corner radii used directly as path offsets in surface pixels, default 0 for square corners.
     */
    public static final String PREF_RADIUS_TOP = "com.borderlight.magicaledgelite.radiustop";
    public static final String PREF_RADIUS_BOTTOM = "com.borderlight.magicaledgelite.radiusbottom";
    public static final String PREF_BORDER_SIZE_LOCKSCREEN = "com.borderlight.magicaledgelite.bordersizelockscreen";
    /**
     * Notch keys; the stored width is a half-width that the engine doubles, and fullness is a
     * 0–100 percentage that moves the control points of the notch's bottom curves.
     */
    public static final String PREF_ENABLE_NOTCH ="com.borderlight.magicaledgelite.enablenotch";
    public static final String PREF_NOTCH_HEIGHT = "com.borderlight.magicaledgelite.notchheight";
    public static final String PREF_NOTCH_WIDTH= "com.borderlight.magicaledgelite.notchwidth";
    public static final String PREF_NOTCH_RADIUS_TOP= "com.borderlight.magicaledgelite.notchradiustop";
    public static final String PREF_NOTCH_RADIUS_BOTTOM = "com.borderlight.magicaledgelite.notchradiusbottom";
    public static final String PREF_NOTCH_FULLNESS_BOTTOM = "com.borderlight.magicaledgelite.notchfullnessbottom";
    public static final String PREF_ENABLE_IMAGE = "com.borderlight.magicaledgelite.enableimage";
    /**
     * Set to true to request a reload; the engine's listener resets it to false before loading the
     * image.
     */
    public static final String PREF_HAS_NEW_IMAGE = "com.borderlight.magicaledgelite.hasnewimage";
    /**
     * Percentages from 0 to 100 that the engine blends between their locked and unlocked values by
     * unlock progress.
     */
    public static final String PREF_IMAGE_VISIBILITY_LOCKED = "com.borderlight.magicaledgelite.imagevisibilitylocked";
    public static final String PREF_IMAGE_VISIBILITY_UNLOCKED = "com.borderlight.magicaledgelite.imagevisibilityunlocked";
    public static final String PREF_IMAGE_DESATURATION_LOCKED = "com.borderlight.magicaledgelite.imagedesaturationlocked";
    public static final String PREF_IMAGE_DESATURATION_UNLOCKED = "com.borderlight.magicaledgelite.imagedesaturationunlocked";
    /**
     * Name text settings: on/off flag, text that may hold several lines split on "\n", a size
     * scaled by 0.6 and then by display density, and a font index from 1 to 12.
     */
    public static final String PREF_ENABLE_NAME = "com.borderlight.magicaledgelite.enablename" ;
    public static final String PREF_NAME_STRING = "com.borderlight.magicaledgelite.name" ;
    public static final String PREF_NAME_SIZE = "com.borderlight.magicaledgelite.namesize" ;
    public static final String PREF_NAME_TYPE = "com.borderlight.magicaledgelite.fonttype" ;
}
