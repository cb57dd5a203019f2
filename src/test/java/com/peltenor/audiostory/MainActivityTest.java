/*
 * Robolectric tests that check two things: starting MainActivity leaves an open database with its
 * seven tables, and the back key shows the rating dialog, whose cancel button finishes the
 * activity.
 */
package com.peltenor.audiostory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startOpensDatabaseWithItsTables() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// A second, read-only connection is opened at the activity's own database path. It is
		// closed before the model is queried again.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("audiostory.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
		// Only the seven named tables are counted, so extra tables in the schema would not change
		// the expected 7.
		assertEquals(7, DatabaseUtils.longForQuery(db, "SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name IN "
				+ "('dialogs', 'audio_cats', 'cat_dl', 'stories', 'stories_types', 'questions', 'articles')", null));
		db.close();
		// With no stories saved, the max story date is the string "0".
		assertEquals("0", activity.model.getStoryMaxDate());
	}

	@Test
	public void backKeyAsksForRatingAndCancelFinishes() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		activity.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.rate_5_stars_content), shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The click's effect runs on the main looper, so the looper is drained before isFinishing
		// is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}
