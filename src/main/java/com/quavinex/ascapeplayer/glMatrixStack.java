package com.quavinex.ascapeplayer;

import java.util.ArrayDeque;

/**
 * The current transform m, which glVertexBuffer.draw() hands to the shader; push() saves a copy,
 * pop() brings it back.
 */
class glMatrixStack
{
	static final Matrix44f m = new Matrix44f();
	private static final ArrayDeque<Matrix44f> stack = new ArrayDeque<>();

	static void push()
	{
		Matrix44f copy = new Matrix44f();
		copy.set(m);
		stack.push(copy);
	}

	static void pop()
	{
		m.set(stack.pop());
	}
}
