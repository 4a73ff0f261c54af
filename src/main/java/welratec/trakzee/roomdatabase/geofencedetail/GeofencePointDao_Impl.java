/*
 * Stores and reads the latitude and longitude points of geofences in the geofence_point table,
 * with each row tied to a geofence_id. insertAll writes a whole list in one transaction through an
 * adapter that skips conflicting rows. getByGeofenceId reads one geofence's points on the calling
 * thread, and deleteAll clears the table through a reusable shared statement.
 */
package welratec.trakzee.roomdatabase.geofencedetail;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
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
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class GeofencePointDao_Impl implements GeofencePointDao {
  private final RoomDatabase database;

  /**
   * Binds one GeofencePoint per row; insertAll feeds it the whole list.
   */
  private final EntityInsertionAdapter<GeofencePoint> insertionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public GeofencePointDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<GeofencePoint>(__db) {
      // OR IGNORE skips any point whose row would break a key or constraint, keeping the existing
      // row and raising no error.
      @Override
      public String createQuery() {
        // A zero id is stored as NULL so SQLite assigns a new row id
        return "INSERT OR IGNORE INTO `geofence_point` (`id`,`geofence_id`,`lat`,`lng`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GeofencePoint value) {
        // The id fills the nullif placeholder: an id of 0 gets a fresh row id, while 7 is written
        // as 7.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGeoFenceId());
        stmt.bindDouble(3, value.getLat());
        stmt.bindDouble(4, value.getLng());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM geofence_point";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final ArrayList<GeofencePoint> points,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // All points go in under one transaction; if any insert throws, setTransactionSuccessful
          // is skipped and none of the list is kept.
          insertionAdapter.insert(points);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public List<GeofencePoint> getByGeofenceId(final int geofenceId) {
    // IN with a single placeholder behaves like geofence_id = ?, returning that geofence's points,
    // or an empty list when it has none.
    final String _sql = "SELECT * FROM geofence_point WHERE geofence_id IN (?)";
    // The 1 tells Room how many arguments this query will bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, geofenceId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGeofenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "geofence_id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final List<GeofencePoint> _result = new ArrayList<GeofencePoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GeofencePoint _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGeofenceId;
        _tmpGeofenceId = _cursor.getInt(_cursorIndexOfGeofenceId);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        final double _tmpLng;
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        _item = new GeofencePoint(_tmpId,_tmpGeofenceId,_tmpLat,_tmpLng);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is released in finally after the transaction ends, so it is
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

  /**
   * Empty since every column is an int or double that Room stores directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
