/*
 * Compound view showing a year label between decrease and increase buttons. It starts at the
 * current calendar year. Each button click moves the year by one, updates the label and reports
 * the year to the registered YearSelectListener. The selector holds the only copy of the year;
 * callers read it with getYear or receive it through the listener.
 */
package com.garvimex.new_termosha.views.stats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvimex.new_termosha.R;

import java.util.Calendar;

public class YearSelector extends LinearLayout implements View.OnClickListener {

    private TextView mValue;
    private ImageView mDecreaseBtn;
    private ImageView mIncreaseBtn;

    private int mYear;
    private YearSelectListener mYearSelectListener;

    /**
     * Two-argument constructor used when the view is declared in an XML layout. It inflates
     * view_selector into this layout and routes both buttons to this class's onClick.
     */
    public YearSelector(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater inflater  =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.view_selector, this, true);

        mValue = layout.findViewById(R.id.value);
        mDecreaseBtn = layout.findViewById(R.id.decrease);
        mIncreaseBtn = layout.findViewById(R.id.increase);

        mDecreaseBtn.setOnClickListener(this);
        mIncreaseBtn.setOnClickListener(this);

        // initYear writes to mValue, so it has to run after the view lookups.
        initYear();
    }

    public int getYear() {
        return mYear;
    }

    /**
     * Only one listener is kept: a later call replaces it, and null stops notifications.
     */
    public void setYearSelectListener(YearSelectListener listener) {
        this.mYearSelectListener = listener;
    }

    private void initYear() {
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        refreshValueView();
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            // The year has no bounds; each click moves it by exactly one in either direction.
            case R.id.decrease: {
                mYear--;
                refreshValueView();
                if (mYearSelectListener != null) {
                    mYearSelectListener.onYearSelect(mYear);
                }
                break;
            }
            case R.id.increase: {
                mYear++;
                refreshValueView();
                if (mYearSelectListener != null) {
                    mYearSelectListener.onYearSelect(mYear);
                }
                break;
            }
        }
        refreshValueView();
        if (mYearSelectListener != null) {
            mYearSelectListener.onYearSelect(mYear);
        }
    }

    /**
     * String.valueOf writes plain digits with no grouping separator.
     */
    private void refreshValueView() {
        mValue.setText(String.valueOf(mYear));
    }

    /**
     * Implemented by StatisticActivity and StatisticFragment; it receives the year after the label
     * has been updated.
     */
    public interface YearSelectListener {
        void onYearSelect(int year);
    }

}
