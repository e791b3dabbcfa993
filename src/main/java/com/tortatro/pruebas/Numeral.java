/*
 * Draws a non-negative integer as a row of digit textures centred on the group's x. act() rebuilds
 * the digits from cantidad every frame, so callers only assign cantidad.
 */
package com.tortatro.pruebas;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.tortatro.RegionActor;

import java.util.ArrayList;

public class Numeral extends Group {
	float width, height; 
	ArrayList<Cifra> arrCifras;
	public int cantidad;
	
	public Numeral(float width, float height, int cantidad) {
		arrCifras = new ArrayList<Cifra>();
		this.width = width;
		this.height = height;
		this.cantidad = cantidad;
	}
	
	public void addCifra(Cifra cifra) {
		// Digits overlap by 0.2: with width 1.5 they sit at x 0, 1.3 and 2.6.
		cifra.setX((width - 0.2f) * arrCifras.size());
		arrCifras.add(cifra);
		addActor(cifra);
	}
	
	public void setNumero(int cantidad) {
		this.cantidad = cantidad;
	}
	
	public void act(float delta) {
		for(Cifra cifra: arrCifras) {
			removeActor(cifra);
		}
		arrCifras.clear();
		// Each character of the decimal string is parsed as one digit, so cantidad must be
		// non-negative.
		String strCant = cantidad + "";
		for(int i=0; i<strCant.length(); i++) {
			int v = Integer.parseInt(strCant.charAt(i)+"");
			addCifra(new Cifra(v, getTextureFrom(v)) );
		}
        // Shifts all digits left by half of count*width: two digits of width 1.5 move by 1.5,
        // ending at -1.5 and -0.2.
        float dist = arrCifras.size() * width;
		for(Cifra c: arrCifras) {
			c.moveBy(-dist/2 , 0);
		}
		
		super.act(delta);
	}
	
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
	}	
	
	/**
	 * Gives null outside 0..9, which the digit parsing never produces.
	 */
	private Texture getTextureFrom(int valor) {
		Texture texture;
		switch (valor) {
		case 0:
			texture = Assets.NUM_0;
			break;
		case 1:
			texture = Assets.NUM_1;
			break;
		case 2:
			texture = Assets.NUM_2;
			break;
		case 3:
			texture = Assets.NUM_3;
			break;
		case 4:
			texture = Assets.NUM_4;
			break;
		case 5:
			texture = Assets.NUM_5;
			break;
		case 6:
			texture = Assets.NUM_6;
			break;
		case 7:
			texture = Assets.NUM_7;
			break;
		case 8:
			texture = Assets.NUM_8;
			break;
		case 9:
			texture = Assets.NUM_9;
			break;
		default:
			texture = null;
			break;
		}
		return texture;
	}
	
	/**
	 * Sized from the enclosing Numeral's width and height and tinted with a fixed colour.
	 */
	class Cifra extends RegionActor {
		int valor;
		
		public Cifra(int valor, Texture texture) {
			super(texture, 0, 0, width, height);
			this.valor = valor;
			setColor(0.9f, 0.68f, 0.93f, 1);
		}
	}
}
