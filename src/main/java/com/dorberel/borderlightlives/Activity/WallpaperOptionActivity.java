/*
 * Presents five tabs, t1 to t5, that act as a menu for wallpaper options. On creation it loads and
 * shows an interstitial and places a native ad. Each tab's click handler highlights that tab,
 * resets the other four, and then opens a settings screen. t5 instead asks the system to set this
 * app's EdgeWallpaperService as the live wallpaper. The highlight lives only in the views and is
 * not saved, so a recreated activity shows the layout's default colors again.
 */
package com.dorberel.borderlightlives.Activity;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dorberel.borderlightlives.AdsCode.AllAdsKeyPlace;
import com.dorberel.borderlightlives.AdsCode.CommonAds;
import com.dorberel.borderlightlives.R;
import com.dorberel.borderlightlives.Service_Receiver.EdgeWallpaperService;

public class WallpaperOptionActivity extends AppCompatActivity {

    private TextView t1,t2,t3,t4,t5;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_option);
        // The interstitial is loaded before the show call on the next line, so both run in order
        // during every onCreate.
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        // The native ad goes into the container view, and the banner view is passed as well.
        CommonAds.NativeAdd(this,findViewById(R.id.adsContainer),findViewById(R.id.rlBanner));
        // All five tabs must be looked up before any listener runs, because every handler changes
        // the colors of all five.
        t1=findViewById(R.id.t1);
        t2=findViewById(R.id.t2);
        t3=findViewById(R.id.t3);
        t4=findViewById(R.id.t4);
        t5=findViewById(R.id.t5);
        //border
        t1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped tab gets a white background tint and blue text, and the others get a
                // dark tint and white text. The other four handlers repeat this pattern for their
                // own tab.
                t1.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                t2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark)));
                t3.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark)));
                t4.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark)));
                t5.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark)));

                t1.setTextColor(getResources().getColor(R.color.blue));
                t2.setTextColor(getResources().getColor(R.color.white));
                t3.setTextColor(getResources().getColor(R.color.white));
                t4.setTextColor(getResources().getColor(R.color.white));
                t5.setTextColor(getResources().getColor(R.color.white));
                // Opening a screen with startActivity keeps this activity on the back stack, so
                // pressing Back returns here with t1 still highlighted.
                startActivity(new Intent(WallpaperOptionActivity.this, BorderSettingActivity.class));
            }
        });
        //notch
        t2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same highlight pattern applies here, with t2 as the selected tab.
                t2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                t1.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark)));
                t3.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark)));
                t4.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark)));
                t5.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark)));

                t2.setTextColor(getResources().getColor(R.color.blue));
                t1.setTextColor(getResources().getColor(R.color.white));
                t3.setTextColor(getResources().getColor(R.color.white));
                t4.setTextColor(getResources().getColor(R.color.white));
                t5.setTextColor(getResources().getColor(R.color.white));
                // Opens the notch settings screen; this activity stays open underneath.
                startActivity(new Intent(WallpaperOptionActivity.this, NotchSettingActivity.class));
            }
        });
        //bg
        t3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same highlight pattern applies here, with t3 as the selected tab.
                t3.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                t2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark)));
                t1.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark)));
                t4.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark)));
                t5.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark)));

                t3.setTextColor(getResources().getColor(R.color.blue));
                t2.setTextColor(getResources().getColor(R.color.white));
                t1.setTextColor(getResources().getColor(R.color.white));
                t4.setTextColor(getResources().getColor(R.color.white));
                t5.setTextColor(getResources().getColor(R.color.white));
                // Opens the background settings screen.
                startActivity(new Intent(WallpaperOptionActivity.this, BackgroundSettingActivity.class));
            }
        });
        //name
        t4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same highlight pattern applies here, with t4 as the selected tab.
                t4.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                t2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark)));
                t3.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark)));
                t1.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark)));
                t5.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark)));

                t4.setTextColor(getResources().getColor(R.color.blue));
                t2.setTextColor(getResources().getColor(R.color.white));
                t3.setTextColor(getResources().getColor(R.color.white));
                t1.setTextColor(getResources().getColor(R.color.white));
                t5.setTextColor(getResources().getColor(R.color.white));
                // Opens the name entry screen.
                startActivity(new Intent(WallpaperOptionActivity.this, AddNameActivity.class));
            }
        });
        //set wallpaper
        t5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // t5 is highlighted like the other tabs, even if the wallpaper chooser then fails
                // to open.
                t5.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                t2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark)));
                t3.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark)));
                t4.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark)));
                t1.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark)));

                t5.setTextColor(getResources().getColor(R.color.blue));
                t2.setTextColor(getResources().getColor(R.color.white));
                t3.setTextColor(getResources().getColor(R.color.white));
                t4.setTextColor(getResources().getColor(R.color.white));
                t1.setTextColor(getResources().getColor(R.color.white));

                // This opens the system live wallpaper chooser with this app's
                // EdgeWallpaperService preselected. A device with no app for this action gets a
                // toast instead.
                Intent intent = new Intent();
                // ACTION_CHANGE_LIVE_WALLPAPER opens the system screen for a specific live
                // wallpaper instead of the general wallpaper list.
                intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                // The component names EdgeWallpaperService in this app's package, so the chooser
                // previews that service.
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName(WallpaperOptionActivity.this, EdgeWallpaperService.class));
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // action, so the call is wrapped instead of letting the click crash the activity.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // The toast text comes from the string resource no_wallpaper_chooser, and t5
                    // stays highlighted after the toast.
                    Toast.makeText(WallpaperOptionActivity.this, getResources().getString(R.string.no_wallpaper_chooser), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
