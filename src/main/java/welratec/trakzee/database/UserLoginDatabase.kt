/*
 * Keeps username and password pairs in one SQLite table and turns them into AutoCorrectItem rows.
 * Each public member opens a writable handle into the shared database field, runs its statement,
 * then closes that handle again. saveUser keeps one row per username: it updates the password when
 * the name already exists and inserts a new row otherwise.
 */
package welratec.trakzee.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import welratec.trakzee.adapter.AutoCorrectItem

class UserLoginDatabase(context: Context) : SQLiteOpenHelper(
    context,
    DB_NAME,
    null,
    1
) {
    /**
     * Handle shared by every member. It is set by openDatabase and then used with !!, so each
     * caller must open before it touches this field.
     */
    private var database: SQLiteDatabase? = null

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (id integer primary key autoincrement, username TEXT , password TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME)
    }

    private fun closeDatabase() {
        database!!.close()
    }

    private fun openDatabase() {
        database = writableDatabase
    }

    fun clearUsers() {
        try {
            openDatabase()
            // Removes every row but leaves the table itself in place. Any failure is printed and
            // swallowed.
            database!!.execSQL("delete from $TABLE_NAME")
            closeDatabase()
        } catch (e: Exception) {
            StringBuilder().append(e.message)
            e.printStackTrace()
        }
    }

    /**
     * Reads all rows again on each access and turns the integer id into text for AutoCorrectItem.
     * If the query throws, the list built so far is returned.
     */
    val users: ArrayList<AutoCorrectItem>
        get() {
            openDatabase()
            val arrayList = ArrayList<AutoCorrectItem>()
            try {
                val rawQuery = database!!.rawQuery("SELECT * FROM $TABLE_NAME", null as Array<String?>?)
                // On an empty result, moveToFirst leaves the cursor after the last row, so the
                // loop never runs and an empty list comes back.
                rawQuery.moveToFirst()
                while (!rawQuery.isAfterLast) {
                    arrayList.add(
                        AutoCorrectItem(
                            rawQuery.getInt(rawQuery.getColumnIndex("id")).toString(),
                            rawQuery.getString(rawQuery.getColumnIndex("username")),
                            rawQuery.getString(rawQuery.getColumnIndex("password"))
                        )
                    )
                    rawQuery.moveToNext()
                }
                rawQuery.close()
                closeDatabase()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return arrayList
        }

    fun saveUser(userName: String, password: String) {
        openDatabase()
        val database = database
        val cursor = database!!.rawQuery(
            "SELECT id FROM $TABLE_NAME where username = ?",
            arrayOf(userName)
        )
        if (cursor != null) {
            val contentValues = ContentValues()
            contentValues.put("password", password)
            // A count of zero means the username is new, so both columns are inserted. Otherwise
            // only the password of the first matching id is updated.
            if (cursor.count == 0) {
                contentValues.put("username", userName)
                database.insert(TABLE_NAME, null as String?, contentValues)
            } else {
                cursor.moveToFirst()
                val i = cursor.getInt(0)
                // The id goes in as a string argument, for example id 7 becomes "7".
                database.update(TABLE_NAME, contentValues, "id =?", arrayOf<String>("" + i)).toString()
            }
            cursor.close()
        }
        closeDatabase()
    }

    companion object {
        private val DB_NAME = "userLoginTrackzee.DB"
        private val TABLE_NAME = "tblUserData"
    }
}
