/*
 * Wraps a SQLite database reached through AccessDatabaseHelper and maps its rows to objects:
 * dialogs and their categories (linked by the cat_dl table), stories read as Story or Article,
 * rows of articles and questions, and story-type links. Callers build it with a Context, call
 * createDatabase so the helper prepares the file, then call open before any query, because every
 * method uses the database field that open sets. close releases the connection through the helper.
 * Most writes check first and then write: a lookup decides whether a row is updated or inserted.
 * The row readers read columns by fixed position, so they depend on each table's column order.
 */
package com.peltenor.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.peltenor.adapter.AudioDl;
import com.peltenor.adapter.Categories;
import com.peltenor.adapter.Question;
import com.peltenor.adapter.Story;
import com.peltenor.adapter.TypeData;

import java.io.IOException;
import java.util.ArrayList;

public class Model {

    // Database fields
    private SQLiteDatabase database;
    /**
     * The helper owns the connection. The database field stays null until open assigns it.
     */
    private AccessDatabaseHelper dbHelper;
    private String[] storiesALLCL = {"id", "title", "intro_img", "content", "tacgia", "is_voted", "vote"};
    /**
     * Column list for getAllTypes. cursorToType reads positions 0 and 1, so id and title must stay
     * first.
     */
    private String[] TypeAllCL = {"id", "title", "intro_img"};

    public Model(Context context) {
        dbHelper = new AccessDatabaseHelper(context);
    }

    public void open() throws SQLException {
        Log.v("database", "open");
        // Every query method uses this writable connection, so open must come before any of them.
        database = dbHelper.getWritableDatabase();
    }

    /**
     * Asks the helper to build the database. An IOException is logged and rethrown as an unchecked
     * Error, so callers need no throws clause. Returning this allows chaining, e.g. new
     * Model(ctx).createDatabase() followed by open().
     */
    public Model createDatabase() throws SQLException {
        try {
            dbHelper.createDataBase();
        } catch (IOException mIOException) {
            Log.e("database", mIOException.toString() + "  UnableToCreateDatabase");
            throw new Error("UnableToCreateDatabase");

        }
        return this;
    }

    public void close() {
        dbHelper.close();
    }
    // Kiem tra xem trong DB hien tai da co hoi thoai nay chua
    public boolean checkExistDl(int dl_id) {
        boolean check = false;
        Cursor cursor = database.rawQuery("SELECT id FROM dialogs a  WHERE  a.id = " + dl_id, null);
        cursor.moveToFirst();
        // With no matching row, moveToFirst leaves the cursor without a row, so getInt throws and
        // the catch returns false. When a row exists, check becomes true whatever the id value is;
        // the if only picks the log message.
        try {
            if (cursor.getInt(0) > 0) {
                Log.v("checkExistDl", "dl exist" + cursor.getInt(0));
            } else {
                Log.v("checkExistDl", "dl does not exist");
            }
            check = true;
        } catch (Exception e) {
            Log.v("checkExistDl", "dl does not exist");
            check= false;
        }
        return check;
    }

    /**
     * max() over an empty dialogs table still returns one row holding NULL, so this can return
     * null.
     */
    public String getMaxDate() {
        Cursor cursor = database.rawQuery("SELECT max(a.updated) FROM dialogs a  WHERE  1", null);
        cursor.moveToFirst();
        return cursor.getString(0);
    }

    /**
     * Returns dialogs of one category with status 1, sorted by title, by joining through cat_dl.
     * When nothing matches, isAfterLast is true at once and the list comes back empty.
     */
    public ArrayList<AudioDl> getDialogs(int cat_id) {
        ArrayList<AudioDl> dialogs = new ArrayList<AudioDl>();
        Cursor cursor = database.rawQuery("SELECT a.* FROM dialogs a " +
                " INNER JOIN cat_dl b on a.id = b.dl_id WHERE b.cat_id = " + cat_id + " and a.status = 1 " +
                " ORDER BY a.title ASC", null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            AudioDl dialog = cursorToDialog(cursor);
            dialogs.add(dialog);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return dialogs;
    }

    /**
     * Produces one row per category whose parent is above 0, counting only linked dialogs with
     * status 1. The condition on c.status in WHERE also drops links whose dialog row is missing,
     * and with it any category left with no such dialog.
     */
    public ArrayList<Categories> getCategories() {
        ArrayList<Categories> categories = new ArrayList<Categories>();
        Cursor cursor = database.rawQuery("SELECT a.id, a.title, count(b.dl_id)" +
                "FROM audio_cats a  INNER JOIN cat_dl b on a.id = b.cat_id LEFT JOIN dialogs c on c.id = b.dl_id where a.parent > 0 AND c.status = 1 " +
                "GROUP BY b.cat_id", null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Categories category = cursorToCategory(cursor);
            categories.add(category);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return categories;
    }

    /**
     * Counts liked dialogs whatever their status. If the read fails, the result stays 0.
     */
    public int getNLike() {
        int like = 0;
        Cursor cursor = database.rawQuery("SELECT count(a.id)" +
                "FROM  dialogs a where a.liked = 1", null);
        cursor.moveToFirst();
        try {
            like = cursor.getInt(0);
        } catch (Exception e) {
        }
        return like;
    }

    /**
     * Same mapping as getDialogs, but selects liked dialogs with status 1 across all categories,
     * ordered by id.
     */
    public ArrayList<AudioDl> getLikedDialogs() {
        ArrayList<AudioDl> dialogs = new ArrayList<AudioDl>();
        Cursor cursor = database.rawQuery("SELECT a.* FROM dialogs a " +
                " where a.liked = 1 and a.status = 1 " +
                " ORDER BY id ASC", null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            AudioDl dialog = cursorToDialog(cursor);
            dialogs.add(dialog);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return dialogs;
    }

    /**
     * Removes the stories row whose id matches the given story.
     */
    public void deleteComment(Story story) {
        long id = story.getId();
        System.out.println("Comment deleted with id: " + id);
        database.delete("stories", "id = " + id, null);
    }

    // Lay ra truyen dua vao id truyen
    public Story getStoryById(Long story_id) {
        // Id 0 marks "not found". Callers such as updateStory test getId() != 0, so this
        // placeholder must keep id 0 when the lookup fails.
        Story get_story = new Story();
        get_story.setId(0);
        get_story.setTitle("");
        try {
            Cursor cursor = database.rawQuery("SELECT * FROM stories WHERE id = " + story_id, null);
            // If no row matches, the first getString throws before setId runs, and the catch
            // returns the placeholder. Columns read: 1 title, 2 intro image, 3 content, 5 vote, 6
            // is_voted, 9 state.
            cursor.moveToNext();
            get_story.setIntroImg(cursor.getString(2));
            get_story.setTitle(cursor.getString(1));
            get_story.setContent(cursor.getString(3));
            get_story.setId(story_id);
            get_story.setVote(cursor.getInt(5));
            get_story.setIs_voted(cursor.getInt(6));
            get_story.setState(cursor.getInt(9));
            cursor.close();
        } catch (Exception e) {
        }
        return get_story;
    }

    /**
     * Only non-null arguments are added, so an update leaves the other columns unchanged. status
     * is always written. A missing row is inserted with the given id.
     */
    public void updateDialog(int dl_id, String title, String img, String audio, String date_updated, String lessons, int status) {
        ContentValues args = new ContentValues();

        if(title != null) {
            args.put("title", title);
        }
        if(audio != null) {
            args.put("audio", audio);
        }
        if(date_updated != null) {
            args.put("updated", date_updated);
        }
        if(img != null) {
            args.put("image", img);
        }
        if(lessons != null) {
            args.put("dialog", lessons);
        }
        args.put("status", status);

        if(checkExistDl(dl_id)) {
            database.update("dialogs", args, "id=" + dl_id, null);
        } else{
            args.put("id",  dl_id);
            database.insert("dialogs", null, args);
        }
    }

    /**
     * A nonzero dl_id updates that row. 0 inserts a new row holding only audio, dialog and status.
     */
    public void updateDialog(int dl_id, AudioDl dl, int status) {
        ContentValues args = new ContentValues();

        if(dl.getAudio() != null) {
            args.put("audio", dl.getAudio());
        }
        if(dl.getDialog() != null) {
            args.put("dialog", dl.getDialog());
        }
        args.put("status", status);

        if(dl_id != 0) {
            database.update("dialogs", args, "id=" + dl_id, null);
        }
        else{
            database.insert("dialogs", null, args);
        }
    }

    /**
     * Upsert keyed on the getStoryById placeholder. Every column, id included, is written, so an
     * insert keeps the caller's id.
     */
    public void updateStory(long id, String title, String intro_img, String content, int vote, int is_voted, int state) {
        ContentValues args = new ContentValues();
        args.put("id", id);
        args.put("title", title);
        args.put("intro_img", intro_img);
        args.put("content", content);
        args.put("vote", vote);
        args.put("is_voted", is_voted);
        args.put("state", state);

        Story test = getStoryById(id);
        if (test.getId() != 0) {
            database.update("stories", args, "id=" + id, null);
        } else {
            database.insert("stories", null, args);
        }
    }

    /**
     * Same as the seven-argument form, but state is not written, so an update keeps the stored
     * state.
     */
    public void updateStory(long id, String title, String intro_img, String content, int vote, int is_voted) {
        ContentValues args = new ContentValues();
        args.put("id", id);
        args.put("title", title);
        args.put("intro_img", intro_img);
        args.put("content", content);
        args.put("vote", vote);
        args.put("is_voted", is_voted);

        Story test = getStoryById(id);
        if (test.getId() != 0) {
            database.update("stories", args, "id=" + id, null);
        } else {
            database.insert("stories", null, args);
        }
    }

    /**
     * Inserts the story-type pair only when getStoryType finds none, which prevents duplicate
     * links. An existing pair is left as it is.
     */
    public void updateStoryType(String type_id, String story_id) {
        ContentValues args = new ContentValues();
        args.put("type_id", type_id);
        args.put("story_id", story_id);
        boolean test = getStoryType(type_id, story_id);
        if (!test){
            database.insert("stories_types", null, args);
            Log.v("save the loai","okd");
        }
    }

    public void deleteStoryType(String type_id, String story_id) {
        System.out.println("Comment deleted with id: " + story_id);
        // Both ids are bound as arguments, so only the exact pair is removed.
        database.delete("stories_types", " type_id = ? AND story_id = ?", new String[]{type_id, story_id});
    }

    // lay ra cac the loai cua 1 truyen
    public String[] getTypesStory(String story_id) {
        ArrayList<String> typeIds = new ArrayList();
        String[] txt;
        try {
            Cursor cursor = database.rawQuery("SELECT type_id FROM stories_types WHERE  story_id = ?", new String[]{story_id});
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                typeIds.add(cursor.getString(0));
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
        }
        // Copies the collected ids into an array. With no rows, or if the query fails, the array
        // is empty rather than null.
        txt = new String[typeIds.size()];

        int i = 0;

        for (String value : typeIds) {
            txt[i] = value;
            i++;
        }
        return txt;
    }

    // Kiem tra xem truyen do co thuoc the loai nay
    public boolean getStoryType(String type_id, String story_id) {
        boolean s = false;
        try {
            Cursor cursor = database.rawQuery("SELECT * FROM stories_types WHERE type_id = ? AND story_id = ?", new String[]{type_id, story_id});
            // With no matching pair, getString on the empty cursor throws, and the catch leaves
            // the result false.
            cursor.moveToNext();
            if (cursor.getString(1) != "") {
                s = true;
            }
            cursor.close();
        } catch (Exception e) {
        }
        return s;
    }

    public void updateDownloaded(int dl_id, int is_downloaded) {
        ContentValues args = new ContentValues();
        args.put("downloaded", is_downloaded);
        try {
            // Sets the downloaded flag. An exception from the update is ignored.
            database.update("dialogs", args, "id=" + dl_id, null);
        } catch (Exception e) {
        }
    }

    /**
     * Writes liked together with sync: 1 when is_sync, otherwise 0. Returns the like value it was
     * given.
     */
    public int updateLike(int dl_id, int like, boolean is_sync) {
        ContentValues args = new ContentValues();
        args.put("liked", like);
        args.put("sync", 0);
        if(is_sync){
            args.put("sync", 1);
        }
        database.update("dialogs", args, "id=" + dl_id, null);
        return like;
    }

    /**
     * Same sync handling as updateLike, but stores the count in numb_vote.
     */
    public void updateNumbLike(int dl_id, int like, boolean is_sync) {
        ContentValues args = new ContentValues();
        args.put("numb_vote", like);
        args.put("sync", 0);
        if(is_sync){
            args.put("sync", 1);
        }
        database.update("dialogs", args, "id=" + dl_id, null);
    }

    /**
     * Deletes the stories row with this id.
     */
    public void deleteStory(Long id) {
        System.out.println("Comment deleted with id: " + id);
        database.delete("stories", "id = " + id, null);
    }

    /**
     * Reads positions of a row from SELECT a.* on dialogs: 0 id, 1 image, 2 title, 3 audio, 4
     * dialog, 7 note, 9 liked, 10 downloaded, 11 sync flag, 12 like count. Positions 5, 6 and 8
     * are skipped. Reordering the table's columns would shift these values.
     */
    private AudioDl cursorToDialog(Cursor cursor) {
        AudioDl dialog = new AudioDl();
        dialog.setId(cursor.getInt(0));
        dialog.setImage(cursor.getString(1));
        dialog.setTitle(cursor.getString(2));
        dialog.setAudio(cursor.getString(3));
        dialog.setDialog(cursor.getString(4));
        dialog.setNote(cursor.getString(7));
        dialog.setDownloaded(cursor.getInt(10));
        dialog.setLiked(cursor.getInt(9));
        dialog.setIsSync(cursor.getInt(11));
        dialog.setNumbLiked(cursor.getInt(12));
        return dialog;
    }


    private Categories cursorToCategory(Cursor cursor) {
        // a.id, a.title, count(b.dl_id)
        Categories category = new Categories();
        category.setId(cursor.getInt(0));
        category.setTitle(cursor.getString(1));
        // count() arrives in the third column and is stored as a string.
        category.setCount(cursor.getString(2));
        return category;
    }

    /**
     * Upsert into audio_cats, keyed on the id-0 placeholder from getTypeById.
     */
    public void updateType(long id, String title, String intro_img) {
        ContentValues args = new ContentValues();
        args.put("id", id);
        args.put("title", title);
        args.put("intro_img", intro_img);

        TypeData test = getTypeById(id);
        if (test.getId() != 0) {
            database.update("audio_cats", args, "id=" + id, null);
        } else {
            database.insert("audio_cats", null, args);
        }
    }

    public void deleteAllTypes() {
        // The where clause "1" is true for every row, so all categories are deleted.
        database.delete("audio_cats", "1", null);
    }

    /**
     * Same logic as checkExistDl, applied to audio_cats: a missing row makes getInt throw, which
     * yields false.
     */
    public boolean checkCatExist(Long cat_id) {
        boolean check;
        Cursor cursor = database.rawQuery("SELECT id FROM audio_cats a  WHERE  a.id = " + cat_id, null);
        cursor.moveToFirst();
        try {
            if (cursor.getInt(0) > 0) {
                Log.v("checkExistDl", "dl exist" + cursor.getInt(0));
            } else {
                Log.v("checkExistDl", "dl does not exist");
            }
            check = true;
        } catch (Exception e) {
            Log.v("checkExistDl", "dl does not exist");
            check= false;
        }
        return check;
    }

    // Lay ra category dua vao id
    public TypeData getTypeById(Long type_id) {
        // Returns id 0 and an empty title when no row matches, because reading the empty cursor
        // throws and the catch keeps these values.
        TypeData type = new TypeData();
        type.setId(0);
        type.setTitle("");
        try {
            Cursor cursor = database.rawQuery("SELECT * FROM audio_cats WHERE id = " + type_id, null);
            cursor.moveToNext();
            type.setTitle(cursor.getString(1));
            type.setId(type_id);
            cursor.close();
        } catch (Exception e) {
        }
        return type;
    }

    public Question getQuestion(String q_id) {
        Question q = new Question();
        // q_id is parsed before the query, so a non-numeric id throws here rather than being
        // caught. A missing row leaves question, answers and correct unset.
        q.setId(Integer.parseInt(q_id));
        try {
            Cursor cursor = database.rawQuery("SELECT * FROM questions  WHERE id = ?", new String[]{q_id});
            cursor.moveToNext();
            q.setQuestion(cursor.getString(1));
            q.setAnswers(cursor.getString(2));
            q.setCorrect(cursor.getString(3));
            cursor.close();
        } catch (Exception e) {
        }
        return q;
    }

    public ArrayList<TypeData> getAllTypes() {
        Log.v("database", "get Types");
        ArrayList<TypeData> types = new ArrayList<TypeData>();
        try {
            // A failure is logged, and the types gathered so far are returned.
            Cursor cursor = database.query("audio_cats", TypeAllCL, null, null, null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                TypeData type = cursorToType(cursor);
                types.add(type);
                cursor.moveToNext();
            }
            // make sure to close the cursor
            cursor.close();
        } catch (Exception e) {
            Log.e("database", "get types" + e.toString());
        }
        return types;
    }

    private TypeData cursorToType(Cursor cursor) {
        TypeData type = new TypeData();
        try {
            // A bad column is logged, and the type keeps whatever was set before the failure.
            type.setId(cursor.getLong(0));
            type.setTitle(cursor.getString(1));
        } catch (Exception e) {
            Log.e("database", "cursor to type " + e.toString());
        }
        return type;
    }

    public String getNewDate() {
        // LIMIT 20, 1 skips the 20 newest rows and returns the 21st. For example, with 25 dialogs
        // it returns the 21st updated value in descending order. With 20 rows or fewer,
        // moveToFirst fails and "0" is returned.
        Cursor cursor = database.rawQuery("SELECT (a.updated) FROM dialogs a ORDER BY a.updated DESC LIMIT 20, 1", null);
        String new_date = cursor.moveToFirst() ? cursor.getString(0) : "0";
        cursor.close();
        return new_date;
    }

    /**
     * Upsert into audio_cats decided by checkCatExist. The parent is stored with the id and title.
     */
    public void updateCat(int cat_id, String title, int parent_id) {
        ContentValues args = new ContentValues();
        args.put("id", cat_id);
        args.put("title", title);
        args.put("parent", parent_id);
        if (checkCatExist((long) cat_id)){
            database.update("audio_cats", args, "id=" + cat_id, null);
        }
        else{
            database.insert("audio_cats", null, args);
        }

    }

    public void updateCatDl(int cat_id, int dl_id) {
        ContentValues args = new ContentValues();
        args.put("cat_id", cat_id);
        args.put("dl_id", dl_id);
        int test = 0;
        try {
            // Reads the first column of a matching link. A missing link throws, and test stays 0,
            // which leads to an insert. A match leads to an update with the same values, so no
            // duplicate link is added.
            Cursor cursor = database.rawQuery("SELECT * FROM cat_dl  WHERE cat_id = " + cat_id + " and dl_id = " + dl_id, null);
            cursor.moveToFirst();
            test= cursor.getInt(0);
            cursor.close();
        }
        catch (Exception e) {
        }
        if (test != 0) {
            database.update("cat_dl", args, "cat_id = " + cat_id + " and dl_id = " + dl_id, null);
        } else {
            database.insert("cat_dl", null, args);
        }

    }

    /**
     * Reads a stories row as an Article. When no row exists, cursorToArticle throws and the
     * placeholder with id 0 is returned.
     */
    public Article getArticleById(int id) {
        Article story = new Article();
        story.setId(0);
        story.setTitle("");
        try {
            Cursor cursor = database.rawQuery("SELECT * FROM stories WHERE id = " + id , null);
            cursor.moveToFirst();
            story = cursorToArticle(cursor);
            cursor.close();
        } catch (Exception e) {
        }
        return story;
    }

    /**
     * Position 4 is read as updated and position 5 as a vote string. status is always set to 1,
     * whatever the row holds.
     */
    private Article cursorToArticle(Cursor cursor) {
        Article art = new Article();
        art.setId(cursor.getInt(0));
        art.setTitle(cursor.getString(1));
        art.setImg(cursor.getString(2));
        art.setContent(cursor.getString(3));
        art.setStatus(1);
        art.setUpdated(cursor.getString(4));
        art.setVote(cursor.getString(5));
        art.setIsVoted(cursor.getInt(6));
        art.setIsRead(cursor.getInt(7));
        return art;
    }

    /**
     * Changes only stories that getArticleById finds. A missing id is skipped and nothing is
     * inserted.
     */
    public void updateStoryVote(int id, int vote, int is_voted) {
        ContentValues args = new ContentValues();
        args.put("vote", vote);
        args.put("is_voted", is_voted);
        Article test = getArticleById(id);
        if (test.getId() != 0) {
            try {
                database.update("stories", args, "id=" + id, null);
                System.out.println("updated vote successfully with story id: " + id);
            } catch (Exception e) {
                Log.e("LessonDataSource", "updateStoryVote fail \n" + e.toString());

            }
        }
    }

    /**
     * Sets is_read to 1 only for an existing story, using the same existence check as
     * updateStoryVote.
     */
    public void updateRead(int id) {
        ContentValues args = new ContentValues();
        args.put("is_read", 1);
        Article test = getArticleById(id);
        if (test.getId() != 0) {
            try {
                database.update("stories", args, "id=" + id, null);
                System.out.println("updated vote successfully with story id: " + id);
            } catch (Exception e) {
                Log.e("LessonDataSource", "updateStoryVote fail \n" + e.toString());
            }
        }
    }

    public ArrayList<Article> getArticlesByCat(int cat_id) {
        ArrayList<Article> articles = new ArrayList<Article>();
        try {
            Cursor cursor;
            // 45 keeps voted stories and 47 keeps read stories. 46 and any other id return all
            // stories. Each list is sorted newest updated first.
            switch (cat_id) {
                case 46: {
                    cursor = database.rawQuery("SELECT * FROM stories  ORDER BY updated DESC", null);
                    break;
                }

                case 45: {
                    cursor = database.rawQuery("SELECT * FROM stories where is_voted = 1 ORDER BY updated DESC", null);
                    break;
                }

                case 47: {
                    cursor = database.rawQuery("SELECT * FROM stories where is_read = 1 ORDER BY updated DESC", null);
                    break;
                }

                default: {
                    cursor = database.rawQuery("SELECT * FROM stories ORDER BY updated DESC", null);
                }
            }

            if (cursor != null) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    articles.add(cursorToArticle(cursor));
                    cursor.moveToNext();
                }
                cursor.close();
                return articles;
            }
        } catch (Exception e) {
        }

        // Reached only if a query throws, so callers must handle null as well as an empty list.
        return null;
    }

    public void updateArticle(int id, String title, String content, String update_at, int status, int cat_id) {
        ContentValues args = new ContentValues();
        args.put("id", id);
        args.put("title", title);
        args.put("article", content);
        args.put("status", status);
        args.put("updated", update_at);
        args.put("category", cat_id);

        // The number of articles rows with this id decides between update and insert.
        if (DatabaseUtils.queryNumEntries(database, "articles", "id=" + id) > 0) {
            database.update("articles", args, "id=" + id, null);
        } else {
            database.insert("articles", null, args);
        }
    }

    public String getStoryMaxDate() {
        Cursor cursor = database.rawQuery("SELECT max(a.updated) FROM stories a  WHERE  1", null);
        cursor.moveToFirst();
        String max_date = cursor.getString(0);
        // max() over no stories gives NULL, which becomes "0" here, so callers always get a
        // string.
        if (max_date == null) {
            max_date = "0";
        }
        return max_date;
    }
}
