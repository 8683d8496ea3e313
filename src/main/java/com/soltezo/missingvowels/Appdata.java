/*
 * Holds game state as public static fields that any class can read and change.
 */
package com.soltezo.missingvowels;

public class Appdata {

	public static int GamePoint = 0;
	public static int Hints = 20;
	public static int ShowAd = 6;
	public static boolean did_FinishRound = false;
	public static boolean did_goBack = false;
	public static String link;

}
