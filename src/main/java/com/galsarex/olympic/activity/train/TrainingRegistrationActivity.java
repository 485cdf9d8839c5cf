/*
 * Collects sign-up data for one training course and turns it into an order. onCreate reads the
 * course from the launching intent, builds one blank applicant per seat, and fills two linked
 * spinners with start dates and their time slots. validateInputs checks every applicant row held
 * by ApplicantListAdapter and decides whether the submit image is active. The user must also tick
 * the rules image before confirmRegistration builds a CreateOrderRequestModel and sends it through
 * CreateOrderApi. A successful reply opens PayTypeActivity; when that screen reports completion
 * with code 1001, the result is passed back to this screen's caller and this screen finishes.
 */
package com.galsarex.olympic.activity.train;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.galsarex.olympic.R;
import com.galsarex.olympic.createorder.CreateOrderApi;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.activity.common.HTMLActivity;
import com.galsarex.olympic.activity.payment.PayTypeActivity;
import com.galsarex.olympic.adapter.train.ApplicantListAdapter;
import com.galsarex.olympic.model.common.CItem;
import com.galsarex.olympic.model.common.paytype.CouponListModel;
import com.galsarex.olympic.model.common.paytype.PayTypeListModel;
import com.galsarex.olympic.model.createorder.CreateOrderBodyModel;
import com.galsarex.olympic.model.createorder.CreateOrderRequestModel;
import com.galsarex.olympic.model.createorder.GoodOrderList;
import com.galsarex.olympic.model.sugar.login.LoginModel;
import com.galsarex.olympic.model.train.applicant.ApplicantModel;
import com.galsarex.olympic.model.train.traininfo.BeginDateListModel;
import com.galsarex.olympic.model.train.traininfo.BeginTimeListModel;
import com.galsarex.olympic.model.train.traininfo.TrainEntityModel;
import com.galsarex.olympic.util.recyclerview.DividerItemDecoration;
import com.galsarex.olympic.util.recyclerview.FullyLinearLayoutManager;
import com.galsarex.olympic.view.fancycoverflow.dialog.StartDatePickerDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

import retrofit_rx.api.BaseResultEntity;
import retrofit_rx.http.HttpManager;
import retrofit_rx.listener.HttpOnNextListener;

/**
 * 培训报名
 *
 */
public class TrainingRegistrationActivity extends BaseActivity {
    @BindView(R.id.top_title)
    TextView tvTitle;
    @BindView(R.id.et_train_sign_up_user_name)
    EditText etUserName;
    @BindView(R.id.et_train_sign_up_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_train_sign_up_birthday)
    EditText etBirthday;
    @BindView(R.id.et_train_sign_up_note)
    EditText etRemarks;
    @BindView(R.id.et_train_sign_up_class_time)
    EditText etClassTime;
    @BindView(R.id.rb_train_sign_up_man)
    RadioButton rbMan;
    @BindView(R.id.rb_train_sign_up_woman)
    RadioButton rbWoman;
    @BindView(R.id.train_sign_up_sex_rg)
    RadioGroup rgSex;
    @BindView(R.id.iv_train_sign_up_rules)
    ImageView ivReadRules;
    @BindView(R.id.iv_train_sign_up_submit)
    ImageView ivConfirmRegistration;
    @BindView(R.id.spinner_start_date)
    Spinner startDate;
    @BindView(R.id.spinner_start_time)
    Spinner startTime;
    @BindView(R.id.rv_applicant_list)
    RecyclerView mRecyclerView;
    /**
     * Set only by readingProtocol, and only while validateInputs passes. confirmRegistration
     * refuses to build an order while it is false.
     */
    private boolean protocolAgreed = false;
    /**
     * Course passed in as the serializable extra trainEntity. It is read throughout without a null
     * check, so the launching intent must supply it.
     */
    private TrainEntityModel trainEntity;
    private LoginModel loginModel;
    private String sex = "1";
    private ApplicantListAdapter applicantAdapter;
    /**
     * Number of applicant rows. It stays 1 unless isPublic is "0", in which case the course's
     * private seat count replaces it.
     */
    private int applicantCount = 1;
    /**
     * Starts as the list built in onCreate and handed to the adapter. validateInputs reassigns it
     * to the adapter's list, and that list is what the order carries.
     */
    private List<ApplicantModel> applicants = new ArrayList<>();
    /**
     * Filled by the spinner listeners: the date is the chosen start date text, and the time is the
     * ID of the chosen slot, not its label. Both stay null if the course lists no dates.
     */
    private String selectedDate, selectedTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_registration);

        // First stored login record; its user ID becomes the order's user in confirmRegistration.
        loginModel= LoginModel.first(LoginModel.class);

        trainEntity = (TrainEntityModel) getIntent().getSerializableExtra("trainEntity");
        tvTitle.setText(R.string.train_registration);

        // Example: isPublic "0" with privateNumber "3" gives three blank applicants, while any
        // other isPublic keeps one. A non-numeric privateNumber makes Integer.parseInt throw
        // NumberFormatException.
        if ("0".equals(trainEntity.getIsPublic())) {
            applicantCount = Integer.parseInt(trainEntity.getPrivateNumber());
        }

        for (int i = 0; i < applicantCount; i++) {
            ApplicantModel model = new ApplicantModel();
            // Every row defaults to sex "1", and only the first row is flagged for display.
            model.setSex("1");

            if (i == 0) {
                model.setIsDisplay(true);
            }
            applicants.add(model);
        }

        // The adapter must exist before any text callback runs, since validateInputs reads
        // applicants from it.
        initRecyclerView();
        initDateSpinner();
    }

    @OnTextChanged(value = R.id.et_train_sign_up_user_name, callback = OnTextChanged.Callback.BEFORE_TEXT_CHANGED)
    void beforeTextChangedUserName(CharSequence s, int start, int count, int after) {
    }

    /**
     * Runs on every change to the name field, but the check covers all adapter rows, not this
     * field's text. A keystroke that fails the check also shows the toast from validateInputs.
     */
    @OnTextChanged(value = R.id.et_train_sign_up_user_name, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChangedUserName(CharSequence s, int start, int count, int after) {
        if (validateInputs()) {
            ivConfirmRegistration.setImageResource(R.mipmap.confirm_registration_red);
            ivConfirmRegistration.setClickable(true);
        } else {
            ivConfirmRegistration.setImageResource(R.mipmap.confirm_registration_gray);
            ivConfirmRegistration.setClickable(false);
        }
    }

    @OnTextChanged(value = R.id.et_train_sign_up_user_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChangedUserName(Editable s) {
    }

    @OnTextChanged(value = R.id.et_train_sign_up_phone_number, callback = OnTextChanged.Callback.BEFORE_TEXT_CHANGED)
    void beforeTextChangedPhoneNumber(CharSequence s, int start, int count, int after) {
    }

    /**
     * Same rule as the name field: every keystroke re-runs the full check and sets both the image
     * and the clickability of the submit button.
     */
    @OnTextChanged(value = R.id.et_train_sign_up_phone_number, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChangedPhoneNumber(CharSequence s, int start, int count, int after) {
        if (validateInputs()) {
            ivConfirmRegistration.setImageResource(R.mipmap.confirm_registration_red);
            ivConfirmRegistration.setClickable(true);
        } else {
            ivConfirmRegistration.setImageResource(R.mipmap.confirm_registration_gray);
            ivConfirmRegistration.setClickable(false);
        }
    }

    @OnTextChanged(value = R.id.et_train_sign_up_phone_number, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChangedPhoneNumber(Editable s) {
    }

    /** 选择出生日期 **/
    @OnClick(R.id.et_train_sign_up_birthday)
    public void birthday(View view){
        // The dialog opens on today's year, month and day.
        Calendar calendar = Calendar.getInstance();
        StartDatePickerDialog dialog = new StartDatePickerDialog(this, 0, new StartDatePickerDialog.DateSelectListener(){
            @Override
            public void onDateSelected(DatePicker startDatePicker, int year, int month, int day, boolean isDateValid) {
                if (isDateValid) {
                    // DatePicker months are zero-based, hence month + 1. Parts are not
                    // zero-padded, so month index 0 with day 5 prints as 1 and 5.
                    String date = String.format("%d-%d-%d", year, month + 1, day);
                    etBirthday.setText(date);
                } else {
                    Toast.makeText(getApplicationContext(), R.string.please_choose_the_correct_date, Toast.LENGTH_SHORT).show();
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), true);
        dialog.show();
    }

    @OnClick(R.id.et_train_sign_up_class_time)
    public void classDate(View view){
        // Asks TrainingAppointmentActivity, in its selectTrainingTime mode, for a date and time
        // for this course; the answer returns under request code 1.
        Intent intent = new Intent(getApplicationContext(), TrainingAppointmentActivity.class);
        intent.putExtra("type", "selectTrainingTime");
        intent.putExtra("trainId", trainEntity.getTrainId());
        startActivityForResult(intent, 1);
        setResult(RESULT_OK, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the time picker from classDate, and 1001 is the payment screen opened
        // by goToPayment.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK && data != null) {
                    String date = data.getStringExtra("date");
                    String time = data.getStringExtra("time");
                    // Date and time are joined with no separator, and a missing extra shows as the
                    // text null.
                    etClassTime.setText(date + time);
                }
                break;
            case 1001:
                // The payment screen must both return code 1001 and set isFinish. Its goType
                // (default -1 if absent) is copied into this screen's own intent and returned to
                // the caller under the same code before finishing.
                if (resultCode == 1001 && data != null && data.getBooleanExtra("isFinish", false)) {
                    Intent intent = getIntent();
                    intent.putExtra("isFinish", true);
                    intent.putExtra("goType", data.getIntExtra("goType", -1));
                    setResult(1001, intent);
                    finish();
                }
                break;
        }
    }

    /** 初始化 RecyclerView **/
    private void initRecyclerView() {
        // The adapter gets the list built in onCreate and holds the edited rows from here on.
        applicantAdapter = new ApplicantListAdapter(this, applicants, trainEntity);

        //创建默认的线性LayoutManager
        FullyLinearLayoutManager mLayoutManager = new FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        mRecyclerView.setLayoutManager(mLayoutManager);

        //设置Adapter
        mRecyclerView.setAdapter(applicantAdapter);
    }

    /** 初始化时间 Spinner **/
    private void initDateSpinner() {
        // One entry per course start date, in list order, so spinner position i maps to
        // getBeginDateList().get(i), which the listener relies on.
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < trainEntity.getBeginDateList().size(); i++) {
            dates.add(((BeginDateListModel) trainEntity.getBeginDateList().get(i)).getStartDate());
        }

        //适配器
        ArrayAdapter<String> dateAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, dates);
        //设置样式
        dateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //加载适配器
        startDate.setAdapter(dateAdapter);

        //连接时间的 Spinner
        startDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selecting a date rebuilds the time spinner from that date's own slot list. A
                // spinner reports its initial selection after its adapter is set, so the first
                // date's slots appear without user action.
                selectedDate = ((BeginDateListModel) trainEntity.getBeginDateList().get(position)).getStartDate();

                // 二级联动
                List<CItem> times = new ArrayList<>();
                for (int i = 0; i < ((BeginDateListModel) trainEntity.getBeginDateList().get(position)).getBeginTimeList().size(); i++) {
                    // Each CItem pairs a slot ID with its display time. ArrayAdapter shows each
                    // item through its toString.
                    times.add(new CItem(((BeginTimeListModel) ((BeginDateListModel) trainEntity.getBeginDateList().get(position)).getBeginTimeList().get(i)).getTrainTimeDuanId(),
                            ((BeginTimeListModel) ((BeginDateListModel) trainEntity.getBeginDateList().get(position)).getBeginTimeList().get(i)).getTrainTime()));
                }
                // 绑定时间
                ArrayAdapter<CItem> timeAdapter = new ArrayAdapter<>(TrainingRegistrationActivity.this, android.R.layout.simple_spinner_item, times);
                timeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                startTime.setAdapter(timeAdapter);
                // A fresh listener replaces the previous one on every date change, and it stores
                // the selected slot's ID, not its label.
                startTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        selectedTime = ((CItem) startTime.getSelectedItem()).GetID();
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /** 阅读条款 **/
    @OnClick(R.id.iv_train_sign_up_rules)
    public void readingProtocol(View view){
        // With invalid inputs a tap only grays out the submit image and leaves protocolAgreed
        // unchanged. Otherwise each tap toggles agreement together with the rules image and the
        // submit image.
        if (!validateInputs()) {
            ivConfirmRegistration.setImageResource(R.mipmap.confirm_registration_gray);
            ivConfirmRegistration.setClickable(false);
        } else if (!protocolAgreed) {
            protocolAgreed = true;
            ivReadRules.setImageResource(R.mipmap.rules_select);
            ivConfirmRegistration.setImageResource(R.mipmap.confirm_registration_red);
            ivConfirmRegistration.setClickable(true);
        } else {
            protocolAgreed = false;
            ivReadRules.setImageResource(R.mipmap.rules_unselect);
            ivConfirmRegistration.setImageResource(R.mipmap.confirm_registration_gray);
            ivConfirmRegistration.setClickable(false);
        }
    }

    /** 跳转到协议阅读页面 **/
    @OnClick(R.id.protocol_btn)
    public void gotoProtocol(View view) {
        Intent intent = new Intent(this, HTMLActivity.class);
        // Opens the agreement page only when the course has a non-empty protocol URL; otherwise
        // the tap does nothing.
        if (trainEntity != null && trainEntity.getProtocolUrl() != null && !trainEntity.getProtocolUrl().isEmpty()) {
            intent.putExtra("title", "星河运动馆培训协议");
            intent.putExtra("url", trainEntity.getProtocolUrl());
            startActivity(intent);
        }
    }

    /** 确认报名 **/
    @OnClick(R.id.iv_train_sign_up_submit)
    public void confirmRegistration(View view){
        // Agreement is checked first, so without it the user sees only the refusal message and no
        // validation toast.
        if (!protocolAgreed) {
            Toast.makeText(getApplicationContext(), R.string.you_can_not_attend_our_training, Toast.LENGTH_SHORT).show();
        } else if (validateInputs()) {
            String orgCode = trainEntity.getOrgCode();
            String goodId = trainEntity.getGoodId();
            String goodName = trainEntity.getTrainName();
            String trainId = trainEntity.getTrainId();
            String trainName = trainEntity.getTrainName();
            String goodType = trainEntity.getGoodType();
            List<GoodOrderList> list = new ArrayList<>();
            // The course is the single order line, with its training cost passed in both price
            // positions.
            GoodOrderList goodOrderList = new GoodOrderList(trainId,goodId,"",goodType,trainEntity.getTrainingCost(),trainEntity.getTrainingCost(),
            goodName,"1","");
            list.add(goodOrderList);
            // Due and paid totals are both the training cost, so the order total equals the one
            // line's price.
            String totalDueAmount = trainEntity.getTrainingCost();
            String totalActualPaymentAmount= trainEntity.getTrainingCost();
            // applicants here is the adapter's list, reassigned by the validateInputs call just
            // above, so the request carries the rows as edited. The same "9" code is later sent as
            // paySource to the payment screen.
            submitOrder(new CreateOrderRequestModel(loginModel.getUserId(), list, "9",
                    trainId, trainName, orgCode, totalDueAmount,  totalActualPaymentAmount,"0",
                    "", "", "", "",
                    this.selectedDate, this.selectedTime, etRemarks.getText().toString(), applicants, trainEntity.getIsPublic()));
        }
    }

    private void submitOrder(CreateOrderRequestModel requestModel) {
        // The listener is the orderListener field; HttpManager runs the request and hands the
        // parsed reply to onNext.
        CreateOrderApi productApi = new CreateOrderApi(orderListener, this);
        productApi.setRequest(requestModel);
        HttpManager.getInstance().doHttpDeal(productApi);
    }

    /**
     * Field initializers run when the activity is constructed, so this listener exists before any
     * submit.
     */
    HttpOnNextListener orderListener = new HttpOnNextListener() {
        @Override
        public void onNext(Object o) {
            goToPayment((CreateOrderBodyModel) o);
        }

        public void goToPayment(CreateOrderBodyModel orderResultModel) {
            // A null reply opens nothing.
            if (orderResultModel != null) {
                String bookNumber = orderResultModel.getBookNumber();
                String price = orderResultModel.getTotalAmount();
                orderResultModel.getHaveBody();
                orderResultModel.getTakeGoodsAddress();
                List<PayTypeListModel> payTypeList = orderResultModel.getPayTypeList();
                List<CouponListModel> couponList = orderResultModel.getCouponList();

                Intent intent = new Intent(TrainingRegistrationActivity.this, PayTypeActivity.class);
                intent.putExtra("orgCode", trainEntity.getOrgCode());
                intent.putExtra("bookNumber", bookNumber);
                intent.putExtra("price", price);
                intent.putExtra("paySource", "9");
                // These casts need the lists to be Serializable at runtime; otherwise they throw
                // ClassCastException.
                intent.putExtra("payTypeList", (Serializable) payTypeList);
                intent.putExtra("couponList", (Serializable) couponList);

                // Code 1001 sends the payment screen's answer to the 1001 branch of
                // onActivityResult.
                startActivityForResult(intent, 1001);
            }
        }

        @Override
        public void onCacheNext(String response) {
            BaseResultEntity<CreateOrderBodyModel> result = new Gson().fromJson(response, new TypeToken<BaseResultEntity<CreateOrderBodyModel>>() {
            }.getType());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onCancel() {
            super.onCancel();
        }

    };

    /** 验证输入 **/
    private boolean validateInputs() {
        // Reads the adapter's current rows, so edits made inside list items are seen. This also
        // replaces the applicants field.
        applicants = applicantAdapter.getApplicants();

        // Rows are checked in order: name, phone, ID number, age, age range, then level. The first
        // failure shows a toast and returns false, and an empty list returns true.
        for (int i = 0; i < applicants.size(); i++) {
            if (applicants.get(i).getUserName() == null || applicants.get(i).getUserName().isEmpty()) {
                Toast.makeText(getApplicationContext(), "姓名不能为空！", Toast.LENGTH_SHORT).show();
                return false;
            } else if (applicants.get(i).getPhoneNumber() == null || !isValidPhone(applicants.get(i).getPhoneNumber().toString())) {
                Toast.makeText(getApplicationContext(), "手机号不能为空！", Toast.LENGTH_SHORT).show();
                return false;
            } else if (applicants.get(i).getIDNumber() == null || applicants.get(i).getIDNumber().isEmpty()) {
                Toast.makeText(getApplicationContext(), "身份证号不能为空！", Toast.LENGTH_SHORT).show();
                return false;
            } else if (applicants.get(i).getAge() == null || applicants.get(i).getAge().isEmpty())
            {
                Toast.makeText(getApplicationContext(), "年龄不能为空！", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                // The age range applies only when both bounds are present. Example: with bounds 6
                // and 12, age 13 fails while 6 and 12 pass, since the limits are inclusive. A
                // non-numeric bound or age makes parseInt throw NumberFormatException.
                if (trainEntity.getMinAge() != null && trainEntity.getMaxAge() != null && !trainEntity.getMinAge().isEmpty() && !trainEntity.getMaxAge().isEmpty()) {
                    int minAge = Integer.parseInt(trainEntity.getMinAge());
                    int maxAge = Integer.parseInt(trainEntity.getMaxAge());
                    int age = Integer.parseInt(applicants.get(i).getAge());
                    if (age < minAge || age > maxAge) {
                        Toast.makeText(getApplicationContext(), "年龄必须在" + minAge + "岁-" + maxAge + "岁之间！", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }
            }

            // The level check sits after the chain, so it applies to every row that passed the
            // earlier checks.
            if (applicants.get(i).getRank() == null || applicants.get(i).getRank().isEmpty()) {
                Toast.makeText(getApplicationContext(), "水平不能为空！", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        return true;
    }

    /** n. 电话号码验证 **/
    private boolean isValidPhone(String text){
        // Empty text is never valid.
        boolean valid = false;
        if (text.length() != 0) {

            String[] textList = text.split(",");

            // A single part is matched against the whole text. split drops trailing empty strings,
            // so a number followed by a lone comma is tested with its comma and fails.
            if (textList.length == 1) {
                // Accepts eleven-digit numbers whose first three digits fall in the listed
                // prefixes. For example, 13812345678 passes through 13[0-9] followed by eight
                // digits.
                String regex = "^((13[0-9])|(14[5,7,9])|(15[^4,\\D])|(17[0,1,3,5-8])|(18[0-9]))\\d{8}$";
                valid = Pattern.matches(regex, text);
            } else {
                // every number must be valid; the first invalid one fails the whole text
                for (int i = 0; i < textList.length; i++) {
                    // Parts contain no comma, so each recursive call takes the single-part branch.
                    valid = isValidPhone(textList[i]);
                    if (!valid) {
                        break;
                    }
                }
            }

        }
        return valid;
    }

    @OnClick(R.id.back)
    public void back(View view) {
        // Closes the screen without setting a result.
        finish();
    }
}
