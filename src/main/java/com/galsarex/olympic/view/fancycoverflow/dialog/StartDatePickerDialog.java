/*
 * Wraps a DatePicker in an AlertDialog with custom cancel and confirm text buttons, and reports
 * the picked date through DateSelectListener. The constructor inflates date_picker_dialog, sets it
 * as the dialog's view and initialises the picker with the given date; it can also hide the day
 * column by reflection. On confirm the date is compared with the current time, the result is
 * passed on with the picker's values, and the dialog closes. The picked date also survives an
 * instance-state save and restore.
 */
package com.galsarex.olympic.view.fancycoverflow.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.galsarex.olympic.R;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StartDatePickerDialog extends AlertDialog implements
        View.OnClickListener, DatePicker.OnDateChangedListener {

    /**
     * Final and assigned in the constructor, so every other method can use it without a null
     * check.
     */
    private final DatePicker datePicker;
    private final DateSelectListener listener;
    private TextView cancelButton;
    private TextView confirmButton;

    public interface DateSelectListener {

        /**
         * @param isAfterSystemDate true--》选择的日期不晚于当前系统时间;false--》反之
         */
        void onDateSelected(DatePicker view, int year, int month, int day, boolean isAfterSystemDate);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                //点击了取消按钮
                dismiss();
                break;
            case R.id.confirm_btn:
                //点击了确认按钮
                notifyDateSelected(isSelectedDateValid());
                dismiss();
                break;
            default:
                break;
        }
    }

    public StartDatePickerDialog(Context context, int themeResId,
                                 DateSelectListener listener,
                                 int year, int monthOfYear, int dayOfMonth, boolean isDaySpinnerShow) {
        super(context, themeResId);

        this.listener = listener;

        // Dialog.getContext returns the themed context, so the inflated layout takes on
        // themeResId.
        Context mContext = getContext();
        // 设置Dialog的图标
        setIcon(0);

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // AlertDialog uses a custom view only if setView is called before the dialog is shown.
        View view = inflater.inflate(R.layout.date_picker_dialog, null);
        setView(view);

        datePicker = (DatePicker) view.findViewById(R.id.datePickerStart);
        // Passing this registers onDateChanged; monthOfYear is zero-based, like DatePicker's own
        // months.
        datePicker.init(year, monthOfYear, dayOfMonth, this);

        cancelButton = (TextView) view.findViewById(R.id.cancel_btn);
        cancelButton.setOnClickListener(this);
        confirmButton = (TextView) view.findViewById(R.id.confirm_btn);
        confirmButton.setOnClickListener(this);

        if (!isDaySpinnerShow) {
            // 在初始化之后选择隐藏或者显示DaySpinner
            hideDaySpinner(datePicker);
        }
    }

    /**
     * 隐藏DaySpinner
     */
    private void hideDaySpinner(DatePicker mDatePicker) {
        // Only fields declared by the picker's runtime class are searched for the name
        // mDaySpinner; if no such field exists, nothing is hidden.
        Field[] datePickerfFields = mDatePicker.getClass().getDeclaredFields();
        for (Field datePickerField : datePickerfFields) {
            if ("mDaySpinner".equals(datePickerField.getName())) {
                datePickerField.setAccessible(true);
                Object dayPicker = new Object();
                try {
                    dayPicker = datePickerField.get(mDatePicker);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                ((View) dayPicker).setVisibility(View.GONE);
            }
        }
    }

    /**
     * 判断选中的日期是否在系统日期之前,在就返回true
     */
    private boolean isSelectedDateValid() {
        int selectYear = datePicker.getYear();
        // DatePicker months are zero-based, so index 2 becomes 3 to fit the yyyy-MM-dd pattern;
        // single-digit months and days still parse.
        int selectMonth = datePicker.getMonth() + 1;
        int selectDay = datePicker.getDayOfMonth();
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date date1 = sdf.parse(selectYear + "-" + selectMonth + "-" + selectDay);
            // The parsed date is midnight of the chosen day in the default time zone. Any day up
            // to and including today compares at or before now and returns true; a later day
            // returns false, and so does a parse failure.
            if (date1.compareTo(date) <= 0) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        switch (view.getId()) {
            case R.id.datePickerStart:
                // Re-initialising with the reported values keeps this dialog attached as the
                // change listener.
                datePicker.init(year, month, day, StartDatePickerDialog.this);
                break;
            default:
                break;
        }
    }

    private void notifyDateSelected(boolean isAfterSystemDate) {
        if (listener != null) {
            // Focus is cleared before the fields are read, so a value still being edited in a
            // spinner is taken in.
            datePicker.clearFocus();
            // The month passed on is the picker's zero-based value, unlike the +1 used in
            // isSelectedDateValid.
            listener.onDateSelected(datePicker, datePicker.getYear(),
                    datePicker.getMonth(), datePicker.getDayOfMonth(), isAfterSystemDate);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle state = super.onSaveInstanceState();
        // The month is stored zero-based, as read from the picker, so onRestoreInstanceState can
        // hand it straight back to init.
        state.putInt("start_year", datePicker.getYear());
        state.putInt("start_month", datePicker.getMonth());
        state.putInt("start_day", datePicker.getDayOfMonth());
        return state;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 for a missing key, so a bundle without these keys sets the picker to
        // zeros.
        int year = savedInstanceState.getInt("start_year");
        int month = savedInstanceState.getInt("start_month");
        int day = savedInstanceState.getInt("start_day");
        datePicker.init(year, month, day, this);
    }
}
