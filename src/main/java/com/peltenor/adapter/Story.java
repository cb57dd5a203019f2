/*
 * Holder for one story row, filled by the model's getStoryById. An unset long id stays 0, and
 * ModelTest takes 0 to mean no row was found.
 */
package com.peltenor.adapter;

public class Story {

	private long id;
	private String title;
	private String intro_img;
	private String content;
	private int vote;
	private int is_voted;
	/**
	 * ModelTest stores 2 with the seven-argument updateStory, and it stays 2 after the
	 * six-argument form rewrites the other columns.
	 */
	private int state;

	public void setId(long id) {
		this.id = id;
	}

	public long getId() {
		return id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setIntroImg(String intro_img) {
		this.intro_img = intro_img;
	}

	public String getIntroImg() {
		return intro_img;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}

	public void setVote(int vote) {
		this.vote = vote;
	}

	public int getVote() {
		return vote;
	}

	/**
	 * These accessors keep the underscore of is_voted, unlike the rest of the class.
	 */
	public void setIs_voted(int is_voted) {
		this.is_voted = is_voted;
	}

	public int getIs_voted() {
		return is_voted;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getState() {
		return state;
	}
}
