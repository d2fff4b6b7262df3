package com.quavinex.ascapeplayer;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Vertices built one by one (the current colour and texture coordinate go with each) and drawn
 * as one primitive with the scene's current shader and glMatrixStack.m. The colour and texture
 * coordinate stay across reset(). The buffer grows as needed.
 */
class glVertexBuffer
{
	static final int STRIDE = 9;

	JsScene scene;
	private FloatBuffer data;
	private int count;
	private int mode = GLES20.GL_TRIANGLES;
	private float r = 1, g = 1, b = 1, a = 1, u, v;

	glVertexBuffer(JsScene scene)
	{
		this(scene, 64);
	}

	glVertexBuffer(JsScene scene, int capacity)
	{
		this.scene = scene;
		data = allocate(capacity);
	}

	private static FloatBuffer allocate(int vertices)
	{
		return ByteBuffer.allocateDirect(vertices * STRIDE * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	void reset(int mode)
	{
		this.mode = mode;
		count = 0;
		data.clear();
	}

	void color(float r, float g, float b)
	{
		color(r, g, b, 1);
	}

	void color(float r, float g, float b, float a)
	{
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
	}

	void texCoord(float u, float v)
	{
		this.u = u;
		this.v = v;
	}

	void vertex(float x, float y)
	{
		vertex(x, y, 0);
	}

	void vertex(Vec3f p)
	{
		vertex(p.x, p.y, p.z);
	}

	void vertex(float x, float y, float z)
	{
		if ((count + 1) * STRIDE > data.capacity())
		{
			FloatBuffer bigger = allocate(data.capacity() / STRIDE * 2);
			data.flip();
			bigger.put(data);
			data = bigger;
		}
		data.put(x).put(y).put(z).put(r).put(g).put(b).put(a).put(u).put(v);
		count++;
	}

	/** A textured rectangle from x,y (top left) of w by h. */
	void fillRect(float x, float y, float w, float h)
	{
		reset(GLES20.GL_TRIANGLE_STRIP);
		texCoord(0, 0);
		vertex(x, y);
		texCoord(1, 0);
		vertex(x + w, y);
		texCoord(0, 1);
		vertex(x, y + h);
		texCoord(1, 1);
		vertex(x + w, y + h);
		draw();
	}

	/** Draws nothing while no shader is set. */
	void draw()
	{
		glShader shader = scene.currentShader;
		if (count == 0 || shader == null)
		{
			return;
		}
		shader.setMatrix(glMatrixStack.m);
		int end = data.position();
		shader.setVertices(data);
		data.position(end);
		GLES20.glDrawArrays(mode, 0, count);
	}
}
