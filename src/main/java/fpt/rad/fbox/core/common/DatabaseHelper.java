package fpt.rad.fbox.core.common;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

/**
 * The fpt screens' local databases by file name; a table is made in the one opened last.
 */
public final class DatabaseHelper {
	private static final Map<String, SQLiteDatabase> open = new HashMap<>();
	private static SQLiteDatabase current;

	private DatabaseHelper() {
	}

	public static SQLiteDatabase openDatabase(String name, Context context) {
		current = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
		open.put(name, current);
		return current;
	}

	/** A table of VODs by id, kept when it is there already. */
	public static void createTable(String table) {
		current.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id TEXT PRIMARY KEY)");
	}

	public static void closeDatabase(String name) {
		SQLiteDatabase db = open.remove(name);
		if (db != null) {
			db.close();
		}
	}
}
