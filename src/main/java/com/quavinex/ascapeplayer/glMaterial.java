package com.quavinex.ascapeplayer;

/**
 * What JsScene.setMaterial sets up before drawing: the texture (none for plain colour) and
 * whether to alpha-blend.
 */
class glMaterial
{
	glTexture texture;
	boolean blend;
}
