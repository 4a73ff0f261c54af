/*
 * Sets up and manages the app's local SQLite store through Room. createOpenHelper wires in a
 * RoomOpenHelper delegate that creates thirteen entity tables plus Room's master table, drops them
 * on a destructive migration, and checks each table's live shape against the expected columns.
 * createInvalidationTracker lists the same thirteen tables so observers learn of writes, and
 * clearAllTables empties them in one transaction before compacting the file. Each DAO accessor
 * builds one implementation bound to this database on first use and caches it in a volatile field,
 * locking on this object. The table list is repeated in createAllTables, dropAllTables,
 * onValidateSchema, the tracker and clearAllTables, so adding or renaming a table means changing
 * all five together.
 */
package welratec.trakzee.roomdatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import welratec.trakzee.roomdatabase.apilog.ApiLogDao;
import welratec.trakzee.roomdatabase.apilog.ApiLogDao_Impl;
import welratec.trakzee.roomdatabase.attachement.AttachmentDao;
import welratec.trakzee.roomdatabase.attachement.AttachmentDao_Impl;
import welratec.trakzee.roomdatabase.breakdownattachment.BreakDownAttachmentDao;
import welratec.trakzee.roomdatabase.breakdownattachment.BreakDownAttachmentDao_Impl;
import welratec.trakzee.roomdatabase.expiredobjects.ObjectExpiryDao;
import welratec.trakzee.roomdatabase.expiredobjects.ObjectExpiryDao_Impl;
import welratec.trakzee.roomdatabase.geofencedetail.GeofenceDetailDao;
import welratec.trakzee.roomdatabase.geofencedetail.GeofenceDetailDao_Impl;
import welratec.trakzee.roomdatabase.geofencedetail.GeofencePointDao;
import welratec.trakzee.roomdatabase.geofencedetail.GeofencePointDao_Impl;
import welratec.trakzee.roomdatabase.language.LanguageItemDao;
import welratec.trakzee.roomdatabase.language.LanguageItemDao_Impl;
import welratec.trakzee.roomdatabase.markericon.MarkerDao;
import welratec.trakzee.roomdatabase.markericon.MarkerDao_Impl;
import welratec.trakzee.roomdatabase.portsdetail.PortsDetailDao;
import welratec.trakzee.roomdatabase.portsdetail.PortsDetailDao_Impl;
import welratec.trakzee.roomdatabase.reportcustomization.ReportCustomizationDao;
import welratec.trakzee.roomdatabase.reportcustomization.ReportCustomizationDao_Impl;
import welratec.trakzee.roomdatabase.reportsort.ReportSortDao;
import welratec.trakzee.roomdatabase.reportsort.ReportSortDao_Impl;
import welratec.trakzee.roomdatabase.reportview.ReportViewModeDao;
import welratec.trakzee.roomdatabase.reportview.ReportViewModeDao_Impl;
import welratec.trakzee.roomdatabase.screenlabel.ScreenLabelDao;
import welratec.trakzee.roomdatabase.screenlabel.ScreenLabelDao_Impl;

/**
 * AppDatabase declares the abstract DAO accessors that are overridden at the end of this class.
 * The inherited RoomDatabase state used here is mDatabase, mCallbacks, the open helper and the
 * transaction methods.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO instances, one per accessor below, each null until its accessor is first called.
   * They are volatile so that the unlocked null check in an accessor sees an object that another
   * thread has fully constructed, not a partly initialised one. Nothing in this class resets them,
   * so each instance lives as long as this database object.
   */
  private volatile AttachmentDao _attachmentDao;

  private volatile ReportViewModeDao _reportViewModeDao;

  private volatile ApiLogDao _apiLogDao;

  private volatile ObjectExpiryDao _objectExpiryDao;

  private volatile ScreenLabelDao _screenLabelDao;

  private volatile LanguageItemDao _languageItemDao;

  private volatile ReportCustomizationDao _reportCustomizationDao;

  private volatile ReportSortDao _reportSortDao;

  private volatile BreakDownAttachmentDao _breakDownAttachmentDao;

  private volatile MarkerDao _markerDao;

  private volatile PortsDetailDao _portsDetailDao;

  private volatile GeofenceDetailDao _geofenceDetailDao;

  private volatile GeofencePointDao _geofencePointDao;

  /**
   * The base class calls this while it initialises. The helper it returns has not yet opened the
   * file: opening happens on the first getWritableDatabase or getReadableDatabase call, and that
   * call drives the delegate callbacks defined below.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 13, which RoomOpenHelper compares with the file's stored
    // version to choose between creating, migrating or resetting. The first string after the
    // delegate is compared with the value stored in room_master_table, so a schema that changed
    // without a version change is detected on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(13) {
      // Runs on a fresh file, or right after dropAllTables during a destructive migration. IF NOT
      // EXISTS keeps a repeated run from failing on tables that already exist. Every entity column
      // is NOT NULL except MarkerIcon.data. The column text here must agree with the TableInfo
      // definitions in onValidateSchema, or the schema check reports a mismatch.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // geofence_id is the caller-supplied key with no AUTOINCREMENT, so inserting a row whose
        // id is already present is a conflict, and the DAO's conflict handling decides the
        // outcome.
        db.execSQL("CREATE TABLE IF NOT EXISTS `geofence_detail` (`geofence_id` INTEGER NOT NULL, `geo_name` TEXT NOT NULL, `geo_type` INTEGER NOT NULL, `region` REAL NOT NULL, `fill_color` TEXT NOT NULL, `stroke_color` TEXT NOT NULL, `is_check` INTEGER NOT NULL, `geofence_type_id` TEXT NOT NULL, `geofence_type_name` TEXT NOT NULL, `contact_no` TEXT NOT NULL, `address` TEXT NOT NULL, `geofence_category_name` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`geofence_id`))");
        // Points get a locally assigned AUTOINCREMENT id and refer to a geofence only through
        // geofence_id. No foreign key is declared, so deleting a geofence_detail row leaves its
        // points in place unless they are removed separately.
        db.execSQL("CREATE TABLE IF NOT EXISTS `geofence_point` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `geofence_id` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL)");
        // Both dates are stored as TEXT, so any ordering or range filter on attachment_issue_date
        // or attachment_expire_date compares characters, not calendar values. is_sync is kept as
        // an INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `attachment_detail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vehicle_id` INTEGER NOT NULL, `company_id` INTEGER NOT NULL, `attachment_id` INTEGER NOT NULL, `attachment_type` INTEGER NOT NULL, `attachment_document_type` INTEGER NOT NULL, `document_name` TEXT NOT NULL, `attachment_name` TEXT NOT NULL, `attachment_path` TEXT NOT NULL, `attachment_issue_date` TEXT NOT NULL, `attachment_expire_date` TEXT NOT NULL, `is_sync` INTEGER NOT NULL)");
        // The key is a caller-chosen INTEGER, so writing the same id again targets the existing
        // row rather than adding a new one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `report_view_mode` (`id` INTEGER NOT NULL, `report_mode` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The time is kept twice: as TEXT in time and as INTEGER in time_millis. Only time_millis
        // sorts numerically.
        db.execSQL("CREATE TABLE IF NOT EXISTS `api_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `method` TEXT NOT NULL, `time` TEXT NOT NULL, `time_millis` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `project_id` INTEGER NOT NULL, `package_name` TEXT NOT NULL, `app_version` TEXT NOT NULL, `manufacturer` TEXT NOT NULL, `model` TEXT NOT NULL, `api_level` INTEGER NOT NULL, `is_sync` INTEGER NOT NULL)");
        // expire_day_count is TEXT, so ordering by it compares characters, for example "10" sorts
        // before "9". sorting_status_code is the INTEGER column here that orders numerically.
        db.execSQL("CREATE TABLE IF NOT EXISTS `object_expiry` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `expiry_date` TEXT NOT NULL, `expiry_status` INTEGER NOT NULL, `status` TEXT NOT NULL, `is_suspended` INTEGER NOT NULL, `expire_day_count` TEXT NOT NULL, `sorting_status_code` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The id is assigned locally by AUTOINCREMENT. Nothing in this schema makes screen_id plus
        // label unique, so the same pair can appear in several rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `screen_label` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `screen_id` INTEGER NOT NULL, `label` TEXT NOT NULL, `value` TEXT NOT NULL)");
        // The key is a caller-chosen INTEGER, like report_view_mode.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_language` (`id` INTEGER NOT NULL, `google_code` TEXT NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // index and order are SQL keywords, which is why every identifier is backtick-quoted.
        // Without the quotes this statement would fail with a syntax error and the table would
        // never be created. These column names are camelCase, unlike the other tables, and the
        // validation map below spells them the same way.
        db.execSQL("CREATE TABLE IF NOT EXISTS `report_customization` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `screenId` INTEGER NOT NULL, `align` TEXT NOT NULL, `caption` TEXT NOT NULL, `display` INTEGER NOT NULL, `index` INTEGER NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, `printable` INTEGER NOT NULL, `propertyId` TEXT NOT NULL, `screenPropertyId` INTEGER NOT NULL, `searchable` INTEGER NOT NULL, `showImage` INTEGER NOT NULL, `showable` INTEGER NOT NULL, `sortIndex` INTEGER NOT NULL, `sortWith` TEXT NOT NULL, `sortable` INTEGER NOT NULL, `width` INTEGER NOT NULL, `isReadOnly` INTEGER NOT NULL)");
        // A caller-chosen id keys one sort setting, holding the key_item name and the is_asc flag
        // as an INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `report_sort` (`id` INTEGER NOT NULL, `key_item` TEXT NOT NULL, `is_asc` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Like geofence_point, the ids that tie a row to an inspection, breakdown, category and
        // component are plain INTEGER columns with no foreign keys.
        db.execSQL("CREATE TABLE IF NOT EXISTS `remark_attachment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inspection_id` INTEGER NOT NULL, `breakdown_id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `component_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `attachment_id` INTEGER NOT NULL, `attachment_path` TEXT NOT NULL)");
        // data has no NOT NULL, making it the only nullable entity column. Its TableInfo entry
        // passes false for notNull to match, and changing either side alone fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MarkerIcon` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `data` TEXT)");
        // This is the only table keyed by TEXT. A TEXT primary key is not an alias for the rowid,
        // so SQLite keeps a separate hidden rowid alongside portId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `port_detail` (`portId` TEXT NOT NULL, `portName` TEXT NOT NULL, PRIMARY KEY(`portId`))");
        // room_master_table is Room's own bookkeeping table. It is not in any of the per-entity
        // lists, so dropAllTables, clearAllTables and the tracker leave it alone.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for this fixed id, so re-creating after a
        // destructive migration overwrites the stored identity string instead of adding a second
        // row. The stored string is the same one handed to RoomOpenHelper, so the identity check
        // on later opens succeeds.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4b68ee9007c5eb413015df22ed959c46')");
      }

      // Used when RoomOpenHelper resets the schema destructively, which discards every row.
      // Callbacks are told through onDestructiveMigration only after all thirteen drops, so they
      // see an empty schema. IF EXISTS lets this run on a file that lacks some tables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `geofence_detail`");
        db.execSQL("DROP TABLE IF EXISTS `geofence_point`");
        db.execSQL("DROP TABLE IF EXISTS `attachment_detail`");
        db.execSQL("DROP TABLE IF EXISTS `report_view_mode`");
        db.execSQL("DROP TABLE IF EXISTS `api_log`");
        db.execSQL("DROP TABLE IF EXISTS `object_expiry`");
        db.execSQL("DROP TABLE IF EXISTS `screen_label`");
        db.execSQL("DROP TABLE IF EXISTS `user_language`");
        db.execSQL("DROP TABLE IF EXISTS `report_customization`");
        db.execSQL("DROP TABLE IF EXISTS `report_sort`");
        db.execSQL("DROP TABLE IF EXISTS `remark_attachment`");
        db.execSQL("DROP TABLE IF EXISTS `MarkerIcon`");
        db.execSQL("DROP TABLE IF EXISTS `port_detail`");
        // mCallbacks can be null when no callbacks were registered. The check skips the loop
        // instead of throwing, and the same guard appears in onCreate and onOpen.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs once after the tables are first created, and only forwards to registered callbacks.
      // Anything a callback's onCreate inserts therefore lands in tables that already exist.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any create or migrate step. mDatabase is assigned and the
      // invalidation tracker is initialised before user callbacks run. A callback that queries or
      // writes through this database therefore already has a live handle and change tracking in
      // place.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        AppDatabase_Impl.this.mDatabase = db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Left empty: onPreMigrate only removes FTS sync triggers, and none of these tables is a
      // virtual FTS table, so nothing needs restoring.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Before any migration runs, this drops FTS content sync triggers so they cannot fire while
      // tables are altered. The shadow table map in createInvalidationTracker is empty and no
      // table is created as virtual, so normally there is nothing to drop.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Runs after migrations, and after createAllTables on a file that was not empty. For each
      // table it builds the expected TableInfo, reads the live one and compares them. It returns
      // at the first table that differs, so tables after it are not checked. RoomOpenHelper turns
      // a false result into an IllegalStateException; a migration that leaves api_log with eleven
      // columns instead of twelve stops the database from opening.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The Column arguments are: name, type affinity, notNull, position in the primary key (1
        // for the single key column, 0 for the rest), default value (none anywhere here) and
        // origin. The map capacity of 13 equals the column count of geofence_detail.
        final HashMap<String, TableInfo.Column> _columnsGeofenceDetail = new HashMap<String, TableInfo.Column>(13);
        _columnsGeofenceDetail.put("geofence_id", new TableInfo.Column("geofence_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceDetail.put("geo_name", new TableInfo.Column("geo_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceDetail.put("geo_type", new TableInfo.Column("geo_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceDetail.put("region", new TableInfo.Column("region", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceDetail.put("fill_color", new TableInfo.Column("fill_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceDetail.put("stroke_color", new TableInfo.Column("stroke_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceDetail.put("is_check", new TableInfo.Column("is_check", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceDetail.put("geofence_type_id", new TableInfo.Column("geofence_type_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceDetail.put("geofence_type_name", new TableInfo.Column("geofence_type_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceDetail.put("contact_no", new TableInfo.Column("contact_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceDetail.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceDetail.put("geofence_category_name", new TableInfo.Column("geofence_category_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofenceDetail.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty foreign-key and index sets mean the live table must have none either. An index
        // added in SQL alone makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeofenceDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeofenceDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeofenceDetail = new TableInfo("geofence_detail", _columnsGeofenceDetail, _foreignKeysGeofenceDetail, _indicesGeofenceDetail);
        // TableInfo.read inspects the table as it exists in the file. A missing table reads back
        // with no columns, which never equals the expected definition, so an absent table is
        // reported here.
        final TableInfo _existingGeofenceDetail = TableInfo.read(db, "geofence_detail");
        // equals compares each column's name, type affinity, notNull flag and key position. A
        // renamed, retyped or newly nullable column therefore counts as a mismatch.
        if (!_infoGeofenceDetail.equals(_existingGeofenceDetail)) {
          // The message gives the table name, then the entity class in parentheses, then the
          // expected and found descriptions, so the log shows exactly which column differs.
          return new RoomOpenHelper.ValidationResult(false, "geofence_detail(welratec.trakzee.roomdatabase.geofencedetail.GeofenceDetail).\n"
                  + " Expected:\n" + _infoGeofenceDetail + "\n"
                  + " Found:\n" + _existingGeofenceDetail);
        }
        // Four columns, so capacity 4. The AUTOINCREMENT id is the key at position 1, and lat and
        // lng are checked as REAL.
        final HashMap<String, TableInfo.Column> _columnsGeofencePoint = new HashMap<String, TableInfo.Column>(4);
        _columnsGeofencePoint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofencePoint.put("geofence_id", new TableInfo.Column("geofence_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofencePoint.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeofencePoint.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeofencePoint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeofencePoint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGeofencePoint = new TableInfo("geofence_point", _columnsGeofencePoint, _foreignKeysGeofencePoint, _indicesGeofencePoint);
        final TableInfo _existingGeofencePoint = TableInfo.read(db, "geofence_point");
        if (!_infoGeofencePoint.equals(_existingGeofencePoint)) {
          return new RoomOpenHelper.ValidationResult(false, "geofence_point(welratec.trakzee.roomdatabase.geofencedetail.GeofencePoint).\n"
                  + " Expected:\n" + _infoGeofencePoint + "\n"
                  + " Found:\n" + _existingGeofencePoint);
        }
        // Twelve columns. The two date columns are validated as TEXT, matching their CREATE
        // declarations.
        final HashMap<String, TableInfo.Column> _columnsAttachmentDetail = new HashMap<String, TableInfo.Column>(12);
        _columnsAttachmentDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentDetail.put("vehicle_id", new TableInfo.Column("vehicle_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentDetail.put("company_id", new TableInfo.Column("company_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentDetail.put("attachment_id", new TableInfo.Column("attachment_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentDetail.put("attachment_type", new TableInfo.Column("attachment_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentDetail.put("attachment_document_type", new TableInfo.Column("attachment_document_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentDetail.put("document_name", new TableInfo.Column("document_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentDetail.put("attachment_name", new TableInfo.Column("attachment_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentDetail.put("attachment_path", new TableInfo.Column("attachment_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentDetail.put("attachment_issue_date", new TableInfo.Column("attachment_issue_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentDetail.put("attachment_expire_date", new TableInfo.Column("attachment_expire_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentDetail.put("is_sync", new TableInfo.Column("is_sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttachmentDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttachmentDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttachmentDetail = new TableInfo("attachment_detail", _columnsAttachmentDetail, _foreignKeysAttachmentDetail, _indicesAttachmentDetail);
        final TableInfo _existingAttachmentDetail = TableInfo.read(db, "attachment_detail");
        if (!_infoAttachmentDetail.equals(_existingAttachmentDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "attachment_detail(welratec.trakzee.roomdatabase.attachement.AttachmentItem).\n"
                  + " Expected:\n" + _infoAttachmentDetail + "\n"
                  + " Found:\n" + _existingAttachmentDetail);
        }
        // Two columns: the key id and report_mode.
        final HashMap<String, TableInfo.Column> _columnsReportViewMode = new HashMap<String, TableInfo.Column>(2);
        _columnsReportViewMode.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportViewMode.put("report_mode", new TableInfo.Column("report_mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReportViewMode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReportViewMode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReportViewMode = new TableInfo("report_view_mode", _columnsReportViewMode, _foreignKeysReportViewMode, _indicesReportViewMode);
        final TableInfo _existingReportViewMode = TableInfo.read(db, "report_view_mode");
        if (!_infoReportViewMode.equals(_existingReportViewMode)) {
          return new RoomOpenHelper.ValidationResult(false, "report_view_mode(welratec.trakzee.roomdatabase.reportview.ReportViewMode).\n"
                  + " Expected:\n" + _infoReportViewMode + "\n"
                  + " Found:\n" + _existingReportViewMode);
        }
        // Twelve columns. time_millis and api_level are validated as INTEGER, while time stays
        // TEXT.
        final HashMap<String, TableInfo.Column> _columnsApiLog = new HashMap<String, TableInfo.Column>(12);
        _columnsApiLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiLog.put("method", new TableInfo.Column("method", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiLog.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiLog.put("time_millis", new TableInfo.Column("time_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiLog.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiLog.put("project_id", new TableInfo.Column("project_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiLog.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiLog.put("app_version", new TableInfo.Column("app_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiLog.put("manufacturer", new TableInfo.Column("manufacturer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiLog.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiLog.put("api_level", new TableInfo.Column("api_level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApiLog.put("is_sync", new TableInfo.Column("is_sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApiLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApiLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApiLog = new TableInfo("api_log", _columnsApiLog, _foreignKeysApiLog, _indicesApiLog);
        final TableInfo _existingApiLog = TableInfo.read(db, "api_log");
        if (!_infoApiLog.equals(_existingApiLog)) {
          return new RoomOpenHelper.ValidationResult(false, "api_log(welratec.trakzee.roomdatabase.apilog.ApiLogItem).\n"
                  + " Expected:\n" + _infoApiLog + "\n"
                  + " Found:\n" + _existingApiLog);
        }
        // Eight columns. id is the key at position 1 with no AUTOINCREMENT, and expire_day_count
        // is validated as TEXT as it was created.
        final HashMap<String, TableInfo.Column> _columnsObjectExpiry = new HashMap<String, TableInfo.Column>(8);
        _columnsObjectExpiry.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectExpiry.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectExpiry.put("expiry_date", new TableInfo.Column("expiry_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectExpiry.put("expiry_status", new TableInfo.Column("expiry_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectExpiry.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectExpiry.put("is_suspended", new TableInfo.Column("is_suspended", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectExpiry.put("expire_day_count", new TableInfo.Column("expire_day_count", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectExpiry.put("sorting_status_code", new TableInfo.Column("sorting_status_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysObjectExpiry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesObjectExpiry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoObjectExpiry = new TableInfo("object_expiry", _columnsObjectExpiry, _foreignKeysObjectExpiry, _indicesObjectExpiry);
        final TableInfo _existingObjectExpiry = TableInfo.read(db, "object_expiry");
        if (!_infoObjectExpiry.equals(_existingObjectExpiry)) {
          return new RoomOpenHelper.ValidationResult(false, "object_expiry(welratec.trakzee.roomdatabase.expiredobjects.ObjectExpiryItem).\n"
                  + " Expected:\n" + _infoObjectExpiry + "\n"
                  + " Found:\n" + _existingObjectExpiry);
        }
        // Four columns, with the locally assigned id at key position 1.
        final HashMap<String, TableInfo.Column> _columnsScreenLabel = new HashMap<String, TableInfo.Column>(4);
        _columnsScreenLabel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScreenLabel.put("screen_id", new TableInfo.Column("screen_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScreenLabel.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScreenLabel.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScreenLabel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScreenLabel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScreenLabel = new TableInfo("screen_label", _columnsScreenLabel, _foreignKeysScreenLabel, _indicesScreenLabel);
        final TableInfo _existingScreenLabel = TableInfo.read(db, "screen_label");
        if (!_infoScreenLabel.equals(_existingScreenLabel)) {
          return new RoomOpenHelper.ValidationResult(false, "screen_label(welratec.trakzee.roomdatabase.screenlabel.ScreenLabelItem).\n"
                  + " Expected:\n" + _infoScreenLabel + "\n"
                  + " Found:\n" + _existingScreenLabel);
        }
        // Four columns. The map key and the Column name must be identical strings, as in every
        // entry here.
        final HashMap<String, TableInfo.Column> _columnsUserLanguage = new HashMap<String, TableInfo.Column>(4);
        _columnsUserLanguage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserLanguage.put("google_code", new TableInfo.Column("google_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserLanguage.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserLanguage.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserLanguage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserLanguage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserLanguage = new TableInfo("user_language", _columnsUserLanguage, _foreignKeysUserLanguage, _indicesUserLanguage);
        final TableInfo _existingUserLanguage = TableInfo.read(db, "user_language");
        if (!_infoUserLanguage.equals(_existingUserLanguage)) {
          return new RoomOpenHelper.ValidationResult(false, "user_language(welratec.trakzee.roomdatabase.language.LanguageItem).\n"
                  + " Expected:\n" + _infoUserLanguage + "\n"
                  + " Found:\n" + _existingUserLanguage);
        }
        // Nineteen columns. index and order appear as plain names here because quoting is only
        // needed inside SQL text, not in these maps.
        final HashMap<String, TableInfo.Column> _columnsReportCustomization = new HashMap<String, TableInfo.Column>(19);
        _columnsReportCustomization.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCustomization.put("screenId", new TableInfo.Column("screenId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCustomization.put("align", new TableInfo.Column("align", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCustomization.put("caption", new TableInfo.Column("caption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCustomization.put("display", new TableInfo.Column("display", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCustomization.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCustomization.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCustomization.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCustomization.put("printable", new TableInfo.Column("printable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCustomization.put("propertyId", new TableInfo.Column("propertyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCustomization.put("screenPropertyId", new TableInfo.Column("screenPropertyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCustomization.put("searchable", new TableInfo.Column("searchable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCustomization.put("showImage", new TableInfo.Column("showImage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCustomization.put("showable", new TableInfo.Column("showable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCustomization.put("sortIndex", new TableInfo.Column("sortIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCustomization.put("sortWith", new TableInfo.Column("sortWith", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCustomization.put("sortable", new TableInfo.Column("sortable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCustomization.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportCustomization.put("isReadOnly", new TableInfo.Column("isReadOnly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReportCustomization = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReportCustomization = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReportCustomization = new TableInfo("report_customization", _columnsReportCustomization, _foreignKeysReportCustomization, _indicesReportCustomization);
        final TableInfo _existingReportCustomization = TableInfo.read(db, "report_customization");
        if (!_infoReportCustomization.equals(_existingReportCustomization)) {
          return new RoomOpenHelper.ValidationResult(false, "report_customization(welratec.trakzee.models.Header).\n"
                  + " Expected:\n" + _infoReportCustomization + "\n"
                  + " Found:\n" + _existingReportCustomization);
        }
        // Three columns. is_asc is validated as INTEGER, matching its CREATE declaration.
        final HashMap<String, TableInfo.Column> _columnsReportSort = new HashMap<String, TableInfo.Column>(3);
        _columnsReportSort.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportSort.put("key_item", new TableInfo.Column("key_item", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportSort.put("is_asc", new TableInfo.Column("is_asc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReportSort = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReportSort = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReportSort = new TableInfo("report_sort", _columnsReportSort, _foreignKeysReportSort, _indicesReportSort);
        final TableInfo _existingReportSort = TableInfo.read(db, "report_sort");
        if (!_infoReportSort.equals(_existingReportSort)) {
          return new RoomOpenHelper.ValidationResult(false, "report_sort(welratec.trakzee.roomdatabase.reportsort.ReportSort).\n"
                  + " Expected:\n" + _infoReportSort + "\n"
                  + " Found:\n" + _existingReportSort);
        }
        // Eight columns, with no foreign keys, as noted where the table is created.
        final HashMap<String, TableInfo.Column> _columnsRemarkAttachment = new HashMap<String, TableInfo.Column>(8);
        _columnsRemarkAttachment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemarkAttachment.put("inspection_id", new TableInfo.Column("inspection_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemarkAttachment.put("breakdown_id", new TableInfo.Column("breakdown_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemarkAttachment.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemarkAttachment.put("component_id", new TableInfo.Column("component_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemarkAttachment.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemarkAttachment.put("attachment_id", new TableInfo.Column("attachment_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemarkAttachment.put("attachment_path", new TableInfo.Column("attachment_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemarkAttachment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemarkAttachment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemarkAttachment = new TableInfo("remark_attachment", _columnsRemarkAttachment, _foreignKeysRemarkAttachment, _indicesRemarkAttachment);
        final TableInfo _existingRemarkAttachment = TableInfo.read(db, "remark_attachment");
        if (!_infoRemarkAttachment.equals(_existingRemarkAttachment)) {
          return new RoomOpenHelper.ValidationResult(false, "remark_attachment(welratec.trakzee.roomdatabase.breakdownattachment.BreakDownAttachmentItem).\n"
                  + " Expected:\n" + _infoRemarkAttachment + "\n"
                  + " Found:\n" + _existingRemarkAttachment);
        }
        // Three columns. Only data differs from the usual pattern.
        final HashMap<String, TableInfo.Column> _columnsMarkerIcon = new HashMap<String, TableInfo.Column>(3);
        _columnsMarkerIcon.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarkerIcon.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false in the notNull position matches the nullable data column. This is the only column
        // in the class validated as nullable.
        _columnsMarkerIcon.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMarkerIcon = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMarkerIcon = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMarkerIcon = new TableInfo("MarkerIcon", _columnsMarkerIcon, _foreignKeysMarkerIcon, _indicesMarkerIcon);
        final TableInfo _existingMarkerIcon = TableInfo.read(db, "MarkerIcon");
        if (!_infoMarkerIcon.equals(_existingMarkerIcon)) {
          return new RoomOpenHelper.ValidationResult(false, "MarkerIcon(welratec.trakzee.roomdatabase.markericon.MarkerIcon).\n"
                  + " Expected:\n" + _infoMarkerIcon + "\n"
                  + " Found:\n" + _existingMarkerIcon);
        }
        // Two columns. The key is TEXT rather than INTEGER.
        final HashMap<String, TableInfo.Column> _columnsPortDetail = new HashMap<String, TableInfo.Column>(2);
        // portId is the key at position 1 with TEXT affinity, matching TEXT PRIMARY KEY in
        // createAllTables.
        _columnsPortDetail.put("portId", new TableInfo.Column("portId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortDetail.put("portName", new TableInfo.Column("portName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortDetail = new TableInfo("port_detail", _columnsPortDetail, _foreignKeysPortDetail, _indicesPortDetail);
        final TableInfo _existingPortDetail = TableInfo.read(db, "port_detail");
        if (!_infoPortDetail.equals(_existingPortDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "port_detail(welratec.trakzee.models.PortDataBean).\n"
                  + " Expected:\n" + _infoPortDetail + "\n"
                  + " Found:\n" + _existingPortDetail);
        }
        // Reached only when all thirteen tables match. The message is null because there is
        // nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4b68ee9007c5eb413015df22ed959c46", "1ddfbe112d9b770cef792d7f6a40edd1");
    // configuration.name is the database file name; with the framework helper, a null name gives
    // an in-memory database. The RoomOpenHelper built above becomes the callback, so every open of
    // this helper goes through the delegate methods.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The SQLite implementation behind the helper comes from the factory in the configuration;
    // this class does not choose it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * The thirteen names must exactly match the real table names, including the mixed-case
   * MarkerIcon. A table left out would never notify observers registered for it after writes.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views are declared, so both maps are empty and each change is
    // reported only under the table that was written.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "geofence_detail","geofence_point","attachment_detail","report_view_mode","api_log","object_expiry","screen_label","user_language","report_customization","report_sort","remark_attachment","MarkerIcon","port_detail");
  }

  /**
   * Deletes every row from the thirteen tables, all or nothing, in one transaction, then compacts
   * the file. assertNotMainThread throws on the main thread unless main-thread queries were
   * allowed when the database was built, so callers run this on a background thread.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Getting the writable database opens the file if needed. That can run the create or migrate
    // callbacks before any row is deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Using the base class transaction methods lets the invalidation tracker sync before the
      // transaction and refresh afterwards, so observers of these tables hear about the clear once
      // it commits.
      super.beginTransaction();
      // DELETE without WHERE keeps each table and its schema. It does not reset AUTOINCREMENT
      // counters, so new rows in tables such as api_log continue from the previous highest id.
      _db.execSQL("DELETE FROM `geofence_detail`");
      _db.execSQL("DELETE FROM `geofence_point`");
      _db.execSQL("DELETE FROM `attachment_detail`");
      _db.execSQL("DELETE FROM `report_view_mode`");
      _db.execSQL("DELETE FROM `api_log`");
      _db.execSQL("DELETE FROM `object_expiry`");
      _db.execSQL("DELETE FROM `screen_label`");
      _db.execSQL("DELETE FROM `user_language`");
      _db.execSQL("DELETE FROM `report_customization`");
      _db.execSQL("DELETE FROM `report_sort`");
      _db.execSQL("DELETE FROM `remark_attachment`");
      _db.execSQL("DELETE FROM `MarkerIcon`");
      _db.execSQL("DELETE FROM `port_detail`");
      // If any DELETE throws, this line is skipped and endTransaction rolls back all thirteen
      // deletes together.
      super.setTransactionSuccessful();
    } finally {
      // Inside finally, the transaction is closed on both success and failure. The checkpoint and
      // VACUUM below also run after a rolled-back attempt.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If this was called within an outer transaction,
      // the deletes stay pending in that transaction and compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports through a static
   * method. Room checks this map against the converters supplied when the database is built. The
   * implementation classes use three different method names, so renaming one breaks this map at
   * compile time.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typesMap = new HashMap<Class<?>, List<Class<?>>>();
    _typesMap.put(GeofenceDetailDao.class, GeofenceDetailDao_Impl.getRequiredConverters());
    _typesMap.put(GeofencePointDao.class, GeofencePointDao_Impl.getRequiredConverters());
    _typesMap.put(AttachmentDao.class, AttachmentDao_Impl.getEmptyList());
    _typesMap.put(ReportViewModeDao.class, ReportViewModeDao_Impl.emptyList());
    _typesMap.put(ApiLogDao.class, ApiLogDao_Impl.getEmptyList());
    _typesMap.put(ObjectExpiryDao.class, ObjectExpiryDao_Impl.getRequiredConverters());
    _typesMap.put(ScreenLabelDao.class, ScreenLabelDao_Impl.emptyList());
    _typesMap.put(LanguageItemDao.class, LanguageItemDao_Impl.getRequiredConverters());
    _typesMap.put(ReportCustomizationDao.class, ReportCustomizationDao_Impl.getRequiredConverters());
    _typesMap.put(ReportSortDao.class, ReportSortDao_Impl.emptyList());
    _typesMap.put(BreakDownAttachmentDao.class, BreakDownAttachmentDao_Impl.getRequiredConverters());
    _typesMap.put(MarkerDao.class, MarkerDao_Impl.getRequiredConverters());
    _typesMap.put(PortsDetailDao.class, PortsDetailDao_Impl.getRequiredConverters());
    return _typesMap;
  }

  /**
   * The set is empty: this database declares no auto-migration specs, so none have to be supplied
   * when it is built.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * No auto migrations are provided. Moving an older file to version 13 depends on migrations or a
   * destructive fallback configured where the database is built. Without either, opening that file
   * fails.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Arrays.asList over an empty array gives a fixed-size list, so callers cannot add to it.
    return Arrays.asList(new Migration[0]);
  }

  /**
   * Lazy creation with a double check. The unlocked read serves the common case with no locking,
   * and the second null check inside the lock stops two threads that both saw null from building
   * two instances. Every accessor locks the same monitor, so first-time creation of one DAO
   * briefly blocks first-time creation of the others.
   */
  @Override
  public ApiLogDao apiLogDao() {
    if (_apiLogDao != null) {
      return _apiLogDao;
    } else {
      synchronized(this) {
        if(_apiLogDao == null) {
          // The implementation receives this database, so its queries go through this instance's
          // open helper, transactions and invalidation tracker.
          _apiLogDao = new ApiLogDao_Impl(this);
        }
        // Returning while still holding the lock hands back exactly the instance this block found
        // or stored.
        return _apiLogDao;
      }
    }
  }

  @Override
  public AttachmentDao attachmentDao() {
    // Same single-instance pattern as apiLogDao.
    if (_attachmentDao != null) {
      return _attachmentDao;
    } else {
      synchronized(this) {
        if(_attachmentDao == null) {
          // Built at most once per database object. Later calls take the unlocked path and return
          // this same instance.
          _attachmentDao = new AttachmentDao_Impl(this);
        }
        return _attachmentDao;
      }
    }
  }

  @Override
  public BreakDownAttachmentDao breakDownAttachmentDao() {
    // Same single-instance pattern as apiLogDao.
    if (_breakDownAttachmentDao != null) {
      return _breakDownAttachmentDao;
    } else {
      synchronized(this) {
        if(_breakDownAttachmentDao == null) {
          _breakDownAttachmentDao = new BreakDownAttachmentDao_Impl(this);
        }
        return _breakDownAttachmentDao;
      }
    }
  }

  @Override
  public GeofenceDetailDao geofenceDetailDao() {
    // Same single-instance pattern as apiLogDao.
    if (_geofenceDetailDao != null) {
      return _geofenceDetailDao;
    } else {
      synchronized(this) {
        if(_geofenceDetailDao == null) {
          // Like the other accessors, nothing here closes or replaces the instance, so callers can
          // keep the returned DAO for the life of this database.
          _geofenceDetailDao = new GeofenceDetailDao_Impl(this);
        }
        return _geofenceDetailDao;
      }
    }
  }

  @Override
  public GeofencePointDao geofencePointDao() {
    // Same single-instance pattern as apiLogDao.
    if (_geofencePointDao != null) {
      return _geofencePointDao;
    } else {
      synchronized(this) {
        if(_geofencePointDao == null) {
          _geofencePointDao = new GeofencePointDao_Impl(this);
        }
        return _geofencePointDao;
      }
    }
  }

  @Override
  public LanguageItemDao languageItemDao() {
    // Same single-instance pattern as apiLogDao.
    if (_languageItemDao != null) {
      return _languageItemDao;
    } else {
      synchronized(this) {
        if(_languageItemDao == null) {
          _languageItemDao = new LanguageItemDao_Impl(this);
        }
        return _languageItemDao;
      }
    }
  }

  @Override
  public MarkerDao markerDao() {
    // Same single-instance pattern as apiLogDao.
    if (_markerDao != null) {
      return _markerDao;
    } else {
      synchronized(this) {
        if(_markerDao == null) {
          _markerDao = new MarkerDao_Impl(this);
        }
        return _markerDao;
      }
    }
  }

  @Override
  public ObjectExpiryDao objectExpiryDao() {
    // Same single-instance pattern as apiLogDao.
    if (_objectExpiryDao != null) {
      return _objectExpiryDao;
    } else {
      synchronized(this) {
        if(_objectExpiryDao == null) {
          _objectExpiryDao = new ObjectExpiryDao_Impl(this);
        }
        return _objectExpiryDao;
      }
    }
  }

  @Override
  public PortsDetailDao portsDetailDao() {
    // Same single-instance pattern as apiLogDao.
    if (_portsDetailDao != null) {
      return _portsDetailDao;
    } else {
      synchronized(this) {
        if(_portsDetailDao == null) {
          // As with every accessor, the field is written only inside the lock, and the volatile
          // write publishes it to threads that read it without locking.
          _portsDetailDao = new PortsDetailDao_Impl(this);
        }
        return _portsDetailDao;
      }
    }
  }

  @Override
  public ReportCustomizationDao reportCustomizationDao() {
    // Same single-instance pattern as apiLogDao.
    if (_reportCustomizationDao != null) {
      return _reportCustomizationDao;
    } else {
      synchronized(this) {
        if(_reportCustomizationDao == null) {
          _reportCustomizationDao = new ReportCustomizationDao_Impl(this);
        }
        return _reportCustomizationDao;
      }
    }
  }

  @Override
  public ReportSortDao reportSortDao() {
    // Same single-instance pattern as apiLogDao.
    if (_reportSortDao != null) {
      return _reportSortDao;
    } else {
      synchronized(this) {
        if(_reportSortDao == null) {
          _reportSortDao = new ReportSortDao_Impl(this);
        }
        return _reportSortDao;
      }
    }
  }

  @Override
  public ReportViewModeDao reportViewModeDao() {
    // Same single-instance pattern as apiLogDao.
    if (_reportViewModeDao != null) {
      return _reportViewModeDao;
    } else {
      synchronized(this) {
        if(_reportViewModeDao == null) {
          _reportViewModeDao = new ReportViewModeDao_Impl(this);
        }
        return _reportViewModeDao;
      }
    }
  }

  @Override
  public ScreenLabelDao screenLabelDao() {
    // Same single-instance pattern as apiLogDao.
    if (_screenLabelDao != null) {
      return _screenLabelDao;
    } else {
      synchronized(this) {
        if(_screenLabelDao == null) {
          // The last accessor follows the same rule: one instance per database object, created on
          // first demand.
          _screenLabelDao = new ScreenLabelDao_Impl(this);
        }
        return _screenLabelDao;
      }
    }
  }
}
