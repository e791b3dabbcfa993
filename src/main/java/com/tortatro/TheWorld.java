/*
 * Group that holds its own Box2D world with gravity -10 on y and the same step constants as
 * StageScreen. It offers body creation, a body list, fixed-step updates and disposal of that
 * world.
 */
package com.tortatro;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;

public class TheWorld extends Group{
	World world = new World(new Vector2(0,-10f), true);
	public static final float PPM = 100f;
    public static final float BOX_PASO = 1f/60f;
    public static final int BOX_VELOCIDAD_ITERACIONES = 8,
                BOX_POSICION_ITERACIONES = 4;
	public TheWorld() {
		
	}
	public Body createBody(BodyDef bodydef){
		return world.createBody(bodydef);
	}
	public Array<Body> getBodies(){
		Array<Body> bodies = new Array<Body>();
		world.getBodies(bodies);
		return bodies;
	}
	public void updateWorld(float delta){
		// The delta argument is ignored; each call advances the world by exactly 1/60 s.
		world.step(BOX_PASO, BOX_VELOCIDAD_ITERACIONES, BOX_POSICION_ITERACIONES);
	}
	public void dispose(){
		world.dispose();
	}
}
