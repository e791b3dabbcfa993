/*
 * Manages one row of spikes on a side wall. Each colocarPuas call slides the previous row away and
 * marks it to die, picks distinct random slots out of ten, with more slots at higher steps, then
 * slides new kinematic triangles in from the chosen wall. delete() marks every current spike to
 * die at once.
 */
package com.tortatro.pruebas;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.tortatro.PhysicActor;

public class Puas extends Group{
	WorldScreen worldScreen_;
	Array<PhysicActor> arrPuas;
	
	public Puas(WorldScreen worldScreen) {
		worldScreen_ = worldScreen;
		arrPuas = new Array<PhysicActor>();
	}

	/**
	 * Counts by step: 1–2 gives 2 (80%) or 3; 3–5 gives 3 (80%) or 2; 6–10 gives 4 or 3; 11–20
	 * gives 5 or 4; 21–30 gives 6 or 5; 31 and up gives 6 (50%), 5 (30%) or 7 (20%). A step below
	 * 1 stays -1, so no slots are picked.
	 */
	private int getCantPuas(int paso) {
		int cantPuas = -1;
		float pert = MathUtils.random();//Perturbación

		if( paso >=1 && paso <= 2) {
			cantPuas = 2 + ((pert < 0.8f)? 0:1);
		}
		else if( paso >=3 && paso <= 5) {
			cantPuas = 2 + ((pert < 0.8f)? 1:0);
		}
		else if( paso >=6 && paso <= 10) {
			cantPuas = 3 + ((pert < 0.8f)? 1:0);
		}
		else if( paso >=11 && paso <= 20) {
			cantPuas = 4 + ((pert < 0.8f)? 1:0);
		}
		else if( paso >=21 && paso <= 30) {
			cantPuas = 5 + ((pert < 0.8f)? 1:0);
		}
		
		else if( paso >= 31) {
			int extra = (pert<0.5f)? 
					1 : 
						(pert<0.8f)? 0 : 2; 
			cantPuas = 5 + extra;
		}
		return cantPuas;
	}
	
	/**
	 * Samples without replacement; the largest count, 7, never exhausts the ten slots.
	 */
	private Array<Integer> getIndicePuas(int paso) {
		final Array<Integer> indicesTotal = new Array<Integer>(
				new Integer[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9} );
		int cantPuas = getCantPuas(paso);
		Array<Integer> indicesSelec = new Array<Integer>();
		for(int i=0; i < cantPuas; i++) {
			// MathUtils.random(int) includes its bound, so indices run 0..size-1.
			int indRand = MathUtils.random(indicesTotal.size - 1);
			indicesSelec.add(indicesTotal.removeIndex(indRand) );
		}
		
		return indicesSelec;
	}
	
	public void colocarPuas(int paso, boolean isRight) {
		//Quita las puas existentes que se formaron en la fila anterior
		for(final PhysicActor phyActor: arrPuas) {
			// Old spikes slide back into the wall at 3 for 0.2 s, then die.
			phyActor.addMRUAction(new MRUAction(phyActor, new Vector2( 
					(isRight)? -3 : 3, 0), 0.2f) {
				public void end() {
					phyActor.setDie(true);
				}
			});
		}
		arrPuas.clear();
		
		Array<Integer> indicesPuas = getIndicePuas(paso);
		Texture txtrPua;
		float x;
		final float[] polShape;
		if(isRight) {
			txtrPua = Assets.TXTR_PUA_DER;
			x = 861;
			// The vertical edge sits on the wall side and the tip at the opposite x, so the
			// triangle points into the field.
			polShape = new float[]{0.275f, -0.4f, 0.275f, 0.4f, -0.275f, 0 };
		}
		else {
			txtrPua = Assets.TXTR_PUA_IZQ;
			x = -8;
			polShape = new float[]{-0.275f, -0.4f, -0.275f, 0.4f, 0.275f, 0 };
		}
		
		while(indicesPuas.size > 0) {
			int i = indicesPuas.removeIndex(0);	
			// Slot i sits at y = i*95 + 210, from 210 for slot 0 to 1065 for slot 9.
			PhysicActor puaI = new PhysicActor(worldScreen_, "pua", txtrPua, x, i*95 + 210, 55, 80) {
				public void createElement() { 
					//Define cuerpo y su posicion
					BodyDef bdefPua = new BodyDef();
					bdefPua.type = BodyDef.BodyType.KinematicBody;
					bdefPua.position.set(getX(), getY());				
					createBody(bdefPua);
					//Define la forma
					PolygonShape shapePua = new PolygonShape();
					shapePua.set(polShape);
					FixtureDef fdefPua = new FixtureDef();
					fdefPua.shape = shapePua;
					fdefPua.friction = 0.1f;
					fdefPua.restitution = 1.0f;
					addFixture(fdefPua);					
				}
			};
			addActor(puaI);
			arrPuas.add(puaI);
			// Each new spike slides out of the wall at 3 for 0.2 s.
			puaI.addMRUAction(new MRUAction(puaI, new Vector2( 
					(isRight)? -3 : 3, 0), 0.2f));
		}
	}
	
	public void delete() {
		for(PhysicActor actor: arrPuas) {
			actor.setDie(true);
		}
		arrPuas.clear();
	}
}
