/*
 * Reads and writes rows of the user_language table through Room, turning each row into a
 * LanguageItem built from its four columns: id, google_code, code and name. insertAll passes a
 * whole list to the insertion adapter inside one transaction on Room's coroutine path. observeAll
 * returns LiveData that re-runs its name-ordered query whenever the invalidation tracker reports a
 * change to user_language. Both methods share the one RoomDatabase given to the constructor.
 */
package welratec.trakzee.roomdatabase.language;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"","unchecked", "deprecation"})
public final class LanguageItemDao_Impl implements LanguageItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LanguageItem> __insertionAdapterOfLanguageItem;

  public LanguageItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // All four columns are bound as given, id included, so an id of 0 is a real key here. INSERT
    // OR IGNORE keeps any row that already holds that id.
    this.__insertionAdapterOfLanguageItem = new EntityInsertionAdapter<LanguageItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `user_language` (`id`,`google_code`,`code`,`name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LanguageItem value) {
        statement.bindLong(1, value.getId());
        // Each nullable string column is bound as SQL NULL when its getter returns null, so a
        // missing value is stored as NULL instead of being passed to bindString.
        if (value.getGooglecode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getGooglecode());
        }
        if (value.getCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCode());
        }
        if (value.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getName());
        }
      }
    };
  }

  @Override
  public Object insertAll(final ArrayList<LanguageItem> list,
      Continuation<? super Unit> continuation) {
    // The true flag runs the callable as a write on Room's transaction path, off the caller's
    // thread; the suspended caller resumes with Unit once the commit is done.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // All rows go in one transaction. If any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back the rows already written, so a list is stored
        // whole or not at all.
        __db.beginTransaction();
        try {
          __insertionAdapterOfLanguageItem.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<LanguageItem>> observeAll() {
    // In ascending order SQLite sorts NULL names ahead of any text, so items without a name come
    // first.
    final String _sql = "SELECT * FROM user_language ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // While the LiveData is observed, the callable runs again each time user_language is reported
    // changed; false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_language"}, false, new Callable<List<LanguageItem>>() {
      @Override
      public List<LanguageItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGoogleCode = CursorUtil.getColumnIndexOrThrow(_cursor, "google_code");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // Column positions are looked up by name once, before the loop; a missing column throws
          // instead of reading the wrong field.
          final List<LanguageItem> _result = new ArrayList<LanguageItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LanguageItem _item;
            _item = new LanguageItem();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            final String _tmpGoogleCode;
            if (_cursor.isNull(_cursorIndexOfGoogleCode)) {
              _tmpGoogleCode = null;
            } else {
              _tmpGoogleCode = _cursor.getString(_cursorIndexOfGoogleCode);
            }
            _item.setGooglecode(_tmpGoogleCode);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            _item.setCode(_tmpCode);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The one statement is reused by every re-run of the query, so it goes back to the pool only
      // when this callable is garbage-collected, not after each read.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
