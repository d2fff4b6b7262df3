package com.ixtatia.legends.of.trucking.view.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixtatia.legends.of.trucking.App;
import com.ixtatia.legends.of.trucking.R;
import com.ixtatia.legends.of.trucking.interfaces.OnRowClick;

/**
 * The tappable year columns laid over the timeline, one per year like YearView. Each column has
 * a popUp container with its own id, placed at the column, that hosts the year popup on tablets.
 */
public class ClickView extends FrameLayout {

    public static class ItemHolder {
        public final View item;
        public final FrameLayout popUp;

        ItemHolder(View item, FrameLayout popUp) {
            this.item = item;
            this.popUp = popUp;
        }
    }

    private final ItemHolder[] mHolders = new ItemHolder[YearView.YEAR_COUNT];
    private OnRowClick mOnRowClick;
    private int mChecked = -1;

    public ClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int width = App.getColumnWidth();
        int popupWidth = getResources().getDimensionPixelSize(R.dimen.main_popup_width);
        LinearLayout columns = new LinearLayout(context);
        addView(columns, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (int i = 0; i < YearView.YEAR_COUNT; i++) {
            final int position = i;
            View item = new View(context);
            item.setOnClickListener(v -> {
                if (mOnRowClick != null) {
                    mOnRowClick.onClick(YearView.FIRST_YEAR + position, mHolders[position]);
                }
            });
            columns.addView(item, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));

            FrameLayout popUp = new FrameLayout(context);
            popUp.setId(View.generateViewId());
            popUp.setVisibility(View.GONE);
            LayoutParams params = new LayoutParams(popupWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            // Near the end of the timeline the popup moves left so that it stays on it.
            params.leftMargin = Math.max(0, Math.min(i * width, YearView.YEAR_COUNT * width - popupWidth));
            addView(popUp, params);
            mHolders[i] = new ItemHolder(item, popUp);
        }
    }

    public void setOnRowClick(OnRowClick onRowClick) {
        mOnRowClick = onRowClick;
    }

    public ItemHolder getItemHolderByPos(int position) {
        return mHolders[position];
    }

    /**
     * Highlights the column at position; a column checked before goes back to normal.
     */
    public void setCheckedPosition(int position) {
        if (mChecked != position) {
            setNormal(mChecked);
        }
        mChecked = position;
        mHolders[position].item.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.main_checked));
    }

    /**
     * Clears the highlight of the column at position and hides its popUp; -1 is no column.
     */
    public void setNormal(int position) {
        if (position < 0 || position >= mHolders.length) {
            return;
        }
        mHolders[position].item.setBackgroundColor(0);
        mHolders[position].popUp.setVisibility(View.GONE);
        if (mChecked == position) {
            mChecked = -1;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(MeasureSpec.makeMeasureSpec(YearView.YEAR_COUNT * App.getColumnWidth(), MeasureSpec.EXACTLY),
                heightMeasureSpec);
    }
}
