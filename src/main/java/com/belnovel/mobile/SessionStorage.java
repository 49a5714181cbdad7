/*
 * Declares the storage a session queue relies on: queued records, a lookup by identifier, image
 * files and their records kept under record identifiers, persistence through save, a full wipe
 * through clear, and per-peripheral Bluetooth data.
 */
package com.belnovel.mobile;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnovel.mobile.record.Record;

import java.io.File;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The session's records and images waiting to be sent.
 */
public interface SessionStorage {
    @NonNull
    Queue<Record> getQueuedRecords();

    @Nullable
    Record getRecord(@NonNull String identifier);

    boolean putRecord(Record record);

    boolean removeRecord(@NonNull Record record);

    File getImage(String activityID);

    /**
     * WorkManagerQueue puts entries into this map and the next one, and removes them, in place,
     * keyed by the record identifier.
     */
    @NonNull
    Map<String, Record> getImageRecordQueue();

    Map<String, File> getRecordImageMap();

    /**
     * May return null; WorkManagerQueue then keeps the record queued without its image.
     */
    File saveImageForRecord(@NonNull Record record, @NonNull Bitmap imageBitmap);

    boolean deleteFile(String identifier);

    void clear();

    void save();

    ConcurrentHashMap<String, ConcurrentHashMap<String, Object>> getDataForBluetoothPeripheralID(@NonNull Integer bluetoothId);

    void setDataForBluetoothPeripheral(@NonNull Integer bluetoothId, ConcurrentHashMap<String, ConcurrentHashMap<String, Object>> data);
}
