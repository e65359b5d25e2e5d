/*
 * Draws a live wallpaper made of an animated color-sweeping border along the screen edge, an
 * optional centered background image and optional text, with everything outside the border outline
 * painted black. The engine builds its paints, gradient and outline path in onSurfaceChanged, and
 * a Handler loop then runs draw() over and over while the wallpaper is visible;
 * onVisibilityChanged starts and stops that loop. Border size, speed and image settings are
 * re-read from SharedPreferences on every frame, while a change listener rebuilds the path,
 * reloads the image or rebuilds the text paint when their keys change. The keyguard state drives a
 * blend between the lockscreen look and the unlocked look.
 */
package com.dorberel.borderlightlives.Service_Receiver;

import android.app.KeyguardManager;
import android.app.WallpaperColors;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.view.animation.OvershootInterpolator;

import com.dorberel.borderlightlives.Custom_Wallpaper.extra.ImageProvider;
import com.dorberel.borderlightlives.R;

/**
 * Hands the system a new LightWallpaperEngine each time one is requested; all drawing state lives
 * in that engine.
 */
public class EdgeWallpaperService extends WallpaperService {


    @Override
    public Engine onCreateEngine() {
        return new LightWallpaperEngine();
    }

    /**
     * The Handler takes the Looper of the thread that constructs the engine, so every posted draw
     * runs on that thread.
     */
    private class LightWallpaperEngine extends Engine {

        /**
         * Set only in onVisibilityChanged; draw() returns at once while it is false, which also
         * ends the frame loop.
         */
        private boolean visible;
        /**
         * Re-posted at the end of every draw(), which forms the frame loop.
         */
        private Runnable drawWallpaper = new Runnable() {
            @Override
            public void run() {
                draw();
            }
        };
        private Handler handler = new Handler();
        private int surfaceWidth;
        private int surfaceHeight;
        private SurfaceHolder holder;
        private SweepGradient grad;
        private Paint borderPaint;
        private Paint namepaint;
        private SharedPreferences prefs;
        private SharedPreferences.OnSharedPreferenceChangeListener listener;
        private Path path;
        private Path invPath;
        private Paint blackFillPaint;
        /**
         * Both hold System.nanoTime() stamps. showTime marks when the wallpaper became visible,
         * and unlockTime stays 0 until a locked-to-unlocked transition is seen.
         */
        private long showTime = 0;
        private long unlockTime = 0;
        private boolean locked;
        /**
         * True when the wallpaper became visible while the device was already unlocked;
         * unlockProgress() then returns 1 with no ramp.
         */
        private boolean unlockedInstantly;
        /**
         * True in landscape; draw() rotates the canvas and makePath() leaves out the notch.
         */
        private boolean rotated;
        private int Color1;
        private int Color2;
        private int Color3;
        private int Color4;
        private int Color5;
        private int Color6;
        private Bitmap backgroundImage;
        private Paint imagePaint;
        /**
         * cm is the combined saturation-and-scale filter matrix and darken is the per-channel
         * brightness scale. Both start as identity, so the image is unfiltered until draw() sets
         * them.
         */
        private ColorMatrix cm;
        private ColorMatrix darken;
        private ColorMatrixColorFilter colorFilter;
        private String nameStr;
        private int font;
        private int size;


        @Override
        public WallpaperColors onComputeColors() {
            // The reported colors come from a fixed drawable, not from the frames being drawn.
            Bitmap preview = BitmapFactory.decodeResource(getResources(), R.drawable.banner);
            return WallpaperColors.fromBitmap(preview);
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Kept so draw() can lock and post the surface canvas.
            holder = surfaceHolder;
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);

            // in landscape the canvas is rotated, so width and height are swapped
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Example: a 2400x1080 landscape surface is stored as width 1080 and height 2400,
                // so the path and gradient are built in portrait coordinates and draw() rotates
                // them into place.
                surfaceWidth = height;
                surfaceHeight = width;
                rotated = true;
            } else {
                surfaceWidth = width;
                surfaceHeight = height;
                rotated = false;
            }


            // Paints and color matrices are recreated on every surface change and are then shared
            // by makePath(), makename() and draw().
            blackFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            namepaint = new Paint();
            blackFillPaint.setStyle(Paint.Style.FILL);
            blackFillPaint.setColor(Color.BLACK);
            borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(Color.WHITE);
            imagePaint = new Paint();
            imagePaint.setColor(Color.WHITE);
            cm = new ColorMatrix();
            darken = new ColorMatrix();
            cm.postConcat(darken);
            colorFilter = new ColorMatrixColorFilter(cm);
            imagePaint.setColorFilter(colorFilter);
            // Settings are read from this named private file, so they must be written to the same
            // file to take effect.
            prefs = getSharedPreferences("com.dorberel.borderlightlives", Context.MODE_PRIVATE);



            // Kept in a field because SharedPreferences does not hold a strong reference to its
            // listeners. The one from the previous surface change is unregistered first.
            prefs.unregisterOnSharedPreferenceChangeListener(listener);
            // The listener handles only the notch and corner shape keys, the new-image flag and
            // the name on/off key. Colors are read only below, so a color change shows on the next
            // surface change.
            listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                    if (key.equals(AppConstants.PREF_ENABLE_NOTCH) || key.equals(AppConstants.PREF_RADIUS_TOP) ||
                            key.equals(AppConstants.PREF_RADIUS_BOTTOM) || key.equals(AppConstants.PREF_NOTCH_WIDTH) ||
                            key.equals(AppConstants.PREF_NOTCH_HEIGHT) || key.equals(AppConstants.PREF_NOTCH_RADIUS_TOP) ||
                            key.equals(AppConstants.PREF_NOTCH_RADIUS_BOTTOM) ||
                            key.equals(AppConstants.PREF_NOTCH_FULLNESS_BOTTOM)
                    ) {
                        synchronized (this) {
                            makePath();
                        }
                    }  else if (key.equals(AppConstants.PREF_HAS_NEW_IMAGE)) {
                        // Writing false fires the listener again for the same key, but getBoolean
                        // then returns false, so the image loads once per request.
                        if (prefs.getBoolean(AppConstants.PREF_HAS_NEW_IMAGE, false)) {
                            prefs.edit().putBoolean(AppConstants.PREF_HAS_NEW_IMAGE, false).apply();
                            updateBackgroundImage();
                        }
                    } else if (key.equals(AppConstants.PREF_ENABLE_NAME)) {
                        makename();
                    }
                }
            };

            Color1 = prefs.getInt(AppConstants.PREF_BORDER_COLOR1, Color.BLUE);
            Color2 = prefs.getInt(AppConstants.PREF_BORDER_COLOR2, Color.RED);
            Color3 = prefs.getInt(AppConstants.PREF_BORDER_COLOR3,Color.GREEN);
            Color4 = prefs.getInt(AppConstants.PREF_BORDER_COLOR4,Color.parseColor("#FF00FF"));
            Color5 = prefs.getInt(AppConstants.PREF_BORDER_COLOR5,Color.parseColor("#000080"));
            Color6 = prefs.getInt(AppConstants.PREF_BORDER_COLOR6,Color.parseColor("#FFFF00"));
            // The colors are evenly spaced around the surface center because positions are null.
            // The same gradient object is set on both the border and text paints, so rotating its
            // local matrix in draw() animates both.
            grad = new SweepGradient(surfaceWidth / 2, surfaceHeight / 2, new int[] {Color1,Color2,Color3,Color4,Color5,Color6}, null);
            borderPaint.setShader(grad);
            namepaint.setTextAlign(Paint.Align.CENTER);
            namepaint.setShader(grad);
            namepaint.setColor(Color.WHITE);

            prefs.registerOnSharedPreferenceChangeListener(listener);
            // The listener is registered first, then the path, image and text paint are built, so
            // draw() finds them ready once visibility starts the loop.
            makePath();
            updateBackgroundImage();
            makename();

        }

        /**
         * Example: the default size 80 becomes 48, and on a display density of 2.0 the text size
         * is 96 pixels. Font indexes 1 to 12 each pick an asset typeface, and any other value
         * falls back to the same typeface as 12. The typeface is loaded from assets on every call.
         */
        private void makename() {
            size = prefs.getInt(AppConstants.PREF_NAME_SIZE,80);
            nameStr = prefs.getString(AppConstants.PREF_NAME_STRING,"Edge");
            font = prefs.getInt(AppConstants.PREF_NAME_TYPE,1);
            if(font==1) {
                namepaint.setTypeface(Typeface.createFromAsset(getAssets(), "A HandMade Font.otf"));
                namepaint.setTextSize(namesize((float)(size*0.6)));
            }else if(font==2) {
                namepaint.setTypeface(Typeface.createFromAsset(getAssets(), "A Sweet Melody My Lady.ttf"));
                namepaint.setTextSize(namesize((float)(size*0.6)));
            }else if(font==3) {
                namepaint.setTypeface(Typeface.createFromAsset(getAssets(), "abaddon.TTF"));
                namepaint.setTextSize(namesize((float)(size*0.6)));
            }else if(font==4) {
                namepaint.setTypeface(Typeface.createFromAsset(getAssets(), "adam_gorry_inline.otf"));
                namepaint.setTextSize(namesize((float)(size*0.6)));
            }else if(font==5) {
                namepaint.setTypeface(Typeface.createFromAsset(getAssets(), "adam_gorry_lights.otf"));
                namepaint.setTextSize(namesize((float)(size*0.6)));
            }else if(font==6) {
                namepaint.setTypeface(Typeface.createFromAsset(getAssets(), "Adore You.ttf"));
                namepaint.setTextSize(namesize((float)(size*0.6)));
            }else if(font==7) {
                namepaint.setTypeface(Typeface.createFromAsset(getAssets(), "Adventure Hollow.otf"));
                namepaint.setTextSize(namesize((float)(size*0.6)));
            }else if(font==8) {
                namepaint.setTypeface(Typeface.createFromAsset(getAssets(), "AfterWork.ttf"));
                namepaint.setTextSize(namesize((float)(size*0.6)));
            }else if(font==9) {
                namepaint.setTypeface(Typeface.createFromAsset(getAssets(), "Akodia.ttf"));
                namepaint.setTextSize(namesize((float)(size*0.6)));
            }else if(font==10) {
                namepaint.setTypeface(Typeface.createFromAsset(getAssets(), "SAMARN_.TTF"));
                namepaint.setTextSize(namesize((float)(size*0.6)));
            }else if(font==11) {
                namepaint.setTypeface(Typeface.createFromAsset(getAssets(), "OldLondon.ttf"));
                namepaint.setTextSize(namesize((float)(size*0.6)));
            }else if(font==12) {
                namepaint.setTypeface(Typeface.createFromAsset(getAssets(), "Sketch 3D.otf"));
                namepaint.setTextSize(namesize((float)(size*0.6)));
            }else {
                namepaint.setTypeface(Typeface.createFromAsset(getAssets(), "Sketch 3D.otf"));
                namepaint.setTextSize(namesize((float)(size*0.6)));
            }

        }

        /**
         * Builds one closed outline. It starts on the right edge, curves through the top-right
         * corner, runs left along the top (through the notch if enabled), then goes down the left
         * side, along the bottom and back up the right side.
         */
        private void makePath() {
            float radiusTop = prefs.getInt(AppConstants.PREF_RADIUS_TOP, 0);
            float radusBottom = prefs.getInt(AppConstants.PREF_RADIUS_BOTTOM, 0);
            float notchHeight = prefs.getInt(AppConstants.PREF_NOTCH_HEIGHT, 0);
            // The stored value is a half-width, so 100 gives a notch 200 wide.
            float notchWidth = 2 * prefs.getInt(AppConstants.PREF_NOTCH_WIDTH, 0);
            float notchRadiusTop = prefs.getInt(AppConstants.PREF_NOTCH_RADIUS_TOP, 0);
            float notchRadiusBottom = prefs.getInt(AppConstants.PREF_NOTCH_RADIUS_BOTTOM, 0);

            // Adding 2 to the size and starting at width - 1 puts every edge of the outline one
            // pixel outside the surface, at -1 and size + 1. The outer half of the stroke
            // therefore falls off-screen.
            float width = surfaceWidth+2;
            float height = surfaceHeight+2;

            float topWidth = width - 2 * radiusTop;
            // Example: surface width 1078 gives width 1080. With radiusTop 40, topWidth is 1000,
            // and a 200-wide notch starts 400 in from the end of the top-right corner.
            float notchStart = (topWidth - notchWidth) / 2;
            // Fullness 0 (the default) makes bulge equal to the bottom radius and puts each bottom
            // control point level with the curve's start. Fullness 100 makes bulge 0 and puts the
            // control point straight in line with the notch side.
            float fullness = 1 - prefs.getInt(AppConstants.PREF_NOTCH_FULLNESS_BOTTOM, 0) / 100f;
            float bulge = notchRadiusBottom * fullness;

            path = new Path();
            //top right corner
            path.moveTo(width - 1, radiusTop - 1);
            path.rQuadTo(0, -radiusTop, -radiusTop, -radiusTop);
            if (!rotated && prefs.getBoolean(AppConstants.PREF_ENABLE_NOTCH, false)) {
                //go to notch if enabled,
                path.rLineTo(-notchStart + notchRadiusTop, 0);
                path.rQuadTo(-notchRadiusTop, 0, -notchRadiusTop, notchRadiusTop);
                path.rLineTo(0, notchHeight - notchRadiusTop - notchRadiusBottom);
                path.rQuadTo(-bulge, notchRadiusBottom - bulge, -notchRadiusBottom, notchRadiusBottom);
                path.rLineTo(-notchWidth + notchRadiusBottom + notchRadiusBottom, 0);
                path.rQuadTo(-notchRadiusBottom + bulge, -bulge, -notchRadiusBottom, -notchRadiusBottom);
                path.rLineTo(0, -notchHeight + notchRadiusTop + notchRadiusBottom);
                path.rQuadTo(0, -notchRadiusTop, -notchRadiusTop, -notchRadiusTop);
                path.rLineTo(-notchStart+notchRadiusTop, 0);
            } else {
                path.rLineTo(-topWidth, 0);
            }
            //top left corner
            path.rQuadTo(-radiusTop, 0, -radiusTop, radiusTop);
            // Example: height 2402 with both radii 40 leaves a straight side of 2322.
            float middleHeight = height - radiusTop - radusBottom;
            path.rLineTo(0, middleHeight);
            //bottom left corner
            path.rQuadTo(0, radusBottom, radusBottom, radusBottom);
            float bottomWidth = width - radusBottom - radusBottom;
            path.rLineTo(bottomWidth, 0);
            //bottom right corner
            path.rQuadTo(+radusBottom, 0, radusBottom, -radusBottom);
            path.rLineTo(0, -middleHeight);
            path.close();

            // The copy with an inverse even-odd fill covers everything outside the outline; draw()
            // paints it black last.
            invPath = new Path(path);
            invPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        }

        /**
         * Each frame clears the surface, then draws the image, the border and the text, and
         * finally the black outside fill. It then queues itself again.
         */
        private void draw() {
            if (!visible)
                return;
            updateLockState();
            Canvas canvas = holder.getSurface().lockHardwareCanvas();
            if(rotated) {
                // A point (x, y) is mapped to (y, surfaceWidth - x), which turns the
                // portrait-space drawing onto the landscape surface.
                Matrix m = new Matrix();
                m.preRotate(-90);
                m.postTranslate(0, surfaceWidth);
                canvas.setMatrix(m);
            }

            // Milliseconds since showTime, less a 300 ms delay. Example: 800 ms after becoming
            // visible this is 500, and in the first 300 ms it is negative.
            int runningTime = (int) ((System.nanoTime() - (showTime +  300000000)) / 1000000);
            float ringSize;

            int normalSize = prefs.getInt(AppConstants.PREF_BORDER_SIZE, 20);
            int lockedSize = prefs.getInt(AppConstants.PREF_BORDER_SIZE_LOCKSCREEN, 20);
            // Blends from the lockscreen size to the normal size as the unlock progresses.
            ringSize = lerp(lockedSize, normalSize, unlockProgress());

            OvershootInterpolator interpolator = new OvershootInterpolator();
            // Progress is clamped to 0..1 over one second. The overshoot curve briefly exceeds 1,
            // so the border grows past its size and then settles back.
            int animTime = Math.max(runningTime, 0);
            animTime = Math.min(animTime, 1000);
            float progress = animTime / 1000f;
            float thickness = ringSize * interpolator.getInterpolation(progress);
                // Clears the previous frame to transparent before anything is drawn.
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                Matrix matrix;
                if (backgroundImage != null && prefs.getBoolean(AppConstants.PREF_ENABLE_IMAGE, false)) {
                    float visibilityLocked = prefs.getInt(AppConstants.PREF_IMAGE_VISIBILITY_LOCKED, 50) / 100f;
                    float visibilityUnlocked = prefs.getInt(AppConstants.PREF_IMAGE_VISIBILITY_UNLOCKED, 50) / 100f;
                    float visibility = lerp(visibilityLocked, visibilityUnlocked, unlockProgress());
                    // Stored desaturation is inverted into a saturation value: 50 gives 0.5 and
                    // 100 gives 0, which is grayscale.
                    float desaturationLocked = 1f - prefs.getInt(AppConstants.PREF_IMAGE_DESATURATION_LOCKED, 50) / 100f;
                    float desaturationUnlocked = 1f - prefs.getInt(AppConstants.PREF_IMAGE_DESATURATION_UNLOCKED, 50) / 100f;
                    float desaturation = lerp(desaturationLocked, desaturationUnlocked, unlockProgress());
                    // setSaturation resets cm first, so the brightness scale is appended to a
                    // fresh matrix each frame instead of piling up.
                    cm.setSaturation(desaturation);
                    darken.setScale(visibility, visibility, visibility, 1);
                    cm.postConcat(new ColorMatrix(darken));
                    colorFilter = new ColorMatrixColorFilter(cm);
                    imagePaint.setColorFilter(colorFilter);
                    // Centers the image using integer offsets, which are negative when the image
                    // is larger than the surface.
                    canvas.drawBitmap(backgroundImage, (surfaceWidth - backgroundImage.getWidth()) / 2, (surfaceHeight - backgroundImage.getHeight()) / 2, imagePaint);
                }
                double elapsedMillis = runningTime;
                // Rotation in degrees is elapsed ms / (21 - speed)^1.3. At the default 10 the
                // divider is about 22.6, or roughly 44 degrees per second; at 20 the divider is 1,
                // or 1000 degrees per second.
                double divider = Math.pow(21 - prefs.getInt(AppConstants.PREF_CYCLE_SPEED, 10), 1.3);
                double colorRatio = (elapsedMillis / divider);
                matrix = new Matrix();
                matrix.preRotate((float) colorRatio, surfaceWidth / 2, surfaceHeight / 2);
                grad.setLocalMatrix(matrix);
                borderPaint.setStrokeWidth(thickness);
                int x = canvas.getWidth() / 2;
                // Shifting the center by half of (descent + ascent) centers the first text line
                // vertically on the canvas.
                int y = (int) ((canvas.getHeight() / 2) - ((namepaint.descent() + namepaint.ascent()) / 2));
                // Skips the border while its thickness is effectively zero, such as during the
                // initial 300 ms delay.
                if (thickness > 0.001f) {
                    canvas.drawPath(path, borderPaint);
                }
                // Re-read on every frame, so changes to the text, size or font show on the next
                // frame even though the listener watches only the on/off key.
                makename();
                namepaint.setStrokeWidth(thickness);
                if(prefs.getBoolean(AppConstants.PREF_ENABLE_NAME, false)) {
                    String txt = nameStr;

                    canvas.translate(0,0);

                    // Each "\n"-separated line is drawn one line height (ascent magnitude plus
                    // descent) below the previous one.
                    for (String line : txt.split("\n")) {
                        canvas.drawText(line, x, y, namepaint);
                        y += -namepaint.ascent() + namepaint.descent();
                    }
                }

                // Painted after the border and text, so anything outside the outline, including
                // the image, ends up black.
                canvas.drawPath(invPath, blackFillPaint);
                holder.getSurface().unlockCanvasAndPost(canvas);
                // The next frame is queued right away. The loop ends only when onVisibilityChanged
                // removes the callback or draw() sees visible as false.
                handler.post(drawWallpaper);
        }

        private void updateBackgroundImage() {
            ImageProvider imageProvider = new ImageProvider();
            // The image may be null; draw() checks for that before drawing.
            backgroundImage = imageProvider.getImage(getApplicationContext());
        }
        /**
         * Multiplies by display density and truncates to whole pixels.
         */
        public int namesize(float sp) {
            final float scale        = getResources().getDisplayMetrics().density;
            return (int) (sp * scale);
        }

        /**
         * Step 0 gives from and step 1 gives to; for example, lerp(20, 40, 0.5) is 30.
         */
        private float lerp(float from, float to, float step) {
            return from + (to - from) * step;
        }

        /**
         * Returns 0 while locked and 1 if the wallpaper was shown already unlocked. Otherwise it
         * ramps from the unlock time over 120 ms when the unlock came within 200 ms of showTime,
         * and over 500 ms when it came later. Example: 250 ms into the slow ramp gives 0.5.
         */
        private float unlockProgress() {
            if (locked)
                return 0.0f;
            else if (unlockedInstantly)
                return 1.0f;
            else {
                if (unlockTime - showTime < 200000000) {
                    // The nanosecond gap is divided down to whole milliseconds before the cast, so
                    // the ramp moves in 1 ms steps.
                    return Math.min(1.0f, ((float) ((System.nanoTime() - unlockTime) / 1000000)) /120);
                } else {
                    return Math.min(1.0f, ((float) ((System.nanoTime() - unlockTime) / 1000000)) /500);
                }
            }
        }

        private void updateLockState() {
            KeyguardManager myKM = (KeyguardManager) getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
            if (myKM.inKeyguardRestrictedInputMode()) {
                locked = true;
            } else if (locked) {
                locked = false;
                unlockTime = System.nanoTime();
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            if (visible) {
                // Resetting showTime restarts the border's grow-in animation each time the
                // wallpaper is shown.
                showTime = System.nanoTime();
                updateLockState();
                unlockedInstantly = !locked;
                // Cleared so an unlock from an earlier showing does not carry over; it stays 0
                // until updateLockState() sees a transition.
                unlockTime = 0;
                handler.post(drawWallpaper);
            } else {
                // Drops any queued frame so the loop stops while hidden.
                handler.removeCallbacks(drawWallpaper);
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            handler.removeCallbacks(drawWallpaper);
            // prefs is null if the surface never changed, so no listener was registered.
            if (prefs != null) prefs.unregisterOnSharedPreferenceChangeListener(listener);
        }
    }
}
