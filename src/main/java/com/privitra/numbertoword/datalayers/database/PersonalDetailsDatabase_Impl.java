/*
 * Implements the Room database, which has one table, DataOfJsonModel, holding an autoincrement id
 * and a non-null JSON text column. createOpenHelper gives Room an open-helper delegate at schema
 * version 1. That delegate creates, drops and validates the table and forwards lifecycle events to
 * any registered callbacks; its onOpen also stores the database and starts invalidation tracking.
 * createInvalidationTracker lists the same table so that observers learn of writes to it. The DAO
 * is created lazily once and then shared, and clearAllTables empties the table off the main
 * thread.
 */
package com.privitra.numbertoword.datalayers.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PersonalDetailsDatabase_Impl extends PersonalDetailsDatabase {
    private volatile PersonalDetailsDao _personalDetailsDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 is the schema version the delegate describes. Of the two strings that end this
        // call, the first is the identity hash that createAllTables also writes into
        // room_master_table, and the second is the legacy hash.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `DataOfJsonModel` (`jsonString` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // room_master_table keeps one row whose identity_hash Room compares on later
                // opens. INSERT OR REPLACE keeps it at one row even if creation runs again.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ace9b245bd4a86ac477df39859ebe5b4')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Called on a destructive migration. Only the app table is dropped here, and each
                // registered callback is then told through onDestructiveMigration.
                db.execSQL("DROP TABLE IF EXISTS `DataOfJsonModel`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set and the invalidation tracker initialised before the callbacks
                // run, so a callback's onOpen already sees a usable database and tracker.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes the triggers Room uses to keep FTS tables in sync, before any migration
                // steps run.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsDataOfJsonModel = new HashMap<String, TableInfo.Column>(2);
                // The Column arguments are name, type, not-null flag and position in the primary
                // key. A position of 0 means the column is not part of the key, so jsonString is a
                // plain column and id is the first and only key column.
                _columnsDataOfJsonModel.put("jsonString", new TableInfo.Column("jsonString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDataOfJsonModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDataOfJsonModel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDataOfJsonModel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDataOfJsonModel = new TableInfo("DataOfJsonModel", _columnsDataOfJsonModel, _foreignKeysDataOfJsonModel, _indicesDataOfJsonModel);
                // Reads the table's actual columns, foreign keys and indices from the open
                // database. equals compares them with the expected description, and any difference
                // fails validation with both versions in the message.
                final TableInfo _existingDataOfJsonModel = TableInfo.read(db, "DataOfJsonModel");
                if (!_infoDataOfJsonModel.equals(_existingDataOfJsonModel)) {
                    return new RoomOpenHelper.ValidationResult(false, "DataOfJsonModel(com.privitra.numbertoword.datalayers.model.DataOfJsonModel).\n"
                            + " Expected:\n" + _infoDataOfJsonModel + "\n"
                            + " Found:\n" + _existingDataOfJsonModel);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "ace9b245bd4a86ac477df39859ebe5b4", "f98c49d312121203c61eabadaa8b98a2");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // With no shadow tables or views, only writes to DataOfJsonModel trigger invalidation.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DataOfJsonModel");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, since the delete, checkpoint and VACUUM below block
        // on disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a Room transaction, so it is committed only if
            // setTransactionSuccessful is reached; an exception leaves the rows in place.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `DataOfJsonModel`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This sits in finally, so it runs even when the delete fails. The full WAL checkpoint
            // writes the log back into the main file, and the returned cursor is closed at once
            // because only the side effect is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot run VACUUM inside a transaction, so it is skipped when this call sits
            // within an outer transaction on the same connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Keyed by DAO class; the list of converter classes comes from PersonalDetailsDao_Impl.
        _typeConvertersMap.put(PersonalDetailsDao.class, PersonalDetailsDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        // No auto-migrations are declared, so both this set and the list returned below stay
        // empty.
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    @Override
    public PersonalDetailsDao personalDetailsDao() {
        // Double-checked locking. The volatile read skips the lock once the DAO exists, and the
        // second check under the lock stops two threads that both saw null from creating two
        // instances.
        if (_personalDetailsDao != null) {
            return _personalDetailsDao;
        } else {
            synchronized(this) {
                if(_personalDetailsDao == null) {
                    _personalDetailsDao = new PersonalDetailsDao_Impl(this);
                }
                return _personalDetailsDao;
            }
        }
    }
}
