/*
 * Stores tasks in SQLite in a single Task table. Each row has an autoincrement _id and text
 * columns for category, title, detail, date, image and Uni. The read methods use rawQuery and map
 * columns by position 0 to 6, so the column order in CREATE_TASK must stay as it is.
 * getFilterTaskDetails filters by the category returned from Customfont.getCategory(). getCategory
 * returns the category of every row. addTask and the three read methods close the database they
 * open; updateTask and deleteTask leave it open.
 */
package com.meldarix.wannado;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.meldarix.wannado.bean.TaskBean;

import java.util.ArrayList;
import java.util.List;

public class Database extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "WannaDatabase";
	private static final String TABLE_Task = "Task";
	private static final int DATABASE_VERSION = 1;

	// Table column name
	public static final String KEY_CATEGORY = "TaskCategory";
	public static final String KEY_TASK_TITLE = "TaskName";
	public static final String KEY_TASK_DETAIL = "TaskDetail";
	public static final String KEY_DATE = "TaskDate";
	public static final String KEY_IMAGE = "Image";
	public static final String KEY_UNIQUE = "Uni";

	private static final String CREATE_TASK = "create table " + TABLE_Task
			+ "(" + BaseColumns._ID + " integer primary key autoincrement, "
			+ KEY_CATEGORY + " text not null," + KEY_TASK_TITLE
			+ " text not null," + KEY_TASK_DETAIL + " text not null, "
			+ KEY_DATE + " text not null," + KEY_IMAGE + " text ," + KEY_UNIQUE
			+ " text not null" + "); ";

	/**
	 * Only addTask uses this field; the other methods use local variables that hide it.
	 */
	SQLiteDatabase db;

	/**
	 * The name, factory and version arguments are ignored. Both constructors always open
	 * WannaDatabase at version 1.
	 */
	public Database(Context context, String name, CursorFactory factory,
			int version) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	public Database(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * SQLiteOpenHelper calls this only when the database file does not exist yet.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TASK);
	}

	/**
	 * This runs only when DATABASE_VERSION is raised above the version stored in the file. It
	 * drops the Task table together with all its rows.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		String dropTableSql = "DROP TABLE IF EXISTS " + TABLE_Task;
		db.execSQL(dropTableSql);
	}

	public void addTask(TaskBean tb) {

		db = getWritableDatabase();
		ContentValues cv = new ContentValues();

		cv.put(KEY_CATEGORY, tb.getTaskCategory());
		cv.put(KEY_TASK_TITLE, tb.getTaskName());
		cv.put(KEY_TASK_DETAIL, tb.getTaskDetail());
		cv.put(KEY_DATE, tb.getDate());
		cv.put(KEY_IMAGE, tb.get_image());
		// Category, title, detail, date and Uni are NOT NULL. If any of them is null, insert
		// fails, logs the error and returns -1 instead of throwing.
		cv.put(KEY_UNIQUE, tb.get_Uni());

		db.insert(TABLE_Task, null, cv);
		db.close();

	}

	public List<TaskBean> getTaskDetails() {
		List<TaskBean> tasks = new ArrayList<TaskBean>();
		// Select All Query
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "SELECT * FROM " + TABLE_Task;

		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				TaskBean tb = new TaskBean();
				// Index 0 is the integer _id, which getString returns as text, for example 7
				// becomes "7". Indexes 1 to 6 follow the column order in CREATE_TASK.
				tb.setid(cursor.getString(0));
				tb.setTaskCategory(cursor.getString(1));
				tb.setTaskName(cursor.getString(2));
				tb.setTaskDetail(cursor.getString(3));
				tb.setDate(cursor.getString(4));
				tb.set_image(cursor.getString(5));
				tb.set_Uni(cursor.getString(6));

				tasks.add(tb);
			} while (cursor.moveToNext());
		}

		// closing connection
		cursor.close();
		db.close();

		return tasks;
	}

	/**
	 * The category comes from the shared Customfont value, so callers must set it first, as
	 * Filter_Task.openCategory does.
	 */
	public List<TaskBean> getFilterTaskDetails() {
		List<TaskBean> tasks = new ArrayList<TaskBean>();
		// Tasks of the currently selected category
		SQLiteDatabase db = this.getReadableDatabase();

		// The category is bound through the ? placeholder, so the category text is never spliced
		// into the SQL. The match is exact and case-sensitive, so "Food" does not match "food".
		Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_Task
				+ " WHERE TaskCategory=?",
				new String[] { String.valueOf(Customfont.getCategory()) });

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				TaskBean tb = new TaskBean();
				tb.setid(cursor.getString(0));
				tb.setTaskCategory(cursor.getString(1));
				tb.setTaskName(cursor.getString(2));
				tb.setTaskDetail(cursor.getString(3));
				tb.setDate(cursor.getString(4));
				tb.set_image(cursor.getString(5));
				tb.set_Uni(cursor.getString(6));

				tasks.add(tb);
			} while (cursor.moveToNext());
		}

		// closing connection
		cursor.close();
		db.close();

		return tasks;
	}

	public List<String> getCategory() {
		List<String> labels = new ArrayList<String>();

		// Select All Query
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "SELECT * FROM " + TABLE_Task;

		Cursor cursor = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				// This adds one entry per row, including duplicates. For example, two Food tasks
				// and one Book task give ["Food", "Food", "Book"]. Callers only test it with
				// contains.
				labels.add(cursor.getString(1));
			} while (cursor.moveToNext());
		}

		// closing connection
		cursor.close();
		db.close();

		// returning labels
		return labels;
	}

	/**
	 * Only the detail column changes, in the row whose _id matches. The return value is the number
	 * of rows updated: 1 when the id exists, 0 when it does not, since _id is the primary key.
	 */
	public int updateTask(TaskBean tb) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_TASK_DETAIL, tb.getTaskDetail());

		// updating row
		return db.update(TABLE_Task, values, BaseColumns._ID + " = ?",
				new String[] { String.valueOf(tb.getid()) });
	}

	/**
	 * An id that matches no row deletes nothing and raises no error.
	 */
	public void deleteTask(String id) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_Task, BaseColumns._ID + " = ?",
				new String[] { String.valueOf(id) });
	}

}
