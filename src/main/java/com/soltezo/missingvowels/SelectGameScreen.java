/*
 * Shows a menu of four categories, each with a saved score out of a fixed total, and opens a
 * category's game activity when its button is tapped. Scores come from the "com.example.app"
 * preferences in onCreate and again in every onResume, so returning from a game refreshes them. On
 * first launch a stored flag is cleared and two banded, shuffled level orders are saved as JSON.
 * Click sounds use one SoundPool field that each click replaces and onDestroy releases.
 */
package com.soltezo.missingvowels;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;

public class SelectGameScreen extends Activity {
	/**
	 * Copy of the stored first-run flag, set to false and saved before the level orders are built.
	 */
	boolean firstRun;
	SoundPool clickPool;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_game_mode);
		
		
		// onResume calls this again to show scores that a game screen has saved.
		defineLevels();
		
		

		Button movie = (Button)findViewById(R.id.button1);
		Button comic = (Button)findViewById(R.id.button2);
		Button celeb = (Button)findViewById(R.id.button3);
		Button general = (Button)findViewById(R.id.button4);
		
			SharedPreferences prefs = getSharedPreferences(
			        "com.example.app", MODE_PRIVATE);
			firstRun = prefs.getBoolean("firstrun", true);
			// The flag defaults to true, so only data with no stored flag takes this branch; the
			// flag is committed as false before the build, so the build runs at most once.
			if ( firstRun ) {
			    firstRun = false;
			    prefs.edit().putBoolean("firstrun", firstRun).commit();
			    BuildingWordLevel();
			    BuildingMovieLevels();
			}
		
		

		// Each handler starts its game without finishing this activity, so Back returns here and
		// onResume refreshes the scores.
		movie.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				buttonSound();
				Intent intent = new Intent(getBaseContext(), MovieGame.class);
				startActivity(intent);
				
				
			}
		});
		
		comic.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				buttonSound();
				Intent intent = new Intent(getBaseContext(), Comic.class);
				startActivity(intent);
				
				
			}
		});
		
		celeb.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				buttonSound();
				Intent intent = new Intent(getBaseContext(), CelebGame.class);
				startActivity(intent);
				
				
			}
		});
		
		general.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				buttonSound();
				Intent intent = new Intent(getBaseContext(), GeneralGame.class);
				startActivity(intent);
				
				
			}
		});
		
		
		
		
		
		
	}
	
	
	/**
	 * Builds a fresh pool on every click and releases the one before it. Loading is asynchronous,
	 * so playback waits for the load-complete callback.
	 */
	public void buttonSound(){
		
		final SoundPool sp = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		if (clickPool != null) clickPool.release();
		clickPool = sp;
		final int[] soundIds = new int[10];
		soundIds[0] = sp.load(SelectGameScreen.this, R.raw.buttonclick, 1);
		// play the click once it has finished loading
		sp.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId,
					int status) {
				// The pool loads only this one sample, so its load callback plays the click once
				// at full volume, with no loop and at normal rate.
				sp.play(soundIds[0], 1.0f, 1.0f, 1, 0, 1.0f);
			}
		});
		
	}
	
	
	@Override
	protected void onDestroy() {
		// Releases the newest pool; each click already released the pool before it.
		if (clickPool != null) clickPool.release();
		super.onDestroy();
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		defineLevels();
	}
	
	
	/**
	 * Looks up the views and loads the font on every call, then shows each stored score (0 if
	 * never saved) over a fixed total. For example, a stored GamePointCeleb of 12 shows as 12/110.
	 */
	public void defineLevels(){

		TextView MovieTitle = (TextView) findViewById(R.id.textView1);
		TextView MovieLevel = (TextView) findViewById(R.id.textView6);
		TextView ComicTitle = (TextView) findViewById(R.id.textView2);
		TextView ComicLevel = (TextView) findViewById(R.id.textView8);
		TextView CelebTitle = (TextView) findViewById(R.id.textView3);
		TextView CelebLevel = (TextView) findViewById(R.id.textView5);
		TextView GeneralTitle = (TextView) findViewById(R.id.textView4);
		TextView GeneralLevel = (TextView) findViewById(R.id.textView7);
		Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/LinotteRegular.otf");
		MovieTitle.setTypeface(myTypeface);
		MovieLevel.setTypeface(myTypeface);
		ComicTitle.setTypeface(myTypeface);
		ComicLevel.setTypeface(myTypeface);
		CelebTitle.setTypeface(myTypeface);
		CelebLevel.setTypeface(myTypeface);
		GeneralTitle.setTypeface(myTypeface);
		GeneralLevel.setTypeface(myTypeface);
		
		int GamePoint;
		SharedPreferences prefs = getSharedPreferences(
		        "com.example.app", MODE_PRIVATE);
		// Movie points use the bare GamePoint key and the other categories use suffixed keys; one
		// local holds each value in turn.
		GamePoint = prefs.getInt("GamePoint", 0);
		MovieLevel.setText(GamePoint+"/"+"264");
		GamePoint = prefs.getInt("GamePointGeneral", 0);
		GeneralLevel.setText(GamePoint+"/"+"214");
		GamePoint = prefs.getInt("GamePointCeleb", 0);
		CelebLevel.setText(GamePoint+"/"+"110");
		GamePoint = prefs.getInt("GamePointComic", 0);
		ComicLevel.setText(GamePoint+"/"+"215");

		
	}
	
	
	/**
	 * Builds level numbers 1 to 213, shuffled only within the bands 1-49, 50-99, 100-199 and
	 * 200-213. This gives 49+50+100+14 = 213 entries: bands stay in order while each band's order
	 * is random.
	 */
	public void  BuildingWordLevel(){
		ArrayList< Integer > AllLevelRandoms = new ArrayList<Integer>();
		ArrayList< Integer > tmp = new ArrayList<Integer>();
		for (int i = 1; i < 50; i++)
		{
			AllLevelRandoms.add(i);
		}
		
		Collections.shuffle(AllLevelRandoms);
		
		
		for (int i = 50; i < 100; i++)
		{
			tmp.add(i);
		}
		
		Collections.shuffle(tmp);
		
		
		for (int i = 0; i < tmp.size(); i++)
		{
			AllLevelRandoms.add(tmp.get(i));
		}
		// Clearing tmp after appending a band keeps the next band from re-adding these numbers.
		tmp.clear();
		
		for (int i = 100; i < 200; i++)
		{
			tmp.add(i);
		}
		
		Collections.shuffle(tmp);
		
		
		for (int i = 0; i < tmp.size(); i++)
		{
			AllLevelRandoms.add(tmp.get(i));
		}
		tmp.clear();
		
		
		for (int i = 200; i < 214; i++)
		{
			tmp.add(i);
		}
		
		Collections.shuffle(tmp);
		
		
		for (int i = 0; i < tmp.size(); i++)
		{
			AllLevelRandoms.add(tmp.get(i));
		}
		tmp.clear();
        
    	Log.e("allLevelsSecondMaking", AllLevelRandoms.toString());
    	

    	SharedPreferences prefs = getSharedPreferences(
		        "com.example.app", MODE_PRIVATE);
		
		// Gson writes the list as a JSON number array such as [7,3,...,205], committed
		// synchronously under WordRandom.
		Gson gson = new Gson();
		String json = gson.toJson(AllLevelRandoms);
		prefs.edit().putString("WordRandom", json).commit();
		
		
	}
	
	/**
	 * Builds the same banded shuffle as BuildingWordLevel, but the last band is 200-263, giving
	 * 49+50+100+64 = 263 entries stored under MovieRandom.
	 */
	public void  BuildingMovieLevels(){
		ArrayList< Integer > AllLevelRandoms = new ArrayList<Integer>();
		ArrayList< Integer > tmp = new ArrayList<Integer>();
		for (int i = 1; i < 50; i++)
		{
			AllLevelRandoms.add(i);
		}
		
		Collections.shuffle(AllLevelRandoms);
		
		
		for (int i = 50; i < 100; i++)
		{
			tmp.add(i);
		}
		
		Collections.shuffle(tmp);
		
		
		for (int i = 0; i < tmp.size(); i++)
		{
			AllLevelRandoms.add(tmp.get(i));
		}
		tmp.clear();
		
		for (int i = 100; i < 200; i++)
		{
			tmp.add(i);
		}
		
		Collections.shuffle(tmp);
		
		
		for (int i = 0; i < tmp.size(); i++)
		{
			AllLevelRandoms.add(tmp.get(i));
		}
		tmp.clear();
		
		
		for (int i = 200; i < 264; i++)
		{
			tmp.add(i);
		}
		
		Collections.shuffle(tmp);
		
		
		for (int i = 0; i < tmp.size(); i++)
		{
			AllLevelRandoms.add(tmp.get(i));
		}
		tmp.clear();
        
    	Log.e("allLevelsSecondMaking", AllLevelRandoms.toString());
    	

    	SharedPreferences prefs = getSharedPreferences(
		        "com.example.app", MODE_PRIVATE);
		
		Gson gson = new Gson();
		String json = gson.toJson(AllLevelRandoms);
		prefs.edit().putString("MovieRandom", json).commit();
		
		
	}
	
	
	
	

}
