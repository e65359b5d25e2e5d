/*
 * Holds one static MediaPlayer, which the video wallpaper engine overwrites for each new player.
 */
package com.dorberel.borderlightlives.Custom_Wallpaper;

import android.media.MediaPlayer;

public class Util {
    public static MediaPlayer media_player;
}
