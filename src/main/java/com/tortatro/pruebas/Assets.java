/*
 * Loads the game's textures and sounds into public static fields when an instance is constructed,
 * so other classes, such as Bird reading the VAMP and MUERTO textures and the CHOQUE and
 * SONIDO_MUERTE sounds, can reach them without a reference to this object. The constructor has to
 * run before any field is read, and only after the libGDX application has started, because
 * creating textures needs the graphics context and Gdx.audio needs the audio backend. Loading
 * happens first, then every texture gets linear filtering. dispose() frees each texture and sound,
 * but the fields keep pointing at the freed objects.
 */
package com.tortatro.pruebas;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;

public class Assets {
	
	public static Texture BTN_SOUND, BTN_STATS, BTN_RANKING, FONDO_INICIO, TXTR_PUA_DER, 
						  TXTR_PUA_IZQ, MUERTO, FONDO_NIVEL, SANGRE, VAMP_1_D, VAMP_2_D, 
						  VAMP_3_D, VAMP_4_D, VAMP_5_D, VAMP_6_D, VAMP_1_I, VAMP_2_I, 
						  VAMP_3_I, VAMP_4_I, VAMP_5_I, VAMP_6_I, BTN_RANK, BTN_STT, 
						  BTN_SHARE, BTN_REPLAY, FONDO_FINAL, REG_POINTS, RASTRO,SCORE_BOARD,
						  SHARE_ROJO, SHARE_NEGRO;

	/**
	 * Sound effects, each built by Gdx.audio.newSound from an mp3 in the internal assets folder.
	 */
	public static Sound CHOQUE, SONIDO_INICIAL, SONIDO_MUERTE;

	/**
	 * One texture per decimal digit, 0 through 9, taken from the nums subfolder.
	 */
	public static Texture NUM_0, NUM_1, NUM_2, NUM_3, NUM_4, NUM_5, NUM_6, NUM_7, NUM_8, NUM_9;
		
	/**
	 * Every construction reassigns all the static fields, so the values that count are those from
	 * the last instance built. A missing file stops loading partway with an exception, which
	 * leaves the remaining fields as they were.
	 */
	public Assets() {
		
		BTN_SOUND = new Texture("btnSound.png");
		BTN_STATS = new Texture("btnStats.png");
		BTN_RANKING = new Texture("btnRanking.png");
		FONDO_INICIO = new Texture("fondoInicio.jpg");
		TXTR_PUA_DER = new Texture("puaDer.png");
		TXTR_PUA_IZQ = new Texture("puaIzq.png");
		MUERTO = new Texture("muerto.png");
		FONDO_NIVEL = new Texture("fondoLevel.jpg");
		SANGRE = new Texture("sangre.png");
		VAMP_1_D = new Texture("vamp1_D.png");
		VAMP_2_D = new Texture("vamp2_D.png");
		VAMP_3_D = new Texture("vamp3_D.png");
		VAMP_4_D = new Texture("vamp4_D.png");
		VAMP_5_D = new Texture("vamp5_D.png");
		VAMP_6_D = new Texture("vamp6_D.png");
		VAMP_1_I = new Texture("vamp1_I.png");
		VAMP_2_I = new Texture("vamp2_I.png");
		VAMP_3_I = new Texture("vamp3_I.png");
		VAMP_4_I = new Texture("vamp4_I.png");
		VAMP_5_I = new Texture("vamp5_I.png");
		VAMP_6_I = new Texture("vamp6_I.png");
		BTN_RANK = new Texture("btnRank.png");
		BTN_STT = new Texture("btnStt.png");
		BTN_SHARE = new Texture("btnShare.png");
		BTN_REPLAY = new Texture("btnReplay.png");
		FONDO_FINAL = new Texture("fondoFinal.jpg");
		REG_POINTS = new Texture("regPoints.png");
		// Paths are relative to the assets root, so these images must sit in a nums directory
		// there.
		NUM_0 = new Texture("nums/0.png");
		NUM_1 = new Texture("nums/1.png");
		NUM_2 = new Texture("nums/2.png");
		NUM_3 = new Texture("nums/3.png");
		NUM_4 = new Texture("nums/4.png");
		NUM_5 = new Texture("nums/5.png");
		NUM_6 = new Texture("nums/6.png");
		NUM_7 = new Texture("nums/7.png");
		NUM_8 = new Texture("nums/8.png");
		NUM_9 = new Texture("nums/9.png");
		
		RASTRO = new Texture("rastro.png");
		SCORE_BOARD = new Texture("score_board.png");
		SHARE_ROJO = new Texture("shareRojo.png");
		SHARE_NEGRO = new Texture("shareNegro.png");
		
		
		// Gdx.files.internal resolves these names against the packaged assets. newSound loads each
		// clip fully into memory, which makes play() start without streaming delay.
		CHOQUE = Gdx.audio.newSound(Gdx.files.internal("choque.mp3"));
		SONIDO_INICIAL = Gdx.audio.newSound(Gdx.files.internal("fondo.mp3"));
		SONIDO_MUERTE = Gdx.audio.newSound(Gdx.files.internal("pierde.mp3"));
		
		// Linear minification and magnification smooth the images when they are drawn at a size
		// other than their pixel size. The default nearest filtering would look blocky when
		// sprites are scaled. This step has to come after loading, because setFilter needs the
		// Texture objects to exist.
		BTN_SOUND.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		BTN_STATS.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		BTN_RANKING.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		FONDO_INICIO.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		TXTR_PUA_DER.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		TXTR_PUA_IZQ.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		MUERTO.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		FONDO_NIVEL.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		SANGRE.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		VAMP_1_D.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		VAMP_2_D.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		VAMP_3_D.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		VAMP_4_D.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		VAMP_5_D.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		VAMP_6_D.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		VAMP_1_I.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		VAMP_2_I.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		VAMP_3_I.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		VAMP_4_I.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		VAMP_5_I.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		VAMP_6_I.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		BTN_RANK.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		BTN_STT.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		BTN_SHARE.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		BTN_REPLAY.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		FONDO_FINAL.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		REG_POINTS.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		NUM_0.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		NUM_1.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		NUM_2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		NUM_3.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		NUM_4.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		NUM_5.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		NUM_6.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		NUM_7.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		NUM_8.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		NUM_9.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		RASTRO.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		SCORE_BOARD.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		SHARE_NEGRO.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		SHARE_ROJO.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	}
	
	
	/**
	 * Releases the native resources behind each texture and sound. The static fields are not
	 * cleared, so anything that draws or plays them after this call uses freed objects. A new
	 * Assets has to be constructed to reload them.
	 */
	public void dispose() {
		
		BTN_SOUND.dispose();
		BTN_STATS.dispose();
		BTN_RANKING.dispose();
		FONDO_INICIO.dispose();
		TXTR_PUA_DER.dispose();
		TXTR_PUA_IZQ.dispose();
		MUERTO.dispose();
		FONDO_NIVEL.dispose();
		SANGRE.dispose();
		VAMP_1_D.dispose();
		VAMP_2_D.dispose();
		VAMP_3_D.dispose();
		VAMP_4_D.dispose();
		VAMP_5_D.dispose();
		VAMP_6_D.dispose();
		VAMP_1_I.dispose();
		VAMP_2_I.dispose();
		VAMP_3_I.dispose();
		VAMP_4_I.dispose();
		VAMP_5_I.dispose();
		VAMP_6_I.dispose();
		BTN_RANK.dispose();
		BTN_STT.dispose();
		BTN_SHARE.dispose();
		BTN_REPLAY.dispose();
		FONDO_FINAL.dispose();
		REG_POINTS.dispose();
		NUM_0.dispose();
		NUM_1.dispose();
		NUM_2.dispose();
		NUM_3.dispose();
		NUM_4.dispose();
		NUM_5.dispose();
		NUM_6.dispose();
		NUM_7.dispose();
		NUM_8.dispose();
		NUM_9.dispose();
		RASTRO.dispose();
		SCORE_BOARD.dispose();
		SHARE_NEGRO.dispose();
		SHARE_ROJO.dispose();
		
		// Sounds are released separately from textures because they belong to the audio backend
		// rather than to the graphics context.
		CHOQUE.dispose();
		SONIDO_INICIAL.dispose();
		SONIDO_MUERTE.dispose();
	}

}
