/*
 * Carries one question row, with every field final, so a changed favourite flag shows only in a
 * row read by a fresh query.
 */
package com.example.database;

/**
 * One row of the question bank. The answer equals one of the four options; isFav is "1" for a
 * favourite.
 */
public class Question {
	private final int ID;
	private final String QUESTION, OPTA, OPTB, OPTC, OPTD, ANSWER, EXPLANATION, isFav;

	/**
	 * The parameters follow the column order of the helper's query: id, question, options A to D,
	 * answer, explanation, isfav. Each cursor column therefore lands in its own field.
	 */
	public Question(int id, String question, String optA, String optB, String optC, String optD,
			String answer, String explanation, String isFav) {
		this.ID = id;
		this.QUESTION = question;
		this.OPTA = optA;
		this.OPTB = optB;
		this.OPTC = optC;
		this.OPTD = optD;
		this.ANSWER = answer;
		this.EXPLANATION = explanation;
		this.isFav = isFav;
	}

	public int getID() {
		return ID;
	}

	public String getQUESTION() {
		return QUESTION;
	}

	public String getOPTA() {
		return OPTA;
	}

	public String getOPTB() {
		return OPTB;
	}

	public String getOPTC() {
		return OPTC;
	}

	public String getOPTD() {
		return OPTD;
	}

	public String getANSWER() {
		return ANSWER;
	}

	public String getEXPLANATION() {
		return EXPLANATION;
	}

	public String getIsFav() {
		return isFav;
	}
}
