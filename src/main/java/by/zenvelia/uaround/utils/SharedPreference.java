/*
 * The singleton holds no state of its own: each accessor fetches the private file from the
 * application instance, so that instance must exist by the first read or write. Writes go through
 * apply, so a value is visible at once and reaches the disk later. A flag that was never written
 * reads as false, except the new-message flag, which reads as true.
 */
package by.zenvelia.uaround.utils;

import android.content.Context;
import android.content.SharedPreferences;

import by.zenvelia.uaround.UaroundApplication;

/**
 * The app's second settings store, beside PrefHelper's: the session token for the socket, the
 * first-registration and welcome flags, the ladder time, the referral and notification flags.
 */
public class SharedPreference {

    /**
     * Renaming the file or any key below leaves the values already stored under the old name
     * unread.
     */
    private static final String PREF_FILE = "uaround_shared_pref";
    private static final String KEY_AUTH_TOKEN = "auth.token";
    private static final String KEY_FIRST_REG = "first.reg";
    private static final String KEY_SHOW_WELCOME_DIALOG = "show.welcome.dialog";
    private static final String KEY_LADDER_TIME = "ladder.time";
    private static final String KEY_REGISTERED_REFERRAL = "registered.referral";
    private static final String KEY_NOTIFY_NEW_MESSAGE = "notify.new.message";

    /**
     * Created when the class loads; it opens no file until a method is called.
     */
    private static final SharedPreference instance = new SharedPreference();

    public static SharedPreference getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return UaroundApplication.getInstance().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    /**
     * The token is stored as given, including null.
     */
    public void setAuthToken(String token) {
        prefs().edit().putString(KEY_AUTH_TOKEN, token).apply();
    }

    public boolean isFirstReg() {
        // Stays false until setFirstReg(true) has been called.
        return prefs().getBoolean(KEY_FIRST_REG, false);
    }

    public void setFirstReg(boolean firstReg) {
        prefs().edit().putBoolean(KEY_FIRST_REG, firstReg).apply();
    }

    public void setShowUArWelcomeDialog(boolean show) {
        prefs().edit().putBoolean(KEY_SHOW_WELCOME_DIALOG, show).apply();
    }

    /**
     * The time is kept as the caller's string, without parsing.
     */
    public void setLadderTime(String time) {
        prefs().edit().putString(KEY_LADDER_TIME, time).apply();
    }

    public boolean isRegisteredReferral() {
        return prefs().getBoolean(KEY_REGISTERED_REFERRAL, false);
    }

    public void setRegisteredReferral(boolean registered) {
        prefs().edit().putBoolean(KEY_REGISTERED_REFERRAL, registered).apply();
    }

    /**
     * Notifications of new messages are on unless turned off.
     */
    public boolean isNotifyNewMessage() {
        return prefs().getBoolean(KEY_NOTIFY_NEW_MESSAGE, true);
    }
}
