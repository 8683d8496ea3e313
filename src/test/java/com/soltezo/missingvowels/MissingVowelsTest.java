/*
 * Robolectric tests that drive the SelectGameScreen menu and the four GameScreen subclasses
 * through the shared preferences file. The LastSoundPool shadow records the pool that the click
 * sound was loaded into, so a test can finish its load and check when it is released. open clicks
 * a menu button and starts the activity its Intent names; shown, blank and tap read and drive a
 * game's slots. Robolectric gives each test fresh preferences, so scores start at 0 unless a test
 * seeds them.
 */
package com.soltezo.missingvowels;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MissingVowelsTest.LastSoundPool.class)
public class MissingVowelsTest {

	/** Keeps the pool that the menu's click was loaded into, so the test can finish its load. */
	@Implements(SoundPool.class)
	public static class LastSoundPool extends ShadowSoundPool {
		/**
		 * Static, so the test can reach the pool that the most recent load call went to.
		 */
		static SoundPool last;
		@RealObject
		SoundPool real;

		@Override
		@Implementation
		protected int load(Context context, int resId, int priority) {
			last = real;
			return super.load(context, resId, priority);
		}

		boolean released;

		/**
		 * Only records the call, so a test can check which pool the menu has released.
		 */
		@Implementation
		protected void release() {
			released = true;
		}
	}

	/**
	 * Menu buttons in the order movie, comic, celeb, general, matching the games and labels below.
	 */
	static final int[] BUTTONS = { R.id.button1, R.id.button2, R.id.button3, R.id.button4 };

	SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("com.example.app",
			Context.MODE_PRIVATE);

	static Activity menu() {
		// setup runs create, start and resume; on a first run the menu stores the level orders.
		return Robolectric.buildActivity(SelectGameScreen.class).setup().get();
	}

	static String label(Activity menu, int id) {
		return ((TextView) menu.findViewById(id)).getText().toString();
	}

	/** Clicks the menu's button and starts the activity that its Intent names. */
	static GameScreen open(Activity menu, int button) throws Exception {
		menu.findViewById(button).performClick();
		// Takes the next started Intent off the queue, so each call returns the Intent from this
		// click.
		Intent intent = shadowOf(menu).getNextStartedActivity();
		Class<?> game = Class.forName(intent.getComponent().getClassName());
		return (GameScreen) Robolectric.buildActivity(game.asSubclass(Activity.class), intent).setup().get();
	}

	static String shown(GameScreen game) {
		String s = "";
		for (Letters letter : game.slots) {
			s += letter.getText();
		}
		return s;
	}

	static String blank(GameScreen game, int level) {
		String[] all = game.getResources().getStringArray(game.answers);
		// Gives the expected slot text by turning vowels to underscores, wrapping the index as
		// showLevel does.
		return all[level % all.length].replaceAll("[AEIOU]", "_");
	}

	static void tap(GameScreen game, String vowels) {
		for (char vowel : vowels.toCharArray()) {
			// The child index equals the index in VOWELS because onCreate adds the buttons in that
			// order.
			game.choices.getChildAt(GameScreen.VOWELS.indexOf(vowel)).performClick();
		}
	}

	/** The order holds 1 to end - 1, each band shuffled only within itself. */
	static void assertBands(String json, int end) {
		int[] order = new Gson().fromJson(json, int[].class);
		// The bands hold levels 1 to 49, 50 to 99, 100 to 199 and 200 to end - 1. For end 264 the
		// order has 263 entries, and positions 0 to 48 must hold 1 to 49.
		int[] bounds = { 1, 50, 100, 200, end };
		assertEquals(end - 1, order.length);
		for (int b = 0; b < 4; b++) {
			// Positions are shifted down by one because level 0 is not in the order.
			int[] band = Arrays.copyOfRange(order, bounds[b] - 1, bounds[b + 1] - 1);
			Arrays.sort(band);
			for (int i = 0; i < band.length; i++) {
				assertEquals(bounds[b] + i, band[i]);
			}
		}
	}

	@Test
	public void menuShowsSavedScoresInItsFont() {
		prefs.edit().putInt("GamePointCeleb", 3).commit();
		Activity menu = menu();
		assertEquals("0/264", label(menu, R.id.textView6));
		assertEquals("0/215", label(menu, R.id.textView8));
		// Only the seeded celeb score shows 3; the others read 0 out of their level totals.
		assertEquals("3/110", label(menu, R.id.textView5));
		assertEquals("0/214", label(menu, R.id.textView7));
		TextView title = (TextView) menu.findViewById(R.id.textView1);
		assertEquals("fonts/LinotteRegular.otf", shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
	}

	@Test
	public void eachButtonPlaysTheClickAndOpensItsGame() {
		ActivityController<SelectGameScreen> controller = Robolectric.buildActivity(SelectGameScreen.class).setup();
		Activity menu = controller.get();
		Class<?>[] games = { MovieGame.class, Comic.class, CelebGame.class, GeneralGame.class };
		LastSoundPool before = null;
		for (int i = 0; i < 4; i++) {
			menu.findViewById(BUTTONS[i]).performClick();
			LastSoundPool click = (LastSoundPool) shadowOf(LastSoundPool.last);
			// Fires the load-complete callback so the menu plays the click.
			click.notifyResourceLoaded(R.raw.buttonclick, true);
			assertTrue(click.wasResourcePlayed(R.raw.buttonclick));
			assertEquals(games[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
			// Each click's pool releases the pool from the click before it.
			assertTrue(before == null || before.released);
			assertFalse(click.released);
			before = click;
		}
		controller.destroy();
		// Destroying the menu releases the last pool.
		assertTrue(before.released);
	}

	@Test
	public void firstLaunchStoresBandedLevelOrdersOnce() {
		menu();
		assertFalse(prefs.getBoolean("firstrun", true));
		String movies = prefs.getString("MovieRandom", null);
		String words = prefs.getString("WordRandom", null);
		assertBands(movies, 264);
		assertBands(words, 214);
		// A second launch must leave both stored orders unchanged.
		menu();
		assertEquals(movies, prefs.getString("MovieRandom", null));
		assertEquals(words, prefs.getString("WordRandom", null));
	}

	@Test
	public void eachGameSolvedRaisesItsScoreOnTheMenu() throws Exception {
		ActivityController<SelectGameScreen> menu = Robolectric.buildActivity(SelectGameScreen.class).setup();
		int[] labels = { R.id.textView6, R.id.textView8, R.id.textView5, R.id.textView7 };
		String[] scores = { "1/264", "1/215", "1/110", "1/214" };
		for (int i = 0; i < 4; i++) {
			GameScreen game = open(menu.get(), BUTTONS[i]);
			assertEquals(blank(game, 0), shown(game));
			String vowels = "";
			for (Letters letter : game.slots) {
				// Only vowel slots carry a CurrentAnswer, so joining them gives the answer's
				// vowels from left to right.
				vowels += letter.CurrentAnswer;
			}
			tap(game, vowels);
			// Solving level 0 shows the next level, which has blanks again.
			assertTrue(shown(game).contains("_"));
			// Pause and resume make the menu show the new score.
			menu.pause().resume();
			assertEquals(scores[i], label(menu.get(), labels[i]));
		}
	}

	@Test
	public void wrongVowelGoesBackOutAndTheRightOnesStay() throws Exception {
		GameScreen comic = open(menu(), R.id.button2);
		tap(comic, "EA");
		// Comic level 0 reads B_TM_N; E then A leaves only the right A in place.
		assertEquals("B_TMAN", shown(comic));
		assertEquals(0, prefs.getInt("GamePointComic", 0));
		tap(comic, "A");
		assertEquals(1, prefs.getInt("GamePointComic", 0));
	}

	@Test
	public void levelsFollowTheStoredOrderOrRunInOrderAndAFullCategoryCloses() throws Exception {
		Activity menu = menu();
		// Seeded after the menu starts, so each game reads these values when it opens.
		prefs.edit().putString("MovieRandom", "[3]").putInt("GamePoint", 1).putInt("GamePointComic", 2)
				.putInt("GamePointCeleb", 110).commit();
		GameScreen movie = open(menu, R.id.button1);
		assertEquals(blank(movie, 3), shown(movie));
		GameScreen comic = open(menu, R.id.button2);
		assertEquals(blank(comic, 2), shown(comic));
		// A celeb score of 110 equals that category's total, so the game closes at once.
		assertTrue(open(menu, R.id.button3).isFinishing());
	}
}
