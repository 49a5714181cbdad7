package com.belnovel.mobile;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belnovel.common.BelnovelLog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * This class reads and writes the session data to a serialized state
 *
 */
public class SessionDataFileSerializer {

    static final String SESSION_DATA_FILE_NAME = "session_data";

    protected File file;
    protected Context appContext;

    /**
     * Constructor
     */
    protected SessionDataFileSerializer(@NonNull Context appContext) {
        this.appContext = appContext.getApplicationContext();
        // The file lives in the app's private files directory under a fixed name, so there is one
        // session file per app.
        file = this.appContext.getFileStreamPath(SESSION_DATA_FILE_NAME);
    }

    /**
     * Deletes the session data file if it exists
     */
    void clear() {
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Protected method that returns an input stream from the current file instance
     * @return input stream from file
     * @throws IOException if the file can't be opened
     */
    protected InputStream openInputStream() throws IOException {
        // read() and write() both go through these hooks, so a subclass can change how the bytes
        // are stored.
        return Files.newInputStream(file.toPath());
    }

    /**
     * Protected method that returns an output stream from the current file instance
     * @return output stream from file
     * @throws IOException if the file can't be opened
     */
    protected OutputStream openOutputStream() throws IOException {
        return Files.newOutputStream(file.toPath());
    }

    /**
     * Method for reading the current serialized session data from a file
     * @return the current serialized session
     */
    SessionData read() {
        // Any failure yields a fresh empty SessionData rather than an error. This covers no file,
        // a corrupt file, or a class that no longer matches.
        try (ObjectInputStream objectInputStream = new ObjectInputStream(openInputStream())) {
            return (SessionData) objectInputStream.readObject();
        } catch (ClassNotFoundException | IOException e) {
            BelnovelLog.v("Session data file does not exist. Creating new file");
        }
        return new SessionData();
    }

    /**
     * Method for writing the current session data in a serialized form to a file
     * @param sessionData - the current serialized session data to be written to a file
     * @throws IOException if an error in the stream occurs during write
     */
    void write(@NonNull SessionData sessionData) throws IOException {
        // The old file is removed before writing. A write that fails partway leaves no usable
        // file, and the next read starts empty.
        if (file.exists()) {
            file.delete();
        }
        try (ObjectOutputStream objectOutputStream = new ObjectOutputStream(openOutputStream())) {
            objectOutputStream.writeObject(sessionData);
            BelnovelLog.d("SessionData written/updated");
        }
    }
}
