package by.zenvelia.uaround.services.push;

import android.content.Intent;

import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.entity.eventbus.PushParser;
import by.zenvelia.uaround.services.WssManager;
import by.zenvelia.uaround.utils.Constants;

import com.google.firebase.messaging.FirebaseMessagingService;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

/**
 * Receives the pushes and hands each one's type and body to PushParser. They come as the push's
 * "gcm.notification.type" and "gcm.notification.body" keys, which RemoteMessage.getData() leaves
 * out, so they are read from the push's Intent.
 */
public class MyFcmListenerService extends FirebaseMessagingService {

    @Inject
    ProfileHelper profileHelper;

    @Override
    public void onCreate() {
        AndroidInjection.inject(this);
        super.onCreate();
        WssManager.init(profileHelper);
    }

    @Override
    public void handleIntent(Intent intent) {
        String type = intent.getStringExtra(Constants.GCM_NOTIFICATION_TYPE);
        String body = intent.getStringExtra(Constants.GCM_NOTIFICATION_BODY);
        if (type != null && body != null)
            PushParser.getInstance(profileHelper).parsePush(type, body);
        else
            super.handleIntent(intent);
    }
}
