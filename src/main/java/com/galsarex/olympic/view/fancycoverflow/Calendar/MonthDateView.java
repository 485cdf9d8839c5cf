/*
 * Draws the selected month as a grid of 7 columns and 6 rows starting on Sunday. The selected day
 * gets a red disc, and each day from setDaysHasThingList gets a small dot below it. A tap that
 * lifts in the same cell where it went down selects that day and calls DateClickListener;
 * previousMonth, nextMonth and resetDate change the month. Each of these goes through
 * setSelectYearMonth, which clamps the day to the month's length and writes the title into the
 * TextView from setTextView once one is set. Cell sizes come from onSizeChanged, so drawing and
 * taps depend on layout having happened.
 */
package com.galsarex.olympic.view.fancycoverflow.Calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galsarex.olympic.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 月历：一个月的日期排成 7 列 6 行(周日在前)，点选某天即选中该天并回调 DateClickListener。
 * 月份标题("yyyy年M月")写入 setTextView 给的 TextView；setDaysHasThingList 给的日期下方画一个小圆点。
 * 月份 mSelMonth 从 0 开始，与 Calendar.MONTH 相同。
 */
public class MonthDateView extends View {

    private static final int NUM_COLUMNS = 7;
    private static final int NUM_ROWS = 6;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mSelYear, mSelMonth, mSelDay;
    private int mColumnSize, mRowSize;
    private TextView tvDate;
    private List<Integer> daysHasThingList = new ArrayList<>();
    private DateClickListener dateClick;
    private float downX, downY;

    public interface DateClickListener {
        void onDateClick();
    }

    public MonthDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar calendar = Calendar.getInstance();
        setSelectYearMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The cells split the view evenly, and integer division drops the leftover pixels.
        mColumnSize = w / NUM_COLUMNS;
        mRowSize = h / NUM_ROWS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int offset = firstDayOffset();
        int monthDays = daysInMonth(mSelYear, mSelMonth);
        paint.setTextSize(mRowSize / 3f);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int day = 1; day <= monthDays; day++) {
            // Example: a month that starts on Wednesday has offset 3, so day 1 sits in cell 3 (row
            // 0, column 3) and day 10 in cell 12 (row 1, column 5). Six rows are enough because an
            // offset of at most 6 plus 31 days needs at most 37 cells.
            int cell = offset + day - 1;
            float x = mColumnSize * (cell % NUM_COLUMNS + 0.5f);
            float y = mRowSize * (cell / NUM_COLUMNS + 0.5f);
            if (day == mSelDay) {
                paint.setColor(getResources().getColor(R.color.common_red));
                canvas.drawCircle(x, y, Math.min(mColumnSize, mRowSize) / 2.5f, paint);
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(getResources().getColor(R.color.common_text_black));
            }
            // Placing the baseline a third of the text size below the cell centre roughly centres
            // the digits.
            canvas.drawText(String.valueOf(day), x, y + paint.getTextSize() / 3, paint);
            // Entries are compared as Integer day numbers of the month being shown.
            if (daysHasThingList.contains(day)) {
                paint.setColor(getResources().getColor(R.color.common_price));
                canvas.drawCircle(x, y + mRowSize / 3f, mRowSize / 16f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // 按下与抬起在同一格内才算点击
                if (mColumnSize > 0 && mRowSize > 0
                        && (int) (downX / mColumnSize) == (int) (event.getX() / mColumnSize)
                        && (int) (downY / mRowSize) == (int) (event.getY() / mRowSize)) {
                    // Row times seven plus column gives the cell, and subtracting the offset maps
                    // it back to a day. Cells before day 1 or after the last day are ignored.
                    int cell = (int) (event.getY() / mRowSize) * NUM_COLUMNS + (int) (event.getX() / mColumnSize);
                    int day = cell - firstDayOffset() + 1;
                    if (day >= 1 && day <= daysInMonth(mSelYear, mSelMonth)) {
                        setSelectYearMonth(mSelYear, mSelMonth, day);
                        invalidate();
                        if (dateClick != null) {
                            dateClick.onDateClick();
                        }
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public void setTextView(TextView tvDate) {
        this.tvDate = tvDate;
        showMonth();
    }

    public void setDaysHasThingList(List<Integer> daysHasThingList) {
        this.daysHasThingList = daysHasThingList;
        invalidate();
    }

    public void setDateClick(DateClickListener dateClick) {
        this.dateClick = dateClick;
    }

    public int getmSelYear() {
        return mSelYear;
    }

    public int getmSelMonth() {
        return mSelMonth;
    }

    public int getmSelDay() {
        return mSelDay;
    }

    /** 上一个月，选中日不超过该月天数 */
    public void previousMonth() {
        // January wraps to December of the year before.
        if (mSelMonth == 0) {
            setSelectYearMonth(mSelYear - 1, 11, mSelDay);
        } else {
            setSelectYearMonth(mSelYear, mSelMonth - 1, mSelDay);
        }
        invalidate();
    }

    /** 下一个月，选中日不超过该月天数 */
    public void nextMonth() {
        // December wraps to January of the next year.
        if (mSelMonth == 11) {
            setSelectYearMonth(mSelYear + 1, 0, mSelDay);
        } else {
            setSelectYearMonth(mSelYear, mSelMonth + 1, mSelDay);
        }
        invalidate();
    }

    /** 回到今天并选中 */
    public void resetDate() {
        Calendar calendar = Calendar.getInstance();
        setSelectYearMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        invalidate();
    }

    private void setSelectYearMonth(int year, int month, int day) {
        mSelYear = year;
        mSelMonth = month;
        // Example: 31 January moved on to February becomes 28 or 29, and going back then gives
        // that same day in January.
        mSelDay = Math.min(day, daysInMonth(year, month));
        showMonth();
    }

    private void showMonth() {
        if (tvDate != null) {
            tvDate.setText(mSelYear + "年" + (mSelMonth + 1) + "月");
        }
    }

    /** 本月 1 日前的空格数(周日为 0) */
    private int firstDayOffset() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields, so only the year, the month and day 1 decide the
        // date.
        calendar.clear();
        calendar.set(mSelYear, mSelMonth, 1);
        // Calendar counts Sunday as 1, so Sunday gives 0 and Saturday gives 6.
        return calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    private static int daysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
