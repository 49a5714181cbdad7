/*
 * Holds the queued records, the image records, the image file map, the Bluetooth peripheral data
 * and the stored user in one SessionData object, which is read once from the serializer at
 * construction. Most methods change only that in-memory object; storeUser and removeStoredUser
 * write it out themselves, and other changes reach disk when save is called. The same object
 * serves both the SessionStorage and UserStorage roles.
 */
package com.belnovel.mobile;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnovel.common.BitmapUtil;
import com.belnovel.common.BelnovelLog;
import com.belnovel.mobile.record.Record;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;

public final class SessionStorageImpl implements SessionStorage, UserStorage {

    private final Context context;
    private final SessionDataFileSerializer serializer;
    private final SessionData sessionData;

    SessionStorageImpl(Context context, @NonNull SessionDataFileSerializer serializer) {
        this.context = context.getApplicationContext();
        this.serializer = serializer;
        // read falls back to a new SessionData when the file is missing or cannot be deserialized,
        // so a first run starts with empty queues.
        this.sessionData = serializer.read();
    }

    @NonNull
    public Queue<Record> getQueuedRecords() {
        return sessionData.getRecords();
    }

    @Override
    public ConcurrentHashMap<String, ConcurrentHashMap<String, Object>> getDataForBluetoothPeripheralID(@NonNull Integer bluetoothId) {
        return sessionData.getDataForBluetoothPeripheralID(bluetoothId);
    }

    @Override
    public Map<String, File> getRecordImageMap() {
        return sessionData.getImageQueue();
    }

    @Override
    public void setDataForBluetoothPeripheral(@NonNull Integer bluetoothId, ConcurrentHashMap<String, ConcurrentHashMap<String, Object>> stringConcurrentHashMapConcurrentHashMap) {
        sessionData.setDataForBluetoothPeripheral(bluetoothId, stringConcurrentHashMapConcurrentHashMap);
    }

    @NonNull
    public Map<String, Record> getImageRecordQueue() {
        return sessionData.getImageRecordQueue();
    }

    @Override
    public void clear() {
        // Image files are deleted from disk before their map is cleared, since clearing first
        // would lose the only references to them; the serialized file is removed last.
        getQueuedRecords().clear();
        getImageRecordQueue().clear();
        for(File file : getRecordImageMap().values()){
            file.delete();
        }
        getRecordImageMap().clear();
        serializer.clear();
    }

    @Override
    public boolean deleteFile(String identifier) {
        // Returns false both when no file is mapped for the identifier and when the delete fails.
        File file = getImage(identifier);
        if(file != null){
            return file.delete();
        }
        return false;
    }

    @Override
    public File getImage(String activityID) {
        return sessionData.getImageQueue().get(activityID);
    }

    @Override
    public boolean removeRecord(@NonNull Record record) {
        Record targetRecord = null;

        // Matches by identifier rather than by equals, so a different Record instance with the
        // same identifier removes the queued one; only the first match is removed.
        for (Record r : sessionData.getRecords()) {
            if (r.getIdentifier().equals(record.getIdentifier())) {
                targetRecord = r;
                break;
            }
        }

        if (targetRecord != null) {
            return sessionData.getRecords().remove(targetRecord);
        }

        return false;
    }

    @Nullable
    public Record getRecord(@NonNull String identifier) {
        Record result = null;

        // Linear scan of the queue; returns null when no record has this identifier.
        for (Record r : sessionData.getRecords()) {
            if (identifier.equals(r.getIdentifier())) {
                result = r;
                break;
            }
        }

        return result;
    }

    @Override
    public boolean putRecord(Record record) {
        //If for some reason the record exists already in the queue remove it and add it again
        removeRecord(record);
        sessionData.getRecords().add(record);
        return false;
    }

    @Override
    public File saveImageForRecord(@NonNull Record record, @NonNull Bitmap imageBitmap) {
        // The record argument is not used, and the returned file is not added to the image map;
        // callers must record it themselves.
        return BitmapUtil.saveBitmapToPrivateStorage(context, imageBitmap);
    }

    @Override
    public void storeUser(@NonNull User user) {
        sessionData.setUser(user);
        save();
    }

    @Override
    public User getStoredUser() {
        return sessionData.getUser();
    }

    @Override
    public void save() {
        // Locking on this keeps two saves from interleaving the serializer's delete-then-write of
        // the same file.
        synchronized (this) {
            try {
                serializer.write(sessionData);
            } catch (IOException e) {
                // Write failures are only logged; the in-memory data stays as it is and is written
                // again on the next save.
                BelnovelLog.e(e);
            }
        }
    }

    @Nullable
    @Override
    public User removeStoredUser() {
        // Returns the user held before clearing, or null if none was stored, after the cleared
        // state has been saved.
        User stored = getStoredUser();
        sessionData.setUser(null);
        save();
        return stored;
    }
}
