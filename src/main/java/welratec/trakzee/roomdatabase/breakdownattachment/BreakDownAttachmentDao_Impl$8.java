/*
 * Runs a prepared query on the owner's database and returns the first column of its first row as
 * an Integer. No row and a NULL value both give null. The cursor is closed and the query released
 * whether the read succeeds or throws.
 */
package welratec.trakzee.roomdatabase.breakdownattachment;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class BreakDownAttachmentDao_Impl$8 implements Callable<Integer> {
    RoomSQLiteQuery query;
    BreakDownAttachmentDao_Impl owner;

    @Override
    public Integer call() {
        final RoomDatabase _db = BreakDownAttachmentDao_Impl.getDatabase(owner);
        final Cursor _cursor = DBUtil.query(_db, query, false, null);
        try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getInt(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            query.release();
        }
    }
}
