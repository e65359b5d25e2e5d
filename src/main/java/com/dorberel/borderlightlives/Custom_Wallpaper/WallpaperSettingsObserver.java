/*
 * Forwards change notifications for system settings to a video wallpaper engine so it can refresh
 * its cached rotation-lock state. The engine creates one of these per engine, registers it on
 * Settings.System.CONTENT_URI, and unregisters it in its onDestroy. onChange uses only
 * observedEngine; the other references are just stored.
 */
package com.dorberel.borderlightlives.Custom_Wallpaper;

import android.database.ContentObserver;
import android.os.Handler;

public class WallpaperSettingsObserver extends ContentObserver {
    final Wallpaper_VideoLiveWallpaper.LiveEngine engine;
    final Wallpaper_VideoLiveWallpaper.LiveEngine observedEngine;
    final Wallpaper_VideoLiveWallpaper owner;

    public WallpaperSettingsObserver(Wallpaper_VideoLiveWallpaper.LiveEngine liveEngine, Wallpaper_VideoLiveWallpaper.LiveEngine liveEngine2, Handler handler, Wallpaper_VideoLiveWallpaper videoLiveWallpaper) {
        super(handler);
        this.engine = liveEngine;
        this.observedEngine = liveEngine2;
        this.owner = videoLiveWallpaper;
    }

    /**
     * Runs for any change under the observed URI, since the engine registers it with descendants
     * included.
     */
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        this.observedEngine.updateRotationLock();
    }
}
