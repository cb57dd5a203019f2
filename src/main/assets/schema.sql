CREATE TABLE dialogs (id INTEGER PRIMARY KEY, image TEXT, title TEXT, audio TEXT, dialog TEXT, status INTEGER, updated TEXT, note TEXT, created TEXT, liked INTEGER, downloaded INTEGER, sync INTEGER, numb_vote INTEGER);
CREATE TABLE audio_cats (id INTEGER PRIMARY KEY, title TEXT, intro_img TEXT, parent INTEGER);
CREATE TABLE cat_dl (cat_id INTEGER, dl_id INTEGER);
CREATE TABLE stories (id INTEGER PRIMARY KEY, title TEXT, intro_img TEXT, content TEXT, updated TEXT DEFAULT CURRENT_TIMESTAMP, vote INTEGER, is_voted INTEGER, is_read INTEGER, tacgia TEXT, state INTEGER);
CREATE TABLE stories_types (type_id TEXT, story_id TEXT);
CREATE TABLE questions (id INTEGER PRIMARY KEY, question TEXT, answers TEXT, correct TEXT);
CREATE TABLE articles (id INTEGER PRIMARY KEY, title TEXT, article TEXT, status INTEGER, updated TEXT, category INTEGER);
