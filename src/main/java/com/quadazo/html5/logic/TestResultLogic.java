package com.quadazo.html5.logic;

import android.content.Context;

import com.quadazo.html5.TestAnswerPojoParcelable;

import java.util.ArrayList;

public class TestResultLogic extends CommonLogic {
	public boolean isPassTest;

	public static final int MAX_SCORE = 100;

	/**
	 * constructor
	 * 
	 * @param context
	 */
	public TestResultLogic(Context context) {
		super(context);
	}

	/**
	 * get score
	 * 
	 * @param problems
	 * @return
	 */
	public String getScore(ArrayList<TestAnswerPojoParcelable> problems) {
		// problems must not be empty; a size of 0 divides by zero.
		int score = 0;
		int size = problems.size();
		// Correct answers are counted in MAX_SCORE steps and divided by size at the end, so all
		// correct gives "100/100" and a pass whatever the size, and 2 of 3 give 66.
		for (int i = 0; i < size; i++) {
			TestAnswerPojoParcelable testAnswerPojoParcelable = problems.get(i);
			boolean isCorrectAnswer = isCorrectAnswer(
					testAnswerPojoParcelable.mSelectedAnswer,
					testAnswerPojoParcelable.mCorrectAnswer);
			if (isCorrectAnswer) {
				score = score + MAX_SCORE;
			}
		}
		score = score / size;
		// Only a full score sets the pass flag; it is never cleared here.
		if (score == MAX_SCORE) {
			isPassTest = true;
		}
		return score + "/" + MAX_SCORE;
	}

	/**
	 * judge the answer result
	 * 
	 * @return true:pass false:failure
	 */
	public boolean isPassTest() {
		return isPassTest;
	}
}
