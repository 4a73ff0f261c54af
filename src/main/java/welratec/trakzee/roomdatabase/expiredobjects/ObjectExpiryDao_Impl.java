/*
 * Implements the object expiry DAO over the object_expiry table of a Room database. Writes go
 * through an OR REPLACE insertion adapter and a shared delete-everything statement, each run
 * between beginTransaction and endTransaction. replaceAll instead wraps the interface's default
 * implementation in Room's withTransaction. The two reads return LiveData built by the
 * invalidation tracker, which re-runs the query whenever object_expiry changes. Because of those
 * re-runs, each read keeps its bound query alive across calls instead of releasing it after one.
 */
package welratec.trakzee.roomdatabase.expiredobjects;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ObjectExpiryDao_Impl implements ObjectExpiryDao {
  private final RoomDatabase __db;

  /**
   * Used by insertAll and exposed through getInsertionAdapter.
   */
  private final EntityInsertionAdapter<ObjectExpiryItem> __insertionAdapterOfObjectExpiryItem;

  /**
   * Holds a DELETE with no WHERE clause. Each acquire must be paired with a release so the
   * compiled statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  // Accessors for callables compiled as separate classes.
  static RoomDatabase getDatabase(ObjectExpiryDao_Impl impl) {
    return impl.__db;
  }

  static EntityInsertionAdapter<ObjectExpiryItem> getInsertionAdapter(ObjectExpiryDao_Impl impl) {
    return impl.__insertionAdapterOfObjectExpiryItem;
  }

  static SharedSQLiteStatement getClearAllStatement(ObjectExpiryDao_Impl impl) {
    return impl.__preparedStmtOfClearAll;
  }

  /**
   * Empty because the fields are ints, Strings and one boolean, and the bind and read code below
   * converts the boolean to and from 0 or 1 itself.
   */
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  public ObjectExpiryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfObjectExpiryItem = new EntityInsertionAdapter<ObjectExpiryItem>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, inserting an id that clashes with an existing unique key replaces the
        // row.
        return "INSERT OR REPLACE INTO `object_expiry` (`id`,`name`,`expiry_date`,`expiry_status`,`status`,`is_suspended`,`expire_day_count`,`sorting_status_code`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ObjectExpiryItem value) {
        // The vehicle id is bound into id, so a clash that OR REPLACE resolves happens on the
        // vehicle id.
        statement.bindLong(1, value.getVehicleId());
        if (value.getVehicleNumber() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getVehicleNumber());
        }
        if (value.getExpiryDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getExpiryDate());
        }
        statement.bindLong(4, value.getStatus());
        if (value.getStatusName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getStatusName());
        }
        final int _tmp;
        // Stores true as 1 and false as 0; the read side treats any non-zero value as true.
        _tmp = value.isVehicleSuspend() ? 1 : 0;
        statement.bindLong(6, _tmp);
        if (value.getValidity() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getValidity());
        }
        statement.bindLong(8, value.getSortingStatusCode());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM object_expiry";
        return _query;
      }
    };
  }

  @Override
  public Object replaceAll(final ArrayList<ObjectExpiryItem> items,
      Continuation<? super Integer> p1) {
    // withTransaction suspends until the lambda finishes, so every DAO call made by the default
    // replaceAll commits or rolls back together. The lambda is given the continuation Room
    // supplies inside the transaction, and the Integer result is passed through.
    return RoomDatabaseKt.withTransaction(__db, (continuation) -> {
      return ObjectExpiryDao.DefaultImpls.replaceAll(ObjectExpiryDao_Impl.this, items, continuation);
    }, p1);
  }

  @Override
  public LiveData<ObjectExpiryItem> getByVehicleId(int vehicleId) {
    final String _sql = "SELECT * FROM object_expiry WHERE id=?";
    // Binds one argument, the vehicle id, at index 1. This bound statement is reused on every
    // refresh of the LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    // Watches only object_expiry and reads outside a transaction (false). Any write to that table
    // makes the LiveData run call again and emit a new value.
    return __db.getInvalidationTracker().createLiveData(new String[]{"object_expiry"}, false, new Callable<ObjectExpiryItem>() {
      @Override
      public ObjectExpiryItem call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column names differ from field names: name feeds the vehicle number, status feeds the
          // status name, expiry_status feeds the status, and expire_day_count feeds the validity.
          final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVehicleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_status");
          final int _cursorIndexOfStatusName = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfVehicleSuspend = CursorUtil.getColumnIndexOrThrow(_cursor, "is_suspended");
          final int _cursorIndexOfValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_day_count");
          final int _cursorIndexOfSortingStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_status_code");
          final ObjectExpiryItem _result;
          // At most one row is read; when no row has the id, the LiveData emits null.
          if (_cursor.moveToFirst()) {
            final int _tmpVehicleId;
            _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
            final String _tmpVehicleNumber;
            if (_cursor.isNull(_cursorIndexOfVehicleNumber)) {
              _tmpVehicleNumber = null;
            } else {
              _tmpVehicleNumber = _cursor.getString(_cursorIndexOfVehicleNumber);
            }
            final String _tmpExpiryDate;
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
              _tmpExpiryDate = null;
            } else {
              _tmpExpiryDate = _cursor.getString(_cursorIndexOfExpiryDate);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpStatusName;
            if (_cursor.isNull(_cursorIndexOfStatusName)) {
              _tmpStatusName = null;
            } else {
              _tmpStatusName = _cursor.getString(_cursorIndexOfStatusName);
            }
            final boolean _tmpVehicleSuspend;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVehicleSuspend);
            // Any non-zero stored value reads as true; for example, 1 or 2 give true and 0 gives
            // false.
            _tmpVehicleSuspend = _tmp != 0;
            final String _tmpValidity;
            if (_cursor.isNull(_cursorIndexOfValidity)) {
              _tmpValidity = null;
            } else {
              _tmpValidity = _cursor.getString(_cursorIndexOfValidity);
            }
            final int _tmpSortingStatusCode;
            _tmpSortingStatusCode = _cursor.getInt(_cursorIndexOfSortingStatusCode);
            _result = new ObjectExpiryItem(_tmpVehicleId,_tmpVehicleNumber,_tmpExpiryDate,_tmpStatus,_tmpStatusName,_tmpVehicleSuspend,_tmpValidity,_tmpSortingStatusCode);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the statement must stay usable for the next
          // refresh.
          _cursor.close();
        }
      }

      // The query is released only once the LiveData's callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ObjectExpiryItem>> getAll() {
    // Rows come sorted by sorting_status_code, lowest first; rows with equal codes have no defined
    // order.
    final String _sql = "SELECT * FROM object_expiry ORDER BY sorting_status_code ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs again on every change to object_expiry, so each emission is a fresh full
    // list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"object_expiry"}, false, new Callable<List<ObjectExpiryItem>>() {
      @Override
      public List<ObjectExpiryItem> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVehicleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_status");
          final int _cursorIndexOfStatusName = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfVehicleSuspend = CursorUtil.getColumnIndexOrThrow(_cursor, "is_suspended");
          final int _cursorIndexOfValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_day_count");
          final int _cursorIndexOfSortingStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sorting_status_code");
          // An empty table gives an empty list, not null.
          final List<ObjectExpiryItem> _result = new ArrayList<ObjectExpiryItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ObjectExpiryItem _item;
            final int _tmpVehicleId;
            _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
            final String _tmpVehicleNumber;
            if (_cursor.isNull(_cursorIndexOfVehicleNumber)) {
              _tmpVehicleNumber = null;
            } else {
              _tmpVehicleNumber = _cursor.getString(_cursorIndexOfVehicleNumber);
            }
            final String _tmpExpiryDate;
            if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
              _tmpExpiryDate = null;
            } else {
              _tmpExpiryDate = _cursor.getString(_cursorIndexOfExpiryDate);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpStatusName;
            if (_cursor.isNull(_cursorIndexOfStatusName)) {
              _tmpStatusName = null;
            } else {
              _tmpStatusName = _cursor.getString(_cursorIndexOfStatusName);
            }
            final boolean _tmpVehicleSuspend;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVehicleSuspend);
            _tmpVehicleSuspend = _tmp != 0;
            final String _tmpValidity;
            if (_cursor.isNull(_cursorIndexOfValidity)) {
              _tmpValidity = null;
            } else {
              _tmpValidity = _cursor.getString(_cursorIndexOfValidity);
            }
            final int _tmpSortingStatusCode;
            _tmpSortingStatusCode = _cursor.getInt(_cursorIndexOfSortingStatusCode);
            _item = new ObjectExpiryItem(_tmpVehicleId,_tmpVehicleNumber,_tmpExpiryDate,_tmpStatus,_tmpStatusName,_tmpVehicleSuspend,_tmpValidity,_tmpSortingStatusCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released here rather than in call, because call can run again after
        // each table change and needs the statement each time.
        _statement.release();
      }
    });
  }

  @Override
  public Object deleteAll(Continuation<? super Integer> p0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() {
        // Taken from the shared statement; the matching release in finally hands it back even if
        // the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        __db.beginTransaction();
        try {
          // Holds the number of rows deleted, which is 0 on an empty table.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Released after endTransaction, so the statement stays held until the transaction has
          // finished.
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    }, p0);
  }

  @Override
  public Object insertAll(final ArrayList<ObjectExpiryItem> users, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The whole list goes in one transaction, so a duplicate id replaces the earlier row and
        // the list is kept whole or not at all.
        __db.beginTransaction();
        try {
          // Returns nothing, so callers get Unit and no row ids.
          __insertionAdapterOfObjectExpiryItem.insert(users);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }
}
