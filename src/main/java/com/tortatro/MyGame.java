package com.tortatro;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.tortatro.pruebas.MyScreenLevel;

public class MyGame extends Game{
	Batch batch;
	MyScreenLevel level;

	@Override
	public void create() {
		// The ad is requested before the first screen is built.
		loadInterstitial();
		// Same 854×1280 size as the stage constants.
		level = new MyScreenLevel(854f, 1280f);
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
