/*
 * Binds the background toggle and four opacity and desaturation bars through
 * BorderSettingActivity's shared binders, all writing to the same preferences file. The pick
 * button starts a system content picker. The URI that comes back is handed to
 * ImageProvider.importFile, and an IOException from it becomes a short toast.
 */
package com.dorberel.borderlightlives.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.dorberel.borderlightlives.Custom_Wallpaper.extra.ImageProvider;
import com.dorberel.borderlightlives.R;
import com.dorberel.borderlightlives.Service_Receiver.AppConstants;

import java.io.IOException;

/**
 * Background image of the edge wallpaper. A picked image is copied to filesDir/bg.png by
 * ImageProvider, which also tells a running wallpaper to reload it.
 */
public class BackgroundSettingActivity extends AppCompatActivity {

    /**
     * Request code tying the picker launch to the check in onActivityResult.
     */
    static final int PICK_IMAGE = 201;
    SharedPreferences settings;
    ToggleButton tbImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background_setting);
        settings = getSharedPreferences(BorderSettingActivity.PREFS_NAME, Context.MODE_PRIVATE);
        tbImage = findViewById(R.id.tbImage);
        // With no stored value the background image starts off.
        BorderSettingActivity.bindToggle(tbImage, settings, AppConstants.PREF_ENABLE_IMAGE, false);
        findViewById(R.id.btnPickImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });
        // Defaults: full visibility when locked, 40 when unlocked, no desaturation when locked, 50
        // when unlocked.
        BorderSettingActivity.bindSeekBar(findViewById(R.id.sbVisibilityLocked), settings, AppConstants.PREF_IMAGE_VISIBILITY_LOCKED, 100);
        BorderSettingActivity.bindSeekBar(findViewById(R.id.sbVisibilityUnlocked), settings, AppConstants.PREF_IMAGE_VISIBILITY_UNLOCKED, 40);
        BorderSettingActivity.bindSeekBar(findViewById(R.id.sbDesaturationLocked), settings, AppConstants.PREF_IMAGE_DESATURATION_LOCKED, 0);
        BorderSettingActivity.bindSeekBar(findViewById(R.id.sbDesaturationUnlocked), settings, AppConstants.PREF_IMAGE_DESATURATION_UNLOCKED, 50);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result without a URI is ignored, so importFile only sees a real
        // URI.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                new ImageProvider().importFile(data.getData(), this);
            } catch (IOException e) {
                // A failed import only shows a message; the toggle and stored settings are left as
                // they are.
                Toast.makeText(this, "Could not open the image", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
