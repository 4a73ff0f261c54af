/*
 * Keeps port id and name pairs in the port_detail table. Suspending Room calls insert a list, read
 * every row, delete every row, or swap the whole contents in one transaction. insertAll and
 * deleteAll each run in their own transaction through CoroutinesRoom, while getAllPorts reads
 * without one and hands Room a cancellation signal. replaceAll runs the interface's default logic
 * inside a transaction that wraps the whole block. The insertion adapter and the shared delete
 * statement are built once in the constructor and reused on every call.
 */
package welratec.trakzee.roomdatabase.portsdetail;

import android.database.Cursor;
import android.os.CancellationSignal;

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

import welratec.trakzee.models.PortDataBean;

@SuppressWarnings({"","unchecked", "deprecation"})
public final class PortsDetailDao_Impl implements PortsDetailDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PortDataBean> __insertionAdapterOfPortDataBean;

  private final SharedSQLiteStatement __preparedStmtOfClearStatement;

  public PortsDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPortDataBean = new EntityInsertionAdapter<PortDataBean>(__db) {
      @Override
      public String createQuery() {
        // Both columns are bound as given, with no nullif, so a null portId is bound as NULL. OR
        // REPLACE replaces any stored row that clashes on a unique column instead of failing.
        return "INSERT OR REPLACE INTO `port_detail` (`portId`,`portName`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PortDataBean value) {
        if (value.getPortId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getPortId());
        }
        if (value.getPortName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPortName());
        }
      }
    };
    // One compiled DELETE is shared by every deleteAll call; each acquire must be paired with a
    // release so the next call can reuse it.
    this.__preparedStmtOfClearStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM port_detail";
        return _query;
      }
    };
  }

  @Override
  public Object deleteAll(Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired outside the transaction but released in finally, so it is
        // returned even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearStatement.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed, and that number becomes the
          // suspend result; an empty table yields 0.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllPorts(Continuation<? super List<PortDataBean>> continuation) {
    final String _sql = "SELECT * FROM port_detail";
    // The statement is acquired when getAllPorts is called, before the coroutine runs, and is
    // released after its single read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read outside a transaction; the cancellation signal is handed to Room
    // together with the caller's continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PortDataBean>>() {
      @Override
      public List<PortDataBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPortId = CursorUtil.getColumnIndexOrThrow(_cursor, "portId");
          final int _cursorIndexOfPortName = CursorUtil.getColumnIndexOrThrow(_cursor, "portName");
          final List<PortDataBean> _result = new ArrayList<PortDataBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PortDataBean _item;
            final String _tmpPortId;
            if (_cursor.isNull(_cursorIndexOfPortId)) {
              _tmpPortId = null;
            } else {
              _tmpPortId = _cursor.getString(_cursorIndexOfPortId);
            }
            final String _tmpPortName;
            if (_cursor.isNull(_cursorIndexOfPortName)) {
              _tmpPortName = null;
            } else {
              _tmpPortName = _cursor.getString(_cursorIndexOfPortName);
            }
            _item = new PortDataBean(_tmpPortId,_tmpPortName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final ArrayList<PortDataBean> list,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list is written in one transaction, so a failure on any row rolls back the
        // rows written before it.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPortDataBean.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object replaceAll(final ArrayList<PortDataBean> list,
      final Continuation<? super Unit> continuation) {
    // Runs the interface's default replaceAll inside one suspending transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> PortsDetailDao.DefaultImpls.replaceAll(
        PortsDetailDao_Impl.this, list, __cont), continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
