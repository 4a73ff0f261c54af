/*
 * Saves each screen's report view mode in report_view_mode as an id and an integer mode. Writes
 * come in single and batch forms, both suspending and both routed through one insertion adapter
 * inside a transaction. getByScreenId reads synchronously and returns null when the screen has no
 * row. The static getDatabase accessor gives the separate callable class in this package the
 * private database, so its query runs against the same instance.
 */
package welratec.trakzee.roomdatabase.reportview;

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

public final class ReportViewModeDao_Impl implements ReportViewModeDao {
  private final RoomDatabase database;

  /**
   * Shared by insert and insertAll, so both write with the same REPLACE conflict rule.
   */
  private final EntityInsertionAdapter<ReportViewMode> insertionAdapter;

  public ReportViewModeDao_Impl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ReportViewMode>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE means that saving a row which conflicts on a unique column overwrites the
        // existing row instead of throwing.
        return "INSERT OR REPLACE INTO `report_view_mode` (`id`,`report_mode`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ReportViewMode entity) {
        statement.bindLong(1, entity.getScreenId());
        statement.bindLong(2, entity.getReportMode());
      }
    };
  }

  // Gives the query callable access to the database.
  static RoomDatabase getDatabase(ReportViewModeDao_Impl impl) {
    return impl.database;
  }

  @Override
  public Object insert(final ReportViewMode mode, final Continuation<? super Unit> continuation) {
    // The true flag runs the write on Room's transaction executor; the caller suspends until it
    // commits or throws.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(mode);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final java.util.List<ReportViewMode> modes,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Every row in the list is written inside this single transaction, so one failing row
          // rolls back the whole batch; an empty list commits with no writes.
          insertionAdapter.insert(modes);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public ReportViewMode getByScreenId(final int screenId) {
    final String _sql = "SELECT * FROM report_view_mode WHERE id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, screenId);
    // Room throws here if this blocking read is made from inside a suspending transaction, rather
    // than letting it run outside that transaction.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfReportMode = CursorUtil.getColumnIndexOrThrow(_cursor, "report_mode");
      final ReportViewMode _result;
      // With no matching row the result is null, so callers must handle a screen that has never
      // been saved.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpReportMode;
        _tmpReportMode = _cursor.getInt(_cursorIndexOfReportMode);
        _result = new ReportViewMode(_tmpId,_tmpReportMode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released even when mapping throws.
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
