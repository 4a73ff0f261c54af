/*
 * Stores and reads `attachment_detail` rows through Room for AttachmentItem objects. The
 * constructor builds three adapters on one RoomDatabase: an INSERT OR REPLACE, a DELETE by `id`,
 * and a full-row UPDATE by `id`. insertAll writes a list with the insert adapter, and insert
 * rewrites one existing row with the update adapter. deleteAll reads every row whose `is_sync` is
 * 0 without removing anything. Each method hands a Callable to CoroutinesRoom.execute and suspends
 * until it finishes, and AttachmentDeleteCallable reaches the delete adapter through the static
 * accessors.
 */
package welratec.trakzee.roomdatabase.attachement;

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

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AttachmentDao_Impl implements AttachmentDao {
   /**
    * Shared by the adapters and the Callables here, and by AttachmentDeleteCallable through
    * getDatabase.
    */
   private final RoomDatabase database;

   private final EntityInsertionAdapter insertionAdapter;

   private final EntityDeletionOrUpdateAdapter deletionAdapter;

   /**
    * Rewrites every column of the row whose `id` equals the item's id; insert uses it.
    */
   private final EntityDeletionOrUpdateAdapter updateAdapter;

   public AttachmentDao_Impl(RoomDatabase __db) {
      this.database = __db;
      this.insertionAdapter = new EntityInsertionAdapter<AttachmentItem>(__db) {
         @Override
         public String createQuery() {
            // OR REPLACE swaps in the new values instead of failing when the row conflicts. nullif
            // turns an id of 0 into NULL, so such an item supplies no key.
            return "INSERT OR REPLACE INTO `attachment_detail` (`id`,`vehicle_id`,`company_id`,`attachment_id`,`attachment_type`,`attachment_document_type`,`document_name`,`attachment_name`,`attachment_path`,`attachment_issue_date`,`attachment_expire_date`,`is_sync`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, AttachmentItem entity) {
            // Bind positions follow the column list one to one. Changing one side without the
            // other shifts values into the wrong columns.
            statement.bindLong(1, entity.getId());
            statement.bindLong(2, entity.getVehicleId());
            statement.bindLong(3, entity.getCompanyId());
            statement.bindLong(4, entity.getAttachmentId());
            statement.bindLong(5, entity.getAttachmentType());
            statement.bindLong(6, entity.getAttachmentDocumentType());
            if (entity.getDocumentName() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getDocumentName());
            }

            if (entity.getAttachmentName() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.getAttachmentName());
            }

            if (entity.getAttachmentPath() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.getAttachmentPath());
            }

            if (entity.getAttachmentIssueDate() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, entity.getAttachmentIssueDate());
            }

            if (entity.getAttachmentExpireDate() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, entity.getAttachmentExpireDate());
            }

            // The boolean is stored as 1 or 0; deleteAll reads any nonzero value as true.
            final int _tmp = entity.isSync() ? 1 : 0;
            statement.bindLong(12, _tmp);
         }
      };
      this.deletionAdapter = new EntityDeletionOrUpdateAdapter<AttachmentItem>(__db) {
         @Override
         public String createQuery() {
            // Deletes by `id` alone. An id with no row removes nothing and raises no error.
            return "DELETE FROM `attachment_detail` WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, AttachmentItem entity) {
            statement.bindLong(1, entity.getId());
         }
      };
      this.updateAdapter = new EntityDeletionOrUpdateAdapter<AttachmentItem>(__db) {
         @Override
         public String createQuery() {
            // `id` is set from the item and also tested in the WHERE clause with the same value,
            // so the key itself never changes. OR ABORT makes a constraint failure throw.
            return "UPDATE OR ABORT `attachment_detail` SET `id` = ?,`vehicle_id` = ?,`company_id` = ?,`attachment_id` = ?,`attachment_type` = ?,`attachment_document_type` = ?,`document_name` = ?,`attachment_name` = ?,`attachment_path` = ?,`attachment_issue_date` = ?,`attachment_expire_date` = ?,`is_sync` = ? WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, AttachmentItem entity) {
            statement.bindLong(1, entity.getId());
            statement.bindLong(2, entity.getVehicleId());
            statement.bindLong(3, entity.getCompanyId());
            statement.bindLong(4, entity.getAttachmentId());
            statement.bindLong(5, entity.getAttachmentType());
            statement.bindLong(6, entity.getAttachmentDocumentType());
            if (entity.getDocumentName() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getDocumentName());
            }

            if (entity.getAttachmentName() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.getAttachmentName());
            }

            if (entity.getAttachmentPath() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.getAttachmentPath());
            }

            if (entity.getAttachmentIssueDate() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, entity.getAttachmentIssueDate());
            }

            if (entity.getAttachmentExpireDate() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, entity.getAttachmentExpireDate());
            }

            final int _tmp = entity.isSync() ? 1 : 0;
            statement.bindLong(12, _tmp);
            // Position 13 fills the WHERE clause, again with getId, so the row updated is the one
            // carrying the item's own id.
            statement.bindLong(13, entity.getId());
         }
      };
   }

   @Override
   public Object insertAll(final ArrayList<AttachmentItem> items,
      Continuation<? super Unit> $completion) {
      // Everything runs in one transaction, so if any item throws, nothing from the list is kept.
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            database.beginTransaction();
            try {
               // Items are inserted in list order; an empty list commits an empty transaction.
               insertionAdapter.insert(items);
               database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               database.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object insert(final AttachmentItem item, Continuation $completion) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            database.beginTransaction();
            try {
               // This uses the UPDATE adapter, not the INSERT one. An item whose id matches no row
               // changes nothing, and the affected-row count returned by handle is dropped.
               updateAdapter.handle(item);
               database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               database.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object deleteAll(Continuation<? super List<AttachmentItem>> $completion) {
      // Only reads: it returns every row with `is_sync` 0, with no LIMIT, and removes nothing.
      final String _sql = "SELECT * FROM attachment_detail WHERE is_sync == 0";
      // No bind arguments. The pooled query is released in the finally block below.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // Lets cancelling the coroutine cancel the running query.
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<AttachmentItem>>() {
         @Override
         public List<AttachmentItem> call() throws Exception {
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
               // Indexes are resolved by name once. A missing column throws before any row is
               // read.
               final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_id");
               final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
               final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
               final int _cursorIndexOfAttachmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_type");
               final int _cursorIndexOfAttachmentDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_document_type");
               final int _cursorIndexOfDocumentName = CursorUtil.getColumnIndexOrThrow(_cursor, "document_name");
               final int _cursorIndexOfAttachmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_name");
               final int _cursorIndexOfAttachmentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_path");
               final int _cursorIndexOfAttachmentIssueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_issue_date");
               final int _cursorIndexOfAttachmentExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_expire_date");
               final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sync");
               // No unsynced rows yields an empty list, not null.
               final List<AttachmentItem> _result = new ArrayList<AttachmentItem>(_cursor.getCount());
               while(_cursor.moveToNext()) {
                  final AttachmentItem _item;
                  _item = new AttachmentItem();
                  final int _tmpId;
                  // Integer columns are read with getInt; only the String columns below get an
                  // isNull check.
                  _tmpId = _cursor.getInt(_cursorIndexOfId);
                  _item.setId(_tmpId);
                  final int _tmpVehicleId;
                  _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
                  _item.setVehicleId(_tmpVehicleId);
                  final int _tmpCompanyId;
                  _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
                  _item.setCompanyId(_tmpCompanyId);
                  final int _tmpAttachmentId;
                  _tmpAttachmentId = _cursor.getInt(_cursorIndexOfAttachmentId);
                  _item.setAttachmentId(_tmpAttachmentId);
                  final int _tmpAttachmentType;
                  _tmpAttachmentType = _cursor.getInt(_cursorIndexOfAttachmentType);
                  _item.setAttachmentType(_tmpAttachmentType);
                  final int _tmpAttachmentDocumentType;
                  _tmpAttachmentDocumentType = _cursor.getInt(_cursorIndexOfAttachmentDocumentType);
                  _item.setAttachmentDocumentType(_tmpAttachmentDocumentType);
                  final String _tmpDocumentName;
                  // A stored NULL comes back as a null field, not an empty string.
                  if (_cursor.isNull(_cursorIndexOfDocumentName)) {
                     _tmpDocumentName = null;
                  } else {
                    _tmpDocumentName = _cursor.getString(_cursorIndexOfDocumentName);
                  }
                  _item.setDocumentName(_tmpDocumentName);
                  final String _tmpAttachmentName;
                  if (_cursor.isNull(_cursorIndexOfAttachmentName)) {
                     _tmpAttachmentName = null;
                  } else {
                    _tmpAttachmentName = _cursor.getString(_cursorIndexOfAttachmentName);
                  }
                  _item.setAttachmentName(_tmpAttachmentName);
                  final String _tmpAttachmentPath;
                  if (_cursor.isNull(_cursorIndexOfAttachmentPath)) {
                     _tmpAttachmentPath = null;
                  } else {
                    _tmpAttachmentPath = _cursor.getString(_cursorIndexOfAttachmentPath);
                  }
                  _item.setAttachmentPath(_tmpAttachmentPath);
                  final String _tmpAttachmentIssueDate;
                  if (_cursor.isNull(_cursorIndexOfAttachmentIssueDate)) {
                     _tmpAttachmentIssueDate = null;
                  } else {
                    _tmpAttachmentIssueDate = _cursor.getString(_cursorIndexOfAttachmentIssueDate);
                  }
                  _item.setAttachmentIssueDate(_tmpAttachmentIssueDate);
                  final String _tmpAttachmentExpireDate;
                  if (_cursor.isNull(_cursorIndexOfAttachmentExpireDate)) {
                     _tmpAttachmentExpireDate = null;
                  } else {
                    _tmpAttachmentExpireDate = _cursor.getString(_cursorIndexOfAttachmentExpireDate);
                  }
                  _item.setAttachmentExpireDate(_tmpAttachmentExpireDate);
                  final boolean _tmpIsSync;
                  final int _tmp;
                  _tmp = _cursor.getInt(_cursorIndexOfIsSync);
                  // Any nonzero value reads as true, matching the 1 or 0 written by the adapters.
                  _tmpIsSync = _tmp != 0;
                  _item.setSync(_tmpIsSync);
                  _result.add(_item);
               }
               return _result;
            } finally {
              // Runs even when a lookup throws, so the cursor is closed and the query object
              // returned every time.
              _cursor.close();
                    _statement.release();
            }
         }
      }, $completion);
   }

   // Package-level access to the private fields for callables defined outside this class.
   static RoomDatabase getDatabase(AttachmentDao_Impl impl) {
      return impl.database;
   }

   /**
    * Hands out the id-keyed DELETE adapter, which AttachmentDeleteCallable pairs with the
    * transaction from getDatabase.
    */
   static EntityDeletionOrUpdateAdapter getDeletionAdapter(AttachmentDao_Impl impl) {
      return impl.deletionAdapter;
   }

   /**
    * Shared immutable empty list; adding to it throws UnsupportedOperationException.
    */
   public static List getEmptyList() {
      return Collections.emptyList();
   }
}
