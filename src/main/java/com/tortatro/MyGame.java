/*
 * Starts the app by creating one MyScreenLevel sized to the stage constants, giving it this game
 * and showing it. dispose releases that level after the base Game cleanup.
 */
package com.tortatro;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.tortatro.pruebas.MyScreenLevel;

public class MyGame extends Game{
	Batch batch;
	MyScreenLevel level;

	@Override
	public void create() {
		loadInterstitial();
		level = new MyScreenLevel(StageScreen.SCR_WIDTH, StageScreen.SCR_HEIGHT);
		level.setJuego(this);
		setScreen(level);
	}

	public void shareScoreOnFacebook(int puntaje) {
		
	}

	public void shareApplicationOnFacebook() {
		
	}

	public void loadInterstitial() {
		
	}

	public void showInterstitial() {
		
	}

	@Override
	public void dispose() {
		super.dispose();
		level.dispose();
	}
}
