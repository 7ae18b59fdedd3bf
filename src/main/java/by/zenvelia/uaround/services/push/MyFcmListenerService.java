package by.zenvelia.uaround.services.push;

import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.entity.eventbus.PushParser;
import by.zenvelia.uaround.services.WssManager;
import by.zenvelia.uaround.utils.Constants;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

/**
 * Receives the pushes and hands each one's type and body to PushParser.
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
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        String type = data.get(Constants.GCM_NOTIFICATION_TYPE);
        String body = data.get(Constants.GCM_NOTIFICATION_BODY);
        if (type != null && body != null)
            PushParser.getInstance(profileHelper).parsePush(type, body);
    }
}
