/*
 * Stores rows of column display settings in report_customization, such as caption, alignment,
 * width, sort options and visibility flags, each tied to a screen id. insertAll writes a list of
 * Header rows in one transaction, deleteByScreenId removes one screen's rows with a shared
 * prepared DELETE, and getByScreenId reads one screen's rows back as Header objects. The seven
 * boolean settings are stored as 1 or 0 and read back as true for any non-zero value. The bind
 * code, the column list and the cursor read must keep the same column order and mapping. All three
 * methods suspend through CoroutinesRoom on the one database given to the constructor.
 */
package welratec.trakzee.roomdatabase.reportcustomization;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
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

import welratec.trakzee.models.Header;

@SuppressWarnings({"","unchecked", "deprecation"})
public final class ReportCustomizationDao_Impl implements ReportCustomizationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Header> __insertionAdapterOfHeader;

  private final SharedSQLiteStatement __preparedStmtOfClearStatement;

  public ReportCustomizationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHeader = new EntityInsertionAdapter<Header>(__db) {
      @Override
      public String createQuery() {
        // The 19 placeholders follow the column list in order, and bind() fills them as 1 to 19;
        // adding a column means changing the list, bind() and the cursor read together. index and
        // order are SQL keywords, so they must stay quoted. nullif turns an id of 0 into NULL, and
        // OR REPLACE replaces a row that clashes on a unique column instead of failing.
        return "INSERT OR REPLACE INTO `report_customization` (`id`,`screenId`,`align`,`caption`,`display`,`index`,`name`,`order`,`printable`,`propertyId`,`screenPropertyId`,`searchable`,`showImage`,`showable`,`sortIndex`,`sortWith`,`sortable`,`width`,`isReadOnly`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Header value) {
        // Ints are bound directly. id still passes through nullif in the SQL, so an id of 0 here
        // reaches the table as NULL.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getScreenId());
        if (value.getAlign() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getAlign());
        }
        if (value.getCaption() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getCaption());
        }
        final int _tmp;
        // Booleans are stored as integers: true binds 1 and false binds 0. printable, searchable,
        // showImage, showable, sortable and isReadOnly follow the same pattern.
        _tmp = value.getDisplay() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, value.getIndex());
        if (value.getName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getName());
        }
        statement.bindLong(8, value.getOrder());
        final int _tmp_1;
        _tmp_1 = value.getPrintable() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        if (value.getPropertyId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getPropertyId());
        }
        statement.bindLong(11, value.getScreenPropertyId());
        final int _tmp_2;
        _tmp_2 = value.getSearchable() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getShowImage() ? 1 : 0;
        statement.bindLong(13, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getShowable() ? 1 : 0;
        statement.bindLong(14, _tmp_4);
        statement.bindLong(15, value.getSortIndex());
        if (value.getSortWith() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getSortWith());
        }
        final int _tmp_5;
        _tmp_5 = value.getSortable() ? 1 : 0;
        statement.bindLong(17, _tmp_5);
        statement.bindLong(18, value.getWidth());
        final int _tmp_6;
        _tmp_6 = value.isReadOnly() ? 1 : 0;
        statement.bindLong(19, _tmp_6);
      }
    };
    // This shared prepared DELETE has one placeholder for the screen id, so only rows of that
    // screen are removed and other screens' rows stay.
    this.__preparedStmtOfClearStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM report_customization WHERE screenId=?";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final ArrayList<Header> list,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction covers the list, so a failure on any Header rolls back every row
        // inserted before it.
        __db.beginTransaction();
        try {
          __insertionAdapterOfHeader.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByScreenId(final int screenId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The screen id is bound before the transaction begins. For example, deleteByScreenId(5)
        // removes every row whose screenId is 5 and leaves the rest. The count of removed rows is
        // dropped and Unit is returned, so a delete that matched nothing is not reported.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearStatement.acquire();
        _stmt.bindLong(1, screenId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // release sits in finally, so the shared statement is returned even when the delete or
          // the commit throws.
          __preparedStmtOfClearStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getByScreenId(int screenId, Continuation<? super List<Header>> continuation) {
    final String _sql = "SELECT * FROM report_customization WHERE screenId =?";
    // The statement is acquired and the screen id bound at call time, before the coroutine starts;
    // the statement is released after its single read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, screenId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false reads without a transaction; the cancellation signal is passed to Room together with
    // the caller's continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Header>>() {
      @Override
      public List<Header> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column position is resolved by name once; a renamed or missing column throws here
          // instead of reading the wrong values.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfScreenId = CursorUtil.getColumnIndexOrThrow(_cursor, "screenId");
          final int _cursorIndexOfAlign = CursorUtil.getColumnIndexOrThrow(_cursor, "align");
          final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
          final int _cursorIndexOfDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "display");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfPrintable = CursorUtil.getColumnIndexOrThrow(_cursor, "printable");
          final int _cursorIndexOfPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyId");
          final int _cursorIndexOfScreenPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "screenPropertyId");
          final int _cursorIndexOfSearchable = CursorUtil.getColumnIndexOrThrow(_cursor, "searchable");
          final int _cursorIndexOfShowImage = CursorUtil.getColumnIndexOrThrow(_cursor, "showImage");
          final int _cursorIndexOfShowable = CursorUtil.getColumnIndexOrThrow(_cursor, "showable");
          final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
          final int _cursorIndexOfSortWith = CursorUtil.getColumnIndexOrThrow(_cursor, "sortWith");
          final int _cursorIndexOfSortable = CursorUtil.getColumnIndexOrThrow(_cursor, "sortable");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfIsReadOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadOnly");
          final List<Header> _result = new ArrayList<Header>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Header _item;
            final int _tmpId;
            // The int columns (id, screenId, index, order, screenPropertyId, sortIndex and width)
            // are read without a null check, while each string column becomes null when its cell
            // is NULL.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpScreenId;
            _tmpScreenId = _cursor.getInt(_cursorIndexOfScreenId);
            final String _tmpAlign;
            if (_cursor.isNull(_cursorIndexOfAlign)) {
              _tmpAlign = null;
            } else {
              _tmpAlign = _cursor.getString(_cursorIndexOfAlign);
            }
            final String _tmpCaption;
            if (_cursor.isNull(_cursorIndexOfCaption)) {
              _tmpCaption = null;
            } else {
              _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            }
            final boolean _tmpDisplay;
            final int _tmp;
            // Any non-zero value reads back as true: a stored 1 or 2 gives true and 0 gives false.
            // The other six flag columns use the same test.
            _tmp = _cursor.getInt(_cursorIndexOfDisplay);
            _tmpDisplay = _tmp != 0;
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final boolean _tmpPrintable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfPrintable);
            _tmpPrintable = _tmp_1 != 0;
            final String _tmpPropertyId;
            if (_cursor.isNull(_cursorIndexOfPropertyId)) {
              _tmpPropertyId = null;
            } else {
              _tmpPropertyId = _cursor.getString(_cursorIndexOfPropertyId);
            }
            final int _tmpScreenPropertyId;
            _tmpScreenPropertyId = _cursor.getInt(_cursorIndexOfScreenPropertyId);
            final boolean _tmpSearchable;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSearchable);
            _tmpSearchable = _tmp_2 != 0;
            final boolean _tmpShowImage;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfShowImage);
            _tmpShowImage = _tmp_3 != 0;
            final boolean _tmpShowable;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfShowable);
            _tmpShowable = _tmp_4 != 0;
            final int _tmpSortIndex;
            _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
            final String _tmpSortWith;
            if (_cursor.isNull(_cursorIndexOfSortWith)) {
              _tmpSortWith = null;
            } else {
              _tmpSortWith = _cursor.getString(_cursorIndexOfSortWith);
            }
            final boolean _tmpSortable;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfSortable);
            _tmpSortable = _tmp_5 != 0;
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            final boolean _tmpIsReadOnly;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsReadOnly);
            _tmpIsReadOnly = _tmp_6 != 0;
            // Arguments follow the column order. Swapping two same-typed arguments, such as index
            // and order, would still compile but put values in the wrong fields.
            _item = new Header(_tmpId,_tmpScreenId,_tmpAlign,_tmpCaption,_tmpDisplay,_tmpIndex,_tmpName,_tmpOrder,_tmpPrintable,_tmpPropertyId,_tmpScreenPropertyId,_tmpSearchable,_tmpShowImage,_tmpShowable,_tmpSortIndex,_tmpSortWith,_tmpSortable,_tmpWidth,_tmpIsReadOnly);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor and statement are both freed in finally, so a single read releases them even if
          // mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // The list is empty because every Header field here maps to an int, a boolean or a String
  // without a converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
