/*
 * Lets the user pick a date on a month calendar and one of that date's time slots, then either
 * returns the choice or books a training order. The "type" extra chooses the mode:
 * "selectTrainingTime" hides the coach panel and makes confirm return the texts; any other value
 * shows the panel and makes confirm place an order. Tapping or resetting a date calls
 * loadTrainTime, which clears the old slots, cancels any pending slot request and fills
 * timeIntervals for the grid. createOrder sends the "trainId" extra with the shown date and slot
 * text and shows a dialog on success; onDestroy cancels both pending calls.
 */
package com.galsarex.olympic.activity.train;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.adapter.train.SelectTrainTimeAdapter;
import com.galsarex.olympic.model.base.HeaderModel;
import com.galsarex.olympic.model.train.createtrainorder.CreateTrainOrderRequestModel;
import com.galsarex.olympic.model.train.createtrainorder.CreateTrainOrderReturnModel;
import com.galsarex.olympic.model.train.traintime.TimeIntervalListModel;
import com.galsarex.olympic.model.train.traintime.TrainTimeRequestModel;
import com.galsarex.olympic.model.train.traintime.TrainTimeReturnModel;
import com.galsarex.olympic.request.train.CreateTrainOrderRequest;
import com.galsarex.olympic.request.train.TrainTimeRequest;
import com.galsarex.olympic.view.fancycoverflow.Calendar.MonthDateView;
import com.galsarex.olympic.view.fancycoverflow.MyGridView;
import com.galsarex.olympic.view.fancycoverflow.dialog.AppointmentSuccessDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainingAppointmentActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView tvTitle;

    @BindView(R.id.month_date_view)
    MonthDateView monthDateView;
    @BindView(R.id.tv_date_text)
    TextView tvSelectedDate;

    @BindView(R.id.tv_train_time_choose_date)
    TextView tvChooseDate;
    @BindView(R.id.tv_train_time_choose_time)
    TextView tvSelectedTime;

    @BindView(R.id.gv_train_time_choose_time)
    MyGridView gvSelectTimePeriod;

    @BindView(R.id.coach_details)
    LinearLayout lvCoachDetails;
    @BindView(R.id.iv_coach_photo)
    ImageView ivCoachPhoto;
    @BindView(R.id.tv_coach_name)
    TextView tvCoachName;
    @BindView(R.id.tv_coach_type)
    TextView tvCoachType;
    @BindView(R.id.tv_coach_sports_type)
    TextView tvSportType;
    @BindView(R.id.rb_coach_blue_level)
    RatingBar rbBlueRecommendedLevel;
    @BindView(R.id.rb_coach_red_level)
    RatingBar rbRedRecommendedLevel;
    @BindView(R.id.tv_coach_years)
    TextView tvCoachingYears;


    /**
     * Day numbers passed to the calendar through setDaysHasThingList; they are filled with fixed
     * values in onCreate before the calendar is set up.
     */
    private List<Integer> dayHighlights = new ArrayList<>();
    /**
     * Shared with timeAdapter; it is emptied whenever a date is chosen and refilled from each slot
     * response.
     */
    private List<TimeIntervalListModel> timeIntervals = new ArrayList<>();

    private SelectTrainTimeAdapter timeAdapter;

    /**
     * The latest slot request, kept so that a newer date choice or onDestroy can cancel it.
     */
    private Call<TrainTimeReturnModel> trainTimeCall;
    /**
     * The latest order request, kept so onDestroy can cancel it.
     */
    private Call<CreateTrainOrderReturnModel> orderCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dayHighlights.add(10);
        dayHighlights.add(12);
        dayHighlights.add(15);
        dayHighlights.add(16);
        setContentView(R.layout.activity_training_appointment);

        // The mode is read again in confirm, so both places must agree on the "selectTrainingTime"
        // value.
        if(getIntent().getStringExtra("type").equals("selectTrainingTime")){
            tvTitle.setText(R.string.training_time_select);
            lvCoachDetails.setVisibility(View.GONE);
        }else{
            tvTitle.setText(R.string.training_appointment);
            lvCoachDetails.setVisibility(View.VISIBLE);
        }
        initMonthDateView();

        initTimeIntervals();
    }

    public void initTimeIntervals(){
        // The slots of the tapped date come from loadTrainTime. The tapped slot's text is both
        // shown and sent as the order's time.

        gvSelectTimePeriod.setSelector(new ColorDrawable(Color.TRANSPARENT));

        // The adapter shares the timeIntervals instance, so refilling that list and notifying
        // updates the grid.
        timeAdapter = new SelectTrainTimeAdapter(this,timeIntervals);
        gvSelectTimePeriod.setAdapter(timeAdapter);

        gvSelectTimePeriod.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped slot's text goes into tvSelectedTime, which confirm checks and sends;
                // the adapter only tracks which position is highlighted.
                tvSelectedTime.setText(timeIntervals.get(position).getTimeInterval());
                timeAdapter.setSelectedPosition(position);
                timeAdapter.notifyDataSetChanged();
            }
        });
    }

    public void initMonthDateView(){
        monthDateView.setTextView(tvSelectedDate);
        monthDateView.setDaysHasThingList(dayHighlights);
        monthDateView.setDateClick(new MonthDateView.DateClickListener() {
            @Override
            public void onDateClick() {
                // The shown date adds 1 to the zero-based calendar month and uses year, month and
                // day characters. This text, not the padded form below, is what confirm returns
                // and what createOrder sends.
                tvChooseDate.setText(monthDateView.getmSelYear() + "年"
                        + (monthDateView.getmSelMonth() + 1) + "月"
                        + monthDateView.getmSelDay() + "日");
                // The request date is zero-padded to four-digit year, then two-digit month and
                // day; for example, month index 8 becomes "09" and day 5 becomes "05".
                loadTrainTime(String.format(Locale.CHINA, "%d-%02d-%02d", monthDateView.getmSelYear(),
                        monthDateView.getmSelMonth() + 1, monthDateView.getmSelDay()));
            }
        });
    }

    //所选日期的训练时间段，换日期时清空已选时间段
    private void loadTrainTime(String selectDate) {
        // The selection and slots are cleared first, so a slow or failed request never leaves the
        // previous date's slots selectable.
        timeAdapter.setSelectedPosition(-1);
        tvSelectedTime.setText("");
        timeIntervals.clear();
        timeAdapter.notifyDataSetChanged();
        // Cancelling the previous request keeps its late response from filling in slots for the
        // wrong date. A cancelled call still reaches onFailure, where the isCanceled check
        // suppresses the toast.
        if (trainTimeCall != null) {
            trainTimeCall.cancel();
        }
        Call<TrainTimeReturnModel> call = dataManager.createService(TrainTimeRequest.class).trainTime(new TrainTimeRequestModel(getIntent().getStringExtra("trainId"), selectDate));
        trainTimeCall = call;
        call.enqueue(new Callback<TrainTimeReturnModel>() {
            @Override
            public void onResponse(Call<TrainTimeReturnModel> call, Response<TrainTimeReturnModel> response) {
                TrainTimeReturnModel returnModel = response.body();
                // Any response other than status "0" with a body and a slot list leaves the grid
                // empty and shows no message.
                if (returnModel != null && returnModel.getHeader() != null && "0".equals(returnModel.getHeader().getRetStatus())
                        && returnModel.getBody() != null && returnModel.getBody().getTimeIntervalListModel() != null) {
                    timeIntervals.clear();
                    timeIntervals.addAll(returnModel.getBody().getTimeIntervalListModel());
                    timeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<TrainTimeReturnModel> call, Throwable t) {
                if (!call.isCanceled()) {
                    Toast.makeText(getApplicationContext(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @OnClick(R.id.back)
    public void back(View view){
        finish();
    }

    @OnClick(R.id.iv_left)
    public void left(View v) {
        monthDateView.previousMonth();
    }

    @OnClick(R.id.iv_right)
    public void right(View v) {
        monthDateView.nextMonth();
    }

    @OnClick(R.id.iv_train_time_choose_reset)
    public void reset(View view){
        //重置按钮
        //选中显示当前时间日期
        monthDateView.resetDate();
        //显示的显示日期
        tvChooseDate.setText(monthDateView.getmSelYear() + "年"
                + (monthDateView.getmSelMonth() + 1) + "月"
                + monthDateView.getmSelDay() + "日");
        // Reset reloads slots for the date that resetDate selects, in the same way a calendar tap
        // does.
        loadTrainTime(String.format(Locale.CHINA, "%d-%02d-%02d", monthDateView.getmSelYear(),
                monthDateView.getmSelMonth() + 1, monthDateView.getmSelDay()));
        timeAdapter.setSelectedPosition(-1);
        timeAdapter.notifyDataSetChanged();
        tvSelectedTime.setText("");

    }

    @OnClick(R.id.iv_train_time_choose_confirm)
    public void confirm(View v) {

        // In select mode the texts are returned trimmed but unchecked, so either may be empty. The
        // caller reads them from this activity's own intent under "date" and "time" with
        // RESULT_OK.
        if(getIntent().getStringExtra("type").equals("selectTrainingTime")){
            Intent intent = getIntent();
            intent.putExtra("date", tvChooseDate.getText().toString().trim());
            intent.putExtra("time",tvSelectedTime.getText().toString().trim());
            setResult(RESULT_OK,intent);
            finish();
        }else{
            // Booking needs both a shown date and a chosen slot; otherwise only a toast appears
            // and no request is sent.
            if(tvSelectedTime.getText().toString().isEmpty()||tvChooseDate.getText().toString().isEmpty()){
                Toast.makeText(getApplicationContext(),R.string.please_select_appointment,Toast.LENGTH_SHORT).show();
            }else{
                //下单
                createOrder();
            }


        }

    }

    private void createOrder(){
        CreateTrainOrderRequest createTrainOrderRequest = dataManager.createService(CreateTrainOrderRequest.class);
        // The order carries the "trainId" extra plus the trimmed display texts of the date and the
        // slot.
        CreateTrainOrderRequestModel requestModel = new CreateTrainOrderRequestModel(getIntent().getStringExtra("trainId"),tvChooseDate.getText().toString().trim(),tvSelectedTime.getText().toString().trim());
        Call<CreateTrainOrderReturnModel> call = createTrainOrderRequest.createTrainOrder(requestModel);
        orderCall = call;
        call.enqueue(new Callback<CreateTrainOrderReturnModel>() {
            @Override
            public void onResponse(Call<CreateTrainOrderReturnModel> call, Response<CreateTrainOrderReturnModel> response) {
                CreateTrainOrderReturnModel returnModel = response.body();
                if(returnModel != null) {
                    HeaderModel headerModel = returnModel.getHeader();
                    if(headerModel!=null) {
                        if (headerModel.getRetStatus() != null && "0".equals(headerModel.getRetStatus())) {
                            // A status "0" reply without a body shows neither a dialog nor a
                            // message.
                            if(returnModel.getBody()!=null){
                                showBookingDialog();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), headerModel.getRetMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CreateTrainOrderReturnModel> call, Throwable t) {
                if (!call.isCanceled()) {
                    Toast.makeText(getApplicationContext(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void showBookingDialog(){
        // The dialog text is the date text and the slot text joined with no separator.
        AppointmentSuccessDialog dialog = new AppointmentSuccessDialog(this, R.style.dialog_exit,tvChooseDate.getText().toString().trim()+tvSelectedTime.getText().toString().trim());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps pending callbacks from showing toasts after the screen is gone.
        // Cancelled calls land in onFailure, and the isCanceled checks keep them silent.
        if (trainTimeCall != null) {
            trainTimeCall.cancel();
        }
        if (orderCall != null) {
            orderCall.cancel();
        }
        super.onDestroy();
    }
}
