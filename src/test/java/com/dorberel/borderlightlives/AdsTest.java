/*
 * Robolectric tests of how ads affect navigation between the main menu and the option screen. The
 * ad list, its position and the close flag are static in AllAdsKeyPlace and outlive a single test,
 * so reset clears them first. The first test sets ad unit ids in the SDK preferences and checks
 * that the menu still opens the option screen, with its banner hidden and no dialog shown. The
 * second test drives two house video ads through show, skip delay, install and close.
 */
package com.dorberel.borderlightlives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorberel.borderlightlives.Activity.MainMenuActivity;
import com.dorberel.borderlightlives.Activity.OptionActivity;
import com.dorberel.borderlightlives.AdsCode.AllAdsKeyPlace;
import com.dorberel.borderlightlives.SDK.AppPrefrence;
import com.dorberel.borderlightlives.SDK.VideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void reset() {
        // Without this reset, ads or a closed state left by one test would change what the next
        // test sees.
        AllAdsKeyPlace.videoAds = new ArrayList<>();
        AllAdsKeyPlace.videoAdsPos = 0;
        AllAdsKeyPlace.closeFlag = false;
    }

    @Test
    public void networkAdsNeverFillAndScreensStillOpen() {
        AppPrefrence prefs = new AppPrefrence(RuntimeEnvironment.getApplication());
        prefs.setAds_On_Off("1");
        prefs.setAM_INTERTITIAL("unit-i");
        prefs.setAM_RECT_BIG_HOME("unit-r");

        Activity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // Runs the work that setup posted to the main looper before the button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        menu.findViewById(R.id.btnStart).performClick();
        assertEquals(OptionActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        Activity option = Robolectric.buildActivity(OptionActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With no ad shown, the banner container must stay GONE and no ad dialog may be open.
        assertEquals(View.GONE, option.findViewById(R.id.rlBanner).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void houseVideoAdShowsClosesAfterSkipTimeAndThenOpensNextScreen() {
        // Skip times are 5 and 3 seconds. The option screen shows the first ad as soon as it is
        // set up, and the main menu's start button shows the second.
        AllAdsKeyPlace.videoAds.add(ad("App One", "5", "https://example.com/one"));
        AllAdsKeyPlace.videoAds.add(ad("App Two", "3", "https://example.com/two"));

        Activity option = Robolectric.buildActivity(OptionActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("App One", ((TextView) dialog.findViewById(R.id.txtAppName)).getText().toString());
        View close = dialog.findViewById(R.id.txtClose);
        // 4.9 s is just under App One's 5 s skip time, so close is still hidden; the next 200 ms
        // passes 5 s and it appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertEquals(View.GONE, close.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, close.getVisibility());

        while (shadowOf(option).getNextStartedActivity() != null) ;
        dialog.findViewById(R.id.btnInstall).performClick();
        Intent install = shadowOf(option).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("https://example.com/one", install.getDataString());

        // Closing hides the dialog and sets the shared closeFlag. From the option screen it starts
        // no activity.
        close.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(AllAdsKeyPlace.closeFlag);
        assertNull(shadowOf(option).getNextStartedActivity());

        // The main menu picks the next ad and opens the option menu only after it is closed.
        Activity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        menu.findViewById(R.id.btnStart).performClick();
        // The shared position has moved on, so this dialog shows the second ad, and closeFlag
        // reads false again while it is open.
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("App Two", ((TextView) dialog.findViewById(R.id.txtAppName)).getText().toString());
        assertFalse(AllAdsKeyPlace.closeFlag);
        assertNull(shadowOf(menu).getNextStartedActivity());
        // Three seconds matches App Two's skip time, so close is clickable, and clicking it opens
        // the option screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        dialog.findViewById(R.id.txtClose).performClick();
        assertEquals(OptionActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    private static VideoAd ad(String name, String skip, String link) {
        VideoAd ad = new VideoAd();
        ad.setAppName(name);
        ad.setAppLogo("https://example.com/logo.png");
        ad.setVideoUrl("https://example.com/" + name.replace(' ', '_') + ".mp4");
        ad.setVideoSkipTime(skip);
        ad.setAppDownloadLink(link);
        return ad;
    }
}
