/*
 * Builds the playable level in the stage's Box2D world. It adds a background, the bird on a
 * dynamic circular body launched rightward at 8 units/s, static bars at the bottom and top tagged
 * muerteInf and muerteSup, side walls tagged paredIzq and paredDer, and ten spikes per side tagged
 * pua. The string user data lets contact code tell these bodies apart. Each touch sets the bird's
 * vertical speed to 6 while keeping its horizontal speed.
 */
package com.tortatro;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

public class ScreenLevel extends StageScreen{

	public static final float PPM = 100f;
	TheWorld myworld = new TheWorld();
	RegionActor fondo = new RegionActor(new Texture("fondo.jpg"), 0, 0, 8.54f, 12.8f);
	
	MyBird bird;
	public ScreenLevel(MyGame game) {
		super(game);
		addActor(fondo);
		bird = new MyBird(this,2.6f, 9f, 0.8f, 1f);
		CircleShape shapeBird = new CircleShape();
		shapeBird.setRadius(0.4f);
		
		FixtureDef fdefBird = new FixtureDef();
		fdefBird.shape = shapeBird;
		fdefBird.density = 8f;
		fdefBird.restitution = 1f;
		fdefBird.friction = 0.2f;
		
		BodyDef bdefBird = new BodyDef();
		bdefBird.position.set(bird.getX(),bird.getY());
		bdefBird.type = BodyDef.BodyType.DynamicBody;
		// Fixed rotation keeps the body from turning, and bullet mode turns on Box2D's continuous
		// collision checks for this body.
		bdefBird.fixedRotation = true;
		bdefBird.bullet = true;
		bdefBird.linearVelocity.set(8f, 0f);

        Body bodyBird = createBody(bdefBird);
        bodyBird.createFixture(fdefBird);
        bodyBird.setUserData(bird);
        // Both fixtures share shapeBird. createFixture copies the shape, so disposing it once
        // after the second fixture is enough.
        FixtureDef fdefBird2 = new FixtureDef();
		fdefBird2.shape = shapeBird;
		fdefBird2.density = 4f;
		fdefBird2.restitution = 0.6f;
		fdefBird2.friction = 0.2f;
		bodyBird.createFixture(fdefBird2);
        bird.setBody(bodyBird);
        shapeBird.dispose();
        addActor(bird);
        
		BodyDef bdefPiso = new BodyDef();
   		bdefPiso.type = BodyDef.BodyType.StaticBody;
   		PolygonShape shapePiso = new PolygonShape();
   		// setAsBox takes half-extents, so the bar is 7.8 by 1.6 units. Centred at (4.25, 0.8) it
   		// spans y 0 to 1.6, and the top copy at y 12 spans 11.2 to 12.8.
   		shapePiso.setAsBox(3.9f, 0.8f);
   		FixtureDef fdefPiso = new FixtureDef();
   		fdefPiso.shape = shapePiso;
   		fdefPiso.friction = 0f;
   		bdefPiso.position.set(4.25f, .8f);
        Body bodyMuerteInf = createBody(bdefPiso);
        bodyMuerteInf.createFixture(fdefPiso);
        bodyMuerteInf.setUserData("muerteInf");
        // The BodyDef is read only when a body is created, so moving it and creating again yields
        // a second body.
        bdefPiso.position.set(4.25f, 12f);
        Body bodyMuerteSup = createBody(bdefPiso);
        bodyMuerteSup.createFixture(fdefPiso);
        bodyMuerteSup.setUserData("muerteSup");
        shapePiso.dispose();
        
        PolygonShape shapePared = new PolygonShape();
        shapePared.setAsBox(0.12f, 5.7f);
        FixtureDef fdefPared = new FixtureDef();
   		fdefPared.shape = shapePared;
   		fdefPared.friction = 0f;
   		BodyDef bdefPared = new BodyDef();
   		bdefPared.type = BodyDef.BodyType.StaticBody;
   		// The wall is 0.24 by 11.4 units; centred at x 0.12 it spans x 0 to 0.24, and the copy at
   		// 8.43 spans 8.31 to 8.55.
   		bdefPared.position.set(0.12f, 5.7f);
   		Body bodyParedIzq = createBody(bdefPared);
   		bodyParedIzq.createFixture(fdefPared);
   		bodyParedIzq.setUserData("paredIzq");
   		bdefPared.position.set(8.43f, 5.7f);
   		Body bodyParedDer = createBody(bdefPared);
   		bodyParedDer.createFixture(fdefPared);
   		bodyParedDer.setUserData("paredDer");
   		shapePared.dispose();
   		
   		PolygonShape shapePuaI = new PolygonShape();
   		FixtureDef fdefPua = new FixtureDef();
   		fdefPua.shape = shapePuaI;
   		fdefPua.friction = 0.1f;
   		BodyDef bdefPuaI = new BodyDef();
   		bdefPuaI.type = BodyDef.BodyType.StaticBody;
   		// A right-pointing triangle 0.6 units tall. Spikes are placed at y = 1.8 + 0.95·i, from
   		// 1.8 up to 10.35.
   		shapePuaI.set(new float[]{0f,0f,0f,0.6f, 0.3f,0.3f});
   		for(int i = 0; i<10; i++){
   			bdefPuaI.position.set(2.6f/10f, (i*95+180)/100f);
   			Body bodyPua = createBody(bdefPuaI);
   			bodyPua.createFixture(fdefPua);
   			bodyPua.setUserData("pua");
   		}
   		// Resetting the shape used by fdefPua mirrors the spike to point left for the right wall.
   		shapePuaI.set(new float[]{0f,0f,0f,0.6f, -0.3f,0.3f});
   		for(int i = 0; i<10; i++){
   			bdefPuaI.position.set(8.3f, (i*95+180)/100f);
   			Body bodyPua = createBody(bdefPuaI);
   			bodyPua.createFixture(fdefPua);
   			bodyPua.setUserData("pua");
   		}
		shapePuaI.dispose();
	}

	@Override
	public void render(float delta) {
		super.render(delta);
	}
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		Body bodyBird = getBodyFromUserData(bird);
		Vector2 velAct = bodyBird.getLinearVelocity();
		// Keeps the horizontal speed and sets the vertical speed to 6, so every tap gives the same
		// upward jump whatever the fall speed.
		bodyBird.setLinearVelocity(velAct.x,6f);
		return super.touchDown(screenX, screenY, pointer, button);
	}
	@Override
	public void dispose() {
		super.dispose();
		myworld.dispose();
		fondo.texture.dispose();
		bird.dispose();
	}
}
