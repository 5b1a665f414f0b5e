/*
 * Defines the app's SQLite schema as public column-name constants and CREATE TABLE strings, and
 * supplies the opened database. The constructor checks only whether the database file exists. If
 * it does not, createdatabase lets SQLiteOpenHelper build an empty schema through onCreate, closes
 * it, overwrites the file with a prepackaged asset through copyDatabase, and writes a number into
 * shared preferences. Every later open goes through SQLiteOpenHelper, which compares the file's
 * stored version with DB_VERSION and calls onUpgrade when it is lower. The constants are public so
 * query code can use the same table and column names as the schema.
 */
package com.mivemex.weight.fast.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.data.ContentV1.Version1;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DBHelper extends SQLiteOpenHelper
{
	public static final String DB_NAME = "lose_weight_pro";
	/**
	 * Passed to SQLiteOpenHelper as the target schema version. A file that reports a lower
	 * version, such as a copied asset at 1, is handed to onUpgrade with that old number, so
	 * raising this value needs a matching case there.
	 */
	public static final int DB_VERSION = 2;

	public static final String TABLE_TAG = "tag";
	public static final String TAG_ID = "_id";
	public static final String TAG_UID = "uid";
	public static final String TAG_NAME = "name";
	/**
	 * Every table keeps an autoincrement _id, and the entity tables also have a separate uid. The
	 * link tables below store tag_uid, exercise_uid, workout_uid, plan_uid and package_uid
	 * columns, and the schema declares no foreign keys, so nothing in the database ties a link row
	 * to an existing uid.
	 */
	public static final String TAG_CREATE = "CREATE TABLE " + TABLE_TAG + "(" + TAG_ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT," + TAG_UID + " INTEGER NOT NULL," + TAG_NAME + " TEXT NOT NULL"
			+ ");";

	public static final String TABLE_EXERCISE_TAG = "exercise_tag";
	public static final String EXERCISE_TAG_ID = "_id";
	public static final String EXERCISE_TAG_TAG_UID = "tag_uid";
	public static final String EXERCISE_TAG_EXERCISE_UID = "exercise_uid";
	public static final String EXERCISE_TAG_CREATE =
			"CREATE TABLE " + TABLE_EXERCISE_TAG + "(" + EXERCISE_TAG_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ EXERCISE_TAG_TAG_UID + " INTEGER NOT NULL," + EXERCISE_TAG_EXERCISE_UID + " INTEGER NOT NULL"
					+ ");";

	public static final String TABLE_EXERCISE = "exercise";
	public static final String EXERCISE_ID = "_id";
	public static final String EXERCISE_UID = "uid";
	public static final String EXERCISE_RAW_NAME = "raw_name";
	public static final String EXERCISE_NAME = "name";
	public static final String EXERCISE_IMAGE_URL = "image_url";
	public static final String EXERCISE_GIF_URL = "gif_url";
	public static final String EXERCISE_LEVEL = "level";
	public static final String EXERCISE_CREATE =
			"CREATE TABLE " + TABLE_EXERCISE + "(" + EXERCISE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ EXERCISE_UID + " INTEGER NOT NULL," + EXERCISE_RAW_NAME + " TEXT NOT NULL," + EXERCISE_NAME
					+ " TEXT NOT NULL," + EXERCISE_IMAGE_URL + " TEXT NOT NULL," + EXERCISE_GIF_URL + " TEXT NOT NULL,"
					+ EXERCISE_LEVEL + " TEXT NOT NULL" + ");";

	public static final String TABLE_WORKOUT_TAG = "workout_tag";
	public static final String WORKOUT_TAG_ID = "_id";
	public static final String WORKOUT_TAG_TAG_UID = "tag_uid";
	/**
	 * The constant says ID but the column it names is workout_uid, in line with the uid columns of
	 * the other link tables; WORKOUT_EXERCISE_WORKOUT_ID below does the same.
	 */
	public static final String WORKOUT_TAG_WORKOUT_ID = "workout_uid";
	public static final String WORKOUT_TAG_IS_EQUIPMENT = "is_equipment";
	/**
	 * SQLite has no BIT type, so a column declared BIT, like DATETIME further down, gets NUMERIC
	 * affinity, and flag values written as 0 or 1 are stored as integers.
	 */
	public static final String WORKOUT_TAG_CREATE =
			"CREATE TABLE " + TABLE_WORKOUT_TAG + "(" + WORKOUT_TAG_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ WORKOUT_TAG_TAG_UID + " INTEGER NOT NULL," + WORKOUT_TAG_WORKOUT_ID + " INTEGER NOT NULL,"
					+ WORKOUT_TAG_IS_EQUIPMENT + " BIT NOT NULL" + ");";


	public static final String TABLE_WORKOUT = "workout";
	public static final String WORKOUT_ID = "_id";
	public static final String WORKOUT_UID = "uid";
	public static final String WORKOUT_NAME = "name";
	public static final String WORKOUT_DURATION = "duration";
	public static final String WORKOUT_DESCRIPTION = "description";
	/**
	 * The column behind this constant is named workouts, so SQL written by hand must use that
	 * name.
	 */
	public static final String WORKOUT_IS_CUSTOM = "workouts";
	public static final String WORKOUT_IS_PURCHASED = "is_purchased";
	public static final String WORKOUT_CREATE =
			"CREATE TABLE " + TABLE_WORKOUT + "(" + WORKOUT_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + WORKOUT_UID
					+ " INTEGER NOT NULL," + WORKOUT_NAME + " TEXT NOT NULL," + WORKOUT_DURATION + " TEXT NOT NULL,"
					+ WORKOUT_DESCRIPTION + " TEXT NOT NULL," + WORKOUT_IS_CUSTOM + " BIT NOT NULL," + WORKOUT_IS_PURCHASED
					+ " BIT NOT NULL" + ");";


	public static final String TABLE_WORKOUT_EXERCISE = "workout_exercise";
	public static final String WORKOUT_EXERCISE_ID = "_id";
	public static final String WORKOUT_EXERCISE_WORKOUT_ID = "workout_uid";
	public static final String WORKOUT_EXERCISE_EXERCISE_UID = "exercise_uid";
	public static final String WORKOUT_EXERCISE_TYPE = "type";
	public static final String WORKOUT_EXERCISE_ROUND = "round";
	public static final String WORKOUT_EXERCISE_REST = "rest";
	public static final String WORKOUT_EXERCISE_BEHAVIOUR = "behaviour";
	public static final String WORKOUT_EXERCISE_DURATION = "duration";
	public static final String WORKOUT_EXERCISE_CREATE =
			"CREATE TABLE " + TABLE_WORKOUT_EXERCISE + "(" + WORKOUT_EXERCISE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ WORKOUT_EXERCISE_WORKOUT_ID + " INTEGER NOT NULL," + WORKOUT_EXERCISE_EXERCISE_UID
					+ " INTEGER NOT NULL," + WORKOUT_EXERCISE_TYPE + " INTEGER NOT NULL," + WORKOUT_EXERCISE_ROUND
					+ " INTEGER NOT NULL," + WORKOUT_EXERCISE_REST + " INTEGER NOT NULL," + WORKOUT_EXERCISE_BEHAVIOUR
					+ " INTEGER NOT NULL," + WORKOUT_EXERCISE_DURATION + " INTEGER NOT NULL" + ");";


	public static final String TABLE_PLAN_TAG = "plan_tag";
	public static final String PLAN_TAG_ID = "_id";
	public static final String PLAN_TAG_TAG_UID = "tag_uid";
	public static final String PLAN_TAG_PLAN_UID = "plan_uid";
	public static final String PLAN_TAG_CREATE =
			"CREATE TABLE " + TABLE_PLAN_TAG + "(" + PLAN_TAG_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ PLAN_TAG_TAG_UID + " INTEGER NOT NULL," + PLAN_TAG_PLAN_UID + " INTEGER NOT NULL" + ");";

	public static final String TABLE_PLAN = "plan";
	public static final String PLAN_ID = "_id";
	public static final String PLAN_UID = "uid";
	public static final String PLAN_NAME = "name";
	public static final String PLAN_DESCRIPTION = "description";
	public static final String PLAN_IMAGE_URL = "image_url";
	public static final String PLAN_TYPE = "type";
	public static final String PLAN_RAW_NAME = "raw_name";
	public static final String PLAN_IS_PURCHASED = "is_purchased";
	public static final String PLAN_CREATE =
			"CREATE TABLE " + TABLE_PLAN + "(" + PLAN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + PLAN_UID
					+ " INTEGER NOT NULL," + PLAN_NAME + " TEXT NOT NULL," + PLAN_DESCRIPTION + " TEXT NOT NULL,"
					+ PLAN_IMAGE_URL + " TEXT NOT NULL," + PLAN_TYPE + " TEXT NOT NULL," + PLAN_RAW_NAME
					+ " TEXT NOT NULL," + PLAN_IS_PURCHASED + " BIT NOT NULL" + ");";

	public static final String TABLE_TRAINING_PLAN_WORKOUT = "training_plan_workout";
	public static final String TRAINING_PLAN_WORKOUT_ID = "_id";
	public static final String TRAINING_PLAN_WORKOUT_PLAN_UID = "plan_uid";
	public static final String TRAINING_PLAN_WORKOUT_WORKOUT_UID = "workout_uid";
	public static final String TRAINING_PLAN_WORKOUT_CREATE =
			"CREATE TABLE " + TABLE_TRAINING_PLAN_WORKOUT + "(" + TRAINING_PLAN_WORKOUT_ID
					+ " INTEGER PRIMARY KEY AUTOINCREMENT," + TRAINING_PLAN_WORKOUT_PLAN_UID + " INTEGER NOT NULL,"
					+ TRAINING_PLAN_WORKOUT_WORKOUT_UID + " INTEGER NOT NULL" + ");";

	public static final String TABLE_NUTRITION_PLAN = "nutrition_plan";
	public static final String NUTRITION_PLAN_ID = "_id";
	public static final String NUTRITION_PLAN_PLAN_UID = "plan_uid";
	public static final String NUTRITION_PLAN_TEXT = "text";
	/**
	 * Declared BLOB, this text column has BLOB affinity, so SQLite stores whatever value is bound,
	 * string or bytes, without converting it.
	 */
	public static final String NUTRITION_PLAN_CREATE = "CREATE TABLE " + TABLE_NUTRITION_PLAN + "(" + NUTRITION_PLAN_ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT," + NUTRITION_PLAN_PLAN_UID + " INTEGER NOT NULL,"
			+ NUTRITION_PLAN_TEXT + " BLOB NOT NULL" + ");";

	public static final String TABLE_PACKAGE_TAG = "package_tag";
	public static final String PACKAGE_TAG_ID = "_id";
	public static final String PACKAGE_TAG_TAG_UID = "tag_uid";
	public static final String PACKAGE_TAG_PACKAGE_UID = "package_uid";
	public static final String PACKAGE_TAG_CREATE =
			"CREATE TABLE " + TABLE_PACKAGE_TAG + "(" + PACKAGE_TAG_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ PACKAGE_TAG_TAG_UID + " INTEGER NOT NULL," + PACKAGE_TAG_PACKAGE_UID + " INTEGER NOT NULL" + ");";

	public static final String TABLE_PACKAGE = "package";
	public static final String PACKAGE_ID = "_id";
	public static final String PACKAGE_UID = "uid";
	public static final String PACKAGE_NAME = "name";
	public static final String PACKAGE_IMAGE_URL = "image_url";
	public static final String PACKAGE_DESCRIPTION = "description";
	public static final String PACKAGE_SKU = "sku";
	public static final String PACKAGE_RAW_NAME = "raw_name";
	public static final String PACKAGE_IS_PURCHASED = "is_purchased";
	public static final String PACKAGE_CREATE =
			"CREATE TABLE " + TABLE_PACKAGE + "(" + PACKAGE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + PACKAGE_UID
					+ " INTEGER NOT NULL," + PACKAGE_NAME + " TEXT NOT NULL," + PACKAGE_IMAGE_URL + " TEXT NOT NULL,"
					+ PACKAGE_DESCRIPTION + " TEXT NOT NULL," + PACKAGE_SKU + " TEXT NOT NULL," + PACKAGE_RAW_NAME
					+ " TEXT NOT NULL," + PACKAGE_IS_PURCHASED + " BIT NOT NULL" + ");";

	public static final String TABLE_PACKAGE_PLAN = "package_plan";
	public static final String PACKAGE_PLAN_ID = "_id";
	public static final String PACKAGE_PLAN_PACKAGE_UID = "package_uid";
	public static final String PACKAGE_PLAN_PLAN_UID = "plan_uid";
	public static final String PACKAGE_PLAN_CREATE =
			"CREATE TABLE " + TABLE_PACKAGE_PLAN + "(" + PACKAGE_PLAN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ PACKAGE_PLAN_PACKAGE_UID + " INTEGER NOT NULL," + PACKAGE_PLAN_PLAN_UID + " INTEGER NOT NULL" + ");";

	public static final String TABLE_LOG = "log";
	public static final String LOG_ID = "_id";
	public static final String LOG_WORKOUT_UID = "workout_uid";
	public static final String LOG_DURATION = "duration";
	public static final String LOG_NOTE = "note";
	public static final String LOG_DATE = "date";
	/**
	 * The note column is the only non-key column in the schema without NOT NULL, so a log row may
	 * leave it out. The date column is declared DATETIME and so has NUMERIC affinity.
	 */
	public static final String LOG_CREATE =
			"CREATE TABLE " + TABLE_LOG + "(" + LOG_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + LOG_WORKOUT_UID
					+ " INTEGER NOT NULL," + LOG_DURATION + " INTEGER NOT NULL," + LOG_NOTE + " TEXT," + LOG_DATE
					+ " DATETIME NOT NULL" + ");";

	public static final String TABLE_REMINDER = "reminder";
	public static final String REMINDER_ID = "_id";
	public static final String REMINDER_TIME = "time";
	public static final String REMINDER_MON = "mon";
	public static final String REMINDER_TUE = "tue";
	public static final String REMINDER_WED = "wed";
	public static final String REMINDER_THU = "thu";
	public static final String REMINDER_FRI = "fri";
	public static final String REMINDER_SAT = "sat";
	public static final String REMINDER_SUN = "sun";
	/**
	 * Holds one time plus one flag per weekday. onUpgrade also runs this statement for databases
	 * at version 1, so the same definition serves new and upgraded files.
	 */
	public static final String REMINDER_CREATE =
			"CREATE TABLE " + TABLE_REMINDER + "(" + REMINDER_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + REMINDER_TIME
					+ " INTEGER NOT NULL," + REMINDER_MON + " BIT NOT NULL," + REMINDER_TUE + " BIT NOT NULL," + REMINDER_WED
					+ " BIT NOT NULL," + REMINDER_THU + " BIT NOT NULL," + REMINDER_FRI + " BIT NOT NULL," + REMINDER_SAT
					+ " BIT NOT NULL," + REMINDER_SUN + " BIT NOT NULL" + ");";

	/**
	 * Used to find the database path, read the asset and write shared preferences. It is assigned
	 * right after super, before checkdatabase dereferences it.
	 */
	private Context mContext;

	/**
	 * Any IOException inside createdatabase's copy block is turned into an Error there, so a
	 * failed copy reaches callers as an Error rather than as the declared IOException.
	 */
	public DBHelper(Context context) throws IOException
	{
		// créée la base si inexistante
		super(context, DB_NAME, null, DB_VERSION);
		this.mContext = context;
		// Only a missing file triggers the asset copy. An existing file, even one at an older
		// version, is left for SQLiteOpenHelper to upgrade on the next open.
		if (!checkdatabase())
		{
			createdatabase();
		}
	}

	/**
	 * Repeats the existence check, so calling this public method after the file exists does
	 * nothing and cannot overwrite a database already in use.
	 */
	public void createdatabase() throws IOException
	{
		boolean dbexist = checkdatabase();
		if (!dbexist)
		{

			// Opening here makes SQLiteOpenHelper create the file and run onCreate. It is closed
			// before the copy overwrites that file, so the next open reads the copied file, whose own
			// user_version decides whether onUpgrade runs.
			this.getReadableDatabase();
			this.close();
			try
			{
				// Version1.getV1 returns the asset name, which copyDatabase looks up under the
				// text/ asset folder and writes over the file that onCreate just filled.
				copyDatabase(Version1.getV1(mContext));
				SharedPreferences mSPVersion = mContext
						.getSharedPreferences(mContext.getString(R.string.preferenceVersion), Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = mSPVersion.edit();
				// The value 50 is stored under the version key only after the copy returns, so a
				// failed copy leaves the preference unwritten.
				editor.putInt(mContext.getString(R.string.preferenceVersion_versionNumber), 50);
				// commit writes synchronously and returns whether it succeeded, and that result is
				// not checked.
				editor.commit();

			} catch (IOException e)
			{
				// Error is unchecked and not an Exception, so handlers for IOException or
				// Exception in callers do not catch it. The original exception is not attached as
				// its cause.
				throw new Error("Error copying database");
			}
		}
	}

	private boolean checkdatabase()
	{
		boolean checkdb = false;
		try
		{
			// getDatabasePath only builds the path in the app's database directory. Existence is
			// the whole test, so an empty or half-written file counts as an existing database.
			File dbfile = mContext.getDatabasePath(DB_NAME);
			checkdb = dbfile.exists();
		} catch (SQLiteException ignored)
		{
			System.out.println("Database doesn't exist");
		}
		return checkdb;
	}

	/**
	 * SQLiteOpenHelper calls this when it opens a file whose stored version is 0, which here
	 * happens inside createdatabase just before copyDatabase replaces the file. The statements
	 * have no IF NOT EXISTS, so they would fail on a database that already holds these tables.
	 */
	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL(TAG_CREATE);
		db.execSQL(EXERCISE_TAG_CREATE);
		db.execSQL(EXERCISE_CREATE);
		db.execSQL(WORKOUT_TAG_CREATE);
		db.execSQL(WORKOUT_CREATE);
		db.execSQL(WORKOUT_EXERCISE_CREATE);
		db.execSQL(PLAN_TAG_CREATE);
		db.execSQL(PLAN_CREATE);
		db.execSQL(TRAINING_PLAN_WORKOUT_CREATE);
		db.execSQL(NUTRITION_PLAN_CREATE);
		db.execSQL(PACKAGE_TAG_CREATE);
		db.execSQL(PACKAGE_CREATE);
		db.execSQL(PACKAGE_PLAN_CREATE);
		db.execSQL(LOG_CREATE);
		db.execSQL(REMINDER_CREATE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		// Only an old version of 1 has a step. For example, a file reporting version 1 opened with
		// DB_VERSION 2 reaches case 1 and gains the reminder table, while any other old version
		// runs nothing.
		switch (oldVersion)
		{
			case 1:
			{
				// reminder table added
				db.execSQL(REMINDER_CREATE);
			}
		}
	}

	/**
	 * Replaces the database file with the asset named by dbName under text/. createdatabase closes
	 * the helper first, so no open connection is using the file while it is overwritten.
	 */
	public void copyDatabase(String dbName) throws IOException
	{
		// Open your local db as the input stream
		InputStream myInput = mContext.getAssets().open("text/" + dbName);
		// Open an empty folder
		File outFileName = mContext.getDatabasePath(DB_NAME);
		if (!outFileName.exists()) outFileName.mkdir();

		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		// transfer bytes from the input file to the output file
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, which also ends this loop. Each pass writes only the
		// bytes actually read, so a final chunk of, say, 300 of 1024 bytes is written without
		// padding.
		while ((length = myInput.read(buffer)) > 0)
		{
			myOutput.write(buffer, 0, length);
		}

		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}
}
