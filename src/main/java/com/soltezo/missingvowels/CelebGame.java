/*
 * Runs the celebs answers as 110 levels in list order, without a stored order.
 */
package com.soltezo.missingvowels;

public class CelebGame extends GameScreen {

	public CelebGame() {
		super("GamePointCeleb", 110, R.array.celebs, null);
	}

}
