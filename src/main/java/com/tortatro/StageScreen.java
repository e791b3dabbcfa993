/*
 * Stage that also serves as a libGDX Screen and owns a Box2D world with gravity -10 on y. Its
 * viewport stretches an 8.54 by 12.8 unit area, the screen size divided by 100, over the window.
 * Each render steps the world, runs the actors, clears the screen, draws the actors and then
 * overlays debug outlines of the bodies. The contact listener turns the bird round whenever it
 * starts touching anything, and show and hide route input to this stage.
 */
package com.tortatro;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.util.Iterator;

public class StageScreen extends Stage implements Screen{
	public static final float SCR_WIDTH = 854, SCR_HEIGHT = 1280;
	protected MyGame game_;
	protected World world;
	/**
	 * Solver passes per step; higher values give more accurate contacts at more cost per step.
	 */
	public static final int BOX_VELOCIDAD_ITERACIONES = 8,
			BOX_POSICION_ITERACIONES = 4;
	/**
	 * Fixed step length used whatever the frame delta, so simulation speed follows the frame rate.
	 */
	public static final float BOX_PASO = 1 / 60f;
	private Box2DDebugRenderer boxRenderer;
	public StageScreen(MyGame game) {
		super(new StretchViewport(SCR_WIDTH/100f, SCR_HEIGHT/100f));
		game_ = game;
		world = new World(new Vector2(0, -10f),true);
		world.setContactListener(new Colisiones());
		boxRenderer = new Box2DDebugRenderer();
	}

	public Body createBody(BodyDef bodydef) {
		return world.createBody(bodydef);
	}
	

	class Colisiones implements ContactListener {
		@Override
		public void beginContact(Contact contact) {
			Fixture a = contact.getFixtureA();
			Fixture b = contact.getFixtureB();
			
			// Box2D gives the two fixtures in no set order, so both sides are checked for the
			// bird.
			if (a.getBody().getUserData() instanceof MyBird) {
				beginContactBirdOtraCosa(a, b);
			} else if (b.getBody().getUserData() instanceof MyBird) {
				beginContactBirdOtraCosa(b, a);
			}
		}

		private void beginContactBirdOtraCosa(Fixture birdFixt, Fixture otraCosa) {
			// The bird's two fixtures share one shape and report each touch twice; only the first
			// one turns it round, or the two turns would cancel out.
			if (birdFixt != birdFixt.getBody().getFixtureList().first())
				return;
			MyBird bird = (MyBird) birdFixt.getBody().getUserData();
			bird.voltear();
			
			System.out.println("ggggggggggggggggggggggggggggg");
		}


		@Override
		public void endContact(Contact contact) {
			
		}

		@Override
		public void preSolve(Contact contact, Manifold oldManifold) {
		
		}

		@Override
		public void postSolve(Contact contact, ContactImpulse impulse) {
		
		}
	}

	@Override
	public void render(float delta) {
		// The world steps before act, so actors copy positions from the current step before they
		// are drawn.
		updateWorld(delta);
		act();
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		draw();
		drawWorld(delta);
	}
	@Override
	public void resize(int width, int height) {
		// Passing true recentres the camera on the viewport after a resize.
		this.getViewport().update(width, height, true);
	}
	@Override
	public void show() {
		resume();
	}
	@Override
	public void hide() {
		pause();
	}
	@Override
	public void pause() {
		Gdx.input.setInputProcessor(null);
	}
	@Override
	public void resume() {
		Gdx.input.setInputProcessor(this);
	}
	@Override
	public void dispose() {
		super.dispose();
		world.dispose();
		boxRenderer.dispose();
	}
	public void updateWorld(float delta){
		world.step(BOX_PASO, BOX_VELOCIDAD_ITERACIONES, BOX_POSICION_ITERACIONES);
	}
	public void drawWorld(float delta){
		boxRenderer.render(world, getCamera().combined);
	}
	public Array<Body> getBodies() {
		Array<Body> bodies = new Array<Body>();
		world.getBodies(bodies);
		return bodies;
	}
	public Body getBodyFromUserData(Object userdata){
		Body bodyI;
		Iterator<Body> iterator = getBodies().iterator();
		while(iterator.hasNext()){
			bodyI = iterator.next();
			// Returns the first body whose user data equals the argument, found by a linear scan
			// of a fresh body array, or null if none matches.
			if(bodyI.getUserData().equals(userdata))
				return bodyI;
		}
		return null;
	}
}
