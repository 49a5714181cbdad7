/*
 * Persists and reads one user profile in Room: saveProfile writes a ProfileEntity as a suspend
 * call, and observeProfile returns a Flow that rereads profile_table whenever it changes. Both go
 * through the same RoomDatabase, so a committed save is what triggers the next emission.
 */
package com.drasatia.alwayson.features.profile.data.local.daos;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drasatia.alwayson.features.profile.data.local.models.ProfileEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileDao_Impl implements ProfileDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProfileEntity> __insertionAdapterOfProfileEntity;

  public ProfileDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfileEntity = new EntityInsertionAdapter<ProfileEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final ProfileEntity entity) {
        // Indices 1 to 6 follow the column order in createQuery, so reordering or adding a column
        // means changing both, or values land in the wrong columns.
        statement.bindString(1, entity.getFirstName());
        statement.bindString(2, entity.getLastName());
        statement.bindString(3, entity.getNickName());
        statement.bindString(4, entity.getEmail());
        statement.bindString(5, entity.getPhoneNumber());
        statement.bindString(6, entity.getUsername());
      }

      @Override
      protected String createQuery() {
        // OR REPLACE makes a row that clashes on a key or unique value replace the old one instead
        // of failing.
        return "INSERT OR REPLACE INTO `profile_table` (`FirstName`,`LastName`,`NickName`,`Email`,`PhoneNumber`,`UserName`) VALUES (?,?,?,?,?,?)";
      }
    };
  }

  @Override
  public Object saveProfile(final ProfileEntity data,
      final Continuation<? super Unit> continuation) {
    // The true flag has Room run the block on its transaction dispatcher, and the call suspends
    // until the block ends and then resumes the continuation with Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProfileEntity.insert(data);
          // If insert throws, this line is skipped and endTransaction rolls back, so nothing is
          // saved and the exception reaches the caller.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<ProfileEntity> observeProfile() {
    final String _sql = "SELECT * FROM profile_table LIMIT 1";
    // The statement has no bind arguments and is released only when the callable is finalized, so
    // every rerun of the query reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs again each time the profile_table table changes, so the flow emits the
    // current row after every save.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"profile_table"}, new Callable<ProfileEntity>() {
      @Override
      public ProfileEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up before moveToFirst, so a missing column throws even when the
          // table is empty.
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "FirstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "LastName");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "NickName");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "Email");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "PhoneNumber");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "UserName");
          final ProfileEntity _result;
          // An empty table yields null, so collectors receive null until the first save commits
          // and then the saved entity.
          if (_cursor.moveToFirst()) {
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpNickName;
            _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            _result = new ProfileEntity(_tmpFirstName,_tmpLastName,_tmpNickName,_tmpEmail,_tmpPhoneNumber,_tmpUsername);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty because every column is stored and read as a plain string, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
