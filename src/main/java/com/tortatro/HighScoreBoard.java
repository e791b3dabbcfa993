/*
 * Shows a five-entry high-score table over a full-screen background and keeps the scores in libGDX
 * Preferences under keys score_0 to score_4, best first. addScore merges a new score into the
 * stored list and flushes it. show copies the stored values into the five Numeral actors and makes
 * the board visible. Touching the replay button hides the board and asks the level to show its
 * start menu.
 */
package com.tortatro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.tortatro.pruebas.Assets;
import com.tortatro.pruebas.MyScreenLevel;
import com.tortatro.pruebas.Numeral;

public class HighScoreBoard extends Group{
	final MyScreenLevel screenLevel;
	RegionActor fondoFinal,backGroundScoreBoard;
	Preferences dataUsuario;
	Numeral[] puntajesEnTablero;
	RegionActor btnReplay;
	public HighScoreBoard(MyScreenLevel level,Texture texture,float x,float y) {
		screenLevel = level;
		fondoFinal = new RegionActor(Assets.FONDO_FINAL,0,0,8.54f, 12.8f);
		addActor(fondoFinal);
		backGroundScoreBoard = new RegionActor(texture,x,y,6,4.53f);
		addActor(backGroundScoreBoard);

		dataUsuario = Gdx.app.getPreferences("PREFERENCIAS");
		puntajesEnTablero = new Numeral[5];
		for(int i = 0; i<5; i++){
			puntajesEnTablero[i] = new Numeral(0.4f,0.4f,0);
			// Rows sit 0.65 units apart, starting 3 units above the background's y: row 0 is at
			// y+3.0 and row 4 at y+0.4.
			puntajesEnTablero[i].setPosition(backGroundScoreBoard.getX()+1.1f, (backGroundScoreBoard.getY()*100+300-i*65)/100f);
			addActor(puntajesEnTablero[i]);
		}
		btnReplay = new RegionActor(Assets.BTN_REPLAY,1.3f, 2.5f, 6f, 1f);
		btnReplay.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				HighScoreBoard.this.setVisible(false);
				screenLevel.showMenuInicio();
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		addActor(btnReplay);
	}
	
	public void addScore(int score){
		int[] scores = new int[5];
		int i;
		for(i=0; i<5; i++)
			scores[i] = dataUsuario.getInteger("score_"+i, 0);
		// The loop stops at the first slot equal to the score, so a duplicate is not stored twice.
		// With [50,40,30,0,0], adding 35 shifts 30 down and gives [50,40,35,30,0]. A score below
		// all five entries leaves the list unchanged.
		for(i=0; i<scores.length && scores[i]!=score; i++)
			if(scores[i]<score){
				//Insertamos el elemento
				int indiceScoreNuevo = i;
				for(int j = scores.length-1; j>indiceScoreNuevo; j--)
					scores[j] = scores[j-1];
				scores[indiceScoreNuevo] = score;
				break;
			}
		for(i=0; i<5; i++)
			dataUsuario.putInteger("score_"+i, scores[i]);
		dataUsuario.flush();
	}
	
	
	public void show() {
		for(int i = 0; i<5; i++)
			puntajesEnTablero[i].cantidad = dataUsuario.getInteger("score_"+i, 0);
		setVisible(true);
	}
}
