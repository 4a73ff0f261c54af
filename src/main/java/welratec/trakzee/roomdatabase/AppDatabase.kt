/*
 * Declares the app's Room database at schema version 8, listing its entity tables and exposing one
 * DAO accessor per data area. getDatabase builds one shared instance under a lock on the class, so
 * concurrent first calls still create a single database. Opening an older file runs the registered
 * migrations as a chain, each moving one version forward; a device on version 5 runs 5 to 6, 6 to
 * 7 and 7 to 8 in that order. When no chain covers the installed version,
 * fallbackToDestructiveMigration lets Room drop and recreate the tables, losing stored rows.
 */
package welratec.trakzee.roomdatabase

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import welratec.trakzee.roomdatabase.apilog.ApiLogDao
import welratec.trakzee.roomdatabase.apilog.ApiLogItem
import welratec.trakzee.roomdatabase.attachement.AttachmentDao
import welratec.trakzee.roomdatabase.attachement.AttachmentItem
import welratec.trakzee.roomdatabase.breakdownattachment.BreakDownAttachmentDao
import welratec.trakzee.roomdatabase.breakdownattachment.BreakDownAttachmentItem
import welratec.trakzee.roomdatabase.expiredobjects.ObjectExpiryDao
import welratec.trakzee.roomdatabase.expiredobjects.ObjectExpiryItem
import welratec.trakzee.roomdatabase.geofencedetail.GeofenceDetailDao
import welratec.trakzee.roomdatabase.geofencedetail.GeofencePointDao
import welratec.trakzee.roomdatabase.geofencedetail.GeofenceDetail
import welratec.trakzee.roomdatabase.geofencedetail.GeofencePoint
import welratec.trakzee.roomdatabase.language.LanguageItem
import welratec.trakzee.roomdatabase.language.LanguageItemDao
import welratec.trakzee.roomdatabase.markericon.MarkerDao
import welratec.trakzee.roomdatabase.markericon.MarkerIcon
import welratec.trakzee.roomdatabase.portsdetail.PortsDetailDao
import welratec.trakzee.models.PortDataBean
import welratec.trakzee.roomdatabase.reportcustomization.ReportCustomizationDao
import welratec.trakzee.models.Header
import welratec.trakzee.roomdatabase.reportsort.ReportSortDao
import welratec.trakzee.roomdatabase.reportsort.ReportSort
import welratec.trakzee.roomdatabase.reportview.ReportViewMode
import welratec.trakzee.roomdatabase.reportview.ReportViewModeDao
import welratec.trakzee.roomdatabase.screenlabel.ScreenLabelDao
import welratec.trakzee.roomdatabase.screenlabel.ScreenLabelItem

/**
 * Raising version needs a matching Migration registered in getDatabase, or upgrading devices take
 * the destructive fallback and lose their data.
 */
@Database(
    entities = [
        LanguageItem::class,
        MarkerIcon::class,
        ObjectExpiryItem::class,
        ScreenLabelItem::class,
        Header::class,
        ReportSort::class,
        GeofenceDetail::class,
        GeofencePoint::class,
        PortDataBean::class,
        BreakDownAttachmentItem::class,
        AttachmentItem::class,
        ApiLogItem::class,
        ReportViewMode::class
    ],
    exportSchema = true,
    version = 8
)
/**
 * Room generates the implementation of this class and of each abstract DAO accessor below.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun languageItemDao(): LanguageItemDao
    abstract fun markerDao(): MarkerDao
    abstract fun objectExpiryDao(): ObjectExpiryDao
    abstract fun screenLabelDao(): ScreenLabelDao
    abstract fun reportCustomizationDao(): ReportCustomizationDao
    abstract fun reportSortDao(): ReportSortDao
    abstract fun geofenceDetailDao(): GeofenceDetailDao
    abstract fun geofencePointDao(): GeofencePointDao
    abstract fun portsDetailDao(): PortsDetailDao

    abstract fun reportViewModeDao(): ReportViewModeDao

    abstract fun breakDownAttachmentDao(): BreakDownAttachmentDao
    abstract fun attachmentDao(): AttachmentDao
    abstract fun apiLogDao(): ApiLogDao

    companion object {
        /**
         * Cached database returned by every getDatabase call after the first one builds it.
         */
        var instance: AppDatabase? = null
        fun getDatabase(context: Application): AppDatabase {
            // The null check sits inside the synchronized block, so two threads cannot both see
            // null and each build a database.
            synchronized(AppDatabase::class.java) {
                if (instance == null) {
                    // applicationContext keeps the long-lived singleton from holding a
                    // shorter-lived context, and the file name fixes where data persists between
                    // launches. Every step must stay in the addMigrations list: dropping
                    // migration3To4, for example, leaves a version 3 device with no path to 8, so
                    // its tables are wiped instead.
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        AppDatabase::class.java, "db_trakzee"
                    )
                        .fallbackToDestructiveMigration()
                        .addMigrations(
                            migration1To2,
                            migration2To3,
                            migration3To4,
                            migration4To5,
                            migration5To6,
                            migration6To7,
                            migration7To8
                        )
                        .build()
                }
            }
            // instance cannot be null here because the block above assigns it whenever it was
            // null.
            return instance!!
        }

        /**
         * Version 1 to 2 adds api_log. Column names, types and NOT NULL flags must match the
         * entity Room maps to this table, because Room compares the migrated schema with the
         * entities when opening and throws on a mismatch.
         */
        val migration1To2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    """CREATE TABLE IF NOT EXISTS `api_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `method` TEXT NOT NULL, `time` TEXT NOT NULL, `time_millis` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `project_id` INTEGER NOT NULL, `package_name` TEXT NOT NULL, `app_version` TEXT NOT NULL, `manufacturer` TEXT NOT NULL, `model` TEXT NOT NULL, `api_level` INTEGER NOT NULL, `is_sync` INTEGER NOT NULL)""".trimMargin()
                )
            }
        }

        /**
         * Version 2 to 3 creates two tables: object_expiry, keyed on a caller-supplied id, and
         * screen_label, whose id is autoincremented.
         */
        val migration2To3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    """CREATE TABLE IF NOT EXISTS `object_expiry` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `expiry_date` TEXT NOT NULL, `expiry_status` INTEGER NOT NULL, `status` TEXT NOT NULL, `is_suspended` INTEGER NOT NULL, `sorting_status_code` INTEGER NOT NULL, PRIMARY KEY(`id`))""".trimMargin()
                )
                database.execSQL(
                    """CREATE TABLE IF NOT EXISTS `screen_label` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `screen_id` INTEGER NOT NULL, `label` TEXT NOT NULL, `value` TEXT NOT NULL)""".trimMargin()
                )
            }
        }

        val migration3To4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The drop runs first, and IF EXISTS lets it pass on databases that never had
                // parking_object_detail.
                database.execSQL("DROP TABLE IF EXISTS parking_object_detail")
                // The three CREATE statements do not depend on each other, and IF NOT EXISTS keeps
                // each one from failing if its table is already present.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `payment_detail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `payment_request_data` TEXT NOT NULL, `is_sync` INTEGER NOT NULL)"
                )
                database.execSQL(
                    """CREATE TABLE IF NOT EXISTS `user_language` (`id` INTEGER NOT NULL, `google_code` TEXT NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))""".trimMargin()
                )
                // The columns index and order are wrapped in backticks because both words are SQL
                // keywords.
                database.execSQL(
                    """CREATE TABLE IF NOT EXISTS `report_customization` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `screenId` INTEGER NOT NULL, `align` TEXT NOT NULL, `caption` TEXT NOT NULL, `display` INTEGER NOT NULL, `index` INTEGER NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, `printable` INTEGER NOT NULL, `propertyId` TEXT NOT NULL, `screenPropertyId` INTEGER NOT NULL, `searchable` INTEGER NOT NULL, `showImage` INTEGER NOT NULL, `showable` INTEGER NOT NULL, `sortIndex` INTEGER NOT NULL, `sortWith` TEXT NOT NULL, `sortable` INTEGER NOT NULL, `tooltip` TEXT NOT NULL, `width` INTEGER NOT NULL)""".trimMargin()
                )
            }
        }

        val migration4To5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // ALTER TABLE only appends a column, so object_expiry keeps its rows, and the
                // DEFAULT lets SQLite add this NOT NULL column to a table that already holds data.
                // A device going from 4 to 8 runs this step before the later ones.
                database.execSQL("ALTER TABLE `object_expiry` ADD COLUMN `expire_day_count` TEXT NOT NULL DEFAULT '' ")
            }
        }

        val migration5To6: Migration = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // report_sort keys on id without autoincrement, so callers supply the ids, and
                // inserting a row with an existing id conflicts with the stored one.
                database.execSQL(
                    """CREATE TABLE IF NOT EXISTS `report_sort` (`id` INTEGER NOT NULL, `key_item` TEXT NOT NULL, `is_asc` INTEGER NOT NULL, PRIMARY KEY(`id`))""".trimMargin()
                )
            }
        }

        val migration6To7: Migration = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The autoincrement id is separate from the text port_id column, and the table
                // puts no uniqueness rule on port_id.
                database.execSQL(
                    """CREATE TABLE IF NOT EXISTS `port_detail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`port_id` TEXT NOT NULL, `port_name` TEXT NOT NULL)""".trimMargin()
                )
            }
        }

        /**
         * Version 7 to 8 adds is_read_only to report_customization, and existing rows read 0 for
         * it after the upgrade.
         */
        val migration7To8: Migration = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite rejects a NOT NULL column added without a non-null default
                database.execSQL("ALTER TABLE `report_customization` ADD COLUMN `is_read_only` INTEGER NOT NULL DEFAULT 0")
            }
        }
    }
}
