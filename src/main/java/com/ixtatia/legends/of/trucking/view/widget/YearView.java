/*
 * Draws a fixed-width strip of year labels, each centred in its column, with a filled rectangle
 * behind one checked column. setCheckedPosition and setNormal take column indexes, not years, and
 * each redraws through invalidate.
 */
package com.ixtatia.legends.of.trucking.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.ixtatia.legends.of.trucking.App;
import com.ixtatia.legends.of.trucking.R;

/**
 * The row of year labels under the timeline: one column of App.getColumnWidth() pixels per year
 * from FIRST_YEAR; the checked column is drawn highlighted.
 */
public class YearView extends View {

    public static final int FIRST_YEAR = 1896;
    /** Years 1896 to 2017. */
    public static final int YEAR_COUNT = 122;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCheckedPaint = new Paint();
    /**
     * Column index of the highlight, or -1 for none. An index outside 0 to YEAR_COUNT - 1 draws no
     * highlight.
     */
    private int mChecked = -1;

    public YearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(getResources().getDimension(R.dimen.main_text_size));
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.main_text));
        mCheckedPaint.setColor(ContextCompat.getColor(context, R.color.main_year));
    }

    public void setCheckedPosition(int position) {
        mChecked = position;
        invalidate();
    }

    /**
     * Clears only when position is the checked one, so clearing an older column leaves a newer
     * check in place.
     */
    public void setNormal(int position) {
        if (mChecked == position) {
            mChecked = -1;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width ignores the parent's spec: with a 40 px column it is 122 × 40 = 4880 px.
        setMeasuredDimension(YEAR_COUNT * App.getColumnWidth(),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = App.getColumnWidth();
        // ascent is negative, so this baseline puts the middle of the glyphs at half the height.
        float baseline = (getHeight() - mTextPaint.ascent() - mTextPaint.descent()) / 2;
        for (int i = 0; i < YEAR_COUNT; i++) {
            if (i == mChecked) {
                canvas.drawRect(i * width, 0, (i + 1) * width, getHeight(), mCheckedPaint);
            }
            // Column i shows year FIRST_YEAR + i, centred at i * width + width / 2, so column 104
            // is 2000.
            canvas.drawText(String.valueOf(FIRST_YEAR + i), i * width + width / 2f, baseline, mTextPaint);
        }
    }
}
