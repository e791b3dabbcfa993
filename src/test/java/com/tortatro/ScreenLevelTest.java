/*
 * Drives a real ScreenLevel on the headless setup. One tap gives the bird velocity (8, 6). Then up
 * to 120 frames, two seconds at 1/60 s, must bring it against a wall, after which it faces left,
 * shows the texture at its index and moves with negative x.
 */
package com.tortatro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;

import org.junit.jupiter.api.Test;

class ScreenLevelTest {
	@Test
	void elVampiroSubeAlTocarYGiraAlChocar() {
		PruebaGdx.iniciar();
		ScreenLevel level = new ScreenLevel(new MyGame());
		Body body = level.getBodyFromUserData(level.bird);
		level.touchDown(100, 100, 0, 0);
		assertEquals(6f, body.getLinearVelocity().y);
		assertEquals(8f, body.getLinearVelocity().x);
		assertTrue(level.bird.isRight);
		for(int i = 0; i < 120 && level.bird.isRight; i++)
			level.render(1/60f);
		assertFalse(level.bird.isRight);
		assertSame(level.bird.texturas_I.get(level.bird.indice), level.bird.texture);
		assertTrue(body.getLinearVelocity().x < 0);
	}
}
