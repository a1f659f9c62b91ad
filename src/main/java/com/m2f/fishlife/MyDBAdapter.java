package com.m2f.fishlife;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class MyDBAdapter {
	public static final String KEY_ROWID = "_id";
	public static final String KEY_SCORE = "score";
	public static final String KEY_NAME = "name";
	
	private static final String TAG = "DBAdapter";
	private static final String DATABASE_NAME = "fishgames";
	private static final String DATABASE_TABLE = "names";
	private static final int DATABASE_VERSION = 1;
	/**
	 * Score is stored as text; getAllnames casts it, so "10" sorts above "9" in a descending
	 * query.
	 */
	private static final String DATABASE_CREATE =
		"create table names (_id integer primary key autoincrement, "
		+ "score text not null, name text not null " 
		+ ");";
	private final Context context;
	private DatabaseHelper DBHelper;
	private SQLiteDatabase db;
	public MyDBAdapter(Context ctx)
	{
		this.context = ctx;
		DBHelper = new DatabaseHelper(context);
	}
	private static class DatabaseHelper extends SQLiteOpenHelper
	{
		DatabaseHelper(Context context){
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}
		
		@Override
		public void onCreate(SQLiteDatabase db)
		{
			db.execSQL(DATABASE_CREATE);
		}
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.w(TAG, "Upgrading database from version " + oldVersion 
					+ " to "
					+ newVersion + ", which will destroy all old data");
			// An upgrade drops the table and every stored score before recreating it.
			db.execSQL("DROP TABLE IF EXISTS names");
			onCreate(db);
		}
	}
	//---opens the database---
	public MyDBAdapter open() throws SQLException 
	{
		// The first call creates the database file and runs onCreate to build the table.
		db = DBHelper.getWritableDatabase();
		return this;
	}
	//---closes the database---    
	public void close() 
	{
		// Closes the helper's database; the db field must not be used again until open is called.
		DBHelper.close();
	}
	//---insert a name into the database---
	public long insertname(String nscore, String nname) 
	{
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_SCORE, nscore);
		initialValues.put(KEY_NAME, nname);
		
		// Returns the new row id, or -1 if the insert failed.
		return db.insert(DATABASE_TABLE, null, initialValues);
	}
	//---deletes a particular name---
	public boolean deletename(long rowId) 
	{
		// rowId is a long, so it concatenates as a plain number. Returns true only if at least one
		// row was removed.
		return db.delete(DATABASE_TABLE, KEY_ROWID + 
				"=" + rowId, null) > 0;
	}
	//---retrieves all the names, highest score first---
	public Cursor getAllnames() 
	{
		// Highest first by value: score is a text column, so it is compared as a number.
		String orderBy = "CAST(" + KEY_SCORE + " AS INTEGER) DESC";
		return db.query(DATABASE_TABLE, new String[] { KEY_ROWID,
		        KEY_SCORE, KEY_NAME,}, null, null,
		        null, null, orderBy);
	}
	
	//---updates a name---
	 public boolean updatename(long rowId, String nscore,
			 String nname) { 			ContentValues args = new ContentValues(); 			args.put(KEY_SCORE, nscore);
			 args.put(KEY_NAME, nname); 			return db.update(DATABASE_TABLE, args,  KEY_ROWID + 
					 "=" + rowId, null) > 0; 		} 
	 
}
