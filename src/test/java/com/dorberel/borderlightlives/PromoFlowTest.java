/*
 * Robolectric tests that follow the app from the splash screen to the promo grid (ActivitySkip),
 * the main menu and the option menu, asserting which screen each one starts next and what it
 * leaves in static lists and preferences. The splash tests answer the app's request from a local
 * MockWebServer whose base URL is published in the system property promo.server.url. setUp and
 * tearDown wrap every test, because the cleared lists are static and would otherwise carry entries
 * from one test into the next. nextScreen handles splash results that can arrive late, and the
 * other tests read started intents straight from the activity shadow.
 */
package com.dorberel.borderlightlives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorberel.borderlightlives.Activity.MagicEdgeLightActivity;
import com.dorberel.borderlightlives.Activity.MainMenuActivity;
import com.dorberel.borderlightlives.Activity.OptionActivity;
import com.dorberel.borderlightlives.Activity.SetLockScreenWallpaperActivity;
import com.dorberel.borderlightlives.Activity.SplashScreenActivity;
import com.dorberel.borderlightlives.Activity.WallpaperOptionActivity;
import com.dorberel.borderlightlives.AdsCode.AllAdsKeyPlace;
import com.dorberel.borderlightlives.SDK.ActivitySkip;
import com.dorberel.borderlightlives.SDK.AppPrefrence;
import com.dorberel.borderlightlives.SDK.Common;
import com.dorberel.borderlightlives.SDK.CrossPlatformDatum;
import com.dorberel.borderlightlives.Service_Receiver.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** Splash fetch, promo grid, main menu and option menu. */
@RunWith(RobolectricTestRunner.class)
public class PromoFlowTest {

    /**
     * JSON for one promo app, where both %s take the same name; for example, "a" gives AppName a
     * and PackageName com.example.a, with a null Logo.
     */
    private static final String APP = "{\"AppName\":\"%s\",\"PackageName\":\"com.example.%s\",\"Logo\":null}";
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // These are static lists that outlive each test, so they must be emptied or exact sizes
        // such as the 6 below would count leftovers.
        Common.crossPlatformData.clear();
        Common.sdkAdData.clear();
        AllAdsKeyPlace.videoAds.clear();
        server.start();
        // Set before any test builds an activity, so the base URL (ending in "/") is present when
        // the splash starts; tearDown clears it so it does not reach other test classes.
        System.setProperty("promo.server.url", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        System.clearProperty("promo.server.url");
    }

    /**
     * Polls up to 100 rounds, each sleeping 20 ms of real time and then advancing the main looper
     * by 500 ms, so results that arrive late are delivered. It returns the first activity started,
     * or null after roughly 2 s real and 50 s looper time.
     */
    private static Intent nextScreen(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
        }
        return null;
    }

    private static String apps(String... names) {
        StringBuilder list = new StringBuilder();
        // A comma goes only before entries after the first, so apps("c", "d") gives
        // [{...c...},{...d...}] and apps() gives [].
        for (String name : names) list.append(list.length() == 0 ? "" : ",").append(String.format(APP, name, name));
        return "[" + list + "]";
    }

    @Test
    public void splashStoresPromosAndAdSettingsThenOpensPromoGrid() throws Exception {
        // Two CrossPlatformData, three AllHotlink and one AccountwiseApp entries, plus four
        // JsonData keys that the asserts below trace into Common and AppPrefrence.
        server.enqueue(new MockResponse().setBody("{\"AdsShowFlag\":\"1\",\"CrossPlatformData\":" + apps("a", "b")
                + ",\"AllHotlink\":" + apps("c", "d", "e") + ",\"AccountwiseApp\":" + apps("f")
                + ",\"JsonData\":{\"CF\":\"1\",\"CURL\":\"https://more\",\"AM_INTERSTITIAL\":\"inter-id\",\"AM_BETA\":\"beta-id\"}}"));
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

        Intent next = nextScreen(splash);
        assertEquals(ActivitySkip.class.getName(), next.getComponent().getClassName());
        // The request must carry the app's own package name as its PackageName query parameter.
        assertTrue(server.takeRequest().getPath().contains("PackageName=com.dorberel.borderlightlives"));
        // 2 + 3 + 1 = 6, and "f" at index 5 means the three arrays are expected to be appended in
        // that order.
        assertEquals(6, Common.crossPlatformData.size());
        assertEquals("com.example.f", Common.crossPlatformData.get(5).getPackageName());
        assertEquals(2, Common.sdkAdData.size());
        assertEquals("https://more", Common.CURL);
        AppPrefrence prefs = new AppPrefrence(splash);
        // AdsShowFlag "1" is expected to surface as the Ads_On_Off preference, and the AM_ keys as
        // their own preferences.
        assertEquals("1", prefs.getAds_On_Off());
        assertEquals("inter-id", prefs.getAM_INTERTITIAL());
        assertEquals("beta-id", prefs.getAM_BETA());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashGoesToMainMenuWhenServerFailsOrAnswersWithoutSettings() throws Exception {
        // An answer with no AdsShowFlag or JsonData must skip the promo grid and open the main
        // menu with my_boolean_key false.
        server.enqueue(new MockResponse().setBody("{\"CrossPlatformData\":[]}"));
        Intent next = nextScreen(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        assertEquals(MainMenuActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("my_boolean_key", true));

        // With the server shut down, the second splash's request fails, and it still has to reach
        // the main menu.
        server.shutdown();
        next = nextScreen(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        assertEquals(MainMenuActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void promoGridInstallsSkipsAndGoesBack() {
        // Fills the promo list directly, so this test depends on no server.
        for (String name : new String[]{"one", "two"}) {
            CrossPlatformDatum datum = new CrossPlatformDatum();
            datum.setAppName(name);
            datum.setPackageName("com.example." + name);
            Common.crossPlatformData.add(datum);
        }
        ActivitySkip skip = Robolectric.buildActivity(ActivitySkip.class).setup().get();
        RecyclerView grid = skip.findViewById(R.id.moreappdata);
        // A RecyclerView creates its row views only during layout, so without measure and layout
        // getChildCount would be 0.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        assertEquals(2, grid.getChildCount());
        assertEquals("two", ((TextView) grid.getChildAt(1).findViewById(R.id.appname)).getText().toString());

        // The install button of the second row must open that app's Play Store page built from its
        // package name.
        grid.getChildAt(1).findViewById(R.id.install).performClick();
        Intent store = shadowOf(skip).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.two", store.getDataString());

        // Back and the skip button both open the main menu but differ in the extra: false for
        // back, true for skip.
        skip.onBackPressed();
        Intent back = shadowOf(skip).getNextStartedActivity();
        assertEquals(MainMenuActivity.class.getName(), back.getComponent().getClassName());
        assertFalse(back.getBooleanExtra("my_boolean_key", true));

        skip.findViewById(R.id.skip).performClick();
        Intent skipped = shadowOf(skip).getNextStartedActivity();
        assertEquals(MainMenuActivity.class.getName(), skipped.getComponent().getClassName());
        assertTrue(skipped.getBooleanExtra("my_boolean_key", false));
        assertTrue(skip.isFinishing());
    }

    @Test
    public void mainMenuButtonOpensOptionMenu() {
        // Clicking btnStart must lead to OptionActivity once the work the click posts has run on
        // the main looper.
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        menu.findViewById(R.id.btnStart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(OptionActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void optionMenuWritesBorderDefaultsAndOpensItsScreens() {
        // The preferences file named after the package, which OptionActivity is expected to fill
        // with border defaults.
        SharedPreferences border = RuntimeEnvironment.getApplication().getSharedPreferences("com.dorberel.borderlightlives", Context.MODE_PRIVATE);
        // A non-default speed written beforehand shows that creating the screen overwrites it with
        // 10 rather than keeping it.
        border.edit().putInt(AppConstants.PREF_CYCLE_SPEED, 3).apply();
        OptionActivity option = Robolectric.buildActivity(OptionActivity.class).setup().get();
        assertEquals(10, border.getInt(AppConstants.PREF_CYCLE_SPEED, 0));
        assertEquals(Color.RED, border.getInt(AppConstants.PREF_BORDER_COLOR2, 0));
        assertEquals("Border Light", border.getString(AppConstants.PREF_NAME_STRING, null));

        // Before any click, creating the screen must already have started the overlay-permission
        // settings screen.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(option).getNextStartedActivity().getAction());
        // Buttons and screens pair by index, not by id name: magicedgelight opens
        // WallpaperOptionActivity and customwallppr opens MagicEdgeLightActivity.
        int[] buttons = {R.id.magicedgelight, R.id.customwallppr, R.id.magiclock};
        Class<?>[] screens = {WallpaperOptionActivity.class, MagicEdgeLightActivity.class, SetLockScreenWallpaperActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            option.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(option).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void optionMenuClosesOnlyWhenStorageRequestIsDenied() {
        OptionActivity option = Robolectric.buildActivity(OptionActivity.class).setup().get();
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE};
        option.onRequestPermissionsResult(10, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(option.isFinishing());
        option.onRequestPermissionsResult(100, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertFalse(option.isFinishing());
        option.onRequestPermissionsResult(100, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(option.isFinishing());
    }
}
