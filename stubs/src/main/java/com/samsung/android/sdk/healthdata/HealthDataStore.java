package com.samsung.android.sdk.healthdata;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Samsung Health Data SDK (not served). Samsung Health is a device app, so the
 * stand-in keeps its data here in memory: the readings per data type (insert, filled by the launcher),
 * the permissions the user granted and the observers of each type. Connecting succeeds when the
 * Samsung Health package is installed on the device.
 */
public class HealthDataStore {

    public interface ConnectionListener {
        void onConnected();

        void onConnectionFailed(HealthConnectionErrorResult error);

        void onDisconnected();
    }

    static final String SAMSUNG_HEALTH_PACKAGE = "com.sec.android.app.shealth";
    static final Map<String, List<HealthData>> DATA = new ConcurrentHashMap<>();
    static final Set<String> GRANTED = ConcurrentHashMap.newKeySet();
    static final Map<HealthDataObserver, String> OBSERVERS = new ConcurrentHashMap<>();

    private final Context context;
    private final ConnectionListener listener;

    public HealthDataStore(Context context, ConnectionListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public void connectService() {
        try {
            context.getPackageManager().getPackageInfo(SAMSUNG_HEALTH_PACKAGE, 0);
            listener.onConnected();
        } catch (PackageManager.NameNotFoundException e) {
            listener.onConnectionFailed(new HealthConnectionErrorResult(HealthConnectionErrorResult.PACKAGE_NOT_INSTALLED));
        }
    }

    public void disconnectService() {
    }

    /**
     * Stores a reading as the Samsung Health app would (one with the UUID of a stored one updates
     * it), and tells the type's observers.
     */
    public static void insert(String dataType, HealthData data) {
        List<HealthData> stored = DATA.computeIfAbsent(dataType, type -> new CopyOnWriteArrayList<>());
        String uuid = data.getString(HealthConstants.Common.UUID);
        stored.removeIf(old -> uuid != null && uuid.equals(old.getString(HealthConstants.Common.UUID)));
        stored.add(data);
        for (Map.Entry<HealthDataObserver, String> observer : OBSERVERS.entrySet()) {
            if (observer.getValue().equals(dataType)) {
                observer.getKey().notifyChange(dataType);
            }
        }
    }

    /**
     * Forgets all readings, grants and observers.
     */
    public static void reset() {
        DATA.clear();
        GRANTED.clear();
        OBSERVERS.clear();
    }
}
