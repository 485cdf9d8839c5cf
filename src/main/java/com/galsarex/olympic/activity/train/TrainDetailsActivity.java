/*
 * Loads one training course by the id it was opened with and fills the page from the answer.
 * onCreate sends one TrainInfoApi request through HttpManager; infoListener gets the body, keeps
 * its entity in trainEntity, fills the title, pictures, name, cost, age range and start times,
 * then shows sign-up. Coach list and sign-up both open with request code 1001, and a finished
 * payment from either is handed back to the caller before this page closes.
 */
package com.galsarex.olympic.activity.train;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.model.train.traininfo.BeginDateListModel;
import com.galsarex.olympic.model.train.traininfo.BeginTimeListModel;
import com.galsarex.olympic.model.train.traininfo.PicMapListModel;
import com.galsarex.olympic.model.train.traininfo.TrainEntityModel;
import com.galsarex.olympic.model.train.traininfo.TrainInfoBodyModel;
import com.galsarex.olympic.model.train.traininfo.TrainInfoRequestModel;
import com.galsarex.olympic.train.TrainInfoApi;

import retrofit_rx.http.HttpManager;
import retrofit_rx.listener.HttpOnNextListener;

/**
 * 培训详情：图片、培训信息和开课时间，可查看教练、报名。
 * 读 extra "trainId"(培训列表和首页轮播都会传)。
 */
public class TrainDetailsActivity extends BaseActivity {
    @BindView(R.id.top_title)
    TextView tvTitle;
    @BindView(R.id.ll_train_details_pictures)
    LinearLayout llPictures;
    @BindView(R.id.tv_train_details_name)
    TextView tvTrainName;
    @BindView(R.id.tv_train_details_cost)
    TextView tvTrainCost;
    @BindView(R.id.tv_train_details_age)
    TextView tvTrainAge;
    @BindView(R.id.tv_train_details_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.tv_train_details_sign_up)
    TextView tvSignUp;

    /**
     * Set only in infoListener; signUp forwards it, so it is null until the answer has arrived.
     */
    private TrainEntityModel trainEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_details);
        // infoListener is initialised together with the activity object, before onCreate runs, so
        // it is already non-null here although it is declared below.
        TrainInfoApi api = new TrainInfoApi(infoListener, this);
        api.setModel(new TrainInfoRequestModel(getIntent().getStringExtra("trainId")));
        HttpManager.getInstance().doHttpDeal(api);
    }

    HttpOnNextListener infoListener = new HttpOnNextListener() {
        @Override
        public void onNext(Object o) {
            TrainInfoBodyModel body = (TrainInfoBodyModel) o;
            trainEntity = body.getTrainEntity();
            tvTitle.setText(trainEntity.getTrainName());
            // 图片
            if (body.getPicMapList() != null) {
                for (PicMapListModel pic : body.getPicMapList()) {
                    // With attachToRoot false the inflater returns the ImageView itself rather
                    // than the parent, so it can be loaded and then added by hand; pictures keep
                    // the list order.
                    ImageView picture = (ImageView) LayoutInflater.from(TrainDetailsActivity.this)
                            .inflate(R.layout.item_train_details_picture, llPictures, false);
                    Glide.with(getApplicationContext()).load(pic.getTrainPicPath()).placeholder(R.mipmap.app_icon).into(picture);
                    llPictures.addView(picture);
                }
            }
            tvTrainName.setText(trainEntity.getTrainName());
            // The raw cost sits between two string resources, e.g. cost 200 gives the price label,
            // then 200, then the unit label.
            tvTrainCost.setText(getString(R.string.price) + trainEntity.getTrainingCost() + getString(R.string.price_company));
            // Min 6 and max 12 give the age label followed by 6-12; both values are printed as
            // received.
            tvTrainAge.setText(getString(R.string.train_details_age) + trainEntity.getMinAge() + "-" + trainEntity.getMaxAge());
            // 开课时间：每个开课日期一行，列出各时段与已报/名额
            StringBuilder beginTimes = new StringBuilder();
            if (trainEntity.getBeginDateList() != null) {
                for (BeginDateListModel date : trainEntity.getBeginDateList()) {
                    beginTimes.append(beginTimes.length() > 0 ? "\n" : "").append(date.getStartDate());
                    for (BeginTimeListModel time : date.getBeginTimeList()) {
                        // For a date D with slots T1 (3 of 10 taken) and T2 (0 of 8) the line
                        // reads "D  T1 (3/10)  T2 (0/8)"; each later date begins a new line, the
                        // first never does.
                        beginTimes.append("  ").append(time.getTrainTime())
                                .append(" (").append(time.getCurrentNumber()).append("/").append(time.getMaxNumber()).append(")");
                    }
                }
            }
            // Without a date list the builder stays empty and the text view is cleared.
            tvBeginTime.setText(beginTimes);
            tvSignUp.setVisibility(View.VISIBLE);
        }
    };

    @OnClick(R.id.tv_train_details_coaches)
    public void coachList(View view) {
        Intent intent = new Intent(getApplicationContext(), TrainCoachListActivity.class);
        intent.putExtra("trainId", getIntent().getStringExtra("trainId"));
        // Same request code as signUp, so onActivityResult treats a result from either screen
        // alike.
        startActivityForResult(intent, 1001);
    }

    @OnClick(R.id.tv_train_details_sign_up)
    public void signUp(View view) {
        Intent intent = new Intent(getApplicationContext(), TrainingRegistrationActivity.class);
        intent.putExtra("trainEntity", trainEntity);
        startActivityForResult(intent, 1001);
    }

    @OnClick(R.id.back)
    public void back(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 1001:
                // 报名支付完成后(isFinish)，把 isFinish 和 goType 交给上一页并关闭
                if(resultCode==1001 &&data !=null&&data.getBooleanExtra("isFinish",false)){
                    // Reuses this page's own launch intent as the result, so the caller also gets
                    // back its original extras such as trainId.
                    Intent intent = getIntent();
                    intent.putExtra("isFinish",true);
                    // -1 when the finishing screen did not set goType.
                    intent.putExtra("goType",data.getIntExtra("goType",-1));
                    setResult(1001,intent);
                    finish();
                }
                break;
        }
    }
}
