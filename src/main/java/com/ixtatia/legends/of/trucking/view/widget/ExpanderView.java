package com.ixtatia.legends.of.trucking.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.ixtatia.legends.of.trucking.App;
import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.model.CarModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The car models of the timeline as bars over their years, in the columns of YearView. Only the
 * models of the visible years (setYears) are drawn; they are stacked in as few rows as fit and
 * the rows are expanded to share the height. A title stays at the visible left edge (setPadX)
 * while its bar runs on.
 */
public class ExpanderView extends View {

    /** End year of a model still built. */
    private static final int PRESENT = 9999;

    private final Paint mBarPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mMaxRowHeight;
    private List<CarModel> mModels = new ArrayList<>();
    private int mFromYear = YearView.FIRST_YEAR;
    private int mToYear = YearView.FIRST_YEAR + YearView.YEAR_COUNT - 1;
    private int mPadX;

    public ExpanderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBarPaint.setColor(ContextCompat.getColor(context, R.color.main_bar));
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.main_text));
        mTextPaint.setTextSize(getResources().getDimension(R.dimen.main_text_size));
        mMaxRowHeight = 2 * getResources().getDimensionPixelSize(R.dimen.main_bar_height);
    }

    public void setCarModel(List<CarModel> models) {
        mModels = models;
        invalidate();
    }

    /**
     * The first and the last year in view.
     */
    public void setYears(int fromYear, int toYear) {
        mFromYear = fromYear;
        mToYear = toYear;
        invalidate();
    }

    /**
     * The scroll offset of the timeline: the x of its visible left edge.
     */
    public void setPadX(int padX) {
        mPadX = padX;
        invalidate();
    }

    private static int endYear(CarModel model) {
        int last = YearView.FIRST_YEAR + YearView.YEAR_COUNT - 1;
        return model.getEnd_date() == PRESENT ? last : Math.min(model.getEnd_date(), last);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(YearView.YEAR_COUNT * App.getColumnWidth(),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<CarModel> visible = new ArrayList<>();
        List<Integer> rows = new ArrayList<>();
        List<Integer> rowEnds = new ArrayList<>();
        for (CarModel model : mModels) {
            if (model.getStart_date() > mToYear || endYear(model) < mFromYear) {
                continue;
            }
            int row = 0;
            while (row < rowEnds.size() && rowEnds.get(row) >= model.getStart_date()) {
                row++;
            }
            if (row == rowEnds.size()) {
                rowEnds.add(endYear(model));
            } else {
                rowEnds.set(row, endYear(model));
            }
            visible.add(model);
            rows.add(row);
        }
        if (visible.isEmpty()) {
            return;
        }
        int width = App.getColumnWidth();
        float rowHeight = Math.min(mMaxRowHeight, (float) getHeight() / rowEnds.size());
        float gap = rowHeight / 8;
        for (int i = 0; i < visible.size(); i++) {
            CarModel model = visible.get(i);
            float left = (model.getStart_date() - YearView.FIRST_YEAR) * width;
            float right = (endYear(model) - YearView.FIRST_YEAR + 1) * width;
            float top = rows.get(i) * rowHeight + gap;
            float bottom = top + rowHeight - 2 * gap;
            canvas.drawRect(left, top, right, bottom, mBarPaint);
            if (model.getTitle() != null) {
                float textX = Math.max(left, mPadX) + gap;
                canvas.drawText(model.getTitle(), textX,
                        (top + bottom - mTextPaint.ascent() - mTextPaint.descent()) / 2, mTextPaint);
            }
        }
    }
}
