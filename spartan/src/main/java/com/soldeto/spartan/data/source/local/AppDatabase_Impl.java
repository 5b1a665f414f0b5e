/*
 * Supplies the concrete database behind AppDatabase. It creates the schema on first open, wires up
 * Room's open and invalidation machinery, and builds one DAO implementation per accessor on
 * demand. createOpenHelper registers a RoomOpenHelper delegate, and Room calls its
 * createAllTables, onCreate and onOpen as the file is created and opened. TABLES is the one list
 * of table names shared by dropping, clearing and invalidation tracking, so every table in CREATE
 * must also appear there. Each DAO is given this database and runs all its queries through it.
 */
package com.soldeto.spartan.data.source.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.soldeto.spartan.data.source.local.exercises.ExerciseDao;
import com.soldeto.spartan.data.source.local.exercises.ExerciseDao_Impl;
import com.soldeto.spartan.data.source.local.logs.LogDao;
import com.soldeto.spartan.data.source.local.logs.LogDao_Impl;
import com.soldeto.spartan.data.source.local.packages.PackageDao;
import com.soldeto.spartan.data.source.local.packages.PackageDao_Impl;
import com.soldeto.spartan.data.source.local.plans.PlanDao;
import com.soldeto.spartan.data.source.local.plans.PlanDao_Impl;
import com.soldeto.spartan.data.source.local.tags.TagDao;
import com.soldeto.spartan.data.source.local.tags.TagDao_Impl;
import com.soldeto.spartan.data.source.local.weights.WeightDao;
import com.soldeto.spartan.data.source.local.weights.WeightDao_Impl;
import com.soldeto.spartan.data.source.local.workouts.WorkoutDao;
import com.soldeto.spartan.data.source.local.workouts.WorkoutDao_Impl;

/**
 * Room's generated side of AppDatabase, written in its style (no annotation processor runs in this
 * build). The tables follow the entities; the extra columns (tags.type/entity,
 * plans.unlocked/package, plan_workouts.day) are the ones the DAOs' queries name.
 */
public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Listed in the same order as CREATE. A table missing from this list would not be dropped,
     * cleared or watched for changes.
     */
    private static final String[] TABLES = {"exercises", "tags", "tag_manager", "workouts",
            "exercise_details", "plans", "plan_workouts", "plan_nutrition", "packages",
            "package_plans", "logs", "weight_logs"};

    /**
     * Every statement uses IF NOT EXISTS, so running the list against a file that already holds a
     * table leaves that table as it is. Columns declared DEFAULT 0 (exercises.label,
     * plans.unlocked, plans.package) get 0 whenever an insert leaves them out.
     */
    private static final String[] CREATE = {
            "CREATE TABLE IF NOT EXISTS `exercises` (`id` INTEGER NOT NULL, `name` TEXT, `rawName` TEXT, `videoUrl` TEXT, `label` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `tags` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `isIsHardness` INTEGER NOT NULL, `type` TEXT, `entity` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `tag_manager` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT NOT NULL, `entity` INTEGER NOT NULL, `tagId` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `workouts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `appId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `duration` INTEGER NOT NULL, `custom` INTEGER NOT NULL, `purchased` INTEGER NOT NULL, `kind` TEXT)",
            "CREATE TABLE IF NOT EXISTS `exercise_details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `workout` INTEGER NOT NULL, `exercise` INTEGER NOT NULL, `round` INTEGER, `type` TEXT, `duration` INTEGER, `rest` INTEGER, `behavior` TEXT)",
            "CREATE TABLE IF NOT EXISTS `plans` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appId` INTEGER NOT NULL, `rawName` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `purchased` INTEGER NOT NULL, `kind` TEXT, `unlocked` INTEGER NOT NULL DEFAULT 0, `package` INTEGER NOT NULL DEFAULT 0)",
            "CREATE TABLE IF NOT EXISTS `plan_workouts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `plan` INTEGER NOT NULL, `workout` INTEGER NOT NULL, `day` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `plan_nutrition` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `appId` INTEGER NOT NULL, `nutrition` TEXT)",
            "CREATE TABLE IF NOT EXISTS `packages` (`id` INTEGER NOT NULL, `rawName` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `sku` TEXT NOT NULL, `purchased` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `package_plans` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `package` INTEGER NOT NULL, `plan` INTEGER NOT NULL, `type` TEXT)",
            "CREATE TABLE IF NOT EXISTS `logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `workoutId` INTEGER NOT NULL, `appLogId` INTEGER, `duration` INTEGER NOT NULL, `date` INTEGER NOT NULL, `note` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `weight_logs` (`id` INTEGER NOT NULL, `appId` INTEGER NOT NULL, `weight` REAL NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`id`))"};

    /**
     * Written into room_master_table on creation and given to RoomOpenHelper as both the identity
     * hash and the legacy hash. An existing file is therefore accepted only if it stores this same
     * value.
     */
    private static final String IDENTITY_HASH = "spartan-1";

    /**
     * volatile, so the double-checked creation in each accessor hands other threads a fully built
     * DAO.
     */
    private volatile TagDao _tagDao;
    private volatile ExerciseDao _exerciseDao;
    private volatile WorkoutDao _workoutDao;
    private volatile PlanDao _planDao;
    private volatile PackageDao _packageDao;
    private volatile LogDao _logDao;
    private volatile WeightDao _weightDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Delegate(1) is the schema version that RoomOpenHelper compares with the file's version,
        // and it matches the version declared on AppDatabase.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // Runs only when the file is first created. The master-table row written after the
                // tables is what later opens are checked against.
                for (String sql : CREATE) db.execSQL(sql);
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single master row, so running creation again
                // overwrites the stored hash instead of adding another row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // Drops every table in TABLES. room_master_table is not in the list, so it is
                // kept.
                for (String table : TABLES) db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                // mCallbacks holds the callbacks registered on the builder and is null when none
                // were registered, hence the check.
                if (mCallbacks != null) {
                    for (Callback callback : mCallbacks) callback.onCreate(db);
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // The open database is stored first, so the tracker setup and the callbacks that
                // follow can reach it through RoomDatabase.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (Callback callback : mCallbacks) callback.onOpen(db);
                }
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // The configuration's factory builds the actual SQLite helper. config.name chooses the
        // file, and a null name gives an in-memory database.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(_openCallback).build());
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because deleting every row is disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All the deletes share one transaction. If any delete throws, endTransaction in
            // finally runs without the success mark and the earlier deletes are rolled back.
            super.beginTransaction();
            for (String table : TABLES) _db.execSQL("DELETE FROM `" + table + "`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public TagDao tagDao() {
        // The second null check inside the lock stops two threads that both saw null from building
        // two DAOs. Calls after the first skip the lock entirely.
        if (_tagDao == null) synchronized (this) { if (_tagDao == null) _tagDao = new TagDao_Impl(this); }
        return _tagDao;
    }

    @Override
    public ExerciseDao exerciseDao() {
        if (_exerciseDao == null) synchronized (this) { if (_exerciseDao == null) _exerciseDao = new ExerciseDao_Impl(this); }
        return _exerciseDao;
    }

    @Override
    public WorkoutDao workoutDao() {
        if (_workoutDao == null) synchronized (this) { if (_workoutDao == null) _workoutDao = new WorkoutDao_Impl(this); }
        return _workoutDao;
    }

    @Override
    public PlanDao planDao() {
        if (_planDao == null) synchronized (this) { if (_planDao == null) _planDao = new PlanDao_Impl(this); }
        return _planDao;
    }

    @Override
    public PackageDao packageDao() {
        if (_packageDao == null) synchronized (this) { if (_packageDao == null) _packageDao = new PackageDao_Impl(this); }
        return _packageDao;
    }

    @Override
    public LogDao logDao() {
        if (_logDao == null) synchronized (this) { if (_logDao == null) _logDao = new LogDao_Impl(this); }
        return _logDao;
    }

    @Override
    public WeightDao weightDao() {
        if (_weightDao == null) synchronized (this) { if (_weightDao == null) _weightDao = new WeightDao_Impl(this); }
        return _weightDao;
    }
}
