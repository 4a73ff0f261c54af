/*
 * Stores and reads MarkerIcon rows, each an id, a name and a data string, through blocking Room
 * calls that must run off the main thread. insertAll writes a whole list in one transaction with
 * INSERT OR REPLACE, and getAll reads every row back through the MarkerIcon constructor.
 */
package welratec.trakzee.roomdatabase.markericon;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"","unchecked", "deprecation"})
public final class MarkerDao_Impl implements MarkerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MarkerIcon> __insertionAdapterOfMarkerIcon;

  private final EntityDeletionOrUpdateAdapter<MarkerIcon> __deletionAdapterOfMarkerIcon;

  private final SharedSQLiteStatement __preparedStmtOfClearStatement;

  public MarkerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMarkerIcon = new EntityInsertionAdapter<MarkerIcon>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an icon with id 0 is not stored under key 0. OR
        // REPLACE deletes any row that would clash on a unique column and writes this one in its
        // place, instead of failing.
        return "INSERT OR REPLACE INTO `MarkerIcon` (`id`,`name`,`data`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MarkerIcon value) {
        statement.bindLong(1, value.getId());
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getData() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getData());
        }
      }
    };
    this.__deletionAdapterOfMarkerIcon = new EntityDeletionOrUpdateAdapter<MarkerIcon>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `MarkerIcon` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MarkerIcon value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfClearStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM markericon";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<MarkerIcon> markerList) {
    // Room's check throws if this runs on the main thread, unless the database was built to allow
    // main-thread queries; the caller blocks until the commit.
    __db.assertNotMainThread();
    // One transaction covers the whole list. An exception from any row skips
    // setTransactionSuccessful, and endTransaction then rolls every row back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMarkerIcon.insert(markerList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MarkerIcon> getAll() {
    // This table name differs from the insert's MarkerIcon only in case, and SQLite treats both as
    // the same table. There is no ORDER BY, so row order is not guaranteed.
    final String _sql = "SELECT * FROM markericon";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      // The list is sized from the row count up front; an empty table returns an empty list, not
      // null.
      final List<MarkerIcon> _result = new ArrayList<MarkerIcon>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MarkerIcon _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        _item = new MarkerIcon(_tmpId,_tmpName,_tmpData);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled statement are freed in finally, even when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because every field here maps to an int or a String without a converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
