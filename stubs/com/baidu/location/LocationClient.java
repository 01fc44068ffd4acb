package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Baidu location SDK (not served by any registry): gives its listeners the device's
 * latest fix from Android's LocationManager (gps, network or passive, the newest), with the city from
 * Android's Geocoder when the option asks for the address. No fix gives a BDLocation without
 * coordinates or city. Fixes repeat every scan span while started.
 */
public class LocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            deliver();
            if (started && option.scanSpan >= 1000) {
                // Fixes carry the raw Android coordinates: the option's coorType is stored but
                // never applied here, while the SDK converts its fixes to the coordinate type
                // asked for.
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(scan);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(scan);
    }

    /** One extra fix while started. */
    public void requestLocation() {
        if (started) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (started) {
                        deliver();
                    }
                }
            });
        }
    }

    private void deliver() {
        BDLocation location = locate();
        for (BDLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
        }
    }

    private BDLocation locate() {
        BDLocation result = new BDLocation();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager != null) {
            for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
                    LocationManager.PASSIVE_PROVIDER}) {
                if (!option.openGps && LocationManager.GPS_PROVIDER.equals(provider)) {
                    continue;
                }
                Location l;
                try {
                    l = manager.getLastKnownLocation(provider);
                } catch (SecurityException | IllegalArgumentException e) {
                    l = null;
                }
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
        }
        if (best == null) {
            return result;
        }
        result.setLatitude(best.getLatitude());
        result.setLongitude(best.getLongitude());
        result.setAltitude(best.getAltitude());
        result.setRadius(best.getAccuracy());
        result.setDirection(best.getBearing());
        if (option.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    result.setCity(addresses.get(0).getLocality());
                }
            } catch (Exception e) {
                // no address for this fix
            }
        }
        return result;
    }
}
