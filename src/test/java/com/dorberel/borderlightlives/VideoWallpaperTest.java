/*
 * Tests that tapping a video in MagicEdgeLightActivity's grid stores that video's raw-resource URI
 * in the wallpaper's preferences and opens the system live-wallpaper chooser for
 * Wallpaper_VideoLiveWallpaper. A second test drives the wallpaper engine through create, surface
 * creation, a URI change and destroy. It checks that the engine plays the stored URI, replaces its
 * player when the URI changes and stops reacting once destroyed. The preferences file and the
 * statics Util.media_player and BorderNotchSettingAdapter.selectedVideo are shared between these
 * pieces, so reset clears them before each test.
 */
package com.dorberel.borderlightlives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.widget.GridView;

import com.android.internal.os.HandlerCaller;
import com.dorberel.borderlightlives.Activity.MagicEdgeLightActivity;
import com.dorberel.borderlightlives.Adapter.BorderNotchSettingAdapter;
import com.dorberel.borderlightlives.Custom_Wallpaper.Util;
import com.dorberel.borderlightlives.Custom_Wallpaper.Wallpaper_VideoLiveWallpaper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** Video grid -> stored URI and chooser; the video wallpaper engine plays that URI. */
@RunWith(RobolectricTestRunner.class)
public class VideoWallpaperTest {
    Context ctx = RuntimeEnvironment.getApplication();
    SharedPreferences prefs;

    @Before
    public void reset() {
        // commit is synchronous, so the file is empty before any activity or engine reads it.
        prefs = ctx.getSharedPreferences(Wallpaper_VideoLiveWallpaper.PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().clear().commit();
        Util.media_player = null;
        BorderNotchSettingAdapter.selectedVideo = null;
    }

    String uri(String name) {
        return "android.resource://" + ctx.getPackageName() + "/raw/" + name;
    }

    @Test
    public void tapStoresVideoAndOpensChooser() {
        MagicEdgeLightActivity activity = Robolectric.buildActivity(MagicEdgeLightActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gridView);
        // Idling lets the grid create its item views; three are expected.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, grid.getChildCount());
        // The second item, index 1, is video2.
        grid.getChildAt(1).findViewById(R.id.thumbnail).performClick();

        assertEquals(uri("video2"), prefs.getString(ctx.getString(R.string.uri), null));
        // Confirms video2 is a real raw resource, so the stored URI names an existing file.
        assertNotEquals(0, ctx.getResources().getIdentifier("video2", "raw", ctx.getPackageName()));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, next.getAction());
        assertEquals(new ComponentName(activity, Wallpaper_VideoLiveWallpaper.class),
                next.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void enginePlaysStoredVideoRestartsOnNewOneAndStopsListeningWhenDestroyed() {
        for (String v : new String[]{"video1", "video2"}) {
            // The shadow player rejects data sources it has no media info for; each video is given
            // a duration of 1000 ms and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ctx, Uri.parse(uri(v))), new MediaInfo(1000, 0));
        }
        // Stored before the engine exists, so the engine's first player must use video1.
        prefs.edit().putString(ctx.getString(R.string.uri), uri("video1")).commit();
        WallpaperService.Engine engine = Robolectric.setupService(Wallpaper_VideoLiveWallpaper.class).onCreateEngine();
        // Stands in for the system's attach(): the engine's own holder posts its updates here.
        ReflectionHelpers.setField(engine, "mCaller", new HandlerCaller(ctx, Looper.getMainLooper(), msg -> { }, true));
        SurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder();
        // onCreate comes before onSurfaceCreated, as in the system lifecycle, and the following
        // idle runs the work they post.
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        shadowOf(Looper.getMainLooper()).idle();
        MediaPlayer first = Util.media_player;
        assertPlaying(first, "video1");

        // Changing the stored URI while the engine is alive must create a new player and release
        // the old one, which leaves it in state END.
        prefs.edit().putString(ctx.getString(R.string.uri), uri("video2")).commit();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, Util.media_player);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertPlaying(Util.media_player, "video2");

        // After destroy, a further URI change must start nothing: the engine's player stays null,
        // and no content observer remains on Settings.System.CONTENT_URI.
        engine.onSurfaceDestroyed(holder);
        engine.onDestroy();
        prefs.edit().putString(ctx.getString(R.string.uri), uri("video1")).commit();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((Wallpaper_VideoLiveWallpaper.LiveEngine) engine).mediaPlayer);
        assertTrue(shadowOf(ctx.getContentResolver()).getContentObservers(Settings.System.CONTENT_URI).isEmpty());
    }

    /**
     * Playing means the shadow is in state STARTED with the data source built from the same URI.
     */
    void assertPlaying(MediaPlayer player, String name) {
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        assertEquals(DataSource.toDataSource(ctx, Uri.parse(uri(name))), shadowOf(player).getDataSource());
    }
}
