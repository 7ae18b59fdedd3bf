/*
 * A lazily created singleton wraps one private preferences file that maps each chat object ID to
 * its key string. Writes use apply, so a read right after a write already sees the new value.
 */
package by.zenvelia.uaround.utils;

import android.content.Context;
import android.content.SharedPreferences;

import by.zenvelia.uaround.UaroundApplication;

/**
 * The per-chat encryption keys, stored by chat object ID.
 */
public class MyLittleCrypter {

    private static final String PREFS = "chat_keys";

    private static MyLittleCrypter instance;

    private final SharedPreferences keys;

    private MyLittleCrypter(Context context) {
        keys = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized MyLittleCrypter getInstance() {
        // synchronized keeps two threads from creating two instances; the application context is
        // used, so no activity is held.
        if (instance == null) instance = new MyLittleCrypter(UaroundApplication.getInstance());
        return instance;
    }

    public String findKey(String objectID) {
        // null means no key is stored for that chat.
        return keys.getString(objectID, null);
    }

    public void addKey(String objectID, String key) {
        // A second key for the same ID replaces the first.
        keys.edit().putString(objectID, key).apply();
    }

    public void removeKey(String objectID) {
        keys.edit().remove(objectID).apply();
    }
}
