/*
 * Robolectric tests of the Model held by a freshly started MainActivity. Each test writes through
 * the model's update methods and reads the data back through its getters. Together they cover
 * stories and their article views, story types, categories and dialog downloads, dialog dates,
 * likes, type records, questions and articles.
 */
package com.peltenor.audiostory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.peltenor.adapter.AudioDl;
import com.peltenor.adapter.Categories;
import com.peltenor.adapter.Question;
import com.peltenor.adapter.Story;
import com.peltenor.model.Article;
import com.peltenor.model.Model;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ModelTest {

	private MainActivity activity;
	private Model model;

	@Before
	public void start() {
		activity = Robolectric.setupActivity(MainActivity.class);
		model = activity.model;
	}

	@Test
	public void storiesAreSavedReadListedAndDeleted() {
		// The seven-argument save sets state to 2. The next six-argument call changes id 1's
		// title, content and vote, but state stays 2, as asserted below.
		model.updateStory(1, "First", "one.png", "Once upon a time", 0, 0, 2);
		model.updateStory(1, "First story", "one.png", "Once", 3, 0);
		model.updateStory(2, "Second", "two.png", "Later", 0, 0, 0);
		Story story = model.getStoryById(1L);
		assertEquals("First story", story.getTitle());
		assertEquals("one.png", story.getIntroImg());
		assertEquals("Once", story.getContent());
		assertEquals(3, story.getVote());
		assertEquals(2, story.getState());

		// After story 2 gets vote 5 and story 1 is marked read, category 46 lists both stories, 45
		// lists only the voted one and 47 only the read one.
		model.updateStoryVote(2, 5, 1);
		model.updateRead(1);
		assertEquals(2, model.getArticlesByCat(46).size());
		ArrayList<Article> voted = model.getArticlesByCat(45);
		assertEquals(1, voted.size());
		assertEquals("two.png", voted.get(0).getImg());
		assertEquals("5", voted.get(0).getVote());
		ArrayList<Article> read = model.getArticlesByCat(47);
		assertEquals(1, read.size());
		assertEquals(1, read.get(0).getIsRead());
		// Once stories exist, the max date is no longer the "0" returned for an empty database.
		assertNotEquals("0", model.getStoryMaxDate());

		// deleteStory removes id 1, and deleteComment, given story 2 as an object, removes story 2
		// too. Category 46 is then empty, and looking up 2 gives an id of 0.
		model.deleteStory(1L);
		model.deleteComment(model.getStoryById(2L));
		assertEquals(0, model.getArticlesByCat(46).size());
		assertEquals(0, model.getStoryById(2L).getId());
	}

	@Test
	public void storyTypesAreKeptOnce() {
		// Saving the pair (3, 1) twice keeps one row, so getTypesStory("1") returns ["3", "4"]
		// with no duplicate.
		model.updateStoryType("3", "1");
		model.updateStoryType("3", "1");
		model.updateStoryType("4", "1");
		assertArrayEquals(new String[]{"3", "4"}, model.getTypesStory("1"));
		assertTrue(model.getStoryType("3", "1"));

		// After the pair (3, 1) is deleted, getStoryType reports it absent and only "4" remains.
		model.deleteStoryType("3", "1");
		assertFalse(model.getStoryType("3", "1"));
		assertArrayEquals(new String[]{"4"}, model.getTypesStory("1"));
	}

	@Test
	public void dialogsAreListedByCategory() {
		// Saving an existing id again renames it in place, so category 2 ends up titled "Travel
		// talk".
		model.updateCat(1, "Everyday", 0);
		model.updateCat(2, "Travel", 1);
		model.updateCat(2, "Travel talk", 1);
		assertTrue(model.checkCatExist(2L));
		assertFalse(model.checkCatExist(9L));

		model.updateDialog(10, "Hotel", "h.png", "h.mp3", "2026-01-02", "A: Hi", 1);
		model.updateDialog(11, "Airport", "a.png", "a.mp3", "2026-01-03", "B: Hello", 1);
		// Null fields leave the stored values: dialog 10 keeps the title "Hotel" and takes the new
		// audio file.
		model.updateDialog(10, null, null, "hotel.mp3", null, null, 1);
		AudioDl dl = new AudioDl();
		dl.setDialog("C: Bye");
		// Given id 0, the object form stores a new row. checkExistDl shows that the row received
		// id 12.
		model.updateDialog(0, dl, 1);
		assertTrue(model.checkExistDl(12));
		assertFalse(model.checkExistDl(13));
		// Saving 12 again with a last argument of 0 keeps it out of getDialogs, which then returns
		// only 10 and 11.
		model.updateDialog(12, dl, 0);
		for (int id = 10; id <= 12; id++) {
			model.updateCatDl(2, id);
			model.updateCatDl(1, id);
		}
		// Linking dialog 10 to category 2 a second time adds no duplicate to the list below.
		model.updateCatDl(2, 10);
		model.updateDownloaded(10, 1);

		ArrayList<AudioDl> dialogs = model.getDialogs(2);
		assertEquals(2, dialogs.size());
		assertEquals("Airport", dialogs.get(0).getTitle());
		assertEquals("Hotel", dialogs.get(1).getTitle());
		assertEquals("hotel.mp3", dialogs.get(1).getAudio());
		assertEquals(1, dialogs.get(1).getDownloaded());
		// Only category 2, saved with a last argument of 1, is listed; category 1, saved with 0,
		// is not. Its count "2" matches its two listed dialogs.
		ArrayList<Categories> cats = model.getCategories();
		assertEquals(1, cats.size());
		assertEquals("Travel talk", cats.get(0).getTitle());
		assertEquals("2", cats.get(0).getCount());
	}

	@Test
	public void datesComeFromTheDialogs() {
		// Dialogs are saved from day 21 down to day 1, each carrying its own day's date.
		for (int day = 21; day >= 1; day--) {
			model.updateDialog(day, "Dialog " + day, null, null, String.format("2026-01-%02d", day), null, 1);
			// While only days 21 to 2 are saved, getNewDate still gives "0". After day 1 is saved,
			// it gives day 1's date, while getMaxDate gives day 21's.
			if (day == 2) {
				assertEquals("0", model.getNewDate());
			}
		}
		assertEquals("2026-01-21", model.getMaxDate());
		assertEquals("2026-01-01", model.getNewDate());
	}

	@Test
	public void likesAreCountedAndListed() {
		model.updateDialog(1, "A", null, null, null, null, 1);
		model.updateDialog(2, "B", null, null, null, null, 1);
		// updateLike on dialog 2 returns 1. After updateNumbLike sets 7, getNLike counts one liked
		// dialog, and getLikedDialogs lists only dialog 2 with numb_liked 7 and is_sync 0.
		assertEquals(1, model.updateLike(2, 1, true));
		model.updateNumbLike(2, 7, false);
		assertEquals(1, model.getNLike());
		ArrayList<AudioDl> liked = model.getLikedDialogs();
		assertEquals(1, liked.size());
		assertEquals(2, liked.get(0).getId());
		assertEquals(7, liked.get(0).getNumbLiked());
		assertEquals(0, liked.get(0).getIsSync());
	}

	@Test
	public void typesAreSavedAndCleared() {
		// A second save with id 5 replaces the title, so two types exist rather than three. An id
		// never saved comes back with id 0.
		model.updateType(5, "Fairy tales", "f.png");
		model.updateType(5, "Fables", "f.png");
		model.updateType(6, "Myths", "m.png");
		assertEquals("Fables", model.getTypeById(5L).getTitle());
		assertEquals(0, model.getTypeById(7L).getId());
		assertEquals(2, model.getAllTypes().size());
		model.deleteAllTypes();
		assertEquals(0, model.getAllTypes().size());
	}

	@Test
	public void questionsAreReadAndArticlesWritten() {
		// A direct connection writes and reads rows beside the model's own connection. The
		// questions table takes four values per row.
		SQLiteDatabase db = activity.openOrCreateDatabase("audiostory.db", 0, null);
		db.execSQL("INSERT INTO questions VALUES (3, 'Who wrote it?', 'Tom|Ann', 'Ann')");
		Question question = model.getQuestion("3");
		assertEquals("Who wrote it?", question.getQuestion());
		assertEquals("Tom|Ann", question.getAnswers());
		assertEquals("Ann", question.getCorrect());

		// Saving article 8 again replaces its text, so the later body is the one read back.
		model.updateArticle(8, "News", "Body", "2026-02-01", 1, 4);
		assertEquals("Body", DatabaseUtils.stringForQuery(db, "SELECT article FROM articles WHERE id = 8", null));
		model.updateArticle(8, "News", "Body 2", "2026-02-02", 1, 4);
		assertEquals("Body 2", DatabaseUtils.stringForQuery(db, "SELECT article FROM articles WHERE id = 8", null));
		db.close();
	}
}
