/*
 * Shows the member centre. The avatar and nickname come from the locally stored LoginModel, and
 * everything else comes from one asynchronous membership request. A successful response fills the
 * level, growth and points texts, sets the progress bar from the growth numbers, stores the
 * grade-rule page URL and, when privileges are present, attaches a grid adapter. The top button
 * opens ClassRulesActivity with whatever rule URL has been stored so far.
 */
package com.galsarex.olympic.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.adapter.mine.MyPrerogativeAdapter;
import com.galsarex.olympic.model.base.HeaderModel;
import com.galsarex.olympic.model.mine.membershipcenter.MembershipCenterBodyModel;
import com.galsarex.olympic.model.mine.membershipcenter.MembershipCenterRequestModel;
import com.galsarex.olympic.model.mine.membershipcenter.MembershipCenterReturnModel;
import com.galsarex.olympic.model.mine.membershipcenter.PrivilegeListModel;
import com.galsarex.olympic.model.sugar.login.LoginModel;
import com.galsarex.olympic.request.mine.MembershipCenterRequest;
import com.galsarex.olympic.util.glide.CircleCropTransform;
import com.galsarex.olympic.view.fancycoverflow.MyGridView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 会员中心
 */
public class MemberCenterActivity extends BaseActivity {
    @BindView(R.id.top_title)
    TextView tvTitle;
    /**
     * The shared top-bar button is labelled as the grade-rule entry point and opens gradeRule.
     */
    @BindView(R.id.top_button)
    TextView tvGradeRule;

    //会员头像
    @BindView(R.id.iv_vip_center_my_head)
    ImageView ivUserHead;
    //会员名字
    @BindView(R.id.tv_member_center_name)
    TextView tvUserName;
    //我的ss积分
    @BindView(R.id.tv_membercenter_jifen)
    TextView tvIntegral;

    // 当前等级
    @BindView(R.id.tv_vip_center_lever)
    TextView tvMembershipGrade;
    // 当前经验值
    @BindView(R.id.tv_membercenter_experience)
    TextView tvGrowthValue;
    // 当前级别的VIP名字
    @BindView(R.id.tv_member_center_vip_level)
    TextView tvClassName;
    /**
     * Shows the same LeaguerTitle value as tvClassName.
     */
    @BindView(R.id.tv_member_center_level_name)
    TextView tvMemberName;
    // 当前级别的经验值 textview
    @BindView(R.id.tv_vip_center_growth_value)
    TextView tvCurrentLevelGrowthValue;
    // 当前级别需要的经验值 textview
    @BindView(R.id.tv_vip_center_need_growth_value)
    TextView tvNeedToGrow;
    //经验值进度条
    @BindView(R.id.pb_member_center_level_progress)
    ProgressBar pbMemberCenter;
    //我的特权
    @BindView(R.id.gv_my_prerogative)
    MyGridView gvMyPrerogative;


    //自定义特权条目Adapter
    private MyPrerogativeAdapter prerogativeAdapter;
    //等级规则页面的路径
    private String ruleHtmlPath;
    //特权列表
    private List<PrivilegeListModel> privilegeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_member_center);
        // The request is only queued here; its callback fills the views later, after the title and
        // avatar below are set.
        loadMembershipCenter();
        tvTitle.setText(this.getResources().getString(R.string.member_center));
        this.tvGradeRule.setText(this.getResources().getString(R.string.grade_rule));
        // The first stored login record supplies the avatar path and nickname; the placeholder
        // image shows until Glide loads the avatar.
        LoginModel loginModel = LoginModel.first(LoginModel.class);
        //VIP头像图标设置
        Glide.with(getApplicationContext()).load(loginModel.getUserHeadPath()).transform(new CircleCropTransform(getApplicationContext())).placeholder(R.mipmap.sample_my_head).into(ivUserHead);
        //用户昵称设置
        tvUserName.setText(getResources().getString(R.string.hi) + loginModel.nickName);

    }

    /**
     * Before a successful response arrives, or if the response has no rule path, the extra passed
     * on is null.
     */
    @OnClick(R.id.top_button)
    public void gradeRule() {
        Intent intent = new Intent(this, ClassRulesActivity.class);
        intent.putExtra("ruleHtmlPath", this.ruleHtmlPath);
        this.startActivity(intent);
    }

    @OnClick(R.id.back)
    public void back(View v) {
        this.finish();
    }

    /**
     * 请求会员中心
     */
    public void loadMembershipCenter() {
        // enqueue runs the call in the background and reports to this Callback; dataManager comes
        // from BaseActivity.
        dataManager.createService(MembershipCenterRequest.class).membershipCenter(new MembershipCenterRequestModel()).enqueue(new Callback<MembershipCenterReturnModel>() {
            @Override
            public void onResponse(Call<MembershipCenterReturnModel> call, Response<MembershipCenterReturnModel> response) {
                // Retrofit gives a null body for non-success HTTP codes, and in that case nothing
                // on screen changes.
                MembershipCenterReturnModel memberCenterReturnModel = response.body();

                if (memberCenterReturnModel != null) {
                    HeaderModel header = memberCenterReturnModel.getHeader();
                    if (header != null) {

                        // Only a retStatus of "0" counts as success. Any other value, including
                        // null, shows the server's retMessage, while a missing header changes
                        // nothing.
                        if (header.getRetStatus() != null && "0".equals(header.getRetStatus())) {
                            //请求数据返回成功
                            MembershipCenterBodyModel memberCenterBodyModel = memberCenterReturnModel.getBody();
                            if (memberCenterBodyModel != null) {
                                MemberCenterActivity.this.tvClassName.setText(memberCenterBodyModel.getLeaguerTitle());
                                //经验值
                                MemberCenterActivity.this.tvGrowthValue.setText(memberCenterBodyModel.getCurrentValue());
                                //"我的ss积分"
                                MemberCenterActivity.this.tvIntegral.setText(memberCenterBodyModel.getUserIntegral());
                                //"VIP等级名称"
                                MemberCenterActivity.this.tvMemberName.setText(memberCenterBodyModel.getLeaguerTitle());
                                //"会员等级"
                                MemberCenterActivity.this.tvMembershipGrade.setText(memberCenterBodyModel.getLeaguerRank());
                                //"当前等级的经验值:"
                                MemberCenterActivity.this.tvCurrentLevelGrowthValue.setText(memberCenterBodyModel.getCurrentValue());
                                //"升级需要的经验值:"
                                MemberCenterActivity.this.tvNeedToGrow.setText(memberCenterBodyModel.getUpValue());
                                // 总经验值
                                String growthValue = memberCenterBodyModel.getGrowthValue();

                                //会员中心经验值进度条
                                try {
                                    // Max is the total growth value and progress is the current
                                    // value, both parsed from strings. For example, "1000" and
                                    // "250" fill a quarter of the bar. A non-numeric or null value
                                    // throws NumberFormatException and resets progress to 0; if
                                    // only the current value fails, the max set just before stays.
                                    MemberCenterActivity.this.pbMemberCenter.setMax(Integer.parseInt(growthValue));
                                    MemberCenterActivity.this.pbMemberCenter.setProgress(Integer.parseInt(memberCenterBodyModel.getCurrentValue()));
                                } catch (NumberFormatException e) {
                                    MemberCenterActivity.this.pbMemberCenter.setProgress(0);
                                }

                                // Stored for gradeRule, which passes it to ClassRulesActivity as
                                // "ruleHtmlPath".
                                MemberCenterActivity.this.ruleHtmlPath = memberCenterBodyModel.getRuleHtmlPath();
                                //特权adapter
                                List<PrivilegeListModel> bodyPrivileges = memberCenterBodyModel.getPrivilegeList();
                                // Privileges are appended to the existing list and a new adapter
                                // wraps it; a null or empty list leaves the grid without an
                                // adapter.
                                if (bodyPrivileges != null && bodyPrivileges.size() > 0) {
                                    privilegeList.addAll(bodyPrivileges);
                                    prerogativeAdapter = new MyPrerogativeAdapter(MemberCenterActivity.this, privilegeList);
                                    //加载特权网格
                                    gvMyPrerogative.setAdapter(prerogativeAdapter);
                                }
                            }
                        } else {
                            // The server's message for a non-zero status is shown to the user
                            // as-is.
                            Toast.makeText(getApplicationContext(), header.getRetMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            // Network failures leave every view with its layout values and show the error.
            @Override
            public void onFailure(Call<MembershipCenterReturnModel> call, Throwable t) {
                // t.toString() gives the exception class name and its message.
                Toast.makeText(getApplicationContext(), t.toString(), Toast.LENGTH_SHORT).show();
            }
        });

    }

}
