/*
 * Holds one entry with text fields (en, mean, type, intro mean, pronunciation, audio), an id, and
 * vote, voted and state counters that start at 0, plus a vote-updated flag that starts false. Its
 * toString returns en, so anything that prints the object shows that text. All other methods only
 * get or set a single field.
 */
package com.peltenor.model;

public class Voc {
	
	private String en;
	private String mean;
	private String type;
	private long id;
	private String intro_mean;
	private String pronunciation;
	private String audio;
	private int vote = 0;
	private int is_voted = 0;
	private int state= 0;
	private boolean is_vote_updated= false;

	public void setIntroMean(String intro){
		this.intro_mean = intro;
	}

	public String getIntroMean(){
		return intro_mean;
	}

	public void setEn(String en) {
		this.en = en;
	}

	public String getEn() {
		return en;
	}

	
	@Override
	public String toString() {
		return en;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setMean(String mean){
		this.mean = mean;
	}

	public String getMean(){
		return mean;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public void setPronunciation(String pr){
		pronunciation = pr;
	}

	public String getPronunciation(){
		return pronunciation;
	}

	public void setAudio(String audio){
		this.audio = audio;
	}

	public String getAudio(){
		return audio;
	}

	public void setVote(int vote){
		this.vote = vote;
	}

	public int getVote(){
		return vote;
	}

	public void setIs_voted(int is_voted){
		this.is_voted = is_voted;
	}

	public int getIs_voted(){
		return is_voted;
	}

	public void setState(int state){
		this.state = state;
	}

	public int getState(){
		return state;
	}

	/**
	 * The Boolean argument is unboxed into the primitive field, so passing null throws a
	 * NullPointerException.
	 */
	public void setIs_vote_updated(Boolean is_vote_updated){
		this.is_vote_updated = is_vote_updated;
	}

	public boolean getIs_vote_updated(){
		return is_vote_updated;
	}
}
