/*
 * Drives a physics-backed character that loops six animation frames, flips facing with a sound,
 * jumps by setting its vertical speed, and plays a fading, spinning death. isRight picks between
 * the two frame lists, and indice is shared between the timer action and voltear, so a flip keeps
 * the current frame number. morir calls voltear before it sets isDying, because voltear does
 * nothing once isDying is true.
 */
package com.tortatro.pruebas;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.tortatro.PhysicActor;

import java.util.ArrayList;

public class Bird extends PhysicActor {

	public boolean isRight;
	public boolean isDying;
	/**
	 * Current frame, kept in the range 0 to 5 as an index into either frame list.
	 */
	int indice = 0;
	ArrayList<Texture> texturas_D = new ArrayList<Texture>();
	ArrayList<Texture> texturas_I;
	
	Texture txtrMuerte; 
	
	Action aleteo;
	
	public Bird(WorldScreen worldScreen, String id, Texture texture, float x,
			float y, float width, float height) {
		super(worldScreen, id, texture, x, y, width, height);
		
		texturas_D.add(Assets.VAMP_1_D);
		texturas_D.add(Assets.VAMP_2_D);
		texturas_D.add(Assets.VAMP_3_D);
		texturas_D.add(Assets.VAMP_4_D);
		texturas_D.add(Assets.VAMP_5_D);
		texturas_D.add(Assets.VAMP_6_D);
		
		texturas_I = new ArrayList<Texture>();
		texturas_I.add(Assets.VAMP_1_I);
		texturas_I.add(Assets.VAMP_2_I);
		texturas_I.add(Assets.VAMP_3_I);
		texturas_I.add(Assets.VAMP_4_I);
		texturas_I.add(Assets.VAMP_5_I);
		texturas_I.add(Assets.VAMP_6_I);

		txtrMuerte = Assets.MUERTO;
		
		isRight = true;
		isDying = false;
		
		// Wing-flap animation: advance one frame every 0.1 s
		aleteo = Actions.forever(new MoveByAction() {
			@Override
			protected void begin() {
				super.begin();
				setDuration(0.1f);
			}
			
			@Override
			protected void end() {
				// Wraps after 5. For example, indice 5 increments to 6, which is not < 6, so it
				// becomes 0, and the frames cycle 0..5.
				indice = ++indice < 6 ? indice : 0;
				if (isRight)
					setRegion(texturas_D.get(indice));
				else
					setRegion(texturas_I.get(indice));
			}
		});
		
		addAction(aleteo);
		
	}
	
	/**
	 * Swaps facing and shows the same frame number from the other list. While dying it is ignored
	 * entirely, including the sound.
	 */
	public void voltear() {
		
		if (!isDying) {
			if (isRight)  {
				isRight = false;
				setRegion(texturas_I.get(indice));
			} 
			else {
				isRight = true;
				setRegion(texturas_D.get(indice));
			}
			if ( MyScreenLevel.sonidoActivo )
				Assets.CHOQUE.play();
		}
	}
	
	/**
	 * Keeps the horizontal velocity and replaces the vertical one with 7, so a jump gives the same
	 * upward speed whether the body was falling or rising.
	 */
	public void saltar() {
		float velX = body.getLinearVelocity().x;
		body.setLinearVelocity(velX, 7);
	}
	
	
	/**
	 * Plays the death sound only when sound is on, after stopping the collision sound. It then
	 * flips the body and freezes it on the death texture.
	 */
	public void morir() {
		
		if ( MyScreenLevel.sonidoActivo ) {
			Assets.CHOQUE.stop();
			Assets.SONIDO_MUERTE.play();
		}	
		
		voltear();
		
		isDying = true;
		
		removeAction(aleteo);
		setRegion(txtrMuerte);
		
		// Fades alpha to 0 over 2 seconds, then calls setDie(true) once the fade ends.
		addAction(
			new AlphaAction() {
				@Override
				protected void begin() {
					super.begin();
					setDuration(2);
					setAlpha(0);
				}
				@Override
				protected void end() {
					setDie(true);
				}
			}
		);
		
		Vector2 vel = body.getLinearVelocity();
		
		// Horizontal speed grows by 20%, so vx 5 becomes 6. The spin sign follows the facing left
		// by voltear: 25 when facing right, -25 otherwise.
		body.setLinearVelocity(vel.x * 1.2f, vel.y);
	  	body.setAngularVelocity( (isRight) ? 25 : - 25);
	}
	
}
