/*
 * Builds a vertical screen with a row of letter slots above a row of five vowel buttons, then
 * shows the level chosen by the score saved under pointKey. Each button click calls put, which
 * fills slots from the left and checks the word once none is blank. A right word saves score + 1
 * and calls showLevel again, which rereads the score from prefs and rebuilds the slots.
 * Appdata.GamePoint mirrors the saved score; showLevel sets it, and put reads it when saving.
 */
package com.soltezo.missingvowels;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * The play shared by the four categories: the level's answer with its vowels blank, and five
 * vowel buttons that fill the blanks from the left.
 */
public abstract class GameScreen extends Activity {

	static final String VOWELS = "AEIOU";

	final String pointKey;
	final int levelTotal;
	/**
	 * Resource id of the answer string array; the chosen level wraps modulo its length.
	 */
	final int answers;
	/**
	 * Prefs key of a JSON int array of level indices, or null to play the levels in list order.
	 */
	final String orderKey;
	SharedPreferences prefs;
	LinearLayout word;
	LinearLayout choices;
	/**
	 * One Letters per answer character, in order; only vowel slots start unfilled and carry a
	 * CurrentAnswer.
	 */
	ArrayList<Letters> slots = new ArrayList<Letters>();

	GameScreen(String pointKey, int levelTotal, int answers, String orderKey) {
		this.pointKey = pointKey;
		this.levelTotal = levelTotal;
		this.answers = answers;
		this.orderKey = orderKey;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The test opens the same file name to seed and read scores.
		prefs = getSharedPreferences("com.example.app", MODE_PRIVATE);

		LinearLayout screen = new LinearLayout(this);
		screen.setOrientation(LinearLayout.VERTICAL);
		screen.setBackgroundColor(Color.rgb(26, 35, 126));
		word = new LinearLayout(this);
		screen.addView(word);
		choices = new LinearLayout(this);
		for (int i = 0; i < VOWELS.length(); i++) {
			final Choice vowel = new Choice(this);
			vowel.setText(VOWELS.substring(i, i + 1));
			vowel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					put(vowel.getText().toString());
				}
			});
			// Zero width with weight 1 gives each of the five buttons an equal share of the row.
			choices.addView(vowel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		screen.addView(choices);
		setContentView(screen);
		// Needs word to exist already, since showLevel clears and refills it.
		showLevel();
	}

	/**
	 * Shows the level after the saved score, or closes when every level is solved. With a stored
	 * order, level 0 comes first and then the order, which never holds 0.
	 */
	void showLevel() {
		Appdata.GamePoint = prefs.getInt(pointKey, 0);
		// A score equal to levelTotal means every level is solved, so the screen closes without
		// building slots.
		if (Appdata.GamePoint == levelTotal) {
			finish();
			return;
		}
		int level = Appdata.GamePoint;
		if (orderKey != null && level > 0) {
			// Level 0 is not in the order, so index level - 1 is read: score 1 with the order [3]
			// plays answer 3.
			level = new Gson().fromJson(prefs.getString(orderKey, null), int[].class)[level - 1];
		}
		String[] all = getResources().getStringArray(answers);
		String answer = all[level % all.length];

		word.removeAllViews();
		slots.clear();
		for (int i = 0; i < answer.length(); i++) {
			Letters letter = new Letters(this);
			String s = answer.substring(i, i + 1);
			// Any character outside VOWELS is shown as it is and counts as already filled.
			if (VOWELS.contains(s)) {
				letter.setText("_");
				letter.CurrentAnswer = s;
			} else {
				letter.setText(s);
				letter.is_Filled = true;
			}
			slots.add(letter);
			word.addView(letter);
		}
	}

	/**
	 * Puts the vowel into the first blank. Once none is left, a right answer saves the score and
	 * shows the next level; else the wrong vowels go back out.
	 */
	void put(String vowel) {
		for (Letters letter : slots) {
			if (!letter.is_Filled) {
				letter.setText(vowel);
				letter.is_Filled = true;
				break;
			}
		}
		// Checking waits until the last blank is filled.
		for (Letters letter : slots) {
			if (!letter.is_Filled) {
				return;
			}
		}
		boolean right = true;
		for (Letters letter : slots) {
			// Only wrong vowel slots are reset, so right ones stay: B_TM_N tapped E then A reads
			// BETMAN, and only the E goes back to a blank.
			if (letter.CurrentAnswer.length() > 0 && !letter.getText().toString().equals(letter.CurrentAnswer)) {
				letter.setText("_");
				letter.is_Filled = false;
				right = false;
			}
		}
		if (right) {
			// The commit finishes before showLevel rereads the score, so the next level is shown.
			prefs.edit().putInt(pointKey, Appdata.GamePoint + 1).commit();
			showLevel();
		}
	}

}
