package com.tortatro;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Actor that draws its texture over its bounds, tinted by its colour and turned about its centre.
 * Without a texture it draws nothing.
 */
public class RegionActor extends Actor{
	Texture texture;
	public RegionActor(Texture texture,float x,float y,float width,float height){
		this(x, y, width, height);
		this.texture = texture;
	}
	public RegionActor(float x,float y,float width,float height){
		setBounds(x, y, width, height);
	}
	public void setRegion(Texture texture){
		this.texture = texture;
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		if(texture == null)
			return;
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a*parentAlpha);
		batch.draw(texture, getX(), getY(), getWidth()/2, getHeight()/2, getWidth(), getHeight(),
				getScaleX(), getScaleY(), getRotation(), 0, 0, texture.getWidth(), texture.getHeight(), false, false);
	}
}
