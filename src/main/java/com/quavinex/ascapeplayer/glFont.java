package com.quavinex.ascapeplayer;

import android.opengl.GLES20;

/**
 * Text from a texture atlas holding character codes 0..255 in a 16 by 16 grid, row by row; each
 * character is drawn at its cell's size.
 */
class glFont
{
	JsScene scene;
	glTexture texture;

	static glFont load(JsScene scene, String path)
	{
		glFont font = new glFont();
		font.scene = scene;
		font.texture = glTexture.load(scene, path);
		return font;
	}

	/** Draws s with its top left corner at x,y. */
	void draw(float x, float y, String s)
	{
		if (texture == null)
		{
			return;
		}
		float w = texture.width / 16f, h = texture.height / 16f;
		scene.setDefaultMaterial(texture);
		glVertexBuffer vb = scene.vb;
		vb.reset(GLES20.GL_TRIANGLES);
		for (int i = 0; i < s.length(); i++, x += w)
		{
			int c = s.charAt(i) & 0xff;
			float u0 = (c % 16) / 16f, v0 = (c / 16) / 16f, u1 = u0 + 1 / 16f, v1 = v0 + 1 / 16f;
			vb.texCoord(u0, v0);
			vb.vertex(x, y);
			vb.texCoord(u1, v0);
			vb.vertex(x + w, y);
			vb.texCoord(u0, v1);
			vb.vertex(x, y + h);
			vb.vertex(x, y + h);
			vb.texCoord(u1, v0);
			vb.vertex(x + w, y);
			vb.texCoord(u1, v1);
			vb.vertex(x + w, y + h);
		}
		vb.draw();
	}
}
