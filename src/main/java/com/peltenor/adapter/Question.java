/*
 * Holder for one quiz question as ModelTest reads it from the questions table.
 */
package com.peltenor.adapter;

public class Question {

	private int id;
	private String question;
	/**
	 * All options sit in one String: a row holding "Tom|Ann" comes back unsplit.
	 */
	private String answers;
	private String correct;

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getQuestion() {
		return question;
	}

	public void setAnswers(String answers) {
		this.answers = answers;
	}

	public String getAnswers() {
		return answers;
	}

	public void setCorrect(String correct) {
		this.correct = correct;
	}

	public String getCorrect() {
		return correct;
	}
}
