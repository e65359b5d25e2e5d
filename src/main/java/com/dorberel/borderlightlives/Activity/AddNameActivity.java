/*
 * Ties the name settings to the file named by BorderSettingActivity.PREFS_NAME. The toggle and
 * size bar use BorderSettingActivity's shared binders. The text field and font bar have their own
 * listeners because one stores a string and the other an offset value. Each edit is written with
 * apply() as it happens, so the screen has no save step.
 */
package com.dorberel.borderlightlives.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.dorberel.borderlightlives.R;
import com.dorberel.borderlightlives.Service_Receiver.AppConstants;

/**
 * Name drawn in the middle of the edge wallpaper: on/off, text, size and font. The font bar
 * runs 0 to 11 and stores fonts 1 to 12.
 */
public class AddNameActivity extends AppCompatActivity {

    SharedPreferences settings;
    ToggleButton tbName;
    EditText etName;
    SeekBar sbFont;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_name);
        settings = getSharedPreferences(BorderSettingActivity.PREFS_NAME, Context.MODE_PRIVATE);
        tbName = findViewById(R.id.tbName);
        BorderSettingActivity.bindToggle(tbName, settings, AppConstants.PREF_ENABLE_NAME, true);
        etName = findViewById(R.id.etName);
        // The field is filled before the watcher is attached, so loading the stored text does not
        // write it back. Clearing the field stores an empty string, not the "Border Light"
        // default.
        etName.setText(settings.getString(AppConstants.PREF_NAME_STRING, "Border Light"));
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                settings.edit().putString(AppConstants.PREF_NAME_STRING, s.toString()).apply();
            }
        });
        BorderSettingActivity.bindSeekBar(findViewById(R.id.sbNameSize), settings, AppConstants.PREF_NAME_SIZE, 80);
        sbFont = findViewById(R.id.sbFont);
        // Subtracts 1 to reach the bar position: stored font 5 puts the thumb at 4, and with no
        // stored value the default 1 gives position 0. This runs before the listener is set, so it
        // does not write anything.
        sbFont.setProgress(settings.getInt(AppConstants.PREF_NAME_TYPE, 1) - 1);
        sbFont.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Adds the 1 back, so position 11 saves font 12. fromUser is not checked, so any
                // progress change is saved.
                settings.edit().putInt(AppConstants.PREF_NAME_TYPE, progress + 1).apply();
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
