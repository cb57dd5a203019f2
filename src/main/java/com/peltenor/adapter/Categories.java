/*
 * Holder for one category row; count is a String, and ModelTest reads "2" for a category with two
 * listed dialogs.
 */
package com.peltenor.adapter;

public class Categories {

	private int id;
	private String title;
	private String count;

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

	public void setCount(String count) {
		this.count = count;
	}

	public String getCount() {
		return count;
	}
}
