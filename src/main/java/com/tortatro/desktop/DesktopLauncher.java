package com.tortatro.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.tortatro.MyGame;

/**
 * Opens the game in a window at half the 854×1280 layout, with its platform hooks handed to the
 * desktop's stand-in services.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Vampiro");
		config.setWindowedMode(427, 640);
		// The world steps a fixed 1/60 s each frame.
		config.setForegroundFPS(60);
		final ServiciosPlataforma servicios = new ServiciosPlataforma();
		new Lwjgl3Application(new MyGame() {
			@Override
			public void shareScoreOnFacebook(int puntaje) {
				servicios.compartirPuntaje(puntaje);
			}
			@Override
			public void shareApplicationOnFacebook() {
				servicios.compartirAplicacion();
			}
			@Override
			public void loadInterstitial() {
				servicios.cargarAnuncio();
			}
			@Override
			public void showInterstitial() {
				servicios.mostrarAnuncio();
			}
		}, config);
	}
}
