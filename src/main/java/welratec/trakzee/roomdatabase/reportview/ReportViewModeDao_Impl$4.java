/*
 * Runs a prepared query through the owning dao's database and maps the first row, if any, to a
 * ReportViewMode, returning null when there are no rows; both query and dao must be set before
 * call, or it fails with a NullPointerException.
 */
package welratec.trakzee.roomdatabase.reportview;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class ReportViewModeDao_Impl$4 implements Callable<ReportViewMode> {
  RoomSQLiteQuery query;

  ReportViewModeDao_Impl dao;

  @Override
  protected void finalize() {
    query.release();
  }

  /**
   * Only the cursor is closed here; the query is released in finalize, so it stays usable across
   * repeated calls.
   */
  @Override
  public ReportViewMode call() {
    RoomDatabase roomDatabase = ReportViewModeDao_Impl.getDatabase(dao);
    RoomSQLiteQuery _statement = query;
    Cursor _cursor = DBUtil.query(roomDatabase, _statement, false, null);
    try {
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      int _cursorIndexOfReportMode = CursorUtil.getColumnIndexOrThrow(_cursor, "report_mode");
      ReportViewMode _result = null;
      if (_cursor.moveToFirst()) {
        int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        int _tmpReportMode;
        _tmpReportMode = _cursor.getInt(_cursorIndexOfReportMode);
        _result = new ReportViewMode(_tmpId,_tmpReportMode);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
