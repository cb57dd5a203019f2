/*
 * Holder for one article row as getArticlesByCat returns it. In ModelTest these rows come from
 * saved stories: a story's intro image appears as img, its vote appears as the String vote ("5"
 * for a vote of 5), and is_read becomes 1 after updateRead.
 */
package com.peltenor.model;

public class Article {

	private int id;
	private String title;
	private String img;
	private String content;
	private int status;
	private String updated;
	/**
	 * The vote is a String here, while Story keeps its vote as an int.
	 */
	private String vote;
	private int is_voted;
	private int is_read;

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getImg() {
		return img;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}

	public void setUpdated(String updated) {
		this.updated = updated;
	}

	public String getUpdated() {
		return updated;
	}

	public void setVote(String vote) {
		this.vote = vote;
	}

	public String getVote() {
		return vote;
	}

	public void setIsVoted(int is_voted) {
		this.is_voted = is_voted;
	}

	public int getIsVoted() {
		return is_voted;
	}

	public void setIsRead(int is_read) {
		this.is_read = is_read;
	}

	public int getIsRead() {
		return is_read;
	}
}
