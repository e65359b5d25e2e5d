/*
 * Wires sliders and six colour swatches to one SharedPreferences file. It also holds the static
 * bindToggle and bindSeekBar helpers that the name, background and notch screens call with the
 * same file. Each helper first shows the stored value, or the given default, and then attaches a
 * listener that writes each change with apply(). Each colour swatch opens an AmbilWarna picker,
 * and only OK repaints the swatch and stores the colour.
 */
package com.dorberel.borderlightlives.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.dorberel.borderlightlives.R;
import com.dorberel.borderlightlives.Service_Receiver.AppConstants;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Border settings of the edge wallpaper. Every change is saved at once to the file
 * EdgeWallpaperService reads; missing keys show OptionActivity's defaults.
 */
public class BorderSettingActivity extends AppCompatActivity {

    /**
     * File name that all the setting screens in this package open, so they read and write the same
     * keys.
     */
    public static final String PREFS_NAME = "com.dorberel.borderlightlives";
    SharedPreferences settings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_border_setting);
        settings = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Defaults when a key is missing: speed 10, border 20 on both screens, top radius 96,
        // bottom radius 76.
        bindSeekBar(findViewById(R.id.sbSpeed), settings, AppConstants.PREF_CYCLE_SPEED, 10);
        bindSeekBar(findViewById(R.id.sbBorderSize), settings, AppConstants.PREF_BORDER_SIZE, 20);
        bindSeekBar(findViewById(R.id.sbBorderSizeLock), settings, AppConstants.PREF_BORDER_SIZE_LOCKSCREEN, 20);
        bindSeekBar(findViewById(R.id.sbRadiusTop), settings, AppConstants.PREF_RADIUS_TOP, 96);
        bindSeekBar(findViewById(R.id.sbRadiusBottom), settings, AppConstants.PREF_RADIUS_BOTTOM, 76);

        // ids, keys and defaults are parallel arrays matched by index. They must stay the same
        // length and order, because the loop runs over ids.length and reads the other two at the
        // same index.
        int[] ids = {R.id.color1, R.id.color2, R.id.color3, R.id.color4, R.id.color5, R.id.color6};
        final String[] keys = {AppConstants.PREF_BORDER_COLOR1, AppConstants.PREF_BORDER_COLOR2, AppConstants.PREF_BORDER_COLOR3,
                AppConstants.PREF_BORDER_COLOR4, AppConstants.PREF_BORDER_COLOR5, AppConstants.PREF_BORDER_COLOR6};
        final int[] defaults = {Color.BLUE, Color.RED, Color.GREEN, Color.parseColor("#FF00FF"),
                Color.parseColor("#000080"), Color.parseColor("#FFFF00")};
        for (int i = 0; i < ids.length; i++) {
            // Copied into finals each pass so each click listener keeps its own swatch, key and
            // default rather than the loop index.
            final View swatch = findViewById(ids[i]);
            final String key = keys[i];
            final int def = defaults[i];
            // Paints the swatch with the stored colour, or with the default for that slot, for
            // example Color.RED for the second.
            swatch.setBackgroundColor(settings.getInt(key, def));
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker opens on the stored colour; Cancel keeps it.
                    new AmbilWarnaDialog(BorderSettingActivity.this, settings.getInt(key, def), new AmbilWarnaDialog.OnAmbilWarnaListener() {
                        @Override
                        public void onOk(AmbilWarnaDialog ambilWarnaDialog, int color) {
                            swatch.setBackgroundColor(color);
                            // Repaints and saves together, so the swatch always shows what is
                            // stored.
                            settings.edit().putInt(key, color).apply();
                        }

                        @Override
                        public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {
                        }
                    }).show();
                }
            });
        }
    }

    /**
     * Starts the toggle at the stored value and saves every change under key.
     */
    static void bindToggle(ToggleButton toggle, final SharedPreferences settings, final String key, boolean def) {
        // Set before the listener is attached, so showing the stored state does not trigger a
        // write.
        toggle.setChecked(settings.getBoolean(key, def));
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                settings.edit().putBoolean(key, isChecked).apply();
            }
        });
    }

    /**
     * Starts the bar at the stored value and saves every new position under key.
     */
    static void bindSeekBar(SeekBar seekBar, final SharedPreferences settings, final String key, int def) {
        // Set before the listener is attached, so the initial value is not written back. SeekBar
        // clamps the value to its own range, so a stored number above the bar's max shows at the
        // end.
        seekBar.setProgress(settings.getInt(key, def));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Called for each step of a drag and for programmatic changes alike. apply()
                // queues the write without blocking the UI thread.
                settings.edit().putInt(key, progress).apply();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
