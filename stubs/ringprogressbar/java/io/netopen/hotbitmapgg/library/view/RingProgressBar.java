// Stand-in for RingProgressBar (io.netopen.hotbitmapgg.library): not served from Maven Central.
package io.netopen.hotbitmapgg.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills clockwise from the top as progress goes from 0 to max (100 unless set). */
public class RingProgressBar extends View {
    private final Paint mRing = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mMax = 100;
    private int mProgress;

    /**
     * Only View reads attrs in this stub, whereas the library reads its own ring attributes; here
     * the width is fixed at 6 dp and the colours are fixed.
     */
    public RingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float width = 6 * getResources().getDisplayMetrics().density;
        mRing.setStyle(Paint.Style.STROKE);
        mRing.setStrokeWidth(width);
        mRing.setColor(Color.LTGRAY);
        mFill.setStyle(Paint.Style.STROKE);
        mFill.setStrokeWidth(width);
        mFill.setColor(Color.rgb(0x2E, 0x7D, 0x32));
    }

    public synchronized int getMax() {
        return mMax;
    }

    public synchronized void setMax(int max) {
        mMax = max;
        mProgress = Math.min(mProgress, max);
        postInvalidate();
    }

    /** Clamped to [0, max]. */
    public synchronized void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(progress, mMax));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = mRing.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        mOval.set(inset, inset, size - inset, size - inset);
        canvas.drawArc(mOval, 0, 360, false, mRing);
        if (mMax > 0) {
            canvas.drawArc(mOval, -90, 360f * mProgress / mMax, false, mFill);
        }
    }
}
