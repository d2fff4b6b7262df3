/*
 * Links one shared vertex shader with one of three fragment shaders, building each program on
 * first use and caching it in the scene's defaultDiffuse, defaultTexture or defaultVideo field.
 * The static set methods make a program current and record it in scene.currentShader.
 * glVertexBuffer.draw reads that field, then calls setMatrix and setVertices on it. Every call
 * here needs the scene's GL context to be current.
 */
package com.quavinex.ascapeplayer;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * A GLES 2.0 program with a position, colour and texture coordinate per vertex and one matrix.
 * The scene keeps one of each kind: plain colour, 2D texture, and video (external texture).
 */
class glShader
{
	/**
	 * Places each vertex by uMatrix and passes colour and texture coordinate through unchanged;
	 * all three programs share it, so any new per-vertex input must also be fed by setVertices.
	 */
	private static final String VERTEX =
			"uniform mat4 uMatrix;\n" +
			"attribute vec4 aPosition;\n" +
			"attribute vec4 aColor;\n" +
			"attribute vec2 aTexCoord;\n" +
			"varying vec4 vColor;\n" +
			"varying vec2 vTexCoord;\n" +
			"void main() {\n" +
			"  gl_Position = uMatrix * aPosition;\n" +
			"  vColor = aColor;\n" +
			"  vTexCoord = aTexCoord;\n" +
			"}\n";
	private static final String DIFFUSE =
			"precision mediump float;\n" +
			"varying vec4 vColor;\n" +
			"void main() { gl_FragColor = vColor; }\n";
	private static final String TEXTURE =
			"precision mediump float;\n" +
			"uniform sampler2D uTexture;\n" +
			"varying vec4 vColor;\n" +
			"varying vec2 vTexCoord;\n" +
			"void main() { gl_FragColor = texture2D(uTexture, vTexCoord) * vColor; }\n";
	/**
	 * The #extension line must come before any other statement; samplerExternalOES is what reads
	 * the external texture that a SurfaceTexture fills.
	 */
	private static final String VIDEO =
			"#extension GL_OES_EGL_image_external : require\n" +
			"precision mediump float;\n" +
			"uniform samplerExternalOES uTexture;\n" +
			"varying vec4 vColor;\n" +
			"varying vec2 vTexCoord;\n" +
			"void main() { gl_FragColor = texture2D(uTexture, vTexCoord) * vColor; }\n";

	int program;
	/**
	 * A location is -1 when the linker drops an input the program never reads, as DIFFUSE may do
	 * with the texture coordinate; this is why attrib skips negative indices.
	 */
	private int uMatrix, aPosition, aColor, aTexCoord;

	private glShader(String fragment)
	{
		program = GLES20.glCreateProgram();
		GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, VERTEX));
		GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, fragment));
		GLES20.glLinkProgram(program);
		int[] status = new int[1];
		GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
		// A failed compile or link is only logged, so construction does not stop and the program
		// id is still kept and cached.
		if (status[0] == 0)
		{
			Util.log("glShader link failed: " + GLES20.glGetProgramInfoLog(program));
		}
		uMatrix = GLES20.glGetUniformLocation(program, "uMatrix");
		aPosition = GLES20.glGetAttribLocation(program, "aPosition");
		aColor = GLES20.glGetAttribLocation(program, "aColor");
		aTexCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
	}

	private static int compile(int type, String source)
	{
		int shader = GLES20.glCreateShader(type);
		GLES20.glShaderSource(shader, source);
		GLES20.glCompileShader(shader);
		int[] status = new int[1];
		GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
		if (status[0] == 0)
		{
			Util.log("glShader compile failed: " + GLES20.glGetShaderInfoLog(shader));
		}
		return shader;
	}

	static glShader getDiffuse(JsScene scene)
	{
		// Built on first use and kept on the scene, so each scene compiles each program once.
		if (scene.defaultDiffuse == null) scene.defaultDiffuse = new glShader(DIFFUSE);
		return scene.defaultDiffuse;
	}

	static glShader getTexture(JsScene scene)
	{
		if (scene.defaultTexture == null) scene.defaultTexture = new glShader(TEXTURE);
		return scene.defaultTexture;
	}

	static glShader getVideo(JsScene scene)
	{
		if (scene.defaultVideo == null) scene.defaultVideo = new glShader(VIDEO);
		return scene.defaultVideo;
	}

	/** Makes s the current program; null leaves none. */
	static void set(JsScene scene, glShader s)
	{
		scene.currentShader = s;
		GLES20.glUseProgram(s == null ? 0 : s.program);
	}

	static void setDiffuse(JsScene scene)
	{
		set(scene, getDiffuse(scene));
	}

	static void setTexture(JsScene scene)
	{
		set(scene, getTexture(scene));
	}

	static void setVideo(JsScene scene)
	{
		set(scene, getVideo(scene));
	}

	void setMatrix(Matrix44f m)
	{
		// glUniform writes to the current program, so this first makes its own program current; it
		// leaves scene.currentShader unchanged.
		GLES20.glUseProgram(program);
		GLES20.glUniformMatrix4fv(uMatrix, 1, false, m.m, 0);
	}

	/** Points the attributes at interleaved vertices: x,y,z, r,g,b,a, u,v. */
	void setVertices(FloatBuffer data)
	{
		attrib(aPosition, 3, data, 0);
		attrib(aColor, 4, data, 3);
		attrib(aTexCoord, 2, data, 7);
	}

	private static void attrib(int index, int size, FloatBuffer data, int offset)
	{
		if (index >= 0)
		{
			// Sets where this attribute starts. With STRIDE 9 floats (36 bytes) per vertex, colour
			// starts at float 3 and texture coordinate at float 7. It moves the buffer's position,
			// which glVertexBuffer.draw saves and then restores.
			data.position(offset);
			GLES20.glVertexAttribPointer(index, size, GLES20.GL_FLOAT, false, glVertexBuffer.STRIDE * 4, data);
			GLES20.glEnableVertexAttribArray(index);
		}
	}
}
