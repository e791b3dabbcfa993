/*
 * Pairs a Box2D body with a RegionActor, and holds no behavior.
 */
package com.tortatro.pruebas;

import com.badlogic.gdx.physics.box2d.Body;
import com.tortatro.RegionActor;

public class MyActor {
	Body body;
	RegionActor actor;
}
