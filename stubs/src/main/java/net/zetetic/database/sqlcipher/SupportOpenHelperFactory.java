package net.zetetic.database.sqlcipher;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

/**
 * Stand-in for SQLCipher for Android's open-helper factory: net.zetetic:sqlcipher-android carries
 * native libraries for Android devices only, none for the JVM host the app runs on here. It opens
 * the database through the platform's SQLite (androidx.sqlite's framework helper), unencrypted.
 */
public class SupportOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private final SupportSQLiteOpenHelper.Factory platform = new FrameworkSQLiteOpenHelperFactory();

    public SupportOpenHelperFactory(byte[] password) {
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return platform.create(configuration);
    }
}
