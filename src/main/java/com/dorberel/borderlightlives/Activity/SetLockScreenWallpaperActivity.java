/*
 * Settings screen for the lock-screen edge light. It loads two colors, a mix toggle, speed and
 * thickness from AppPrefrences into the views, and writes each change back as the user makes it.
 * Each color card opens a color picker and saves the chosen color to the first or second color
 * key. The toggle saves the mix flag and shows or hides the second color row. The set button
 * stores a true "ISLOCK" flag through SharedPreferencesUtil and asks Lockscreen to start its
 * service. SharedPreferencesUtil.init must run in onCreate before that button can write the flag.
 */
package com.dorberel.borderlightlives.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;

import com.dorberel.borderlightlives.AdsCode.AllAdsKeyPlace;
import com.dorberel.borderlightlives.AdsCode.CommonAds;
import com.dorberel.borderlightlives.Custom_Wallpaper.lockscreen.Lockscreen;
import com.dorberel.borderlightlives.Custom_Wallpaper.lockscreen.SharedPreferencesUtil;
import com.dorberel.borderlightlives.R;
import com.dorberel.borderlightlives.Utils.AppPrefrences;

import yuku.ambilwarna.AmbilWarnaDialog;

public class SetLockScreenWallpaperActivity extends Activity {

    public Context context;
    public ToggleButton switchMixColor;
    public SetLockScreenWallpaperActivity colorContext;
    AppPrefrences appPrefrences;
    ImageView bck;
    int REQUESTCODE = 101;
    TextView btnset;
    private CardView img_MixColorLighting;
    private RelativeLayout layout_color2;
    private SeekBar.OnSeekBarChangeListener seekBarChangeListener;
    private SeekBar seekBarSpeed, seekBarThickness;
    private CardView img_singleColorLighting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_lock_screen_wallpaper);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(SetLockScreenWallpaperActivity.this);
        CommonAds.NativeBannerAds(SetLockScreenWallpaperActivity.this, findViewById(R.id.adsContainer), findViewById(R.id.rlBanner));
        CommonAds.BannerAds(SetLockScreenWallpaperActivity.this, findViewById(R.id.bannerContainer));
        // Keeps the display on and hides the status bar while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        context = this;
        colorContext = this;
        appPrefrences = new AppPrefrences(context);
        // Has to run before the set button's listener can call SharedPreferencesUtil.setBoolean.
        SharedPreferencesUtil.init(context);
        btnset = findViewById(R.id.btnset);
        bck = findViewById(R.id.bck1);

        seekBarSpeed = findViewById(R.id.seekBarSpeed);
        seekBarThickness = findViewById(R.id.seekBarThickness);

        switchMixColor = findViewById(R.id.switchMixEnable);
        layout_color2 = findViewById(R.id.layout_color2);
        img_MixColorLighting = findViewById(R.id.img_MixColorLighting);
        img_singleColorLighting = findViewById(R.id.img_singleColorLighting);
        img_MixColorLighting.setCardBackgroundColor(appPrefrences.key_edge_color2());
        img_singleColorLighting.setCardBackgroundColor(appPrefrences.key_edge_color1());
        // Speed is read through a static accessor that takes the context; the other values come
        // from the instance. Both bars get their saved values before the listener is attached, so
        // these calls trigger no save.
        seekBarSpeed.setProgress(AppPrefrences.key_current_edge_speed(context));
        seekBarThickness.setProgress(appPrefrences.key_current_edge_thick());
        // The toggle is set before its listener exists, so the second color row is matched to the
        // saved state here.
        switchMixColor.setChecked(appPrefrences.key_edge_mix_color());
        layout_color2.setVisibility(appPrefrences.key_edge_mix_color() ? View.VISIBLE : View.GONE);
        SharedPreferences prefs = getSharedPreferences("checkbox", Context.MODE_PRIVATE);
        boolean login = prefs.getBoolean("isLogin", false);

        bck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        btnset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(SetLockScreenWallpaperActivity.this, getResources().getString(R.string.set_), Toast.LENGTH_SHORT).show();
                // Stores the lock-enabled flag first, then asks the Lockscreen singleton for this
                // context to start its service.
                SharedPreferencesUtil.setBoolean("ISLOCK", true);
                Lockscreen.getInstance(SetLockScreenWallpaperActivity.this).startLockscreenService();
            }
        });

        switchMixColor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Saves the flag before updating the row's visibility; onCreate reads this saved
                // value the next time the screen opens.
                appPrefrences.set_key_edge_mix_color(isChecked);
                if (!isChecked)
                    layout_color2.setVisibility(View.GONE);
                else
                    layout_color2.setVisibility(View.VISIBLE);
                changeToolService();
            }
        });

        img_singleColorLighting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker opens with blue as its starting color, not the saved one. Cancel
                // leaves both the card and the stored color unchanged.
                new AmbilWarnaDialog(SetLockScreenWallpaperActivity.this, Color.BLUE, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onOk(AmbilWarnaDialog ambilWarnaDialog, int color) {
                        // color is the color selected by the user.
                        img_singleColorLighting.setCardBackgroundColor(color);
                        appPrefrences.set_key_edge_color1(color);
                        changeToolService();
                    }

                    @Override
                    public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {
                        // cancel was selected by the user
                    }
                }).show();
            }
        });


        img_MixColorLighting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same flow as the first card, but for the second color, whose row is shown only
                // while mixing is on.
                new AmbilWarnaDialog(SetLockScreenWallpaperActivity.this, Color.BLUE, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onOk(AmbilWarnaDialog ambilWarnaDialog, int color) {
                        // color is the color selected by the user.
                        img_MixColorLighting.setCardBackgroundColor(color);
                        appPrefrences.set_key_edge_color2(color);
                        changeToolService();
                    }

                    @Override
                    public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {
                        // cancel was selected by the user
                    }
                }).show();
            }
        });

        // One listener serves both bars. It saves only when a drag ends, taking the value from the
        // bar that was released and choosing the key by its id. setProgress calls made without a
        // drag are never saved.
        seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
            // Shared by both bars and overwritten on every change. The saved value comes from
            // getProgress on release, not from this field.
            int progress = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                progress = progresValue;
                this.progress=progresValue;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The value is read from the bar that was released, so it always belongs to that
                // bar. Example: dragging speed to 30 and then thickness to 12 saves 30 under the
                // speed key and 12 under the thickness key.
                progress = seekBar.getProgress();
                Log.e("onStopTrackingTouch : ", "onStopTrackingTouch: " + progress);
                switch (seekBar.getId()) {
                    case R.id.seekBarSpeed:
                        appPrefrences.set_key_current_edge_speed(progress);
                        break;
                    case R.id.seekBarThickness:
                        appPrefrences.set_key_current_edge_thick(progress);
                        break;
                }
            }
        };
        // The same listener object is attached to both bars, and onStopTrackingTouch tells them
        // apart by id.
        seekBarSpeed.setOnSeekBarChangeListener(seekBarChangeListener);
        seekBarThickness.setOnSeekBarChangeListener(seekBarChangeListener);

    }

    @Override
    public void onBackPressed() {
        finish();

    }

    private void changeToolService() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only REQUESTCODE is handled, and only on API 23 or later, where canDrawOverlays exists
        // and reports that drawing over other apps is allowed.
        if (requestCode == REQUESTCODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (android.provider.Settings.canDrawOverlays(context)) {
                    changeToolService();
                }
            }
        }

    }


}
