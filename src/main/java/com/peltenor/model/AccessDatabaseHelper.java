/*
 * Opens the app's SQLite database at version 1 and builds its tables from a SQL script in assets
 * on first creation. createDataBase must run before the database is first opened, because onCreate
 * splits and runs the schema string that it fills.
 */
package com.peltenor.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AccessDatabaseHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "audiostory.db";
	private static final String SCHEMA = "schema.sql";
	private Context context;
	private String schema;

	public AccessDatabaseHelper(Context context) {
		super(context, DB_NAME, null, 1);
		this.context = context;
	}

	// Doc cau truc DB tu assets, de onCreate tao cac bang khi DB moi
	public void createDataBase() throws IOException {
		InputStream in = context.getAssets().open(SCHEMA);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int length;
		while ((length = in.read(buffer)) > 0) {
			out.write(buffer, 0, length);
		}
		in.close();
		// The text is decoded only after the whole file is read, so a multi-byte character split
		// across two 1024-byte reads stays intact.
		schema = out.toString("UTF-8");
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Splitting on every semicolon requires that no statement holds one inside a literal.
		// Blank pieces, such as the text after the last semicolon, are skipped.
		for (String sql : schema.split(";")) {
			if (sql.trim().length() > 0) {
				db.execSQL(sql);
			}
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only version 1 exists
	}
}
