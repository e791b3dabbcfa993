/*
 * Moves a physics body at constant velocity for a fixed time. The constructor sets the velocity
 * and precomputes the target, and update(delta), called each frame, stops and snaps the body there
 * once time reaches duration, then calls end() once. For example, velocity (2,0) for 1.5 s
 * starting at x=3 ends at x=6. The snap also resets rotation to 0.
 */
package com.tortatro.pruebas;

import com.badlogic.gdx.math.Vector2;
import com.tortatro.PhysicActor;

public class MRUAction {
	float time;
	PhysicActor phyActor_;
	float duration;
	Vector2 veloc;
	Vector2 finalPos;
	boolean finished = false;

	public MRUAction(PhysicActor phyActor, Vector2 veloc, float duration) {
		this.phyActor_ = phyActor;
		time = 0;
		this.veloc = veloc;
		this.duration = duration;
		
		phyActor_.getBody().setLinearVelocity(veloc);
		
		float distX = veloc.x*duration;
		float distY = veloc.y*duration;
		float xAct = phyActor_.getBody().getPosition().x;
		float yAct = phyActor_.getBody().getPosition().y;
		
		this.finalPos = new Vector2(xAct + distX, yAct + distY);
	}

	public void update(float delta) {
		if ( !finished ) {
			time += delta;
			
			if ( time >= duration ) {
				phyActor_.getBody().setLinearVelocity(0, 0);
				phyActor_.getBody().setTransform(finalPos, 0);
				end();
				finished = true;
			}
		}
	}
	
	public void end() {
		
	};
}
