/*
 * Wraps the wallpaper engine's SurfaceHolder so it can be handed to MediaPlayer. Each method
 * forwards to the wrapped holder except setKeepScreenOn, which does nothing.
 */
package com.dorberel.borderlightlives.Custom_Wallpaper;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

/**
 * Passes every call on to the wrapped holder except setKeepScreenOn. The wallpaper engine's holder
 * throws UnsupportedOperationException for keep-screen-on, and MediaPlayer calls it.
 */
public class WallpaperSurfaceHolder implements SurfaceHolder{
    /**
     * The engine's real holder; all drawing and callbacks go to it.
     */
    private SurfaceHolder scholder;

    public WallpaperSurfaceHolder(SurfaceHolder holder) {
        this.scholder = holder;
        // Sets push-buffer type on the wrapped holder once, at construction.
        this.scholder.setType(SURFACE_TYPE_PUSH_BUFFERS);
    }

    public void addCallback(Callback callback) {
        // Callbacks register on the real holder, so surface created, changed and destroyed events
        // come from the engine's surface.
        this.scholder.addCallback(callback);
    }

    public Surface getSurface() {
        return this.scholder.getSurface();
    }

    public Rect getSurfaceFrame() {
        return this.scholder.getSurfaceFrame();
    }

    public boolean isCreating() {
        return this.scholder.isCreating();
    }

    /**
     * Returns the real holder's canvas; each lock must be paired with unlockCanvasAndPost on this
     * wrapper.
     */
    public Canvas lockCanvas() {
        return this.scholder.lockCanvas();
    }

    public Canvas lockCanvas(Rect rect) {
        return this.scholder.lockCanvas(rect);
    }

    public void removeCallback(Callback callback) {
        this.scholder.removeCallback(callback);
    }

    public void setFixedSize(int width, int height) {
        this.scholder.setFixedSize(width, height);
    }

    public void setFormat(int format) {
        this.scholder.setFormat(format);
    }

    /**
     * Ignored so MediaPlayer's call never reaches the wallpaper holder.
     */
    public void setKeepScreenOn(boolean screenOn) {
    }

    /**
     * Forwards size and format requests unchanged; the engine's holder decides how to apply them.
     */
    public void setSizeFromLayout() {
        this.scholder.setSizeFromLayout();
    }

    public void setType(int type) {
        this.scholder.setType(type);
    }

    public void unlockCanvasAndPost(Canvas canvas) {
        this.scholder.unlockCanvasAndPost(canvas);
    }
}
