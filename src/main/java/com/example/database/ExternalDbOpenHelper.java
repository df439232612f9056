package com.example.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalvivan.bigdatahadoop.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the question bank shipped in assets/. The first open copies it into the app's database
 * folder; later opens use that copy, so favourites last from one start to the next.
 */
public class ExternalDbOpenHelper {
	/**
	 * The favourites filter matches the flag as the string "1", so any other stored value counts
	 * as not a favourite.
	 */
	private static final String TABLE = "questions";
	private final Context context;
	private final String name;

	public ExternalDbOpenHelper(Context context, String name) {
		this.context = context;
		this.name = name;
	}

	private SQLiteDatabase open() {
		File file = context.getDatabasePath(name);
		if (!file.exists()) {
			// A fresh install may have no database folder yet, and the copy into it would fail
			// without one.
			file.getParentFile().mkdirs();
			try (InputStream in = context.getAssets().open(name);
					OutputStream out = new FileOutputStream(file)) {
				byte[] buffer = new byte[8192];
				// read returns -1 at the end of the asset, which ends the loop.
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
			} catch (IOException e) {
				// A partial copy is removed so the next open copies again instead of opening a
				// cut-off file.
				file.delete();
				throw new IllegalStateException("Cannot copy the database " + name, e);
			}
		}
		return SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
	}

	private List<Question> questions(String where, String[] args) {
		List<Question> list = new ArrayList<Question>();
		// Each call opens and closes its own connection, so none outlives the call.
		SQLiteDatabase db = open();
		try (Cursor c = db.query(TABLE, new String[] { "id", "question", "opta", "optb", "optc",
				"optd", "answer", "explanation", "isfav" }, where, args, null, null, "id")) {
			while (c.moveToNext()) {
				list.add(new Question(c.getInt(0), c.getString(1), c.getString(2), c.getString(3),
						c.getString(4), c.getString(5), c.getString(6), c.getString(7),
						c.getString(8)));
			}
		} finally {
			db.close();
		}
		return list;
	}

	/** Every question, in id order. */
	public List<Question> getAllQuestions() {
		return questions(null, null);
	}

	/** The favourites, in id order; their count is kept in Utils for the favourites quiz. */
	public List<Question> getFAVAllQuestions() {
		List<Question> favourites = questions("isfav = ?", new String[] { "1" });
		Utils.setNoOFav(favourites.size());
		return favourites;
	}

	/** Sets the favourite flag of question id to fav. */
	public void updateContact(int id, int fav) {
		ContentValues values = new ContentValues();
		// The flag is stored as text; only fav 1 makes a favourite.
		values.put("isfav", String.valueOf(fav));
		SQLiteDatabase db = open();
		try {
			db.update(TABLE, values, "id = ?", new String[] { String.valueOf(id) });
		} finally {
			db.close();
		}
	}

	/** Sets the favourite flag of question id to fav, as updateContact does. */
	public void updateUnFavCount(int id, int fav) {
		updateContact(id, fav);
	}
}
