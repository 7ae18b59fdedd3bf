package by.zenvelia.uaround;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import by.zenvelia.uaround.dagger.DaggerApplicationComponent;
import by.zenvelia.uaround.dagger.SampleWorkerFactory;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.services.UarConnectionService;
import by.zenvelia.uaround.services.WssManager;
import by.zenvelia.uaround.utils.Enums;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;

/**
 * Builds the object graph at start and hands its injectors to AndroidInjection, so activities and
 * services are injected from it.
 */
public class UaroundApplication extends Application implements HasActivityInjector, HasServiceInjector, Configuration.Provider {

    private static UaroundApplication instance;

    /**
     * True while one of the screens is in the foreground (set in their onResume and onPause).
     */
    public static boolean isRunning = false;

    @Inject
    DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector;

    @Inject
    DispatchingAndroidInjector<Service> dispatchingServiceInjector;

    @Inject
    ProfileHelper profileHelper;

    @Inject
    SampleWorkerFactory workerFactory;

    public static UaroundApplication getInstance() {
        return instance;
    }

    public static void LOG(Enums.LOG_TYPE type, String tag, String message) {
        if (BuildConfig.LOG_ENABLED) {
            Log.d(tag, type + ": " + message);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DaggerApplicationComponent.builder().application(this).build().inject(this);
        WssManager.init(profileHelper);
        // No manifest initializer starts WorkManager here, so it is started now, from
        // getWorkManagerConfiguration, with the injected worker factory.
        WorkManager.getInstance(this);
        // The self-managed account that PushParser.startCall places and receives calls through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PhoneAccountHandle phoneAccountHandle = new PhoneAccountHandle(
                    new ComponentName(getPackageName(), UarConnectionService.class.getName()), "venom.turkey-CallHandlerId");
            ((TelecomManager) getSystemService(Context.TELECOM_SERVICE)).registerPhoneAccount(PhoneAccount.builder(
                    phoneAccountHandle, getString(R.string.app_name)).setCapabilities(PhoneAccount.CAPABILITY_SELF_MANAGED).build());
        }
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setWorkerFactory(workerFactory).build();
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityDispatchingAndroidInjector;
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return dispatchingServiceInjector;
    }
}
