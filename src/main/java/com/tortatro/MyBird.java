/*
 * Sprite that follows a Box2D body and loops through six frames, one set facing right and one
 * facing left. A forever-repeating 0.2-second action advances the shared frame index. voltear
 * swaps the facing but keeps that index, so both directions stay in step. setBody must be called
 * before the stage first runs act, which reads the body every frame.
 */
package com.tortatro;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;

import java.util.ArrayList;

public class MyBird extends RegionActor{
	public boolean isRight;
	ScreenLevel level_;
	ArrayList<Texture> texturas_D,texturas_I;
	Body body_;
	int indice = 0;
	public MyBird(ScreenLevel level,float x, float y, float width, float height) {
		super(new Texture("vamp1_D.png"), x, y, width, height);
		level_ = level;

		texturas_D = new ArrayList<Texture>();
		// The first right-facing frame reuses the texture handed to the superclass, so dispose
		// frees it along with the rest.
		texturas_D.add(texture);
		texturas_D.add(new Texture("vamp2_D.png"));
		texturas_D.add(new Texture("vamp3_D.png"));
		texturas_D.add(new Texture("vamp4_D.png"));
		texturas_D.add(new Texture("vamp5_D.png"));
		texturas_D.add(new Texture("vamp6_D.png"));
		
		texturas_I = new ArrayList<Texture>();
		texturas_I.add(new Texture("vamp1_I.png"));
		texturas_I.add(new Texture("vamp2_I.png"));
		texturas_I.add(new Texture("vamp3_I.png"));
		texturas_I.add(new Texture("vamp4_I.png"));
		texturas_I.add(new Texture("vamp5_I.png"));
		texturas_I.add(new Texture("vamp6_I.png"));

		// Changes the animation frame every 0.2 seconds
		addAction(Actions.forever(new MoveByAction(){
			@Override
			protected void begin() {
				super.begin();
				// A MoveByAction with no offset serves only as a timer; its end hook does the
				// frame change.
				setDuration(0.2f);
			}
			@Override
			protected void end() {
				// Wraps back to frame 0 after index 5.
				indice = (++indice<6)?indice:0;
				if(isRight){
					setRegion(texturas_D.get(indice));
				}else{
					setRegion(texturas_I.get(indice));
				}
			}

		}));
		
		isRight = true;


	}
	public void update(Body body){
		Vector2 pos = body.getPosition();
		this.setPosition(pos.x, pos.y);
	}
	public void voltear(){
		if(isRight){
			isRight = false;
			setRegion(texturas_I.get(indice));
		}else{
			isRight = true;
			setRegion(texturas_D.get(indice));
		}
	}
	public void dispose(){
		for(Texture textura: texturas_D){
			textura.dispose();
		}
		for(Texture textura: texturas_I){
			textura.dispose();
		}
	}
	public void setBody(Body body){

		body_ = body;

	}
	@Override
	public void act(float delta) {
		super.act(delta);
		Vector2 pos = body_.getPosition();
		// Box2D places the body by its centre, while the actor is placed by its lower-left corner,
		// hence the half-size offset; the angle is converted from radians to degrees.
		this.setPosition(pos.x-this.getWidth()/2, pos.y-this.getHeight()/2);
		this.setRotation(body_.getAngle()*180/3.1415925f);

	}
}
