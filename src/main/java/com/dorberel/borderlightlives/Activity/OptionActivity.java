/*
 * Hub screen with three buttons, each of which highlights itself and opens a different settings
 * screen. onCreate asks for runtime permissions in three separate batches: the missing storage
 * permissions with code 100, a fixed nine-entry list with code 10, and the PERMISSIONS array
 * through goToMain with code 1. It then asks for overlay access and may show a device-specific
 * auto-start dialog, gated by a flag kept in SessionManager. Only results for code 100 are acted
 * on: if the first entry is denied, a toast is shown and the screen closes. When no live wallpaper
 * from this package is active, the border settings are overwritten with fixed defaults.
 */
package com.dorberel.borderlightlives.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dorberel.borderlightlives.AdsCode.AllAdsKeyPlace;
import com.dorberel.borderlightlives.AdsCode.CommonAds;
import com.dorberel.borderlightlives.Custom_Wallpaper.lockscreen.SessionManager;
import com.dorberel.borderlightlives.R;

import java.util.ArrayList;
import java.util.List;

public class OptionActivity extends AppCompatActivity {

    /**
     * Request code used by checkPermissions. onRequestPermissionsResult matches it with the
     * literal 100, so the two values must change together.
     */
    int MULTIPLE_PERMISSIONS = 100;
    /**
     * Requested as a whole by goToMain with code 1. hasPermissions needs every entry granted, so a
     * single ungranted entry makes the whole array be requested again.
     */
    String[] PERMISSIONS = {
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.SET_WALLPAPER,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.VIBRATE,
            Manifest.permission.DISABLE_KEYGUARD,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.GET_TASKS,
            Manifest.permission.WAKE_LOCK,
            "android.permission.SYSTEM_OVERLAY_WINDOW",
            Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.RECEIVE_BOOT_COMPLETED,
            Manifest.permission.WRITE_SETTINGS,
    };
    /**
     * Left null until deviceCheck fills them just before the dialog is shown. The Allow handler
     * reads Package_Name and Package_Acitivity when it is clicked, not when the builder is made,
     * so it sees the values set for the matched device.
     */
    String _Title, Package_Name, Package_Acitivity;
    SharedPreferences preferences;
    /**
     * Keeps the stored auto-start flag that decides whether deviceCheck runs.
     */
    SessionManager PASSessionManager;
    private TextView start, wallppr, magiclock;

    /**
     * Static handle to the latest instance, assigned in onCreate and cleared when that instance is
     * destroyed.
     */
    public static Activity setting_activity;
    /**
     * Storage subset checked by checkPermissions. Only the entries not yet granted are requested.
     */
    String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option);
        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(OptionActivity.this);
        CommonAds.NativeAdd(OptionActivity.this, findViewById(R.id.adsContainer), findViewById(R.id.rlBanner));

        // Requests, with code 100, the storage permissions not yet held. If the first of them is
        // later denied, onRequestPermissionsResult closes this activity.
        checkPermissions();
        start = findViewById(R.id.magicedgelight);
        wallppr = findViewById(R.id.customwallppr);
        magiclock = findViewById(R.id.magiclock);
        // Runtime permission checks exist only from API 23. Below that, permissions are granted at
        // install time and this block is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If any one of the listed permissions is missing, the whole list is requested with
            // code 10. onRequestPermissionsResult has no case for code 10, so the answer changes
            // nothing on this screen.
            if (ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.WRITE_SETTINGS) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.CHANGE_CONFIGURATION) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.RECEIVE_BOOT_COMPLETED) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(OptionActivity.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_SETTINGS,
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.CHANGE_CONFIGURATION,
                                Manifest.permission.RECEIVE_SMS,
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.RECEIVE_BOOT_COMPLETED,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CALL_PHONE}, 10);
            }
        }

        preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        PASSessionManager = new SessionManager(this);

        // deviceCheck runs only while the stored flag is false. Every branch of deviceCheck sets
        // the flag to true, so it runs at most once until the flag is cleared elsewhere.
        if (PASSessionManager.getAutoStart() == false) {
            deviceCheck();
        }

        goToMain();

        // Each of the three buttons paints itself white with blue text and the other two dark with
        // white text before opening its screen. The last button tapped therefore stays highlighted
        // when the user comes back.
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                wallppr.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark)));
                magiclock.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark)));
                start.setTextColor(getResources().getColor(R.color.blue));
                wallppr.setTextColor(getResources().getColor(R.color.white));
                magiclock.setTextColor(getResources().getColor(R.color.white));
                // Which screen a button opens follows its view id, not its field name: this one
                // opens WallpaperOptionActivity.
                startActivity(new Intent(OptionActivity.this, WallpaperOptionActivity.class));
            }
        });

        wallppr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                wallppr.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                start.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark)));
                magiclock.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark)));
                wallppr.setTextColor(getResources().getColor(R.color.blue));
                start.setTextColor(getResources().getColor(R.color.white));
                magiclock.setTextColor(getResources().getColor(R.color.white));
                // This button opens MagicEdgeLightActivity.
                startActivity(new Intent(OptionActivity.this, MagicEdgeLightActivity.class));
            }
        });

        magiclock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                magiclock.setTextColor(getResources().getColor(R.color.blue));
                start.setTextColor(getResources().getColor(R.color.white));
                wallppr.setTextColor(getResources().getColor(R.color.white));
                magiclock.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                start.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark)));
                wallppr.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.dark)));
                // This button opens SetLockScreenWallpaperActivity.
                startActivity(new Intent(OptionActivity.this, SetLockScreenWallpaperActivity.class));

            }
        });
        setting_activity = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Overlay access is a special permission that requestPermissions cannot grant, so this
            // opens the system settings page for this package. The result comes back to
            // onActivityResult with code 123.
            if (!Settings.canDrawOverlays(OptionActivity.this)) {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 123);
            }
        }
        WallpaperManager myWM = WallpaperManager.getInstance(this);
        // getWallpaperInfo returns null when a static image is set rather than a live wallpaper.
        // The reset below then runs, as it also does when another package's live wallpaper is
        // active.
        WallpaperInfo info = myWM.getWallpaperInfo();

        // Reset the border settings to defaults while this app's live wallpaper is not active
        if(info == null || !info.getPackageName().equals(getPackageName()))
        {
            // The file name is a literal, separate from the getPackageName() file opened into
            // preferences above. Code that reads these defaults must open this same name.
            final String PREFS_NAME ="com.dorberel.borderlightlives";
            SharedPreferences settings = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("com.borderlight.magicaledgelite.cyclespeed", 10);
            editor.putInt("com.borderlight.magicaledgelite.bordersize", 20);
            editor.putInt("com.borderlight.magicaledgelite.bordersizelockscreen", 20);
            editor.putInt("com.borderlight.magicaledgelite.radiusbottom", 76);
            editor.putInt("com.borderlight.magicaledgelite.radiustop", 96);
            editor.putBoolean("com.borderlight.magicaledgelite.enablenotch", true);
            editor.putBoolean("com.borderlight.magicaledgelite.enableimage", false);
            editor.putBoolean("com.borderlight.magicaledgelite.enablename", true);
            editor.putInt("com.borderlight.magicaledgelite.notchwidth", 158);
            editor.putInt("com.borderlight.magicaledgelite.notchheight", 80);
            editor.putInt("com.borderlight.magicaledgelite.notchradiustop", 28);
            editor.putInt("com.borderlight.magicaledgelite.notchradiusbottom", 50);
            editor.putInt("com.borderlight.magicaledgelite.notchfullnessbottom", 82);
            editor.putInt("com.borderlight.magicaledgelite.imagevisibilitylocked", 100);
            editor.putInt("com.borderlight.magicaledgelite.imagevisibilityunlocked", 40);
            editor.putInt("com.borderlight.magicaledgelite.imagedesaturationlocked", 0);
            editor.putInt("com.borderlight.magicaledgelite.imagedesaturationunlocked", 50);
            editor.putString("com.borderlight.magicaledgelite.name", "Border Light");
            editor.putInt("com.borderlight.magicaledgelite.namesize", 80);
            editor.putInt("com.borderlight.magicaledgelite.fonttype", 1);
            editor.putInt("com.borderlight.magicaledgelite.bordercolor1", Color.BLUE);
            editor.putInt("com.borderlight.magicaledgelite.bordercolor2", Color.RED);
            editor.putInt("com.borderlight.magicaledgelite.bordercolor3", Color.GREEN);
            editor.putInt("com.borderlight.magicaledgelite.bordercolor4", Color.parseColor("#FF00FF") );
            editor.putInt("com.borderlight.magicaledgelite.bordercolor5", Color.parseColor("#000080"));
            editor.putInt("com.borderlight.magicaledgelite.bordercolor6", Color.parseColor("#FFFF00"));
            // apply puts the values in memory at once and writes them to disk in the background.
            editor.apply();
        }
    }

    /**
     * Requests the whole PERMISSIONS array with code 1 when any entry is missing.
     * onRequestPermissionsResult has no case for code 1.
     */
    private void goToMain() {

        if (!hasPermissions(OptionActivity.this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(OptionActivity.this, PERMISSIONS, 1);
        }
    }

    /**
     * Returns true without checking anything when the API level is below 23 or when context or the
     * array is null. Otherwise it returns false at the first permission that is not granted, and
     * true after the loop, including for an empty array. Example: if every entry is granted except
     * WAKE_LOCK, it returns false when it reaches WAKE_LOCK.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Builds the dialog first, with a null title and the Allow handler, then picks the target
     * settings screen and title by device and shows it. Four values are tested in order: the first
     * against Build.MANUFACTURER and the other three against Build.BRAND, and the first match
     * wins. Other devices get no dialog. Every path sets the auto-start flag.
     */
    public void deviceCheck() {

        String manufacturer = Build.MANUFACTURER;

        AlertDialog.Builder builder = new AlertDialog.Builder(OptionActivity.this);

        builder
                .setTitle(_Title)
                .setMessage("This devices require additional auto start permission to work properly.")
                .setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // If the target component is not installed, startActivity throws. The
                        // catch swallows it, so no toast appears and the dialog simply closes.
                        try {
                            Intent intent = new Intent();
                            intent.setComponent(new ComponentName(Package_Name, Package_Acitivity));
                            startActivity(intent);
                            Toast.makeText(OptionActivity.this, getResources().getString(R.string.auto_), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {

                        }
                    }
                });

        if (manufacturer.equalsIgnoreCase("xiaomi")) {
            _Title = "Xiaomi device detected";
            Package_Name = "com.miui.securitycenter";
            Package_Acitivity = "com.miui.permcenter.autostart.AutoStartManagementActivity";
            // The flag is set before the dialog is shown, so closing the dialog without pressing
            // Allow still keeps it from appearing on the next launch.
            PASSessionManager.setAutoStart(true);
            builder.setTitle(_Title);
            builder.show();
        } else if (Build.BRAND.equalsIgnoreCase("Letv")) {
            _Title = "Letv device detected";
            Package_Name = "com.letv.android.letvsafe";
            Package_Acitivity = "com.letv.android.letvsafe.AutobootManageActivity";
            PASSessionManager.setAutoStart(true);
            builder.setTitle(_Title);
            builder.show();
        } else if (Build.BRAND.equalsIgnoreCase("vivo")) {
            _Title = "vivo device detected";
            Package_Name = "com.vivo.permissionmanager";
            Package_Acitivity = "com.vivo.permissionmanager.activity.BgStartUpManagerActivity";
            PASSessionManager.setAutoStart(true);
            builder.setTitle(_Title);
            builder.show();
        } else if (Build.BRAND.equalsIgnoreCase("oppo")) {
            _Title = "oppo device detected";
            Package_Name = "com.coloros.safecenter";
            Package_Acitivity = "com.coloros.safecenter.permission.startup.StartupAppListActivity";
            PASSessionManager.setAutoStart(true);
            builder.setTitle(_Title);
            builder.show();
        } else {
            // Devices that match none of the cases get no dialog, but the flag is still set so the
            // check is not repeated.
            PASSessionManager.setAutoStart(true);
        }

    }


    /**
     * Returns true when both storage permissions are already granted. Otherwise it requests only
     * the missing ones with MULTIPLE_PERMISSIONS and returns false before any answer arrives.
     * Example: read granted and write not granted gives a request for WRITE_EXTERNAL_STORAGE
     * alone, and the method returns false.
     */
    private boolean checkPermissions() {
        int result;
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions) {
            result = ContextCompat.checkSelfPermission(getApplicationContext(), p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 100 is handled. The batches sent with codes 1 and 10 fall through without any
        // effect.
        switch (requestCode) {
            case 100: {

                // When request is cancelled, the results array are empty
                if (grantResults.length <= 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    String permissionsDenied = "";
                    for (String per : permissions) {
                        permissionsDenied += "\n" + per;
                    }
                    Toast.makeText(this, getResources().getString(R.string.permision), Toast.LENGTH_LONG).show();
                    // Closing the hub after the toast means the user has to relaunch it to be
                    // asked again.
                    finish();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the handle only when it still refers to this instance keeps a newer instance's
        // handle intact if an older instance is destroyed afterwards.
        if (setting_activity == this) setting_activity = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123) {
            boolean permissionsForDrawOverlay = Settings.canDrawOverlays(this);
        }
    }
}
