/*
 * Implements the breakdown attachment DAO over the remark_attachment table of a Room database. The
 * constructor builds three statement adapters: insert, delete by id and update by id. The insert
 * and update adapters bind an item's eight fields in a fixed order. Suspending methods hand
 * callables to CoroutinesRoom.execute, and each write runs between beginTransaction and
 * endTransaction, so a throw rolls it back. As written, deleteAll returns the rows with a non-zero
 * breakdown_id without removing them, insert removes the row with the item's id, and clearAll
 * deletes the same rows that deleteAll returns.
 */
package welratec.trakzee.roomdatabase.breakdownattachment;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class BreakDownAttachmentDao_Impl implements BreakDownAttachmentDao {
  /**
   * Every adapter and callable works against this one database, which is set once in the
   * constructor.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insertAll and by the getInsertionAdapter accessor.
   */
  private final EntityInsertionAdapter<BreakDownAttachmentItem> __insertionAdapterOfBreakDownAttachmentItem;

  /**
   * Used by insert and through getDeletionAdapter; it matches rows on id alone.
   */
  private final EntityDeletionOrUpdateAdapter<BreakDownAttachmentItem> __deletionAdapterOfBreakDownAttachmentItem;

  /**
   * Reached only through getUpdateAdapter, by the separate update callable.
   */
  private final EntityDeletionOrUpdateAdapter<BreakDownAttachmentItem> __updateAdapterOfBreakDownAttachmentItem;

  // Accessors for the callables compiled as separate classes.
  static RoomDatabase getDatabase(BreakDownAttachmentDao_Impl impl) {
    return impl.__db;
  }

  static EntityDeletionOrUpdateAdapter<BreakDownAttachmentItem> getDeletionAdapter(BreakDownAttachmentDao_Impl impl) {
    return impl.__deletionAdapterOfBreakDownAttachmentItem;
  }

  static EntityInsertionAdapter<BreakDownAttachmentItem> getInsertionAdapter(BreakDownAttachmentDao_Impl impl) {
    return impl.__insertionAdapterOfBreakDownAttachmentItem;
  }

  static EntityDeletionOrUpdateAdapter<BreakDownAttachmentItem> getUpdateAdapter(BreakDownAttachmentDao_Impl impl) {
    return impl.__updateAdapterOfBreakDownAttachmentItem;
  }

  /**
   * Empty because every bound value is a number or a String, which need no type converter.
   */
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  public BreakDownAttachmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBreakDownAttachmentItem = new EntityInsertionAdapter<BreakDownAttachmentItem>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, while any other id is written as given; for
        // example, id 0 goes in as NULL and id 7 as 7. With OR REPLACE, a row that clashes on a
        // unique key is replaced.
        return "INSERT OR REPLACE INTO `remark_attachment` (`id`,`inspection_id`,`breakdown_id`,`category_id`,`component_id`,`name`,`attachment_id`,`attachment_path`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BreakDownAttachmentItem value) {
        // Placeholder indexes follow the column list in the query above, so changing one means
        // changing the other.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getInspectionId());
        statement.bindLong(3, value.getBreakDownId());
        statement.bindLong(4, value.getCategoryId());
        statement.bindLong(5, value.getComponentId());
        // A null name or path is stored as SQL NULL, because bindString needs a non-null value.
        if (value.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getName());
        }
        statement.bindLong(7, value.getAttachmentId());
        if (value.getAttachmentPath() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getAttachmentPath());
        }
      }
    };
    this.__deletionAdapterOfBreakDownAttachmentItem = new EntityDeletionOrUpdateAdapter<BreakDownAttachmentItem>(__db) {
      @Override
      public String createQuery() {
        // Only the id of the passed item matters here. handle returns the number of rows that had
        // that id, 0 if none did.
        return "DELETE FROM `remark_attachment` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BreakDownAttachmentItem value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBreakDownAttachmentItem = new EntityDeletionOrUpdateAdapter<BreakDownAttachmentItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the whole statement instead of skipping the
        // row.
        return "UPDATE OR ABORT `remark_attachment` SET `id` = ?,`inspection_id` = ?,`breakdown_id` = ?,`category_id` = ?,`component_id` = ?,`name` = ?,`attachment_id` = ?,`attachment_path` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BreakDownAttachmentItem value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getInspectionId());
        statement.bindLong(3, value.getBreakDownId());
        statement.bindLong(4, value.getCategoryId());
        statement.bindLong(5, value.getComponentId());
        if (value.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getName());
        }
        statement.bindLong(7, value.getAttachmentId());
        if (value.getAttachmentPath() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getAttachmentPath());
        }
        // The ninth placeholder is the WHERE id. It is bound from the same getter as the first, so
        // the row keeps its id, and an item whose id matches no row updates nothing.
        statement.bindLong(9, value.getId());
      }
    };
  }

  @Override
  public Object insertAll(final ArrayList<BreakDownAttachmentItem> users, Continuation<? super List<Long>> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() {
        __db.beginTransaction();
        try {
          // Returns one row id per item, in list order. If any insert throws,
          // setTransactionSuccessful is never reached and the whole list is rolled back.
          List<Long> _result = __insertionAdapterOfBreakDownAttachmentItem.insertAndReturnIdsList(users);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object deleteAll(Continuation<? super List<BreakDownAttachmentItem>> p0) {
    // Reads the rows whose breakdown_id is non-zero; rows with breakdown_id 0 are left out and the
    // table is not changed.
    final String _sql = "SELECT * "
            + " FROM remark_attachment WHERE breakdown_id != 0";
    // Takes no bind arguments. The statement is taken from Room's pool and released in the finally
    // block below, so each call acquires its own.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancelling the calling coroutine cancel a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BreakDownAttachmentItem>>() {
      @Override
      public List<BreakDownAttachmentItem> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspection_id");
          final int _cursorIndexOfBreakDownId = CursorUtil.getColumnIndexOrThrow(_cursor, "breakdown_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "component_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
          final int _cursorIndexOfAttachmentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_path");
          // Uses the same row-to-item mapping as the separate list callable, so a missing column
          // throws before any row is read.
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
          _statement.release();
        }
      }
    }, p0);
  }

  @Override
  public Object insert(final BreakDownAttachmentItem attachmentItem, Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() {
        __db.beginTransaction();
        try {
          int _total = 0;
          // The item goes to the deletion adapter, which removes the row whose id equals the
          // item's id; the count is 0 when no row has that id.
          _total += __deletionAdapterOfBreakDownAttachmentItem.handle(attachmentItem);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object clearAll(Continuation<? super Integer> p0) {
    // Deletes every attachment with a non-zero breakdown_id; the result is the number of rows
    // removed, 0 when there were none.
    final String _sql = "DELETE "
            + " FROM remark_attachment WHERE breakdown_id != 0";
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() {
        // The statement is compiled fresh on each call rather than shared, so nothing has to be
        // released afterwards.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        __db.beginTransaction();
        try {
          // Holds the row count of the DELETE, boxed to an Integer for the continuation.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p0);
  }
}
