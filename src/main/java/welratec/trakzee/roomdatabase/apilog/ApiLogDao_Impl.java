/*
 * Stores and reads rows of the `api_log` table through Room, mapping ApiLogItem objects to twelve
 * columns. The constructor builds two statement adapters on the shared RoomDatabase: one inserts
 * every field, the other deletes by the `id` column. Each DAO method hands a Callable to
 * CoroutinesRoom.execute, so callers suspend until it finishes. insert and insertAll open an
 * explicit transaction, while deleteAll only runs a SELECT of at most 500 rows whose `is_sync` is
 * 0 and returns them as items. Both adapters bind getStatusCode to `id`, so that value acts as the
 * row key.
 */
package welratec.trakzee.roomdatabase.apilog;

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

public final class ApiLogDao_Impl implements ApiLogDao {
   /**
    * Shared handle used by both adapters and by every Callable below, for transactions as well as
    * queries.
    */
   private final RoomDatabase database;

   private final EntityInsertionAdapter insertionAdapter;

   private final EntityDeletionOrUpdateAdapter deletionAdapter;

   public ApiLogDao_Impl(RoomDatabase __db) {
      this.database = __db;
      this.insertionAdapter = new EntityInsertionAdapter<ApiLogItem>(__db) {
         @Override
         public String createQuery() {
            // nullif(?, 0) turns a bound 0 into NULL, so an item whose statusCode is 0 supplies no
            // key, and any other value is written as the id itself. OR ABORT makes a conflicting
            // row fail the statement with an exception instead of overwriting.
            return "INSERT OR ABORT INTO `api_log` (`id`,`method`,`time`,`time_millis`,`user_id`,`project_id`,`package_name`,`app_version`,`manufacturer`,`model`,`api_level`,`is_sync`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, ApiLogItem entity) {
            // Bind positions follow the column list in createQuery one to one, so reordering
            // either side shifts every value into the wrong column. Position 1 is `id`, which is
            // why getStatusCode is bound here.
            statement.bindLong(1, entity.getStatusCode());
            // Nullable strings need an explicit bindNull, and the same check repeats for each
            // String column below.
            if (entity.getRequestUrl() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getRequestUrl());
            }

            if (entity.getRequestBody() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getRequestBody());
            }

            // Positions 4 to 6 go to `time_millis`, `user_id` and `project_id` as longs, with no
            // null check.
            statement.bindLong(4, entity.getTimestamp());
            statement.bindLong(5, entity.getDuration());
            statement.bindLong(6, entity.getErrorCode());
            if (entity.getResponseBody() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getResponseBody());
            }

            if (entity.getErrorMessage() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.getErrorMessage());
            }

            if (entity.getApiName() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.getApiName());
            }

            if (entity.getEndpoint() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, entity.getEndpoint());
            }

            statement.bindLong(11, entity.getRetryCount());
            // The boolean is stored as 1 or 0 in `is_sync`, and deleteAll reads any nonzero value
            // back as true.
            statement.bindLong(12, entity.isSuccess()?1L:0L);
         }
      };
      this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ApiLogItem>(__db) {
         @Override
         public String createQuery() {
            // Matches by `id` only, so two items with the same statusCode target the same row.
            return "DELETE FROM `api_log` WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, ApiLogItem entity) {
            statement.bindLong(1, entity.getStatusCode());
         }
      };
   }

   @Override
   public Object insert(final ApiLogItem item, Continuation $completion) {
      // Suspends the caller until the Callable returns; the true flag tells Room this work writes
      // inside a transaction.
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            // If insert throws, for example an ABORT on a duplicate id, setTransactionSuccessful
            // is skipped and endTransaction in finally rolls the insert back.
            database.beginTransaction();
            try {
               insertionAdapter.insert(item);
               database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               database.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object deleteAll(Continuation<? super List<ApiLogItem>> $completion) {
      // Only reads: it returns up to 500 rows with `is_sync` 0 and leaves the table unchanged.
      // With no ORDER BY, SQLite decides which 500 come back when more exist.
      final String _sql = "SELECT * FROM api_log WHERE is_sync == 0 LIMIT 500";
      // Zero bind arguments. The pooled query object must be released, which the finally block
      // does after the cursor closes.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // Lets a cancelled coroutine cancel the running query.
      final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<ApiLogItem>>() {
         @Override
         public List<ApiLogItem> call() throws Exception {
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
               // Column indexes are looked up by name once, before the loop. A missing column
               // throws here rather than reading the wrong slot.
               final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               final int _cursorIndexOfMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "method");
               final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
               final int _cursorIndexOfTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "time_millis");
               final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
               final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
               final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
               final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
               final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
               final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
               final int _cursorIndexOfApiLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "api_level");
               final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sync");
               // Capacity comes from getCount, at most 500 because of the LIMIT. No matching rows
               // gives an empty list, never null.
               final List<ApiLogItem> _result = new ArrayList<ApiLogItem>(_cursor.getCount());
               while(_cursor.moveToNext()) {
                  final ApiLogItem _item;
                  _item = new ApiLogItem();
                  final int _tmpStatusCode;
                  // Each column feeds the setter paired with it in the insert adapter, so an
                  // inserted item round-trips field for field. For example, `id` goes to
                  // setStatusCode and `method` goes to setRequestUrl.
                  _tmpStatusCode = _cursor.getInt(_cursorIndexOfId);
                  _item.setStatusCode(_tmpStatusCode);
                  final String _tmpRequestUrl;
                  // String columns are checked with isNull first, so a stored NULL comes back as a
                  // null field.
                  if (_cursor.isNull(_cursorIndexOfMethod)) {
                     _tmpRequestUrl = null;
                  } else {
                    _tmpRequestUrl = _cursor.getString(_cursorIndexOfMethod);
                  }
                  _item.setRequestUrl(_tmpRequestUrl);
                  final String _tmpRequestBody;
                  if (_cursor.isNull(_cursorIndexOfTime)) {
                     _tmpRequestBody = null;
                  } else {
                    _tmpRequestBody = _cursor.getString(_cursorIndexOfTime);
                  }
                  _item.setRequestBody(_tmpRequestBody);
                  final long _tmpTimestamp;
                  _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimeMillis);
                  _item.setTimestamp(_tmpTimestamp);
                  final int _tmpDuration;
                  _tmpDuration = _cursor.getInt(_cursorIndexOfUserId);
                  _item.setDuration(_tmpDuration);
                  final int _tmpErrorCode;
                  _tmpErrorCode = _cursor.getInt(_cursorIndexOfProjectId);
                  _item.setErrorCode(_tmpErrorCode);
                  final String _tmpResponseBody;
                  if (_cursor.isNull(_cursorIndexOfPackageName)) {
                     _tmpResponseBody = null;
                  } else {
                    _tmpResponseBody = _cursor.getString(_cursorIndexOfPackageName);
                  }
                  _item.setResponseBody(_tmpResponseBody);
                  final String _tmpErrorMessage;
                  if (_cursor.isNull(_cursorIndexOfAppVersion)) {
                     _tmpErrorMessage = null;
                  } else {
                    _tmpErrorMessage = _cursor.getString(_cursorIndexOfAppVersion);
                  }
                  _item.setErrorMessage(_tmpErrorMessage);
                  final String _tmpApiName;
                  if (_cursor.isNull(_cursorIndexOfManufacturer)) {
                     _tmpApiName = null;
                  } else {
                    _tmpApiName = _cursor.getString(_cursorIndexOfManufacturer);
                  }
                  _item.setApiName(_tmpApiName);
                  final String _tmpEndpoint;
                  if (_cursor.isNull(_cursorIndexOfModel)) {
                     _tmpEndpoint = null;
                  } else {
                    _tmpEndpoint = _cursor.getString(_cursorIndexOfModel);
                  }
                  _item.setEndpoint(_tmpEndpoint);
                  final int _tmpRetryCount;
                  _tmpRetryCount = _cursor.getInt(_cursorIndexOfApiLevel);
                  _item.setRetryCount(_tmpRetryCount);
                  final boolean _tmpIsSuccess;
                  final int _tmp;
                  _tmp = _cursor.getInt(_cursorIndexOfIsSync);
                  // Any nonzero `is_sync` reads as true; only 0 reads as false.
                  _tmpIsSuccess = _tmp != 0;
                  _item.setSuccess(_tmpIsSuccess);
                  _result.add(_item);
               }
               return _result;
            } finally {
              // Runs even if a column lookup throws, so the cursor is closed and the query is
              // returned to the pool in every case.
              _cursor.close();
                    _statement.release();
            }
         }
      }, $completion);
   }

   @Override
   public Object insertAll(final List<ApiLogItem> list,
      Continuation<? super Integer> $completion) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
         @Override
         public Integer call() {
            database.beginTransaction();
            try {
               // Each item is passed to the DELETE adapter, and handleMultiple returns the total
               // rows removed. For example, three items where one id has no row give 2, and an
               // empty list gives 0.
               int count = deletionAdapter.handleMultiple(list) + 0;
               database.setTransactionSuccessful();
               return count;
            } finally {
               database.endTransaction();
            }
         }
      }, $completion);
   }

   /**
    * Returns the shared immutable empty list from Collections, so adding to it throws
    * UnsupportedOperationException.
    */
   public static List getEmptyList() {
      return Collections.emptyList();
   }
}
