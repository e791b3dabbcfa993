/*
 * Plays MyGame frame by frame on the headless setup, checking the inicio, level and fin phases,
 * scoring, spikes, menus, sounds and the platform hooks. Each test gets a fresh game from
 * crearJuego, with cleared preferences and mocked sounds. The hooks append to llamadas so their
 * order can be compared. Taps go through tocar in world units, and avanzarHasta renders until a
 * condition holds.
 */
package com.tortatro.pruebas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.tortatro.HighScoreBoard;
import com.tortatro.MyGame;
import com.tortatro.PhysicActor;
import com.tortatro.PruebaGdx;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MyScreenLevelTest {
	List<String> llamadas = new ArrayList<String>();
	MyGame juego;
	MyScreenLevel level;

	@BeforeEach
	void crearJuego() {
		PruebaGdx.iniciar();
		// Scores persist through these preferences, so clearing them keeps one test's scores out
		// of the next.
		Gdx.app.getPreferences("PREFERENCIAS").clear();
		juego = new MyGame() {
			public void shareScoreOnFacebook(int puntaje) { llamadas.add("puntaje " + puntaje); }
			public void shareApplicationOnFacebook() { llamadas.add("aplicacion"); }
			public void loadInterstitial() { llamadas.add("cargar"); }
			public void showInterstitial() { llamadas.add("mostrar"); }
		};
		// create() must run before the screen is read, and starting the game already fires
		// loadInterstitial, as the first test expects.
		juego.create();
		level = (MyScreenLevel)juego.getScreen();
		// The sounds are replaced after create, so these mocks are what play and dispose reach and
		// what verify counts.
		Assets.CHOQUE = mock(Sound.class);
		Assets.SONIDO_INICIAL = mock(Sound.class);
		Assets.SONIDO_MUERTE = mock(Sound.class);
	}

	/** A tap at layout point (x, y) in world units, y up, as the window hands it on. */
	void tocar(float x, float y) {
		// Scales by 100 and flips y against the 1280-pixel height, so tocar(6, 3) sends (600,
		// 980).
		level.touchDown((int)(x*100), (int)(1280 - y*100), 0, 0);
		level.touchUp((int)(x*100), (int)(1280 - y*100), 0, 0);
	}

	void avanzarHasta(BooleanSupplier condicion) {
		// At most 600 frames, ten seconds at 1/60 s, then the condition is asserted, so a game
		// that never gets there fails instead of looping.
		for(int i = 0; i < 600 && !condicion.getAsBoolean(); i++)
			juego.render();
		assertTrue(condicion.getAsBoolean());
	}

	@Test
	void arrancaEnElMenuInicioConElAnuncioCargado() {
		assertEquals(MyScreenLevel.Fase.inicio, level.fase);
		assertTrue(level.grpMenuInicio.isVisible());
		assertFalse(level.grpPlayingLevel.isVisible() || level.grpMenuFinal.isVisible() || level.tableroPuntajes.isVisible());
		assertEquals(List.of("cargar"), llamadas);
	}

	@Test
	void tocarElFondoEmpiezaElNivelYSaltarSoloDuranteEl() {
		tocar(6f, 3f);
		assertEquals(MyScreenLevel.Fase.level, level.fase);
		assertEquals(0, level.numeral.cantidad);
		verify(Assets.SONIDO_INICIAL).play();
		Vector2 inicio = level.bird.getBody().getPosition().cpy();
		// Centre of the 8.54×12.8 world.
		assertEquals(new Vector2(4.27f, 6.4f), inicio);
		assertEquals(new Vector2(4f, 7f), level.bird.getBody().getLinearVelocity());
		for(int i = 0; i < 20; i++)
			juego.render();
		assertTrue(level.bird.getBody().getPosition().x > inicio.x && level.bird.getBody().getPosition().y > inicio.y);
		assertTrue(level.bird.getBody().getLinearVelocity().y < 7f);
		// A tap during play resets vertical speed to 7, whatever the fall so far.
		tocar(4f, 10f);
		assertEquals(7f, level.bird.getBody().getLinearVelocity().y);

		// Once the bird is dying, taps leave its velocity untouched.
		level.bird.morir();
		Vector2 velocidad = level.bird.getBody().getLinearVelocity().cpy();
		tocar(4f, 10f);
		assertEquals(velocidad, level.bird.getBody().getLinearVelocity());
	}

	@Test
	void laParedGiraPuntuaAceleraYPonePuasEnLaOtra() {
		tocar(6f, 3f);
		// Step 24 gives an expected speed of 0.4·√24 + 4 ≈ 5.96, checked after the turn together
		// with the step rising to 25.
		level.numeroPaso = 24;
		avanzarHasta(() -> level.numeral.cantidad == 1);
		juego.render();
		assertFalse(level.bird.isRight);
		verify(Assets.CHOQUE).play();
		assertEquals(-(0.4f*(float)Math.sqrt(24) + 4f), level.bird.getBody().getLinearVelocity().x, 1e-4);
		assertEquals(25, level.numeroPaso);
		Array<PhysicActor> fila = level.puas.arrPuas;
		assertTrue(fila.size == 5 || fila.size == 6);
		// Every spike of the fresh row sits at x below 1, the side the bird now moves toward.
		for(PhysicActor pua: fila)
			assertTrue(pua.getBody().getPosition().x < 1f);
	}

	@Test
	void laMuerteGuardaElPuntajeYLlevaAlMenuFinal() {
		tocar(6f, 3f);
		avanzarHasta(() -> level.bird.isDying);
		verify(Assets.SONIDO_MUERTE).play();
		assertTrue(level.bird.getBody().getAngularVelocity() != 0);
		// The dying frame has already stored the score of 1 under score_0, while the phase stays
		// level until the fade ends.
		assertEquals(1, Gdx.app.getPreferences("PREFERENCIAS").getInteger("score_0"));
		assertEquals(MyScreenLevel.Fase.level, level.fase);
		float alfa = level.bird.getColor().a;
		avanzarHasta(() -> level.fase == MyScreenLevel.Fase.fin);
		assertTrue(level.bird.getColor().a < alfa);
		assertTrue(level.grpMenuFinal.isVisible() && !level.grpPlayingLevel.isVisible());
		assertEquals(1, level.puntajeFinal.cantidad);
		// The final menu shows the interstitial once, after the load at start.
		assertEquals(List.of("cargar", "mostrar"), llamadas);
		// The bird's body is destroyed in time, so findActorById stops finding it.
		avanzarHasta(() -> level.findActorById("bird") == null);
	}

	@Test
	void elMenuFinalVuelveAlInicioYComparteElPuntaje() {
		tocar(6f, 3f);
		avanzarHasta(() -> level.fase == MyScreenLevel.Fase.fin);
		// (4.3, 5.7) is the spot on the final menu that returns to inicio and loads a new
		// interstitial.
		tocar(4.3f, 5.7f);
		assertEquals(MyScreenLevel.Fase.inicio, level.fase);
		assertTrue(level.grpMenuInicio.isVisible() && !level.grpMenuFinal.isVisible());
		assertEquals(List.of("cargar", "mostrar", "cargar"), llamadas);

		tocar(6f, 3f);
		int sangres = 0;
		for(Body body: level.getBodies())
			if(((PhysicActor)body.getUserData()).getId().equals("sangre"))
				sangres++;
		// A second game still holds exactly one sangre body.
		assertEquals(1, sangres);
		avanzarHasta(() -> level.fase == MyScreenLevel.Fase.fin);
		tocar(2.4f, 7.4f);
		// Index 4 comes after cargar, mostrar, cargar and the second game's mostrar.
		assertEquals("puntaje 1", llamadas.get(4));
		tocar(6.3f, 7.4f);
		assertTrue(level.tableroPuntajes.isVisible());
	}

	@Test
	void elBotonCompartirDelInicioComparteElJuego() {
		tocar(1.5f, 7.7f);
		assertEquals(List.of("cargar", "aplicacion"), llamadas);
		assertEquals(MyScreenLevel.Fase.inicio, level.fase);
	}

	@Test
	void elTableroMuestraLosCincoMejoresGuardados() {
		HighScoreBoard tablero = level.tableroPuntajes;
		// Eight scores, with 30 added twice; sorted high to low, the third stored score is 35.
		for(int puntaje: new int[]{10, 30, 20, 50, 40, 35, 30, 5})
			tablero.addScore(puntaje);
		// The headless backend keeps preferences as an XML file under .prefs in external storage.
		assertTrue(Gdx.files.external(".prefs/PREFERENCIAS").readString().contains("<entry key=\"score_2\">35</entry>"));

		tocar(1.2f, 6.35f);
		assertTrue(tablero.isVisible());
		List<Integer> mostrados = new ArrayList<Integer>();
		for(Actor actor: tablero.getChildren())
			if(actor instanceof Numeral)
				mostrados.add(((Numeral)actor).cantidad);
		// Only five are shown, with a single 30 although 30 was added twice, so 10 and 5 drop out.
		assertEquals(List.of(50, 40, 35, 30, 20), mostrados);
		tocar(4.3f, 3f);
		assertFalse(tablero.isVisible());
		assertTrue(level.grpMenuInicio.isVisible());
		assertEquals(MyScreenLevel.Fase.inicio, level.fase);
	}

	@Test
	void elBotonDeSonidoCallaElJuego() {
		tocar(1.5f, 5f);
		assertFalse(MyScreenLevel.sonidoActivo);
		tocar(6f, 3f);
		avanzarHasta(() -> level.bird.isDying);
		verify(Assets.SONIDO_INICIAL, never()).play();
		verify(Assets.CHOQUE, never()).play();
		verify(Assets.SONIDO_MUERTE, never()).play();
	}

	@Test
	void lasPuasSeCuentanPorPasoYLaFilaViejaSeVa() {
		Puas puas = new Puas(level);
		level.addActor(puas);
		// The fixed seed keeps the counts for each step repeatable.
		MathUtils.random.setSeed(7);
		// Step, then its counts, the most frequent first.
		int[][] esperadas = {{0, 0}, {1, 2, 3}, {3, 3, 2}, {6, 4, 3}, {11, 5, 4}, {21, 6, 5}, {31, 6, 5, 7}};
		// For each step, 100 placements tally the row sizes, and the heights within a row must all
		// differ.
		for(int[] caso: esperadas) {
			int[] veces = new int[11];
			for(int i = 0; i < 100; i++) {
				puas.colocarPuas(caso[0], true);
				veces[puas.arrPuas.size]++;
				Set<Float> alturas = new HashSet<Float>();
				for(PhysicActor pua: puas.arrPuas)
					alturas.add(pua.getBody().getPosition().y);
				assertEquals(puas.arrPuas.size, alturas.size());
			}
			int vistas = 0;
			for(int j = 1; j < caso.length; j++) {
				// Each listed size occurs and none occurs more often than the first; at step 31,
				// for example, sizes 6, 5 and 7 appear, with 6 the most frequent.
				assertTrue(veces[caso[j]] > 0 && veces[caso[j]] <= veces[caso[1]]);
				vistas += veces[caso[j]];
			}
			// The listed sizes account for all 100 rows, so no other size ever appears.
			assertEquals(100, vistas);
		}
		Array<PhysicActor> vieja = new Array<PhysicActor>(puas.arrPuas);
		// With false the new row sits at x 0.52, and within 15 frames every spike of the old row
		// has left the stage.
		puas.colocarPuas(1, false);
		for(int i = 0; i < 15; i++)
			juego.render();
		for(PhysicActor pua: vieja)
			assertNull(pua.getStage());
		for(PhysicActor pua: puas.arrPuas)
			assertEquals(0.52f, pua.getBody().getPosition().x, 1e-4);
	}

	@Test
	void elNumeralMuestraCadaCifraEnOrden() {
		Numeral numeral = new Numeral(1.5f, 2f, 42);
		numeral.act(0);
		// 42 yields the digits 4 then 2, laid out left to right 1.3 units apart.
		assertEquals(2, numeral.getChildren().size);
		Numeral.Cifra cuatro = (Numeral.Cifra)numeral.getChildren().get(0);
		Numeral.Cifra dos = (Numeral.Cifra)numeral.getChildren().get(1);
		assertEquals(4, cuatro.valor);
		assertEquals(2, dos.valor);
		assertEquals(-1.5f, cuatro.getX(), 1e-4);
		assertEquals(-0.2f, dos.getX(), 1e-4);
		// Zero still shows one digit, 0, rather than none.
		numeral.setNumero(0);
		numeral.act(0);
		assertEquals(1, numeral.getChildren().size);
		assertEquals(0, ((Numeral.Cifra)numeral.getChildren().get(0)).valor);
	}

	@Test
	void cerrarLiberaLaPantallaYLosRecursos() {
		// Texture.dispose resets each GL handle to 0, where the mocked GL had handed out 1.
		juego.dispose();
		assertEquals(0, Assets.FONDO_INICIO.getTextureObjectHandle());
		assertEquals(0, Assets.NUM_9.getTextureObjectHandle());
		verify(Assets.CHOQUE).dispose();
		verify(Assets.SONIDO_INICIAL).dispose();
		verify(Assets.SONIDO_MUERTE).dispose();
	}

	@Test
	void lasAccionesDeFundidoOcultanYMuestran() {
		final List<String> fines = new ArrayList<String>();
		Actor actor = new Actor();
		actor.addAction(new HideIn(0.5f) {
			public void onFinish() { fines.add("oculto"); }
		});
		// Halfway through the 0.5 s the alpha is 0.5 and the actor is still visible; only the end
		// hides it and calls onFinish.
		actor.act(0.25f);
		assertEquals(0.5f, actor.getColor().a, 1e-4);
		assertTrue(actor.isVisible());
		actor.act(0.25f);
		assertEquals(0f, actor.getColor().a);
		assertFalse(actor.isVisible());
		assertEquals(List.of("oculto"), fines);

		actor.addAction(new ShowIn(0.5f) {
			public void onFinish() { fines.add("visible"); }
		});
		// ShowIn makes the actor visible from its first step while the alpha climbs from 0 to 1.
		actor.act(0.25f);
		assertTrue(actor.isVisible());
		assertEquals(0.5f, actor.getColor().a, 1e-4);
		actor.act(0.25f);
		assertEquals(1f, actor.getColor().a);
		assertEquals(List.of("oculto", "visible"), fines);
	}
}
