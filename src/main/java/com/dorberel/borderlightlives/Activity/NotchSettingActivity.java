/*
 * Binds the notch toggle and five size and shape bars to the shared settings file, using
 * BorderSettingActivity's binders, so each change is saved at once.
 */
package com.dorberel.borderlightlives.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.dorberel.borderlightlives.R;
import com.dorberel.borderlightlives.Service_Receiver.AppConstants;

/**
 * Notch cut-out of the edge wallpaper. The width bar holds half the notch width, as the
 * wallpaper reads it.
 */
public class NotchSettingActivity extends AppCompatActivity {

    SharedPreferences settings;
    ToggleButton tbNotch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notch_setting);
        settings = getSharedPreferences(BorderSettingActivity.PREFS_NAME, Context.MODE_PRIVATE);
        tbNotch = findViewById(R.id.tbNotch);
        // With no stored value the notch cut-out starts on.
        BorderSettingActivity.bindToggle(tbNotch, settings, AppConstants.PREF_ENABLE_NOTCH, true);
        // The default 158 is half the notch width, so the full notch is 316 units wide. Height
        // defaults to 80, top and bottom radius to 28 and 50, and fullness to 82.
        BorderSettingActivity.bindSeekBar(findViewById(R.id.sbNotchWidth), settings, AppConstants.PREF_NOTCH_WIDTH, 158);
        BorderSettingActivity.bindSeekBar(findViewById(R.id.sbNotchHeight), settings, AppConstants.PREF_NOTCH_HEIGHT, 80);
        BorderSettingActivity.bindSeekBar(findViewById(R.id.sbNotchRadiusTop), settings, AppConstants.PREF_NOTCH_RADIUS_TOP, 28);
        BorderSettingActivity.bindSeekBar(findViewById(R.id.sbNotchRadiusBottom), settings, AppConstants.PREF_NOTCH_RADIUS_BOTTOM, 50);
        BorderSettingActivity.bindSeekBar(findViewById(R.id.sbNotchFullness), settings, AppConstants.PREF_NOTCH_FULLNESS_BOTTOM, 82);
    }
}
