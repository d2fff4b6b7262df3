/*
 * Reads alignOrientation once, when the frame is built from XML attributes, then uses it as the
 * default gravity of each child whose layout params come from attributes.
 */
package jalsato;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * A frame that centres its children along alignOrientation: both axes, horizontally or
 * vertically, unless a child sets its own layout_gravity.
 */
public class JalsaTo extends FrameLayout {

    private static final int HORIZONTAL = 1;
    private static final int VERTICAL = 2;

    private int mAlignOrientation;

    public JalsaTo(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.JalsaTo);
        // A missing attribute reads as 0; any value other than 1 or 2 falls through to
        // Gravity.CENTER.
        mAlignOrientation = a.getInt(R.styleable.JalsaTo_alignOrientation, 0);
        a.recycle();
    }

    /**
     * LayoutInflater builds each XML child's params through this method; a child added in code
     * with its own params does not pass through it.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        LayoutParams params = super.generateLayoutParams(attrs);
        if (params.gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
            params.gravity = mAlignOrientation == HORIZONTAL ? Gravity.CENTER_HORIZONTAL
                    : mAlignOrientation == VERTICAL ? Gravity.CENTER_VERTICAL : Gravity.CENTER;
        }
        return params;
    }
}
