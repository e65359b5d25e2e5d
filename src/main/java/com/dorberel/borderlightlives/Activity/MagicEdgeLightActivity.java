/*
 * Shows a grid of the three raw video names through BorderNotchSettingAdapter. It keeps a static
 * pointer to the live screen so that setVideoWallpaper, called by the adapter, can reach a
 * Context. setVideoWallpaper needs a tap to have set BorderNotchSettingAdapter.selectedVideo
 * first. It then stores an android.resource URI in Wallpaper_VideoLiveWallpaper's preferences and
 * sends the live wallpaper preview intent for that service.
 */
package com.dorberel.borderlightlives.Activity;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dorberel.borderlightlives.Adapter.BorderNotchSettingAdapter;
import com.dorberel.borderlightlives.Custom_Wallpaper.Wallpaper_VideoLiveWallpaper;
import com.dorberel.borderlightlives.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Grid of the app's video wallpapers (res/raw). A tap stores the video's URI for
 * Wallpaper_VideoLiveWallpaper and opens the live wallpaper chooser with it.
 */
public class MagicEdgeLightActivity extends AppCompatActivity {

    /**
     * Static pointer to the visible screen, read by setVideoWallpaper; null after that screen is
     * destroyed.
     */
    public static Activity magic_activity;
    GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magic_edge_light);
        gridView = findViewById(R.id.gridView);
        // The adapter shows all but the last entry, hence the trailing "".
        gridView.setAdapter(new BorderNotchSettingAdapter(this,
                new ArrayList<>(Arrays.asList("video1", "video2", "video3", ""))));
        magic_activity = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points to this instance, so a newer screen that already
        // replaced it keeps its pointer.
        if (magic_activity == this) magic_activity = null;
    }

    /**
     * Called by the adapter after a tap has set BorderNotchSettingAdapter.selectedVideo.
     */
    public static void setVideoWallpaper() {
        // Needs magic_activity to be set; it is used for preferences, strings and startActivity,
        // so calling this with no live screen throws a NullPointerException.
        SharedPreferences.Editor editor = magic_activity.getSharedPreferences(Wallpaper_VideoLiveWallpaper.PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(magic_activity.getString(R.string.uri),
                "android.resource://" + magic_activity.getPackageName() + "/raw/" + BorderNotchSettingAdapter.selectedVideo);
        editor.apply();
        // Asks the system to preview this app's video wallpaper service directly, instead of the
        // general wallpaper list.
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(magic_activity, Wallpaper_VideoLiveWallpaper.class));
        try {
            magic_activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(magic_activity, magic_activity.getString(R.string.no_wallpaper_chooser), Toast.LENGTH_SHORT).show();
        }
    }
}
