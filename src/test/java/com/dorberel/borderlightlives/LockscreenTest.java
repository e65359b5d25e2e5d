/*
 * Robolectric tests of the lock screen edge light. The settings screen stores ISLOCK in the
 * "LOCKSCREEN" file and starts LockscreenService, which opens LockscreenActivity on screen off
 * only while ISLOCK is true. The seek bars save through AppPrefrences when released. Colours
 * picked on the settings screen reach the colors array of a newly built LockscreenActivity's
 * EdgeLightView. The helpers send the screen-off broadcast, build touch events at a given height,
 * and drive the hue picker.
 */
package com.dorberel.borderlightlives;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.dorberel.borderlightlives.Activity.SetLockScreenWallpaperActivity;
import com.dorberel.borderlightlives.AdsCode.AllAdsKeyPlace;
import com.dorberel.borderlightlives.Custom_Wallpaper.lockscreen.EdgeLightView;
import com.dorberel.borderlightlives.Custom_Wallpaper.lockscreen.LockscreenActivity;
import com.dorberel.borderlightlives.Custom_Wallpaper.lockscreen.LockscreenService;
import com.dorberel.borderlightlives.Utils.AppPrefrences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LockscreenTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clears the static ad state so no video ad dialog from another test opens over the
        // settings screen.
        AllAdsKeyPlace.videoAds = new ArrayList<>();
        AllAdsKeyPlace.closeFlag = false;
    }

    @Test
    public void setStoresIsLockAndStartsService() {
        SetLockScreenWallpaperActivity settings = Robolectric.buildActivity(SetLockScreenWallpaperActivity.class).setup().get();
        settings.findViewById(R.id.btnset).performClick();

        // The set button writes ISLOCK before starting the service, and the test checks both
        // results.
        assertTrue(app.getSharedPreferences("LOCKSCREEN", Context.MODE_PRIVATE).getBoolean("ISLOCK", false));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(LockscreenService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void eachBarSavesItsOwnValueWhenReleased() {
        SetLockScreenWallpaperActivity settings = Robolectric.buildActivity(SetLockScreenWallpaperActivity.class).setup().get();
        SeekBar speed = settings.findViewById(R.id.seekBarSpeed);
        SeekBar thick = settings.findViewById(R.id.seekBarThickness);
        // The test calls the listener's start and stop tracking directly, as a drag would, because
        // the value is saved on release.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(speed).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(speed);
        speed.setProgress(80);
        listener.onStopTrackingTouch(speed);
        // Thickness is released unchanged, so its own current progress must be saved. That
        // progress must differ from 80, which proves each bar saves its own value.
        listener.onStartTrackingTouch(thick);  // touched and let go without moving
        listener.onStopTrackingTouch(thick);

        AppPrefrences prefs = new AppPrefrences(app);
        assertEquals(80, AppPrefrences.key_current_edge_speed(app));
        assertEquals(thick.getProgress(), prefs.key_current_edge_thick());
        assertNotEquals(80, thick.getProgress());
    }

    @Test
    public void screenOffOpensLockScreenOnlyWhileLocked() {
        // Only create() runs. That alone is enough for the service to react to the screen-off
        // broadcasts below.
        Robolectric.buildService(LockscreenService.class).create();
        screenOff();
        // ISLOCK is still false here, so screen off must start nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        app.getSharedPreferences("LOCKSCREEN", Context.MODE_PRIVATE).edit().putBoolean("ISLOCK", true).commit();
        screenOff();
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(LockscreenActivity.class.getName(), lock.getComponent().getClassName());
        // An activity started from a service context needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((lock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        LockscreenActivity screen = Robolectric.buildActivity(LockscreenActivity.class, lock).setup().get();
        // A tap at y=10, down then up, is enough to finish the lock screen.
        screen.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10));
        screen.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 10));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void settingsColoursAndMixReachEdgeLight() {
        SetLockScreenWallpaperActivity settings = Robolectric.buildActivity(SetLockScreenWallpaperActivity.class).setup().get();
        pickColour(settings, R.id.img_singleColorLighting, 1 / 2f);
        pickColour(settings, R.id.img_MixColorLighting, 5 / 6f);
        // Half the hue bar gives cyan for colour 1 and five sixths gives yellow for colour 2. With
        // mix on, the view holds colour 1, colour 2, colour 1.
        assertArrayEquals(new int[]{Color.CYAN, Color.YELLOW, Color.CYAN}, edgeColours());

        // Turning mix off keeps colour 1 first and gives the second entry cyan's RGB. Only the RGB
        // part is compared, so that entry's alpha may differ.
        settings.findViewById(R.id.switchMixEnable).performClick();
        int[] single = edgeColours();
        assertEquals(Color.CYAN, single[0]);
        assertEquals(Color.CYAN & 0xFFFFFF, single[1] & 0xFFFFFF);
    }

    private void screenOff() {
        // The broadcast is only queued; idle() delivers it to the service's receiver.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MotionEvent touch(int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Both event times are set to now, and x is fixed at 5; only y matters to the callers.
        return MotionEvent.obtain(now, now, action, 5, y, 0);
    }

    /** Opens the picker, drags the hue bar to the given fraction of its height, taps OK. */
    private void pickColour(SetLockScreenWallpaperActivity settings, int card, float fraction) {
        settings.findViewById(card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View hue = dialog.findViewById(R.id.ambilwarna_viewHue);
        hue.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, hue.getMeasuredHeight() * fraction));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int[] edgeColours() {
        // A new activity reads the stored colours when it is created. Its EdgeLightView is the
        // first child of the content view.
        LockscreenActivity screen = Robolectric.buildActivity(LockscreenActivity.class).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        return ((EdgeLightView) content.getChildAt(0)).colors;
    }
}
