/*
 * Holds a session's persisted state in Serializable form. That state is the user, a concurrent
 * queue of records, two maps keyed by record identifier for image files and the records they
 * belong to, and per-peripheral data keyed by an integer Bluetooth id. The getters return the live
 * collections, so callers change this state in place.
 */
package com.belnovel.mobile;

import com.belnovel.mobile.record.Record;

import java.io.File;
import java.io.Serializable;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * What a session keeps on disk: its user, the queued records and the images waiting for upload.
 */
public class SessionData implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Queue<Record> records = new ConcurrentLinkedQueue<>();
    private final ConcurrentHashMap<String, File> imageQueue = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Record> imageRecordQueue = new ConcurrentHashMap<>();
    /**
     * A two-level map from Bluetooth id to string keys to per-key values.
     */
    private final ConcurrentHashMap<Integer, ConcurrentHashMap<String, ConcurrentHashMap<String, Object>>> peripheralData = new ConcurrentHashMap<>();
    private User user;

    public Queue<Record> getRecords() {
        return records;
    }

    public Map<String, File> getImageQueue() {
        return imageQueue;
    }

    public Map<String, Record> getImageRecordQueue() {
        return imageRecordQueue;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Returns null for an id that was never set or has been cleared.
     */
    public ConcurrentHashMap<String, ConcurrentHashMap<String, Object>> getDataForBluetoothPeripheralID(Integer bluetoothId) {
        return peripheralData.get(bluetoothId);
    }

    public void setDataForBluetoothPeripheral(Integer bluetoothId, ConcurrentHashMap<String, ConcurrentHashMap<String, Object>> data) {
        // A null map removes the id's entry, since ConcurrentHashMap rejects null values.
        if (data == null) {
            peripheralData.remove(bluetoothId);
        } else {
            peripheralData.put(bluetoothId, data);
        }
    }
}
