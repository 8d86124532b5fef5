// Stand-in for a location SDK (a device's GPS): the position is the one given by the system
// property "com.standin.map.location" ("lat,lng") or set by a test with setLocation; each new
// position is handed to the listeners on the main thread. No setting: no position.
package com.standin.map;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocationClient {
    public static final String LOCATION_PROPERTY = "com.standin.map.location";

    public interface Listener {
        void onLocation(LatLng location);
    }

    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static volatile LatLng location;

    private LocationClient() {
    }

    /** The current position, or null when none is known. */
    public static LatLng getLastLocation() {
        LatLng l = location;
        return l != null ? l : LatLng.parse(System.getProperty(LOCATION_PROPERTY));
    }

    /** Moves the device to a new position (tests and the start command). */
    public static void setLocation(double latitude, double longitude) {
        LatLng l = new LatLng(latitude, longitude);
        location = l;
        for (Listener listener : listeners) {
            handler.post(() -> listener.onLocation(l));
        }
    }

    public static void addListener(Listener listener) {
        listeners.add(listener);
    }

    public static void removeListener(Listener listener) {
        listeners.remove(listener);
    }
}
