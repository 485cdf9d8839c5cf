/*
 * Shows one coach's profile: the coach id comes in as the "coachId" intent extra, and one Retrofit
 * call fetches the profile. The response fills the text fields, the photo and a horizontal strip
 * of teaching pictures. onCreate sets up the layout and the strip, then starts the load;
 * everything after that happens in the callback on the main thread. A response counts as usable
 * only when it has a body, a header and a retStatus of "0". Other statuses and HTTP errors show a
 * toast, and a network failure shows its message; the back button closes the screen.
 */
package com.galsarex.olympic.activity.train;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.adapter.train.TrainCoachDetailsAdapter;
import com.galsarex.olympic.model.base.HeaderModel;
import com.galsarex.olympic.model.train.coachinfo.CoachEntityModel;
import com.galsarex.olympic.model.train.coachinfo.CoachInfoBodyModel;
import com.galsarex.olympic.model.train.coachinfo.CoachInfoRequestModel;
import com.galsarex.olympic.model.train.coachinfo.CoachInfoReturnModel;
import com.galsarex.olympic.model.train.coachinfo.PicMapListModel;
import com.galsarex.olympic.request.train.CoachInfoRequest;
import com.galsarex.olympic.util.BeanMapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 教练简介
 */
public class TrainCoachDetailsActivity extends BaseActivity {
    /**
     * The view fields are package-visible because TrainCoachDetailsActivity_ViewBinding assigns
     * them directly; they are null until that binding runs and become null again after its unbind.
     */
    @BindView(R.id.top_title)
    TextView tvTitle;//标题
    @BindView(R.id.iv_train_coach_detail_photo)
    ImageView ivCoachPhoto;//教练照片
    @BindView(R.id.tv_train_coach_detail_name)
    TextView tvCoachName;//教练姓名
    @BindView(R.id.tv_train_coach_detail_sex)
    TextView tvCoachSex;//教练性别
    @BindView(R.id.tv_coach_detail_age)
    TextView tvCoachAge;//教练年龄
    @BindView(R.id.tv_coach_detail_teach_year)
    TextView tvCoachingYears;//教学年限
    @BindView(R.id.tv_coach_detail_time)
    TextView tvTrainTime;//培训时间
    @BindView(R.id.tv_coach_detail_location)
    TextView tvTrainAddress;//培训地点
    @BindView(R.id.tv_coach_detail_teaching_content)
    TextView tvTeachingContent;//授课内容
    @BindView(R.id.tv_coach_detail_synopsis)
    TextView tvCoachSummary;//教练简介
    @BindView(R.id.rv_teaching_atlas)
    RecyclerView rvCoachTeachingPhotos;//教学图集

    private TrainCoachDetailsAdapter adapter;  //训练的适配器

    /**
     * Starts as an empty list and is replaced by the server's list on a successful response, which
     * may set it to null.
     */
    private List<PicMapListModel> photoList = new ArrayList<>();//教练图集

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_coach_details);
        // The bound views are used right after setContentView, so the binding must have filled
        // them by this point.
        tvTitle.setText(R.string.brief_introduction);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvCoachTeachingPhotos.setLayoutManager(linearLayoutManager);
        // Setting the orientation after attaching the manager still takes effect, because the
        // RecyclerView holds this same manager object; the pictures scroll sideways.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        loadCoachDetails();
    }

    //加载该界面详情的方法
    private void loadCoachDetails() {
        // If the extra is missing, getStringExtra returns null and the request carries a null id.
        // enqueue returns at once; on Android, Retrofit delivers the callbacks on the main thread,
        // so they may update views.
        dataManager.createService(CoachInfoRequest.class).coachInfo(new CoachInfoRequestModel(getIntent().getStringExtra("coachId"))).enqueue(new Callback<CoachInfoReturnModel>() {
            @Override
            public void onResponse(Call<CoachInfoReturnModel> call, Response<CoachInfoReturnModel> response) {
                // Retrofit gives a null body for non-2xx HTTP responses and for an empty payload.
                // Both lead to the status message branch below.
                CoachInfoReturnModel coachInfoReturnModel = response.body();
                if (coachInfoReturnModel != null) {
                    HeaderModel headerModel = coachInfoReturnModel.getHeader();
                    // A null header matches neither branch, so the screen stays unfilled and no
                    // message is shown.
                    if (headerModel != null) {
                        // Only the status string "0" counts as success; for example "1" goes to
                        // the else branch and toasts the server's retMessage.
                        if (headerModel.getRetStatus() != null && "0".equals(headerModel.getRetStatus())) {
                            CoachInfoBodyModel coachInfoBodyModel = coachInfoReturnModel.getBody();//拿到body
                            if (coachInfoBodyModel != null) {
                                photoList = coachInfoBodyModel.getPicMapListModel();//拿到封装好图片路径的集合
                                // A null or empty list hides the strip instead of leaving an empty
                                // row; a list of 3 pictures is handed whole to the adapter.
                                if (photoList != null && photoList.size() > 0) {//判断图片是否为空，否的话加载显示出来
                                    adapter = new TrainCoachDetailsAdapter(getApplicationContext(), photoList);
                                    rvCoachTeachingPhotos.setAdapter(adapter);//加载教练图集
                                } else {//没有数据，隐藏掉该view
                                    rvCoachTeachingPhotos.setVisibility(View.GONE);
                                }
                                Map map = coachInfoBodyModel.getCoachEntityModel();//拿到教练信息
                                // The coach details arrive as an untyped map and are copied into a
                                // CoachEntityModel; a null or empty map leaves the photo and every
                                // text field as laid out.
                                if (map != null && map.size() > 0) {//不为空再进行加载显示
                                    CoachEntityModel coachEntityModel = (CoachEntityModel) BeanMapUtils.mapToBean(new CoachEntityModel(), map);//转换
                                    // Glide is given the application context, so the image request
                                    // follows the application's lifecycle rather than this
                                    // activity's.
                                    Glide.with(getApplicationContext()).load(coachEntityModel.getCoachPicPath()).into(ivCoachPhoto);//加载教练照片
                                    tvCoachName.setText(coachEntityModel.getCoachName());//将教练姓名填充进去
                                    tvCoachSex.setText(coachEntityModel.getSex());//填充性别信息
                                    tvCoachAge.setText(coachEntityModel.getAge());//年龄
                                    tvCoachingYears.setText(coachEntityModel.getCoachingYears());//教练年限
                                    tvTrainTime.setText(coachEntityModel.getTrainTime());//训练时间
                                    tvTrainAddress.setText(coachEntityModel.getTrainAddress());//训练地点
                                    tvTeachingContent.setText(coachEntityModel.getTeachingContent());//教学内容
                                    tvCoachSummary.setText(coachEntityModel.getSummary());//教练简介
                                }
                            }
                        } else {
                            Toast.makeText(TrainCoachDetailsActivity.this, headerModel.getRetMessage(), Toast.LENGTH_SHORT).show();//提示错误信息
                        }
                    }
                } else {
                    // No body (an HTTP error): the status message is shown.
                    Toast.makeText(TrainCoachDetailsActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            // A network failure leaves the screen as laid out and shows the error.
            @Override
            public void onFailure(Call<CoachInfoReturnModel> call, Throwable t) {
                Toast.makeText(TrainCoachDetailsActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 关闭当前页面
     */
    @OnClick(R.id.back)
    public void back(View view) {
        // Ends this activity and returns to the previous screen in the back stack.
        finish();
    }

}
