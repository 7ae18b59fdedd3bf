package by.zenvelia.uaround.utils;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;

public class Sound {

    /**
     * Plays the notification sound chosen in the system settings.
     */
    public static void playPreferredNotification(Context context) {
        Ringtone ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (ringtone != null) ringtone.play();
    }
}
