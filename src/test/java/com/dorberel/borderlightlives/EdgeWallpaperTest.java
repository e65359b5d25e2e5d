/*
 * Robolectric tests for the edge wallpaper settings screens and the EdgeWallpaperService engine.
 * Each screen test opens one activity, acts on a control, and reads the result back from the
 * "com.dorberel.borderlightlives" SharedPreferences through AppConstants keys. The engine test
 * reads those same keys. It gives the engine a proxy SurfaceHolder whose surface hands out a fresh
 * recording canvas per frame. It then steps the main looper one task at a time until a frame is
 * drawn and inspects the shadow canvas for paths, bitmap names and text.
 */
package com.dorberel.borderlightlives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.dorberel.borderlightlives.Activity.AddNameActivity;
import com.dorberel.borderlightlives.Activity.BackgroundSettingActivity;
import com.dorberel.borderlightlives.Activity.BorderSettingActivity;
import com.dorberel.borderlightlives.Activity.NotchSettingActivity;
import com.dorberel.borderlightlives.Activity.WallpaperOptionActivity;
import com.dorberel.borderlightlives.AdsCode.AllAdsKeyPlace;
import com.dorberel.borderlightlives.Service_Receiver.AppConstants;
import com.dorberel.borderlightlives.Service_Receiver.EdgeWallpaperService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowKeyguardManager;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTypeface;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;

/** The edge wallpaper menu, its four settings screens, and the wallpaper engine. */
@RunWith(RobolectricTestRunner.class)
public class EdgeWallpaperTest {

    private Context app;
    /**
     * This is the file both the settings screens and the engine use, so writes made by a test here
     * are seen by the code under test.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Clearing the static ad list and close flag keeps video ads left by other tests from
        // opening over these screens.
        AllAdsKeyPlace.videoAds = new ArrayList<>();
        AllAdsKeyPlace.closeFlag = false;
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("com.dorberel.borderlightlives", Context.MODE_PRIVATE);
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its listeners are
     * attached before the test acts.
     */
    private <T extends Activity> T open(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    /**
     * Writes a 4x4 ARGB PNG to f and returns f. The width 4 is what the import test later checks
     * in bg.png.
     */
    private File png(File f) throws Exception {
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    @Test
    public void borderScreenSavesSpeedWithinRangeAndPickedColour() {
        BorderSettingActivity a = open(BorderSettingActivity.class);
        SeekBar speed = a.findViewById(R.id.sbSpeed);
        // The bar starts at 10, and setting it to 30 stores 20, so the saved speed is not the raw
        // bar position.
        assertEquals(10, speed.getProgress());
        speed.setProgress(30);
        assertEquals(20, prefs.getInt(AppConstants.PREF_CYCLE_SPEED, 0));

        a.findViewById(R.id.color2).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Idling lets the picker dialog lay out, so the hue view has a measured height for the
        // touch below.
        shadowOf(Looper.getMainLooper()).idle();
        View hue = dialog.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewHue);
        // Touching halfway down the hue bar picks cyan, 0xFF00FFFF, which the positive button then
        // saves as colour 2.
        hue.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, hue.getMeasuredHeight() / 2f, 0));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xFF00FFFF, prefs.getInt(AppConstants.PREF_BORDER_COLOR2, 0));
    }

    @Test
    public void notchScreenSavesToggleAndFullness() {
        NotchSettingActivity a = open(NotchSettingActivity.class);
        a.findViewById(R.id.tbNotch).performClick();
        // The read defaults to true, so a missing key would fail the check, just as an unchanged
        // toggle would.
        assertFalse(prefs.getBoolean(AppConstants.PREF_ENABLE_NOTCH, true));
        ((SeekBar) a.findViewById(R.id.sbNotchFullness)).setProgress(150);
        // setProgress clamps to the bar's max, so 150 is saved as 100 and the stored fullness
        // never goes past it.
        assertEquals(100, prefs.getInt(AppConstants.PREF_NOTCH_FULLNESS_BOTTOM, 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // real decoding, so a non-image decodes to null
    public void backgroundScreenImportsPickedImage() throws Exception {
        BackgroundSettingActivity a = open(BackgroundSettingActivity.class);
        // Turning the image switch on is separate from choosing an image. The pick button then
        // asks for any image type.
        a.findViewById(R.id.tbImage).performClick();
        assertTrue(prefs.getBoolean(AppConstants.PREF_ENABLE_IMAGE, false));

        a.findViewById(R.id.btnPickImage).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("image/*", pick.getType());
        File text = new File(a.getCacheDir(), "notes.txt");
        Files.write(text.toPath(), "not an image".getBytes());
        // A text file decodes to null, so the import must show the toast and leave neither bg.png
        // nor the new-image flag behind.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));
        assertEquals("Could not open the image", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(a.getFilesDir(), "bg.png").exists());
        assertFalse(prefs.getBoolean(AppConstants.PREF_HAS_NEW_IMAGE, false));

        // A real PNG is copied into the files directory as bg.png, and the new-image flag is set
        // for the engine.
        Uri picked = Uri.fromFile(png(new File(a.getCacheDir(), "picked.png")));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Bitmap bg;
        try (FileInputStream in = new FileInputStream(new File(a.getFilesDir(), "bg.png"))) {
            bg = BitmapFactory.decodeStream(in);
        }
        assertEquals(4, bg.getWidth());
        assertTrue(prefs.getBoolean(AppConstants.PREF_HAS_NEW_IMAGE, false));
    }

    @Test
    public void nameScreenSavesTextAndFont() {
        AddNameActivity a = open(AddNameActivity.class);
        ((EditText) a.findViewById(R.id.etName)).setText("Hi\nthere");
        // The name is saved as it is typed, newline included, with no confirm step.
        assertEquals("Hi\nthere", prefs.getString(AppConstants.PREF_NAME_STRING, null));
        SeekBar font = a.findViewById(R.id.sbFont);
        // At its max the font bar stores type 12, the last of the twelve fonts the engine test
        // cycles through.
        font.setProgress(font.getMax());
        assertEquals(12, prefs.getInt(AppConstants.PREF_NAME_TYPE, 0));
    }

    @Test
    public void fifthTabOpensLiveWallpaperChooserWithEdgeWallpaper() {
        WallpaperOptionActivity a = open(WallpaperOptionActivity.class);
        // The fifth tab starts the system live wallpaper chooser with this app's wallpaper service
        // preset as the component.
        a.findViewById(R.id.t5).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, next.getAction());
        ComponentName c = next.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(EdgeWallpaperService.class.getName(), c.getClassName());
    }

    /** Hands the engine a fresh recording canvas for every frame. */
    static class TestSurface extends Surface {
        /**
         * Holds the last canvas handed out. frame() clears it to null and waits for the engine to
         * set it again.
         */
        Canvas canvas;

        @Override
        public Canvas lockHardwareCanvas() {
            // Each lock creates a new 360x640 canvas, the size later given to onSurfaceChanged, so
            // each frame's draw history starts empty.
            return canvas = new Canvas(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void unlockCanvasAndPost(Canvas c) {
        }
    }

    /**
     * Runs at most 10 main looper tasks until the engine locks a canvas, then returns its legacy
     * shadow with the recorded draw calls. It fails if no frame arrives within those 10 tasks.
     */
    private ShadowLegacyCanvas frame(TestSurface surface) {
        surface.canvas = null;
        for (int i = 0; i < 10 && surface.canvas == null; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertNotNull(surface.canvas);
        return Shadow.extract(surface.canvas);
    }

    @Test
    public void engineDrawsNotchImageAndEveryFontAndReloadsNewImage() throws Exception {
        // Sets a 60x40 notch, turns the image and the name "Edge" on, and sets a lock screen
        // border of 10 against a normal border of 90. The wide gap lets the test tell which size
        // is in use.
        prefs.edit().putBoolean(AppConstants.PREF_ENABLE_NOTCH, true).putInt(AppConstants.PREF_NOTCH_WIDTH, 60)
                .putInt(AppConstants.PREF_NOTCH_HEIGHT, 40).putBoolean(AppConstants.PREF_ENABLE_IMAGE, true)
                .putBoolean(AppConstants.PREF_ENABLE_NAME, true).putString(AppConstants.PREF_NAME_STRING, "Edge")
                .putInt(AppConstants.PREF_BORDER_SIZE_LOCKSCREEN, 10).putInt(AppConstants.PREF_BORDER_SIZE, 90).commit();
        ShadowKeyguardManager keyguard = shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE));
        // Restricted input mode makes the keyguard report locked, so the first frame must use the
        // lock screen size.
        keyguard.setinRestrictedInputMode(true);
        final TestSurface surface = new TestSurface();
        // A dynamic proxy implements SurfaceHolder: getSurface returns the test surface, methods
        // returning boolean get false, and every other call gets null.
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SurfaceHolder.class}, (p, m, args) -> m.getName().equals("getSurface") ? surface
                        : m.getReturnType() == boolean.class ? false : null);
        // setupService creates the service, and onCreateEngine builds an engine tied to it.
        WallpaperService.Engine engine = Robolectric.setupService(EdgeWallpaperService.class).onCreateEngine();
        engine.onCreate(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 360, 640);
        engine.onVisibilityChanged(true);
        // Sleeps in real time because the border delay uses the real clock, which idling the
        // looper does not advance.
        Thread.sleep(400);  // the border grows in after 300 ms of real time

        ShadowLegacyCanvas c = frame(surface);
        assertEquals(2, c.getPathPaintHistoryCount());  // border, then the mask outside it
        assertTrue(c.getDrawnPathPaint(0).getStrokeWidth() < 20);  // lock-screen size
        // No bg.png exists yet, so no bitmap from it may appear in the frame.
        assertFalse(c.getDescription().contains("bg.png"));
        keyguard.setinRestrictedInputMode(false);
        assertTrue(frame(surface).getDrawnPathPaint(0).getStrokeWidth() < 20);  // ramps up, no jump to 90

        png(new File(app.getFilesDir(), "bg.png"));
        // The flag already reads false on the next line, so the engine clears it when the
        // preference changes, and its next frame draws the new bg.png.
        prefs.edit().putBoolean(AppConstants.PREF_HAS_NEW_IMAGE, true).apply();
        assertFalse(prefs.getBoolean(AppConstants.PREF_HAS_NEW_IMAGE, true));
        assertTrue(frame(surface).getDescription().contains("bg.png"));

        // Expected family names, indexed by PREF_NAME_TYPE minus one: type 1 maps to the first
        // entry and type 12 to the last.
        String[] fonts = {"A HandMade Font.otf", "A Sweet Melody My Lady.ttf", "abaddon.TTF", "adam_gorry_inline.otf",
                "adam_gorry_lights.otf", "Adore You.ttf", "Adventure Hollow.otf", "AfterWork.ttf", "Akodia.ttf",
                "SAMARN_.TTF", "OldLondon.ttf", "Sketch 3D.otf"};
        for (int f = 1; f <= 12; f++) {
            prefs.edit().putInt(AppConstants.PREF_NAME_TYPE, f).commit();
            // The name is the first text drawn in each frame, so event 0 carries the typeface for
            // the current type.
            ShadowCanvas.TextHistoryEvent text = frame(surface).getDrawnTextEvent(0);
            assertEquals("Edge", text.text);
            ShadowTypeface face = Shadow.extract(text.paint.getTypeface());
            assertEquals(fonts[f - 1], face.getFontDescription().getFamilyName());
        }
        engine.onVisibilityChanged(false);
    }
}
