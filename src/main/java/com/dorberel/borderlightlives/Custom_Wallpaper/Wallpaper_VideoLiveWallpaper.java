/*
 * Plays a user-chosen video as a live wallpaper, one MediaPlayer per engine, drawn on the
 * wallpaper surface. The video URI comes from the PREFS_NAME preference file, and loop, audio and
 * offscreen options come from a second file named "abc". A player is built when the surface is
 * created and released when it is destroyed or on error. Any change in the PREFS_NAME file rereads
 * the options and rebuilds the player. The prepared flag is set only in onPrepared and cleared on
 * release or error, and it gates the completion and visibility callbacks that touch the player.
 */
package com.dorberel.borderlightlives.Custom_Wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;
import android.widget.Toast;

import com.dorberel.borderlightlives.R;

public class Wallpaper_VideoLiveWallpaper extends WallpaperService {
    /**
     * Name of the preference file holding the video URI; every engine listens to it for changes.
     */
    public static final String PREFS_NAME = "com.dorberel.borderlightlives.Custom_Wallpaper.Wallpaper_VideoLiveWallpaper";

    /**
     * Each call builds a separate engine with its own player and listeners; the service fills all
     * three constructor parameters.
     */
    public Engine onCreateEngine() {
        return new LiveEngine(this, this, this);
    }

    public void onCreate() {
        super.onCreate();

    }

    public void onDestroy() {
        super.onDestroy();
    }

    public class LiveEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
        Handler handler = null;
        Paint textPaint = null;
        /**
         * When true, hiding the wallpaper leaves the video playing.
         */
        boolean offscreenFlag;
        final Wallpaper_VideoLiveWallpaper owner;
        /**
         * True only between onPrepared and the next releasePlayer or onError.
         */
        boolean prepared = false;
        /**
         * Last value read by isRotationLocked, refreshed on each system settings change.
         */
        private boolean rotationLocked = false;

        boolean screenOnOffFlag = false;
        SharedPreferences settings = null;
        Uri video_uri = null;
        /**
         * Null before the first prepareVideo and after releasePlayer; each new player is also
         * stored in Util.media_player.
         */
        public MediaPlayer mediaPlayer = null;
        SharedPreferences settingsBorderLight = null;
        WallpaperSettingsObserver settingsObserver;
        boolean audio_flag;
        boolean loop_flag;
        final Wallpaper_VideoLiveWallpaper wallpaper;
        final Wallpaper_VideoLiveWallpaper wallpaper2;

        public LiveEngine(Wallpaper_VideoLiveWallpaper wallpaper2, Wallpaper_VideoLiveWallpaper wallpaper, Wallpaper_VideoLiveWallpaper owner) {
            this.wallpaper2 = wallpaper2;
            this.wallpaper = wallpaper;
            this.owner = owner;
            // Both listeners registered in this constructor are removed again in onDestroy.
            this.settingsBorderLight = owner.getSharedPreferences(Wallpaper_VideoLiveWallpaper.PREFS_NAME, Context.MODE_PRIVATE);
            // Any change in this preference file restarts playback through
            // onSharedPreferenceChanged, until the engine is destroyed.
            this.settingsBorderLight.registerOnSharedPreferenceChangeListener(this);
            this.settings = Wallpaper_VideoLiveWallpaper.this.getApplicationContext().getSharedPreferences("abc", Context.MODE_PRIVATE);
            // Defaults apply when a key is absent: loop on, audio on, offscreen off.
            this.loop_flag = this.settings.getBoolean("loopvideo", true);
            this.audio_flag = this.settings.getBoolean("playaudio", true);
            this.offscreenFlag = this.settings.getBoolean("offscreen", false);
            this.settingsBorderLight.getBoolean(owner.getString(R.string.offscreen), false);
            this.handler = new Handler();
            this.textPaint = new Paint();
            this.textPaint.setTextSize(42.0f);
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            // The color string is ARGB, so this is a partly transparent black.
            this.textPaint.setColor(Color.parseColor("#A6000000"));
            this.textPaint.setStyle(Paint.Style.STROKE);
            // A null Handler is passed, so ContentObserver has no handler to post onChange to.
            this.settingsObserver = new WallpaperSettingsObserver(this, this, null, wallpaper);
            // With notifyForDescendants true, a change to any single system setting triggers the
            // observer.
            owner.getApplicationContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this.settingsObserver);
        }

        /**
         * True only when accelerometer_rotation is 0. A missing setting counts as auto-rotate on,
         * because autoRotate starts at 1.
         */
        private boolean isRotationLocked() {
            int autoRotate = 1;
            try {
                autoRotate = Settings.System.getInt(this.owner.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
            } catch (Settings.SettingNotFoundException e) {
                Log.e("ContentValues", "isRotationLocked: " + e.getMessage());
            }
            return autoRotate == 0;
        }

        /**
         * Does nothing when no URI is stored. Otherwise it creates a player on the stored URI and
         * starts preparing it; playback begins only in onPrepared.
         */
        public void prepareVideo() {
            String uri = this.settingsBorderLight.getString(this.owner.getString(R.string.uri), null);
            if (uri != null) {
                try {
                    // The wrapper around the engine's SurfaceHolder is what setDisplay receives.
                    WallpaperSurfaceHolder holder = new WallpaperSurfaceHolder(getSurfaceHolder());
                    this.video_uri = Uri.parse(uri);
                    Util.media_player = this.mediaPlayer = new MediaPlayer();
                    this.mediaPlayer.setDataSource(this.owner.getApplicationContext(), this.video_uri);
                    this.mediaPlayer.setOnCompletionListener(this);
                    this.mediaPlayer.setOnErrorListener(this);
                    this.mediaPlayer.setOnPreparedListener(this);
                    this.mediaPlayer.setDisplay(holder);
                    // Returns at once; onPrepared or onError on this engine follows later.
                    this.mediaPlayer.prepareAsync();
                    // With audio off, both channels go to zero volume while the video still plays.
                    if (!this.audio_flag) {
                        this.mediaPlayer.setVolume(0.0f, 0.0f);
                    }
                } catch (Exception e) {
                    Log.e("ContentValues", "prepareVideo: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }

        /**
         * With no player it only clears prepared, so repeated calls do no harm.
         */
        public void releasePlayer() {
            if (this.mediaPlayer != null) {
                // stop is called only while playing; release follows in every case and frees the
                // player.
                if (this.mediaPlayer.isPlaying()) {
                    this.mediaPlayer.stop();
                }
                this.mediaPlayer.release();
                this.mediaPlayer = null;
                this.screenOnOffFlag = false;
            }
            this.prepared = false;
        }

        public void updateRotationLock() {
            boolean isRotationLocked = isRotationLocked();
            if (this.rotationLocked != isRotationLocked) {
                this.rotationLocked = isRotationLocked;
            }
        }

        /**
         * Fires for any key in the URI file. The options come from "abc", and the rebuild makes a
         * new URI or audio setting take effect.
         */
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            this.loop_flag = this.settings.getBoolean("loopvideo", true);
            this.audio_flag = this.settings.getBoolean("playaudio", true);
            this.offscreenFlag = this.settings.getBoolean("offscreen", false);
            releasePlayer();
            prepareVideo();
        }

        /**
         * start on a completed player replays from the beginning; without looping the player stays
         * completed.
         */
        public void onCompletion(MediaPlayer mediaPlayer) {
            if (this.prepared && this.loop_flag) {
                mediaPlayer.start();
            }
        }

        /**
         * Resets the player that reported the error, releases the engine's current player and
         * shows a toast. Returning false marks the error as not handled for MediaPlayer.
         */
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            this.prepared = false;
            mediaPlayer.reset();
            releasePlayer();
            Toast.makeText(this.owner.getApplicationContext(), Wallpaper_VideoLiveWallpaper.this.getResources().getString(R.string.video_format_not_supported), Toast.LENGTH_SHORT).show();
            return false;
        }

        public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        }

        public void onPrepared(MediaPlayer mediaPlayer) {
            this.prepared = true;
            mediaPlayer.start();
        }

        public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            super.onSurfaceChanged(surfaceHolder, format, width, height);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
        }

        /**
         * Only the two listeners are removed here; the player is released in onSurfaceDestroyed.
         */
        public void onDestroy() {
            super.onDestroy();
            this.settingsBorderLight.unregisterOnSharedPreferenceChangeListener(this);
            this.owner.getApplicationContext().getContentResolver().unregisterContentObserver(this.settingsObserver);
        }

        /**
         * Each new surface gets a new player, since onSurfaceDestroyed released the previous one.
         */
        public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
            super.onSurfaceCreated(surfaceHolder);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            prepareVideo();
        }

        public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
            super.onSurfaceDestroyed(surfaceHolder);
            releasePlayer();
        }

        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            // Guarded because mediaPlayer is null or not ready until onPrepared. With
            // offscreenFlag set, the video keeps playing while hidden.
            if (this.prepared) {
                if (visible) {
                    if (!this.mediaPlayer.isPlaying()) {
                        this.mediaPlayer.start();
                    }
                } else if (!this.offscreenFlag && this.mediaPlayer.isPlaying()) {
                    this.mediaPlayer.pause();
                }
            }
        }
    }
}
