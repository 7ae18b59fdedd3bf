/*
 * Keeps the newest device fix in memory and passes it to ProfileHelper. start() needs location
 * permission; it pushes the last known fix at once, then registers this object for updates from
 * the network and GPS providers on the main looper. Every fix, initial or later, goes through
 * onLocationChanged, which keeps it for getLocation(), stores it locally and then sends it. A
 * failed send is only logged, and the next fix sends again.
 */
package by.zenvelia.uaround.services;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import by.zenvelia.uaround.UaroundApplication;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.task.Callback;
import by.zenvelia.uaround.task.ExceptionWrapper;
import by.zenvelia.uaround.task.responses.BaseResponse;
import by.zenvelia.uaround.utils.Enums;
import by.zenvelia.uaround.utils.Utils;

/**
 * Follows the device location once location access is granted; each new fix is kept, stored in
 * the profile and sent to the server.
 */
public class LocationTracker implements LocationListener {

    private static final String TAG = "LOCATION";
    /**
     * 10 × 60 × 1000 = 600000 ms, so each provider is asked for updates at most about every ten
     * minutes.
     */
    private static final long MIN_TIME = 10 * 60 * 1000;
    /**
     * In metres: a fix must also have moved about 100 m before the provider reports it.
     */
    private static final float MIN_DISTANCE = 100;

    /**
     * Created lazily by the synchronized getInstance, so every caller shares one tracker and its
     * last location.
     */
    private static LocationTracker instance;

    /**
     * Set by start(); start must run before any fix reaches onLocationChanged, which uses it.
     */
    private ProfileHelper profileHelper;
    private Location location;

    public static synchronized LocationTracker getInstance() {
        if (instance == null) instance = new LocationTracker();
        return instance;
    }

    public void start(ProfileHelper profileHelper) {
        this.profileHelper = profileHelper;
        Context context = UaroundApplication.getInstance();
        // Returns only when both permissions are denied; coarse access alone is enough to
        // continue.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return;
        // The last known fix goes through the same path as live updates, so the stored and sent
        // location does not wait up to ten minutes for the first callback.
        Location last = Utils.getLastKnownLocation(context);
        if (last != null) onLocationChanged(last);
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Each enabled provider is registered separately, so with both on, fixes from network and
        // GPS interleave and the latest of either wins.
        for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            if (locationManager.isProviderEnabled(provider))
                locationManager.requestLocationUpdates(provider, MIN_TIME, MIN_DISTANCE, this, Looper.getMainLooper());
        }
    }

    /**
     * Null until the first fix arrives, or if permission was never granted.
     */
    public Location getLocation() {
        return location;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Kept in memory before storing and sending, so getLocation already reflects a fix whose
        // send later fails.
        this.location = location;
        profileHelper.storeLocation(location);
        profileHelper.setLocation(location, new Callback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
            }

            @Override
            public void onError(ExceptionWrapper data) {
                // Failure is logged without a retry; the next fix that passes the time and
                // distance limits is sent in its place.
                UaroundApplication.LOG(Enums.LOG_TYPE.DEFAULT, TAG, "location not sent: " + data);
            }
        });
    }

    // Abstract before API 30.
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
