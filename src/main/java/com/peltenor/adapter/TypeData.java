/*
 * Holder for a story type; getTypeById returns an id of 0 for a type never saved.
 */
package com.peltenor.adapter;

public class TypeData {

	private long id;
	private String title;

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
}
