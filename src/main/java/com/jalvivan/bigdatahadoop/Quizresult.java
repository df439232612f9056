/*
 * Records one answered question: its index into the question list, its number, the correct and
 * chosen options, the chosen text, and whether it was right. It is Serializable so lists of it can
 * travel in Intent extras between activities.
 */
package com.jalvivan.bigdatahadoop;

import java.io.Serializable;

public class Quizresult implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private int quizid;
	private boolean isCorrectAnswer;
	private int qno;
	private int correctoption;
	/**
	 * The option the user picked, as 0–3 for A–D, which the adapter compares with correctoption.
	 */
	private int wrongOption;
	private String wronganswer;
	public void setWronganswer(String wronganswer)
	{
		this.wronganswer=wronganswer;
	}
	public String getWronganswer()
	{
		return wronganswer;
	}
	public int getQuizid() {
		return quizid;
	}
	public void setQuizid(int quizid) {
		this.quizid = quizid;
	}
	public boolean getIsCorrectAnswer() {
		return isCorrectAnswer;
	}
	public void setIsCorrectAnswer(boolean isCorrectAnswer) {
		this.isCorrectAnswer = isCorrectAnswer;
	}
	public int getQno() {
		return qno;
	}
	public void setQno(int qno) {
		this.qno = qno;
	}
	public int getCorrectoption() {
		return correctoption;
	}
	public void setCorrectoption(int correctoption) {
		this.correctoption = correctoption;
	}
	public int getWrongOption() {
		return wrongOption;
	}
	public void setWrongOption(int wrongOption) {
		this.wrongOption = wrongOption;
	}

}
