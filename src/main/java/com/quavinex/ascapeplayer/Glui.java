/*
 * A tree of screen-space widgets drawn with GL. On each draw, a node lays itself out from its
 * parent's size and its own alignment and offset, moves the matrix stack to its position, draws
 * its textured quad and then its children, so every pos is relative to the parent. The touch hooks
 * are empty here, for subclasses to override.
 */
package com.quavinex.ascapeplayer;

import android.opengl.GLES20;
import android.widget.TextView;

import java.util.Vector;

public class Glui
{
	JsScene scene;

	Glui parent;
	Vector<Glui> children = new Vector<>();

	glTexture texture;
	TextView textView;
	String text;
	GluiCallback callback;
	glMaterial material;

	boolean visible = true;
	Vec2f pos = new Vec2f(0,0);
	Vec2f size = new Vec2f(64,64);
	Vec2f align = new Vec2f(0.5f,0.5f);
	Vec2f offset = new Vec2f(0,0);
	boolean alignCenter = false;

	//******************************************************************
	// INIT / DESTROY

	Glui(JsScene _scene)
	{
		scene = _scene;

		material = new glMaterial();
		material.blend = true;
	}

	//******************************************************************
	// FILENAMES

	int getScale()
	{
		// Asset scale is 2 when the longer surface side is under 1236 pixels and 3 otherwise;
		// 1920x1080 gives 3 and 1200x800 gives 2.
		int d = Math.max(scene.mWidth,scene.mHeight);
		return (d < 618*2) ? 2 : 3;
	}

	glTexture loadTexture(String name)
	{
		String path = String.format("%s@%dx.png", name, getScale());
		return glTexture.load(scene,path);
	}

	//******************************************************************
	// FACTORIES

	static Glui createImage(JsScene _scene, String name)
	{
		Glui glui = new Glui(_scene);

		glui.texture = glui.loadTexture(name);
		// Without a texture the node keeps the default 64x64 size; this factory never returns
		// null.
		if (glui.texture != null)
		{
			glui.size.x = glui.texture.width;
			glui.size.y = glui.texture.height;
		}

		return glui;
	}

	//******************************************************************
	// UPDATE / DRAW

	void update()
	{
		layout();
		for (Glui child : children)
		{
			child.update();
		}
	}

	void layout()
	{
		// The root always fills the whole surface at the origin.
		if (parent == null)
		{
			pos.x = 0;
			pos.y = 0;
			size.x = scene.mWidth;
			size.y = scene.mHeight;
		}

		if (text != null)
		{
			size.x = 100 * getScale();
			size.y = 50 * getScale();
		}

		if (parent != null)
		{
			// In centered mode the widget's center sits at the parent's anchor plus the offset;
			// parent width 1920, align 1, offset -135 and width 60 give 1920 - 135 - 30 = 1755.
			// Otherwise align spreads the free space.
			if (alignCenter)
			{
				pos.x = (int)(parent.size.x * align.x + offset.x - size.x / 2);
				pos.y = (int)(parent.size.y * align.y + offset.y - size.y / 2);
			}
			else
			{
				pos.x = (int)((parent.size.x - size.x) * align.x + offset.x);
				pos.y = (int)((parent.size.y - size.y) * align.y + offset.y);
			}
		}
	}

	void draw()
	{
		// Layout runs on every draw, so positions follow changes in surface size.
		layout();
		if (visible)
		{
			glMatrixStack.push();
			glMatrixStack.m.translate(pos.x, pos.y, 0);
			{
				drawSelf();
				for (Glui child : children)
				{
					child.draw();
				}
			}
			glMatrixStack.pop();
		}
	}

	void drawSelf()
	{
		// Draws the whole texture over a quad from the local origin to size, using the scene's
		// shared vertex buffer; nodes without a texture draw nothing themselves.
		if (texture != null)
		{
			material.texture = texture;

			scene.setMaterial(material);

		glVertexBuffer vb = scene.vb;
		float w = size.x, h = size.y;
			vb.reset(GLES20.GL_TRIANGLE_STRIP);
			vb.color(1,1,1);
			vb.texCoord(0, 0);
			vb.vertex(0, 0);
			vb.texCoord(1, 0);
			vb.vertex(w, 0);
			vb.texCoord(0, 1);
			vb.vertex(0, h);
			vb.texCoord(1, 1);
			vb.vertex(w, h);
			vb.draw();
		}
	}

	//******************************************************************
	// EVENTS

	void onTouchDown(int x, int y){}
	void onTouchMove(int x, int y){}
	void onTouchUp(int x, int y){}

	boolean onTap(Vec2f pos)
	{
		return false;
	}

	boolean onDrag(Vec2f pos)
	{
		return false;
	}

	//******************************************************************
	// TREE

	void addChild(Glui g)
	{
		if (g != null)
		{
			g.parent = this;
			children.add(g);
		}
	}
}
