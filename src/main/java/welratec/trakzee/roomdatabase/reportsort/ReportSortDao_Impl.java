/*
 * Stores and reads one sort setting per screen in the report_sort table: a screen id, an optional
 * sort key and an ascending flag. insert is a suspending write that binds the entity through the
 * shared insertion adapter inside a transaction. getByScreenId is a blocking read that maps the
 * first matching row back into a ReportSort, or returns null when there is none. Both methods use
 * the RoomDatabase passed to the constructor.
 */
package welratec.trakzee.roomdatabase.reportsort;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ReportSortDao_Impl implements ReportSortDao {
  private final RoomDatabase database;

  /**
   * Built once in the constructor and reused for every insert; it compiles the statement from
   * createQuery and fills it through bind.
   */
  private final EntityInsertionAdapter<ReportSort> insertionAdapter;

  public ReportSortDao_Impl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ReportSort>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE removes any row that breaks a uniqueness constraint and writes this one, so a
        // conflicting save overwrites instead of throwing.
        return "INSERT OR REPLACE INTO `report_sort` (`id`,`key_item`,`is_asc`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ReportSort entity) {
        statement.bindLong(1, entity.getScreenId());
        if (entity.getSortBy() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSortBy());
        }
        // SQLite has no boolean type, so the flag is stored as 1 for ascending and 0 otherwise.
        final int _tmp = entity.getAscending() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }
    };
  }

  @Override
  public Object insert(final ReportSort sort, final Continuation<? super Unit> continuation) {
    // The true flag runs the block on Room's transaction executor, and the caller suspends until
    // it finishes.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(sort);
          // Success is marked before the finally so that endTransaction commits; if insert throws,
          // this line is skipped and the write is rolled back.
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public ReportSort getByScreenId(final int screenId) {
    final String _sql = "SELECT * FROM report_sort WHERE id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, screenId);
    // Room throws here if this blocking read is made from inside a suspending transaction, rather
    // than letting it run outside that transaction.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKeyItem = CursorUtil.getColumnIndexOrThrow(_cursor, "key_item");
      final int _cursorIndexOfIsAsc = CursorUtil.getColumnIndexOrThrow(_cursor, "is_asc");
      final ReportSort _result;
      // Only the first row is read, and no matching row yields null instead of a default object,
      // so callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new ReportSort();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setScreenId(_tmpId);
        final String _tmpSortBy;
        if (_cursor.isNull(_cursorIndexOfKeyItem)) {
          _tmpSortBy = null;
        } else {
          _tmpSortBy = _cursor.getString(_cursorIndexOfKeyItem);
        }
        _result.setSortBy(_tmpSortBy);
        final boolean _tmpIsAsc;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAsc);
        // Any nonzero value reads as true: a stored 1 gives ascending, and 0 gives descending.
        _tmpIsAsc = _tmp != 0;
        _result.setAscending(_tmpIsAsc);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are both released even when mapping throws, so the query
      // must not be reused afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the shared immutable empty list; adding to it throws UnsupportedOperationException.
   */
  public static List emptyList() {
    return Collections.emptyList();
  }
}
