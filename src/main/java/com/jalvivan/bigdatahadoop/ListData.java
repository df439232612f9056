package com.jalvivan.bigdatahadoop;

/**
 * One row of the review list: the question's number, text, right answer and explanation.
 */
public class ListData {
	private final int qno;
	private final String question;
	private final String answer;
	private final String exp;

	public ListData(int qno, String question, String answer, String exp) {
		this.qno = qno;
		this.question = question;
		this.answer = answer;
		this.exp = exp;
	}

	public int getQno() {
		return qno;
	}

	public String getQuestion() {
		return question;
	}

	public String getAnswer() {
		return answer;
	}

	public String getExp() {
		return exp;
	}

	/** The question and its right answer, one to a line, as the review list's toast shows a row. */
	@Override
	public String toString() {
		// String concatenation prints a null question or answer as the word null.
		return question + "\n" + answer;
	}
}
