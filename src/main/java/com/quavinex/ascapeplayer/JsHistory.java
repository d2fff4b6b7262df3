package com.quavinex.ascapeplayer;

import android.opengl.GLES20;

/**
 * The last 128 samples of three values in -1..1, drawn as red, green and blue graphs over the
 * bottom quarter of the HUD.
 */
class JsHistory
{
	private static final int N = 128;
	private final float[][] values = new float[3][N];
	private int next, count;

	void push(float a, float b, float c)
	{
		values[0][next] = a;
		values[1][next] = b;
		values[2][next] = c;
		next = (next + 1) % N;
		count = Math.min(count + 1, N);
	}

	void draw()
	{
		JsScene scene = AscapePlayer.instance.scene;
		glVertexBuffer vb = scene.vb;
		float h = scene.hudHeight / 4;
		float top = scene.hudHeight - h;
		scene.setDefaultMaterial();
		for (int c = 0; c < 3; c++)
		{
			vb.reset(GLES20.GL_LINE_STRIP);
			vb.color(c == 0 ? 1 : 0, c == 1 ? 1 : 0, c == 2 ? 1 : 0);
			for (int i = 0; i < count; i++)
			{
				float v = Util.clamp(values[c][(next - count + i + N) % N], -1, 1);
				vb.vertex(scene.hudWidth * i / (N - 1), top + h * (1 - v) / 2);
			}
			vb.draw();
		}
	}
}
