/*
 * Test setup shared by the screen tests. iniciar does nothing after the first call, through the
 * Gdx.app check. The mocks are installed after the HeadlessApplication is built, because building
 * it sets Gdx.graphics itself.
 */
package com.tortatro;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;

import java.nio.IntBuffer;

/**
 * Starts libGDX's headless backend once, with a mocked GL that compiles every shader and a fixed
 * frame of 1/60 s on an 854×1280 screen, so the real screens can be built and stepped.
 */
public class PruebaGdx {
	public static void iniciar() {
		if(Gdx.app != null)
			return;
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// -1 turns off the backend's own rendering, so frames run only when a test calls render.
		config.updatesPerSecond = -1;
		new HeadlessApplication(new ApplicationAdapter(){}, config);
		GL20 gl = mock(GL20.class);
		// Nonzero handles, since 0 reads as a failed creation. Textures get 1, which lets tests
		// see dispose reset a handle to 0.
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		when(gl.glGenTexture()).thenReturn(1);
		// Writes 1 into slot 0 of the IntBuffer argument, so every compile and link check passes.
		doAnswer(i -> ((IntBuffer)i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(i -> ((IntBuffer)i.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		Gdx.gl = Gdx.gl20 = gl;
		Graphics graphics = mock(Graphics.class);
		when(graphics.getDeltaTime()).thenReturn(1/60f);
		when(graphics.getWidth()).thenReturn(854);
		when(graphics.getHeight()).thenReturn(1280);
		Gdx.graphics = graphics;
	}
}
