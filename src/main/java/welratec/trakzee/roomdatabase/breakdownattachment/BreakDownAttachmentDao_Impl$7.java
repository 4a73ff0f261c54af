/*
 * Turns the rows of a prepared query on the owner's database into a list of breakdown attachment
 * items. The cursor is opened and every column index is looked up once, and then each row becomes
 * one item. The cursor is closed and the query released in finally, so one query object serves a
 * single call. Both fields must be set before call runs.
 */
package welratec.trakzee.roomdatabase.breakdownattachment;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class BreakDownAttachmentDao_Impl$7 implements Callable<List<BreakDownAttachmentItem>> {
    RoomSQLiteQuery query;
    BreakDownAttachmentDao_Impl owner;

    @Override
    public List<BreakDownAttachmentItem> call() {
        final Cursor _cursor = DBUtil.query(BreakDownAttachmentDao_Impl.getDatabase(owner), query, false, null);
        try {
            // Column indexes are resolved by name before any row is read, so a result missing any
            // of these eight columns throws at once and yields no partial list.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
            final int _cursorIndexOfBreakDownId = CursorUtil.getColumnIndexOrThrow(_cursor, "breakdown_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "component_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
            final int _cursorIndexOfAttachmentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_path");
            // The list is sized to the row count up front; an empty result gives an empty list,
            // never null.
            final List<BreakDownAttachmentItem> _result = new ArrayList<BreakDownAttachmentItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BreakDownAttachmentItem _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpInspectionId;
                _tmpInspectionId = _cursor.getInt(_cursorIndexOfInspectionId);
                final int _tmpBreakDownId;
                _tmpBreakDownId = _cursor.getInt(_cursorIndexOfBreakDownId);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                final int _tmpComponentId;
                _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
                final String _tmpName;
                // Only the two text columns are checked for NULL and can reach the item as null;
                // the integer columns are read directly.
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final int _tmpAttachmentId;
                _tmpAttachmentId = _cursor.getInt(_cursorIndexOfAttachmentId);
                final String _tmpAttachmentPath;
                if (_cursor.isNull(_cursorIndexOfAttachmentPath)) {
                    _tmpAttachmentPath = null;
                } else {
                    _tmpAttachmentPath = _cursor.getString(_cursorIndexOfAttachmentPath);
                }
                _item = new BreakDownAttachmentItem(_tmpId,_tmpInspectionId,_tmpBreakDownId,_tmpCategoryId,_tmpComponentId,_tmpName,_tmpAttachmentId,_tmpAttachmentPath);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Releasing hands the query back to Room's pool, so it must not be used again after
            // call, even after a thrown error.
            query.release();
        }
    }
}
