/*
 * The root HUD layer creates the back, play, pause, side-by-side and time widgets and anchors them
 * to the surface's corners and edges. It draws them in a pixel-space orthographic projection with
 * depth testing off, and picks the widget nearest a touch.
 */
package com.quavinex.ascapeplayer;

import android.opengl.GLES20;

public class GluiScreen extends Glui
{
	Glui back;
	Glui play,pause;
	Glui cardboard,fullscreen;
	Glui timebar;
	Glui time;

	GluiScreen(JsScene _scene)
	{
		super(_scene);

		size.x = scene.mWidth;
		size.y = scene.mHeight;

		material = new glMaterial();
		material.blend = true;

		int scale = getScale();
		// Margins in pixels from the asset scale: scale 3 gives d = 135 and y = 90.
		int d = (int)(45 * scale + 0.5f);
		int y = (int)(30 * scale + 0.5f);

		back = createImage(scene, "back");
		if (back!=null)
		{
			back.alignCenter = true;
			back.align.set(0,0);
			back.offset.set(d,y);

			addChild(back);
		}

		play = createImage(scene, "play");
		if (play!=null)
		{
			play.alignCenter = true;
			play.align.set(0,1);
			play.offset.set(d,-y);
			addChild(play);
		}

		pause = createImage(scene, "pause");
		if (pause!=null)
		{
			pause.alignCenter = true;
			pause.align.set(0,1);
			pause.offset.set(d,-y);
			addChild(pause);
		}

		cardboard = createImage(scene, "ic_Cardboard");
		if (cardboard!=null)
		{
			cardboard.alignCenter = true;
			cardboard.align.set(1,0);
			cardboard.offset.set(-d,y);
			addChild(cardboard);
		}

		fullscreen = createImage(scene, "fullscreen");
		if (fullscreen!=null)
		{
			fullscreen.alignCenter = true;
			fullscreen.align.set(1, 0);
			fullscreen.offset.set(-d, y);
			addChild(fullscreen);
		}

		timebar = new GluiTimebar(scene);
		if (timebar!=null)
		{
			timebar.alignCenter = true;
			timebar.align.set(0.5f,1);
			timebar.offset.set(0,-y);
			// A 1920-wide surface at scale 3 gives a bar 1920 - 540 = 1380 pixels wide and 180
			// tall.
			timebar.size.x = size.x - d*4;
			timebar.size.y = y * 2;
			addChild(timebar);
		}

		time = new Glui(scene);
		if (time!=null)
		{
			time.alignCenter = true;
			time.align.set(1, 1);
			time.offset.set(-d, -y-2);
			addChild(time);
		}
	}

	@Override
	void layout()
	{
		// super.layout resets the width to the surface size, and the difference is added to the
		// bar; 1920 shrinking to 1080 takes the bar from 1380 to 540.
		float w = size.x;
		super.layout();
		// The time bar keeps its side margins when the surface size changes.
		if (timebar!=null)
			timebar.size.x += size.x - w;
	}

	@Override
	void draw()
	{
		GLES20.glDisable(GLES20.GL_DEPTH_TEST);
		{
			scene.vb.color(1,1,1);
			// The origin is at the top left and y grows downward, matching touch coordinates.
			glMatrixStack.m.ortho(0,size.x,size.y,0);
			super.draw();
		}
		GLES20.glEnable(GLES20.GL_DEPTH_TEST);
	}

	Glui pick(float x, float y)
	{
		Glui closest=null;
		if (visible)
		{
			// Measures the distance to the nearest point of each visible child's rectangle, which
			// is zero inside it. The closest child under 60 times the scale in pixels wins, and a
			// tie keeps the earlier child.
			float min = 60 * getScale();
			for (Glui g : children)
			{
				if (g.visible)
				{
					float cx = Util.clamp(x, g.pos.x, g.pos.x + g.size.x);
					float cy = Util.clamp(y, g.pos.y, g.pos.y + g.size.y);
					float dx = x - cx;
					float dy = y - cy;
					float dist = (float) Math.sqrt(dx * dx + dy * dy);
					if (dist < min)
					{
						min = dist;
						closest = g;
					}
				}
			}
		}
		return closest;
	}
}
