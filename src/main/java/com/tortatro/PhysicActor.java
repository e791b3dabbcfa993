/*
 * Base actor tied to a Box2D body in a WorldScreen. Constructor coordinates and sizes are divided
 * by 100, then the overridable createElement hook runs, where a subclass can build its body and
 * fixtures. Each frame, act copies the body's pose onto the actor and runs its actions and
 * optional MRUAction. Once setDie(true) has been called, act removes the actor and its body, and
 * it then calls the changes hook.
 */
package com.tortatro;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.utils.Array;
import com.tortatro.pruebas.MRUAction;
import com.tortatro.pruebas.WorldScreen;

public class PhysicActor extends RegionActor{
	protected Body body;
	protected WorldScreen worldScreen_;
	MRUAction mruAction_;
	String id;
	boolean willDie;
	public PhysicActor(WorldScreen worldScreen,float x,float y,float width,float height){
		this(worldScreen, "",x, y, width, height);
	}
	public PhysicActor(WorldScreen worldScreen, String id,float x,float y,float width,float height){
		super(x/100, y/100, width/100, height/100);
		worldScreen_ = worldScreen;
		// createElement runs inside the superclass constructor, before any subclass field
		// initializers have run.
		setUp(id);
	}
	public PhysicActor(WorldScreen worldScreen,Texture texture,float x,float y,float width,float height){
		this(worldScreen, "",texture, x, y, width, height);
	}
	public PhysicActor(WorldScreen worldScreen, String id, Texture texture,float x,float y,float width,float height){
		super(texture,x/100, y/100, width/100, height/100);
		worldScreen_ = worldScreen;
		setUp(id);
	}
	
	private void setUp(String id){
		this.id = id;
		willDie = false;
		createElement();
	}
	public void setBody(Body body){
		this.body = body;
		// The body's user data points back at this actor, so contact code can reach the actor from
		// a body.
		body.setUserData(this);
	}
	public void setDie(boolean willDie){
		this.willDie = willDie;
	}
	public boolean willDie(){
		return willDie;
	}
	public Body getBody(){
		return body;
	}
	public String getId(){
		return this.id;
	}
	public void addFixture(FixtureDef fixtureDef){
		addFixture(fixtureDef, true);
	}
	public void addFixture(FixtureDef fixtureDef, boolean willDisposeShape){
		body.createFixture(fixtureDef);
		// The shape is disposed by default; pass false when the same shape backs another fixture
		// still to be created.
		if (willDisposeShape) fixtureDef.shape.dispose();
	}
	public Array<Fixture> getFixtureList(){
		return body.getFixtureList();
	}
	public void createBody(BodyDef bodydef){
		body = worldScreen_.addBody(bodydef);
		body.setUserData(this);
	}
	@Override
	public void act(float delta) {
		Vector2 pos = body.getPosition();
		setPosition(pos.x-getWidth()/2, pos.y-getHeight()/2);
		setRotation(body.getAngle()*180/3.1415925f);
		super.act(delta);
		if(mruAction_!=null)
			mruAction_.update(delta);
		if(willDie)
			delete();
		changes();
	}
	public void createElement(){}
	public void onContactWith(PhysicActor otherActor){}
	public void changes(){}
	public void setShow(boolean show){
		setVisible(show);
		// An inactive body takes no part in collisions, so hiding the actor also takes it out of
		// the simulation.
		body.setActive(show);
	}
	public void delete(){
		this.remove();
		worldScreen_.destroyBody(body);
	}
	public void addMRUAction(MRUAction mruAction){
		mruAction_ = mruAction;
	}
}
