package com.belnovel.mobile;

import com.belnovel.mobile.record.Record;

/**
 * Hears whether each submitted record reached the Belnovel platform.
 */
public interface SessionListener {
    void didSubmitRecord(Record record);

    void didFailToSubmitRecord(Record record, Error error);
}
