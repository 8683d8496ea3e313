/*
 * Runs the general answers as 214 levels in the order stored under WordRandom.
 */
package com.soltezo.missingvowels;

public class GeneralGame extends GameScreen {

	public GeneralGame() {
		super("GamePointGeneral", 214, R.array.general, "WordRandom");
	}

}
