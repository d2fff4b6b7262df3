// Stand-in for com.aigestudio.wheelpicker.WheelPicker: not served; a small working wheel with the members the app calls.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items: dragging turns it, and on release it settles on the nearest item,
 * which becomes the current item and is reported to the listener.
 */
public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mIndicatorPaint = new Paint();
    private final int mItemHeight;
    private List mData = new ArrayList();
    private boolean mCurved, mIndicator, mCyclic, mAtmospheric;
    private OnItemSelectedListener mListener;
    private int mCurrent;
    private float mOffset;
    private float mDownY;

    /**
     * Only View reads attrs in this stub, whereas the library reads its own wheel attributes from
     * XML; here items are fixed at 40 dp high with 20 sp text.
     */
    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mItemHeight = (int) (40 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                getResources().getDisplayMetrics()));
        mIndicatorPaint.setColor(Color.WHITE);
        mIndicatorPaint.setStrokeWidth(2 * density);
    }

    public void setData(List data) {
        mData = data;
        mCurrent = 0;
        mOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setCurved(boolean curved) {
        mCurved = curved;
        invalidate();
    }

    public void setIndicator(boolean indicator) {
        mIndicator = indicator;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public void setAtmospheric(boolean atmospheric) {
        mAtmospheric = atmospheric;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        mIndicatorPaint.setColor(color);
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Position in the data of the item under the indicator.
     */
    public int getCurrentItemPosition() {
        return mCurrent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(mItemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    /**
     * The position index steps away from the current one, or -1 past either end of a wheel that
     * is not cyclic.
     */
    private int positionAt(int index) {
        int size = mData.size();
        if (size == 0) {
            return -1;
        }
        if (mCyclic) {
            return ((index % size) + size) % size;
        }
        return index >= 0 && index < size ? index : -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int pos = positionAt(mCurrent + i);
            if (pos < 0) {
                continue;
            }
            float y = centerY + i * mItemHeight + mOffset;
            float distance = Math.min(1f, Math.abs(y - centerY) / (centerY + 1));
            canvas.save();
            // This stub only squashes a curved wheel vertically, whereas the library tilts each
            // item in 3D with a Camera.
            if (mCurved) {
                canvas.scale(1f, 1f - 0.5f * distance, x, y);
            }
            mTextPaint.setAlpha(mAtmospheric ? (int) (255 * (1f - 0.8f * distance)) : 255);
            canvas.drawText(String.valueOf(mData.get(pos)), x, y - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
            canvas.restore();
        }
        if (mIndicator) {
            float half = mItemHeight / 2f;
            canvas.drawLine(0, centerY - half, getWidth(), centerY - half, mIndicatorPaint);
            canvas.drawLine(0, centerY + half, getWidth(), centerY + half, mIndicatorPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset = event.getY() - mDownY;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                mOffset = 0;
                invalidate();
                return true;
            // This stub settles at once on release, with no fling or scroll animation, whereas the
            // library animates with a Scroller.
            case MotionEvent.ACTION_UP:
                // Dragging up by one item height brings the next item under the indicator.
                int steps = Math.round(-(event.getY() - mDownY) / mItemHeight);
                int target = mCyclic ? positionAt(mCurrent + steps)
                        : Math.max(0, Math.min(mData.size() - 1, mCurrent + steps));
                mOffset = 0;
                invalidate();
                if (target != mCurrent) {
                    mCurrent = target;
                    // This stub calls the listener without a null check, whereas the library skips
                    // the call when no listener is set.
                    mListener.onItemSelected(this, mData.get(mCurrent), mCurrent);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
