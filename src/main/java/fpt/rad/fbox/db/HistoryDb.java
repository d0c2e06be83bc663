/*
 * Keeps one row per movie id in a version-1 SQLite file; SQLiteOpenHelper creates the table the
 * first time the file is opened. Because insert replaces any row for the same movie, it also
 * serves as save. update writes the columns the caller gives and delete drops the row; both match
 * on the entry's movie id alone.
 */
package fpt.rad.fbox.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/** The VOD player's history of where each VOD was left (table history: movie, position, chapper). */
public class HistoryDb extends SQLiteOpenHelper {
	public HistoryDb(Context context) {
		super(context, "vod_history.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE history (movie TEXT PRIMARY KEY, position INTEGER, chapper INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** The entries of the VOD, or null when it has none. */
	public ArrayList findByMovieId(String movieId) {
		ArrayList<HistoryEntry> list = new ArrayList<>();
		// The null column list selects every column in table order, so indexes 0, 1 and 2 are
		// movie, position and chapper.
		Cursor cursor = getReadableDatabase().query("history", null, "movie = ?", new String[]{movieId}, null, null, null);
		while (cursor.moveToNext()) {
			list.add(new HistoryEntry(cursor.getString(0), cursor.getInt(1), cursor.getInt(2)));
		}
		cursor.close();
		return list.isEmpty() ? null : list;
	}

	public void insert(HistoryEntry entry) {
		ContentValues values = new ContentValues();
		values.put("movie", entry.movieId);
		values.put("position", entry.position);
		values.put("chapper", entry.chapter);
		// With CONFLICT_REPLACE, saving a movie that is already stored overwrites its position and
		// chapter instead of failing on the primary key.
		getWritableDatabase().insertWithOnConflict("history", null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public void update(HistoryEntry entry, ContentValues values) {
		getWritableDatabase().update("history", values, "movie = ?", new String[]{entry.movieId});
	}

	public void delete(HistoryEntry entry) {
		getWritableDatabase().delete("history", "movie = ?", new String[]{entry.movieId});
	}
}
