/*
 * Fades an actor to alpha 0 over the given duration, then hides it; subclasses can override the
 * onStart and onFinish hooks.
 */
package com.tortatro.pruebas;

import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;

public class HideIn extends AlphaAction {
	public HideIn(float duration) {
		setAlpha(0);
		setDuration(duration);
	}
	
	@Override
	protected void begin() {
		super.begin();
		onStart();
	}
	
	@Override
	protected void end() {
		actor.setVisible(false);
		onFinish();
	}
	
	public void onStart() {};
	public void onFinish() {};
}
