/*
 * Stores lock-screen and call-related flags and strings in a private preferences file named
 * "Location", with one key per setting. The constructor opens the file and keeps a single editor.
 * Every setter writes through that editor and commits at once, so the value is on disk before the
 * setter returns. Getters read straight from the preferences and fall back to false for flags and
 * null for strings when a key was never written.
 */
package com.dorberel.borderlightlives.Custom_Wallpaper.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {
    /**
     * Shared Pref file name
     */
    private static final String PREF_NAME = "Location";

    // Shared Preferences reference
    public SharedPreferences pref;

    // Editor reference for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = 0;

    /**
     * Key names are public mutable instance fields, so changing one on an instance moves both its
     * getter and its setter to the new key.
     */
    public String volume = "ringtone_volume";
    public String phoneState = "phone_state";
    public String theme_video_path = "theme_video_path";
    public String phone_number = "phone_number";
    public String incoming_call = "incoming_call";
    public String phone_name = "phone_name";
    public String iscall = "call";
    public String iscalling = "iscalling";
    public String autostart_state = "autostart_state";
    public String pincode = "pincode";
    public String service = "service";

    // Constructor
    public SessionManager(Context context) {
        this._context = context;
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();

    }

    /**
     * Removes every key in this file, including the pin and the service flag, so every getter
     * afterwards returns its default of false or null.
     */
    public void clearSession() {
        editor.clear();
        editor.commit();
    }

    public boolean getVolume() {
        return pref.getBoolean(volume, false);
    }

    public void setVolume(boolean data) {
        editor.putBoolean(volume, data);
        editor.commit();
    }

    public boolean getPhoneVolumeState() {
        return pref.getBoolean(phoneState, false);
    }

    public void setPhoneVolumeState(boolean data) {
        editor.putBoolean(phoneState, data);
        editor.commit();
    }

    public boolean getAutoStart() {
        return pref.getBoolean(autostart_state, false);
    }

    public void setAutoStart(boolean data) {
        editor.putBoolean(autostart_state, data);
        editor.commit();
    }

    public String getThemeVideoPath() {
        // Returns null when no path was ever saved, so callers must handle that before using the
        // result as a path.
        return pref.getString(theme_video_path, null);
    }

    public void setThemeVideoPath(String data) {
        editor.putString(theme_video_path, data);
        editor.commit();
    }

    public String getIncomingNumber() {
        return pref.getString(phone_number, null);
    }

    public void setIncomingNumber(String data) {
        editor.putString(phone_number, data);
        editor.commit();
    }

    public String getIncomingName() {
        return pref.getString(phone_name, null);
    }

    public void setIncomingName(String data) {
        editor.putString(phone_name, data);
        editor.commit();
    }

    public boolean getIncomingCall() {
        return pref.getBoolean(incoming_call, false);
    }

    public void setIncomingCall(boolean data) {
        editor.putBoolean(incoming_call, data);
        editor.commit();
    }

    public boolean getCallState() {
        return pref.getBoolean(iscall, false);
    }

    public void setCallState(boolean data) {
        editor.putBoolean(iscall, data);
        editor.commit();
    }

    public boolean getisCalling() {
        return pref.getBoolean(iscalling, false);
    }

    public void setisCalling(boolean data) {
        editor.putBoolean(iscalling, data);
        editor.commit();
    }

    /**
     * Uses the same incoming_call key as getIncomingCall and setIncomingCall, so the busy and
     * incoming flags always read and write one shared value.
     */
    public boolean getBusyCall() {
        return pref.getBoolean(incoming_call, false);
    }

    public void setBusyCall(boolean data) {
        editor.putBoolean(incoming_call, data);
        editor.commit();
    }

    public void setPin(String data) {
        editor.putString(pincode, data);
        editor.commit();
    }

    /**
     * Returns null until setPin has stored a value, and again after clearSession.
     */
    public String getPin() {
        return pref.getString(pincode, null);
    }

    public boolean getStartServices() {
        return pref.getBoolean(service, false);
    }

    public void setStartServices(boolean data) {
        editor.putBoolean(service, data);
        editor.commit();
    }
}
