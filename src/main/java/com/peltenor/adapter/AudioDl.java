/*
 * Mutable holder for one dialog record, with a setter and getter per field and no checks, so every
 * field stays 0 or null until set. ModelTest gets lists of it from the model's getDialogs and
 * getLikedDialogs, and passes one to updateDialog to store a new row.
 */
package com.peltenor.adapter;

public class AudioDl {

	private int id;
	private String image;
	private String title;
	private String audio;
	private String dialog;
	private String note;
	/**
	 * Flags are kept as ints. ModelTest sets downloaded to 1 through updateDownloaded and reads 1
	 * back here.
	 */
	private int downloaded;
	private int liked;
	private int is_sync;
	private int numb_liked;

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getImage() {
		return image;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setAudio(String audio) {
		this.audio = audio;
	}

	public String getAudio() {
		return audio;
	}

	public void setDialog(String dialog) {
		this.dialog = dialog;
	}

	public String getDialog() {
		return dialog;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getNote() {
		return note;
	}

	public void setDownloaded(int downloaded) {
		this.downloaded = downloaded;
	}

	public int getDownloaded() {
		return downloaded;
	}

	public void setLiked(int liked) {
		this.liked = liked;
	}

	public int getLiked() {
		return liked;
	}

	/**
	 * The accessor name drops the underscore of the field is_sync. ModelTest reads 0 for a newly
	 * liked dialog.
	 */
	public void setIsSync(int is_sync) {
		this.is_sync = is_sync;
	}

	public int getIsSync() {
		return is_sync;
	}

	public void setNumbLiked(int numb_liked) {
		this.numb_liked = numb_liked;
	}

	public int getNumbLiked() {
		return numb_liked;
	}
}
