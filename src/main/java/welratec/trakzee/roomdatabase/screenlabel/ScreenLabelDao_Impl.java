/*
 * Keeps label and value text pairs attached to screens in the screen_label table. Batch insert,
 * delete-all and per-screen lookup each run as suspending Room calls: the two writes run in a
 * transaction on Room's write path, while the lookup binds its query up front and runs it in a
 * cancellable way. insertLabels wraps the interface's default implementation in withTransaction,
 * so its work commits or rolls back as one unit. The insertion adapter and the shared delete
 * statement are built once in the constructor and reused on every call.
 */
package welratec.trakzee.roomdatabase.screenlabel;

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

public final class ScreenLabelDao_Impl implements ScreenLabelDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<ScreenLabelItem> insertionAdapter;

  /**
   * A SharedSQLiteStatement compiles its DELETE once and hands out the same statement, so each
   * user must acquire it and release it afterwards.
   */
  private final SharedSQLiteStatement deleteStatement;

  public ScreenLabelDao_Impl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ScreenLabelItem>(database) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so the database can assign the id when that column is
        // an auto-assigned key; for example, id 0 becomes NULL while id 7 stays 7. OR ABORT makes
        // a conflicting row throw instead of being replaced.
        return "INSERT OR ABORT INTO `screen_label` (`id`,`screen_id`,`label`,`value`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ScreenLabelItem entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getScreenId());
        // Null label or value is bound as SQL NULL, and getLabels maps NULL back to a null string.
        if (entity.getLabel() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLabel());
        }
        if (entity.getValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getValue());
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM screen_label";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final ArrayList<ScreenLabelItem> labels,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // All labels are written in one transaction; if any row aborts on a conflict, the
          // exception skips setTransactionSuccessful and none of the batch is kept.
          insertionAdapter.insert(labels);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired before the transaction begins and released only after it ends,
        // so it cannot be handed to another caller while it is in use.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        database.beginTransaction();
        try {
          // The result is the number of rows deleted; for example, an empty table gives 0.
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          deleteStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getLabels(final int screenId,
      final Continuation<? super List<ScreenLabelItem>> continuation) {
    final String _sql = "SELECT * FROM screen_label WHERE screen_id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, screenId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this read outside a transaction, and the cancellation signal lets Room
    // stop the query if the calling coroutine is cancelled.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ScreenLabelItem>>() {
      @Override
      public List<ScreenLabelItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfScreenId = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_id");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          // The list is sized from the row count up front, so adding rows never makes it grow.
          final List<ScreenLabelItem> _result = new ArrayList<ScreenLabelItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ScreenLabelItem _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpScreenId;
            _tmpScreenId = _cursor.getInt(_cursorIndexOfScreenId);
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            _item = new ScreenLabelItem(_tmpId,_tmpScreenId,_tmpLabel,_tmpValue);
            _result.add(_item);
          }
          // A screen with no labels yields an empty list, never null.
          return _result;
        } finally {
          _cursor.close();
          // The query was bound before execute, and it is released here only after the callable
          // runs.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertLabels(final ArrayList<ScreenLabelItem> labels,
      final Continuation<? super Unit> continuation) {
    // withTransaction runs the interface's default insertLabels in one transaction, so any calls
    // it makes on this dao commit together or roll back together.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> ScreenLabelDao.DefaultImpls.insertLabels(
        ScreenLabelDao_Impl.this, labels, __cont), continuation);
  }

  /**
   * Returns the shared immutable empty list; adding to it throws UnsupportedOperationException.
   */
  public static List emptyList() {
    return Collections.emptyList();
  }
}
