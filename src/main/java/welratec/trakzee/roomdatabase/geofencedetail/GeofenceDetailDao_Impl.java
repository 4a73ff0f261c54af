/*
 * Reads and writes rows of the geofence_detail table in a Room database, turning each row into a
 * GeofenceDetail and back. Writes go through one of three routes: an insertion adapter that
 * replaces conflicting rows, three reusable shared statements, or a statement compiled per call
 * for an id list. Each write runs inside its own begin/end transaction pair. Reads share the same
 * column-by-name mapping and come in three forms: a LiveData that re-runs whenever the table is
 * invalidated, a blocking list and a suspending list. The boolean is_check is stored as the
 * integer 1 or 0, and the two filtered reads keep only rows equal to 1.
 */
package welratec.trakzee.roomdatabase.geofencedetail;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the geofence_detail table. Every write runs its statement after database.beginTransaction(), calls
 * F() only if the statement did not throw, and calls j() in a finally block so j() is reached on
 * failure too. Shared statements are handed back only after j().
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GeofenceDetailDao_Impl implements GeofenceDetailDao {
  // Single database handle used by every method here for queries, statements and transactions; the
  // adapter and the shared statements are built against it in the constructor.
  private final RoomDatabase database;

  // Binds one GeofenceDetail to the 13-placeholder insert statement; only insert uses it.
  private final EntityInsertionAdapter<GeofenceDetail> insertionAdapter;

  // Cached statements that Room hands out with acquire and takes back with release, so every
  // caller must release what it acquired, as the finally blocks below do.
  private final SharedSQLiteStatement updateCheckStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  private final SharedSQLiteStatement deleteByIdStatement;

  // Builds the adapter and statements up front; their SQL strings come from createQuery when Room
  // compiles them.
  public GeofenceDetailDao_Impl(RoomDatabase __db) {
    this.database = __db;
    // INSERT OR REPLACE makes an insert that clashes with an existing primary or unique key delete
    // the old row and write the new one, so re-inserting a row with the same key overwrites it
    // instead of failing.
    this.insertionAdapter = new EntityInsertionAdapter<GeofenceDetail>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `geofence_detail` (`geofence_id`,`geo_name`,`geo_type`,`region`,`fill_color`,`stroke_color`,`is_check`,`geofence_type_id`,`geofence_type_name`,`contact_no`,`address`,`geofence_category_name`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GeofenceDetail value) {
        // Placeholder indexes follow the column order in createQuery; adding or moving a column
        // means renumbering every bind call after it.
        stmt.bindLong(1, value.getGeofenceId());
        // Nullable text fields bind SQL NULL explicitly instead of passing null to bindString.
        if (value.getGeoName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGeoName());
        }
        // geoType and region are primitives, so they are bound without a null check.
        stmt.bindLong(3, value.getGeoType());
        stmt.bindDouble(4, value.getRegion());
        if (value.getFillColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFillColor());
        }
        if (value.getStrokeColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStrokeColor());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // filtered reads further down match on this exact 1.
        _tmp = value.isCheck() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getGeofenceTypeId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGeofenceTypeId());
        }
        if (value.getGeofenceTypeName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGeofenceTypeName());
        }
        if (value.getContactNo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContactNo());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAddress());
        }
        if (value.getGeofenceCategoryName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGeofenceCategoryName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDescription());
        }
      }
    };
    // Has no WHERE clause, so one execution sets the flag on every row in the table.
    this.updateCheckStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE geofence_detail SET is_check = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM geofence_detail";
        return _query;
      }
    };
    // Its single placeholder takes the id bound in deleteById.
    this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM geofence_detail WHERE geofence_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final GeofenceDetail geo, final Continuation<? super Unit> arg1) {
    // The true argument runs this write as a transaction, and the suspending caller resumes with
    // Unit once the callable returns.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        database.beginTransaction();
        try {
          insertionAdapter.insert(geo);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public LiveData<List<GeofenceDetail>> observeAll() {
    final String _sql = "SELECT * FROM geofence_detail";
    // The query is acquired once and reused on every re-run, so call must not release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's invalidation tracker re-runs the callable each time geofence_detail changes and posts
    // the fresh list to active observers; false means each run is not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"geofence_detail"}, false, new Callable<List<GeofenceDetail>>() {
      @Override
      public List<GeofenceDetail> call() throws Exception {
        // Each run opens a new cursor and closes it in finally, while the shared query object
        // stays alive.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are found by name, so the SELECT * column order does not matter; a missing
          // column makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfGeofenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "geofence_id");
          final int _cursorIndexOfGeoName = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_name");
          final int _cursorIndexOfGeoType = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_type");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfFillColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fill_color");
          final int _cursorIndexOfStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_color");
          final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "is_check");
          final int _cursorIndexOfGeofenceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "geofence_type_id");
          final int _cursorIndexOfGeofenceTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "geofence_type_name");
          final int _cursorIndexOfContactNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_no");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfGeofenceCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "geofence_category_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          // Presized to the row count so the list does not regrow while rows are copied.
          final List<GeofenceDetail> _result = new ArrayList<GeofenceDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GeofenceDetail _item;
            final int _tmpGeofenceId;
            _tmpGeofenceId = _cursor.getInt(_cursorIndexOfGeofenceId);
            final String _tmpGeoName;
            // Nullable text columns are tested with isNull so a SQL NULL becomes a Java null in
            // the entity.
            if (_cursor.isNull(_cursorIndexOfGeoName)) {
              _tmpGeoName = null;
            } else {
              _tmpGeoName = _cursor.getString(_cursorIndexOfGeoName);
            }
            final int _tmpGeoType;
            _tmpGeoType = _cursor.getInt(_cursorIndexOfGeoType);
            final double _tmpRegion;
            _tmpRegion = _cursor.getDouble(_cursorIndexOfRegion);
            final String _tmpFillColor;
            if (_cursor.isNull(_cursorIndexOfFillColor)) {
              _tmpFillColor = null;
            } else {
              _tmpFillColor = _cursor.getString(_cursorIndexOfFillColor);
            }
            final String _tmpStrokeColor;
            if (_cursor.isNull(_cursorIndexOfStrokeColor)) {
              _tmpStrokeColor = null;
            } else {
              _tmpStrokeColor = _cursor.getString(_cursorIndexOfStrokeColor);
            }
            final boolean _tmpIsCheck;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCheck);
            // Any nonzero value reads as true: 1 or 2 both give true, and 0 gives false.
            _tmpIsCheck = _tmp != 0;
            final String _tmpGeofenceTypeId;
            if (_cursor.isNull(_cursorIndexOfGeofenceTypeId)) {
              _tmpGeofenceTypeId = null;
            } else {
              _tmpGeofenceTypeId = _cursor.getString(_cursorIndexOfGeofenceTypeId);
            }
            final String _tmpGeofenceTypeName;
            if (_cursor.isNull(_cursorIndexOfGeofenceTypeName)) {
              _tmpGeofenceTypeName = null;
            } else {
              _tmpGeofenceTypeName = _cursor.getString(_cursorIndexOfGeofenceTypeName);
            }
            final String _tmpContactNo;
            if (_cursor.isNull(_cursorIndexOfContactNo)) {
              _tmpContactNo = null;
            } else {
              _tmpContactNo = _cursor.getString(_cursorIndexOfContactNo);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpGeofenceCategoryName;
            if (_cursor.isNull(_cursorIndexOfGeofenceCategoryName)) {
              _tmpGeofenceCategoryName = null;
            } else {
              _tmpGeofenceCategoryName = _cursor.getString(_cursorIndexOfGeofenceCategoryName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            // Constructor argument order matches the column order used in bind.
            _item = new GeofenceDetail(_tmpGeofenceId,_tmpGeoName,_tmpGeoType,_tmpRegion,_tmpFillColor,_tmpStrokeColor,_tmpIsCheck,_tmpGeofenceTypeId,_tmpGeofenceTypeName,_tmpContactNo,_tmpAddress,_tmpGeofenceCategoryName,_tmpDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when the callable itself is finalized, because every
        // invalidation reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is released only after endTransaction in the same finally, so it is
        // returned even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteAllStatement.release(_stmt);
        }
      }
    }, arg0);
  }

  @Override
  public List<GeofenceDetail> getAll() {
    // Only rows whose is_check is exactly 1 are returned; the double space in the SQL has no
    // effect.
    final String _sql = "SELECT  * FROM geofence_detail WHERE is_check = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs on the calling thread, so it must not be called inside a suspending Room transaction;
    // Room checks that here and throws if it is.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfGeofenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "geofence_id");
      final int _cursorIndexOfGeoName = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_name");
      final int _cursorIndexOfGeoType = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_type");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfFillColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fill_color");
      final int _cursorIndexOfStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_color");
      final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "is_check");
      final int _cursorIndexOfGeofenceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "geofence_type_id");
      final int _cursorIndexOfGeofenceTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "geofence_type_name");
      final int _cursorIndexOfContactNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_no");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfGeofenceCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "geofence_category_name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      // Row mapping is identical to observeAll, so a change to the entity has to be repeated in
      // all three readers.
      final List<GeofenceDetail> _result = new ArrayList<GeofenceDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GeofenceDetail _item;
        final int _tmpGeofenceId;
        _tmpGeofenceId = _cursor.getInt(_cursorIndexOfGeofenceId);
        final String _tmpGeoName;
        if (_cursor.isNull(_cursorIndexOfGeoName)) {
          _tmpGeoName = null;
        } else {
          _tmpGeoName = _cursor.getString(_cursorIndexOfGeoName);
        }
        final int _tmpGeoType;
        _tmpGeoType = _cursor.getInt(_cursorIndexOfGeoType);
        final double _tmpRegion;
        _tmpRegion = _cursor.getDouble(_cursorIndexOfRegion);
        final String _tmpFillColor;
        if (_cursor.isNull(_cursorIndexOfFillColor)) {
          _tmpFillColor = null;
        } else {
          _tmpFillColor = _cursor.getString(_cursorIndexOfFillColor);
        }
        final String _tmpStrokeColor;
        if (_cursor.isNull(_cursorIndexOfStrokeColor)) {
          _tmpStrokeColor = null;
        } else {
          _tmpStrokeColor = _cursor.getString(_cursorIndexOfStrokeColor);
        }
        final boolean _tmpIsCheck;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCheck);
        _tmpIsCheck = _tmp != 0;
        final String _tmpGeofenceTypeId;
        if (_cursor.isNull(_cursorIndexOfGeofenceTypeId)) {
          _tmpGeofenceTypeId = null;
        } else {
          _tmpGeofenceTypeId = _cursor.getString(_cursorIndexOfGeofenceTypeId);
        }
        final String _tmpGeofenceTypeName;
        if (_cursor.isNull(_cursorIndexOfGeofenceTypeName)) {
          _tmpGeofenceTypeName = null;
        } else {
          _tmpGeofenceTypeName = _cursor.getString(_cursorIndexOfGeofenceTypeName);
        }
        final String _tmpContactNo;
        if (_cursor.isNull(_cursorIndexOfContactNo)) {
          _tmpContactNo = null;
        } else {
          _tmpContactNo = _cursor.getString(_cursorIndexOfContactNo);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpGeofenceCategoryName;
        if (_cursor.isNull(_cursorIndexOfGeofenceCategoryName)) {
          _tmpGeofenceCategoryName = null;
        } else {
          _tmpGeofenceCategoryName = _cursor.getString(_cursorIndexOfGeofenceCategoryName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item = new GeofenceDetail(_tmpGeofenceId,_tmpGeoName,_tmpGeoType,_tmpRegion,_tmpFillColor,_tmpStrokeColor,_tmpIsCheck,_tmpGeofenceTypeId,_tmpGeofenceTypeName,_tmpContactNo,_tmpAddress,_tmpGeofenceCategoryName,_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, then the query goes back to Room for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateAllCheck(final boolean checked) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateCheckStatement.acquire();
    int _argIndex = 1;
    final int _tmp;
    // true binds 1 and false binds 0, matching what bind writes and what getAll filters on.
    _tmp = checked ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    database.beginTransaction();
    try {
      // Updates every row because the shared statement has no WHERE clause; the returned row count
      // is ignored.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateCheckStatement.release(_stmt);
    }
  }

  @Override
  public Object loadAll(final Continuation<? super List<GeofenceDetail>> arg0) {
    // Same filter as getAll, but run through the coroutine path.
    final String _sql = "SELECT  * FROM geofence_detail WHERE is_check = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room uses this signal to cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read is not wrapped in a transaction.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<GeofenceDetail>>() {
      @Override
      public List<GeofenceDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfGeofenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "geofence_id");
          final int _cursorIndexOfGeoName = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_name");
          final int _cursorIndexOfGeoType = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_type");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfFillColor = CursorUtil.getColumnIndexOrThrow(_cursor, "fill_color");
          final int _cursorIndexOfStrokeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "stroke_color");
          final int _cursorIndexOfIsCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "is_check");
          final int _cursorIndexOfGeofenceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "geofence_type_id");
          final int _cursorIndexOfGeofenceTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "geofence_type_name");
          final int _cursorIndexOfContactNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_no");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfGeofenceCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "geofence_category_name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final List<GeofenceDetail> _result = new ArrayList<GeofenceDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GeofenceDetail _item;
            final int _tmpGeofenceId;
            _tmpGeofenceId = _cursor.getInt(_cursorIndexOfGeofenceId);
            final String _tmpGeoName;
            if (_cursor.isNull(_cursorIndexOfGeoName)) {
              _tmpGeoName = null;
            } else {
              _tmpGeoName = _cursor.getString(_cursorIndexOfGeoName);
            }
            final int _tmpGeoType;
            _tmpGeoType = _cursor.getInt(_cursorIndexOfGeoType);
            final double _tmpRegion;
            _tmpRegion = _cursor.getDouble(_cursorIndexOfRegion);
            final String _tmpFillColor;
            if (_cursor.isNull(_cursorIndexOfFillColor)) {
              _tmpFillColor = null;
            } else {
              _tmpFillColor = _cursor.getString(_cursorIndexOfFillColor);
            }
            final String _tmpStrokeColor;
            if (_cursor.isNull(_cursorIndexOfStrokeColor)) {
              _tmpStrokeColor = null;
            } else {
              _tmpStrokeColor = _cursor.getString(_cursorIndexOfStrokeColor);
            }
            final boolean _tmpIsCheck;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCheck);
            _tmpIsCheck = _tmp != 0;
            final String _tmpGeofenceTypeId;
            if (_cursor.isNull(_cursorIndexOfGeofenceTypeId)) {
              _tmpGeofenceTypeId = null;
            } else {
              _tmpGeofenceTypeId = _cursor.getString(_cursorIndexOfGeofenceTypeId);
            }
            final String _tmpGeofenceTypeName;
            if (_cursor.isNull(_cursorIndexOfGeofenceTypeName)) {
              _tmpGeofenceTypeName = null;
            } else {
              _tmpGeofenceTypeName = _cursor.getString(_cursorIndexOfGeofenceTypeName);
            }
            final String _tmpContactNo;
            if (_cursor.isNull(_cursorIndexOfContactNo)) {
              _tmpContactNo = null;
            } else {
              _tmpContactNo = _cursor.getString(_cursorIndexOfContactNo);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpGeofenceCategoryName;
            if (_cursor.isNull(_cursorIndexOfGeofenceCategoryName)) {
              _tmpGeofenceCategoryName = null;
            } else {
              _tmpGeofenceCategoryName = _cursor.getString(_cursorIndexOfGeofenceCategoryName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item = new GeofenceDetail(_tmpGeofenceId,_tmpGeoName,_tmpGeoType,_tmpRegion,_tmpFillColor,_tmpStrokeColor,_tmpIsCheck,_tmpGeofenceTypeId,_tmpGeofenceTypeName,_tmpContactNo,_tmpAddress,_tmpGeofenceCategoryName,_tmpDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike observeAll, this query runs only once, so it is released as soon as the cursor
          // is closed.
          _statement.release();
        }
      }
    }, arg0);
  }

  @Override
  public void deleteById(final int geofenceId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    int _argIndex = 1;
    // An id that matches no row deletes nothing and raises no error.
    _stmt.bindLong(_argIndex, geofenceId);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public void updateCheckByIds(final boolean checked, final List<String> ids) {
    database.assertNotSuspendingTransaction();
    // The SQL is built on every call because the number of placeholders depends on the list size,
    // so no shared statement can serve it.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE geofence_detail SET is_check = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE geofence_id IN (");
    // A null list throws here on size() before any SQL is built or run.
    final int _inputSize = ids.size();
    // Writes one comma-separated ? per id; with three ids the statement becomes UPDATE
    // geofence_detail SET is_check = ? WHERE geofence_id IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    int _argIndex = 1;
    final int _tmp;
    _tmp = checked ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    // Index 1 holds the flag, so ids start at 2; for ids "5" and "9" the binds land at indexes 2
    // and 3.
    _argIndex = 2;
    for (String _item : ids) {
      // A null entry binds SQL NULL, which never compares equal to a geofence_id, so it matches no
      // row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The update runs in its own transaction, so a failure leaves is_check unchanged for every
    // listed id.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Empty because every column maps to an int, double, boolean or String that Room stores
  // directly, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
