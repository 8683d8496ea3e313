/*
 * Runs the movies answers as 264 levels in the order stored under MovieRandom.
 */
package com.soltezo.missingvowels;

public class MovieGame extends GameScreen {

	public MovieGame() {
		super("GamePoint", 264, R.array.movies, "MovieRandom");
	}

}
