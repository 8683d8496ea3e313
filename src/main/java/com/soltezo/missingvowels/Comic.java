/*
 * Runs the comics answers as 215 levels in list order, scored under GamePointComic.
 */
package com.soltezo.missingvowels;

public class Comic extends GameScreen {

	public Comic() {
		super("GamePointComic", 215, R.array.comics, null);
	}

}
