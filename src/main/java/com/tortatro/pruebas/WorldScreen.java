/*
 * Box2D screen measured in world units of 100 pixels each, so an 854×1280 window becomes an
 * 8.54×12.8 viewport, stretched to fill. Contacts reach PhysicActors through each body's user
 * data, so every body created here must carry one. Touches go first to the overridable hooks and
 * then to StageScreen's own handling.
 */
package com.tortatro.pruebas;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.tortatro.PhysicActor;
import com.tortatro.StageScreen;

/**
 * StageScreen whose bodies all belong to PhysicActors: each contact is handed to both actors, and
 * the screen's touches to onTouchDown/onTouchDragged/onTouchUp.
 */
public class WorldScreen extends StageScreen {

	public WorldScreen(float scrWidth, float scrHeight) {
		super(null);
		setViewport(new StretchViewport(scrWidth/100f, scrHeight/100f));
		// Both actors are told only when contact begins. End, pre-solve and post-solve are empty,
		// so contacts are never filtered or altered here.
		world.setContactListener(new ContactListener() {
			@Override
			public void beginContact(Contact contact) {
				PhysicActor a = (PhysicActor)contact.getFixtureA().getBody().getUserData();
				PhysicActor b = (PhysicActor)contact.getFixtureB().getBody().getUserData();
				a.onContactWith(b);
				b.onContactWith(a);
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
		});
	}
	
	public Body addBody(BodyDef bodydef) {
		return createBody(bodydef);
	}
	
	public void destroyBody(Body body) {
		world.destroyBody(body);
	}
	
	/**
	 * Only actors whose body still exists are found, so a deleted actor never answers.
	 */
	public PhysicActor findActorById(String id) {
		// Linear scan where the first body whose actor id matches wins, so with duplicate ids the
		// answer is whichever body the world lists first.
		for(Body body: getBodies()) {
			PhysicActor actor = (PhysicActor)body.getUserData();
			if(actor.getId().equals(id))
				return actor;
		}
		return null;
	}
	
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// The hook gets raw screen pixels, y down, before StageScreen handles the touch, and
		// StageScreen's answer is what gets returned.
		onTouchDown(screenX, screenY);
		return super.touchDown(screenX, screenY, pointer, button);
	}
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		onTouchDragged(screenX, screenY);
		return super.touchDragged(screenX, screenY, pointer);
	}
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		onTouchUp(screenX, screenY);
		return super.touchUp(screenX, screenY, pointer, button);
	}
	
	public void onTouchDown(int x, int y) {}
	public void onTouchDragged(int x, int y) {}
	public void onTouchUp(int x, int y) {}
}
