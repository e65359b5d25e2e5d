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

/**
 * Video wallpaper service. Each engine plays the video whose URI is stored in the PREFS_NAME
 * preferences.
 */
public class Wallpaper_VideoLiveWallpaper extends WallpaperService {
    public static final String PREFS_NAME = "com.dorberel.borderlightlives.Custom_Wallpaper.Wallpaper_VideoLiveWallpaper";

    public Engine onCreateEngine() {
        return new LiveEngine(this, this, this);
    }

    public void onCreate() {
        super.onCreate();

    }

    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The player is built when the surface is created, released when it is destroyed, and rebuilt
     * whenever settingsBorderLight changes.
     */
    public class LiveEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
        Handler handler = null;
        Paint textPaint = null;
        Boolean offscreenFlag;
        final Wallpaper_VideoLiveWallpaper owner;
        Boolean prepared = Boolean.valueOf(false);
        private boolean rotationLocked = false;

        Boolean screenOnOffFlag = Boolean.valueOf(false);
        SharedPreferences settings = null;
        Uri video_uri = null;
        public MediaPlayer mediaplayer1 = null;
        SharedPreferences settingsBorderLight = null;
        Wallpaper settingsObserver;
        Boolean audio_flag;
        Boolean loop_flag;
        final Wallpaper_VideoLiveWallpaper wallpaper;
        final Wallpaper_VideoLiveWallpaper wallpaper2;

        public LiveEngine(Wallpaper_VideoLiveWallpaper wallpaper2, Wallpaper_VideoLiveWallpaper wallpaper, Wallpaper_VideoLiveWallpaper owner) {
            this.wallpaper2 = wallpaper2;
            this.wallpaper = wallpaper;
            this.owner = owner;
            this.settingsBorderLight = owner.getSharedPreferences(Wallpaper_VideoLiveWallpaper.PREFS_NAME, Context.MODE_PRIVATE);
            // Any change in this preference file restarts playback through
            // onSharedPreferenceChanged, until the engine is destroyed.
            this.settingsBorderLight.registerOnSharedPreferenceChangeListener(this);
            // The flags come from a different file, which has no listener. Edits there take effect
            // only after the next settingsBorderLight change or in a new engine.
            this.settings = Wallpaper_VideoLiveWallpaper.this.getApplicationContext().getSharedPreferences("abc", Context.MODE_PRIVATE);
            // Defaults: loop and audio on, playback off-screen off.
            this.loop_flag = this.settings.getBoolean("loopvideo", true);
            this.audio_flag = this.settings.getBoolean("playaudio", true);
            this.offscreenFlag = this.settings.getBoolean("offscreen", false);
            this.settingsBorderLight.getBoolean(owner.getString(R.string.offscreen), false);
            this.handler = new Handler();
            this.textPaint = new Paint();
            this.textPaint.setTextSize(42.0f);
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            this.textPaint.setColor(Color.parseColor("#A6000000"));
            this.textPaint.setStyle(Paint.Style.STROKE);
            this.settingsObserver = new Wallpaper(this, this, null, wallpaper);
            owner.getApplicationContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this.settingsObserver);
        }

        /**
         * True only when accelerometer_rotation is 0. A missing setting counts as auto-rotate on,
         * because i starts at 1.
         */
        private boolean isRotationLocked() {
            boolean z;
            int i = 1;
            try {
                i = Settings.System.getInt(this.owner.getContentResolver(), "accelerometer_rotation");
            } catch (Settings.SettingNotFoundException e) {
                Log.e("ContentValues", "m15848d: " + e.getMessage());
            }
            if (i != 0) {
                z = false;
            } else {
                z = true;
            }
            return z;
        }

        /**
         * Does nothing until a URI is stored. Playback starts later, in onPrepared. On failure the
         * exception is logged and prepared stays false.
         */
        public void prepareVideo() {
            String string = LiveEngine.this.settingsBorderLight.getString(LiveEngine.this.owner.getString(R.string.uri), null);
            if (string != null) {
                try {
                    // The wrapper drops setKeepScreenOn, which MediaPlayer calls when a display is
                    // set.
                    Wallpaper_aa holder = new Wallpaper_aa(LiveEngine.this.getSurfaceHolder());
                    LiveEngine.this.video_uri = Uri.parse(string);
                    Util.media_player = LiveEngine.this.mediaplayer1 = new MediaPlayer();
                    LiveEngine.this.mediaplayer1.setDataSource(LiveEngine.this.owner.getApplicationContext(), LiveEngine.this.video_uri);
                    LiveEngine.this.mediaplayer1.setOnCompletionListener(this);
                    LiveEngine.this.mediaplayer1.setOnErrorListener(this);
                    LiveEngine.this.mediaplayer1.setOnPreparedListener(this);
                    LiveEngine.this.mediaplayer1.setDisplay(holder);
                    // setVolume is applied on the same player while it is still preparing.
                    LiveEngine.this.mediaplayer1.prepareAsync();
                    if (!Boolean.valueOf(LiveEngine.this.audio_flag.booleanValue()).booleanValue()) {
                        LiveEngine.this.mediaplayer1.setVolume(0.0f, 0.0f);
                    }
                } catch (Exception e) {
                    Log.e("ContentValues", "m15849a: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }

        /**
         * Can be called repeatedly. With no player it only clears prepared.
         */
        public void releasePlayer() {
            if (LiveEngine.this.mediaplayer1 != null) {
                if (LiveEngine.this.mediaplayer1.isPlaying()) {
                    LiveEngine.this.mediaplayer1.stop();
                }
                LiveEngine.this.mediaplayer1.release();
                LiveEngine.this.mediaplayer1 = null;
                LiveEngine.this.screenOnOffFlag = Boolean.valueOf(false);
            }
            LiveEngine.this.prepared = Boolean.valueOf(false);
        }

        /**
         * Called from the settings observer on every system-settings change.
         */
        public void methodClass() {
            boolean isRotationLocked = isRotationLocked();
            if (this.rotationLocked != isRotationLocked) {
                this.rotationLocked = isRotationLocked;
            }
        }

        /**
         * Any key change re-reads the flags first, so the rebuilt player uses the current loop and
         * audio values.
         */
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
            this.loop_flag = this.settings.getBoolean("loopvideo", true);
            this.audio_flag = this.settings.getBoolean("playaudio", true);
            this.offscreenFlag = this.settings.getBoolean("offscreen", false);
            releasePlayer();
            prepareVideo();
        }

        /**
         * Looping is done by restarting here, so loop_flag is checked at every completion.
         */
        public void onCompletion(MediaPlayer mediaPlayer) {
            if (this.prepared.booleanValue() && this.loop_flag.booleanValue()) {
                mediaPlayer.start();
            }
        }

        /**
         * prepared is cleared first, so onVisibilityChanged and onCompletion stop touching the
         * player. Returning false lets MediaPlayer go on to call onCompletion, which then does
         * nothing.
         */
        public boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
            this.prepared = Boolean.valueOf(false);
            mediaPlayer.reset();
            releasePlayer();
            Toast.makeText(this.owner.getApplicationContext(), Wallpaper_VideoLiveWallpaper.this.getResources().getString(R.string.video_format_not_supported), Toast.LENGTH_SHORT).show();
            return false;
        }

        public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
        }

        /**
         * Starts even while hidden. Pausing is left to onVisibilityChanged.
         */
        public void onPrepared(MediaPlayer mediaPlayer) {
            this.prepared = Boolean.valueOf(true);
            mediaPlayer.start();
        }

        public void onSurfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
            super.onSurfaceChanged(surfaceHolder, i, i2, i3);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
        }

        public void onDestroy() {
            super.onDestroy();
            this.settingsBorderLight.unregisterOnSharedPreferenceChangeListener(this);
            this.owner.getApplicationContext().getContentResolver().unregisterContentObserver(this.settingsObserver);
        }

        public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
            super.onSurfaceCreated(surfaceHolder);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            // The player is created only once the surface exists, because setDisplay needs it.
            prepareVideo();
        }

        public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
            super.onSurfaceDestroyed(surfaceHolder);
            // The player must not outlive the surface it renders to.
            releasePlayer();
        }

        public void onVisibilityChanged(boolean z) {
            super.onVisibilityChanged(z);
            // Guarded because mediaplayer1 is null or not ready until onPrepared. With
            // offscreenFlag set, the video keeps playing while hidden.
            if (this.prepared.booleanValue()) {
                if (z) {
                    if (!this.mediaplayer1.isPlaying()) {
                        this.mediaplayer1.start();
                    }
                } else if (!this.offscreenFlag.booleanValue() && this.mediaplayer1.isPlaying()) {
                    this.mediaplayer1.pause();
                }
            }
        }
    }
}
