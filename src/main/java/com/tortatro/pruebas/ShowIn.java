/*
 * Fade-in action that makes its actor visible and raises alpha from 0 to 1 over the duration,
 * calling the onStart and onFinish hooks for subclasses.
 */
package com.tortatro.pruebas;

import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;

public class ShowIn extends AlphaAction {
	public ShowIn(float duration) {
		setAlpha(1);
		setDuration(duration);
	}
	
	protected void begin() {
		// Alpha goes to 0 before super.begin(), which captures the start alpha, so the fade always
		// begins transparent.
		actor.setColor(1, 1, 1,0);
		super.begin();
		actor.setVisible(true);
		onStart();
	}
	
	protected void end() {
		onFinish();
	}
	
	public void onStart() { }
	public void onFinish() { }
}
