package com.tortatro.desktop;

import com.badlogic.gdx.Gdx;

/**
 * Stand-in for the platform's outside services, Facebook sharing and interstitial ads, which the
 * desktop can't reach: each request is only told through the application log.
 */
public class ServiciosPlataforma {
	boolean anuncioCargado = false;

	public void compartirPuntaje(int puntaje) {
		Gdx.app.log("Facebook", "compartido el puntaje " + puntaje);
	}

	public void compartirAplicacion() {
		Gdx.app.log("Facebook", "compartida la aplicacion");
	}

	public void cargarAnuncio() {
		anuncioCargado = true;
		Gdx.app.log("Anuncio", "intersticial cargado");
	}

	public void mostrarAnuncio() {
		if(anuncioCargado) {
			anuncioCargado = false;
			Gdx.app.log("Anuncio", "intersticial mostrado");
		} else {
			Gdx.app.log("Anuncio", "ningun intersticial listo");
		}
	}
}
