/*
 * Shows the signed-in user's profile page. onCreateView inflates the layout and binds its views.
 * onActivityCreated then fills the title bar, avatar, sex icon, nickname and member number from
 * the first stored LoginModel, and calls loadUserExtendInfo to fetch card, coupon and order counts
 * through Retrofit. setUserVisibleHint and onHiddenChanged repeat the avatar, member number and
 * count refresh when the page is shown again, checking first that the views are bound. Click
 * handlers open other screens or show a not-open toast; two start activities for a result, which
 * onActivityResult handles by reloading the avatar (1000) or opening the order list (1001).
 */
package com.galsarex.olympic.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.mine.AboutAppActivity;
import com.galsarex.olympic.activity.mine.MyCardPackageListActivity;
import com.galsarex.olympic.activity.mine.MyOrderListActivity;
import com.galsarex.olympic.activity.mine.MyPersonalCenterActivity;
import com.galsarex.olympic.activity.mine.MyQrActivity;
import com.galsarex.olympic.activity.mine.SystemSettingActivity;
import com.galsarex.olympic.fragment.base.BaseFragment;
import com.galsarex.olympic.manager.RetrofitClient;
import com.galsarex.olympic.model.mine.userextendinfo.UserExtendInfoBodyModel;
import com.galsarex.olympic.model.mine.userextendinfo.UserExtendInfoRequestModel;
import com.galsarex.olympic.model.mine.userextendinfo.UserExtendInfoReturnModel;
import com.galsarex.olympic.model.sugar.login.LoginModel;
import com.galsarex.olympic.request.mine.UserExtendInfoRequest;
import com.galsarex.olympic.util.glide.CircleCropTransform;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 个人中心
 */
public class MainMineFragment extends BaseFragment {

    /**
     * Inflated layout that ButterKnife binds into; every annotated view field below stays null
     * until onCreateView has run the binding.
     */
    protected View rootView;
    @BindView(R.id.top_title)
    TextView tvTitle;
    @BindView(R.id.right_setting)
    ImageView tvSetting;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.iv_main_my_fragment_my_head)
    ImageView tvMyHead;
    @BindView(R.id.iv_my_sex)
    ImageView ivMySex;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_membership_grade)
    TextView tvMembershipGrade;
    @BindView(R.id.tv_member_number)
    TextView tvMemberNumber;
    @BindView(R.id.iv_member_level_icon)
    ImageView ivMemberLevelIcon;
    @BindView(R.id.tv_member_class_name)
    TextView tvMemberClassName;
    @BindView(R.id.iv_my_qr)
    ImageView ivMyQr;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.tv_number_of_coupons)
    TextView tvNumberOfCoupons;
    @BindView(R.id.tv_number_of_shopping_cart)
    TextView tvNumberOfShoppingCart;
    @BindView(R.id.tv_number_of_pending_payment)
    TextView tvNumberOfPendingPayment;
    @BindView(R.id.tv_quantity_to_be_shipped)
    TextView tvQuantityToBeShipped;
    @BindView(R.id.tv_quantity_of_goods_to_be_received)
    TextView tvQuantityOfGoodsToBeReceived;
    @BindView(R.id.tv_number_to_be_evaluated)
    TextView tvNumberToBeEvaluated;

    public MainMineFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_main_new_mine, container, false);
        // Binding has to happen here, before onActivityCreated reads any of the view fields.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The screen density converts the 50dp avatar size to pixels; at density 3.0 the image is
        // overridden to 150 x 150 px.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;//屏幕显示密度
        tvTitle.setText(getString(R.string.my_main_fragment_title));
        tvSetting.setVisibility(View.VISIBLE);
        back.setVisibility(View.GONE);
        //初始化用户数据
        LoginModel loginModelRes = LoginModel.first(LoginModel.class);
        // The member number is the localized prefix string followed directly by the user id, with
        // no separator added.
        tvMemberNumber.setText(getString(R.string.member_number)+loginModelRes.getUserId());
        // The avatar comes from the stored head path, is cropped to a circle and sized to 50dp
        // square, and shows the sample head placeholder until the image arrives.
        Glide.with(getActivity()).load(loginModelRes.getUserHeadPath()).transform(new CircleCropTransform(getActivity())).override((int)(50*density),(int)(50*density)).placeholder(R.mipmap.sample_my_head).into(tvMyHead);
        // Only a sex value exactly equal to "1" picks the man icon; any other string, including an
        // empty one, shows the woman icon.
        if(loginModelRes.getSex().equals("1")){
            ivMySex.setImageResource(R.mipmap.man_icon);
        }else{
            ivMySex.setImageResource(R.mipmap.woman_icon);
        }
        tvUserName.setText(loginModelRes.getNickName());
        // Counts are fetched last, so the profile fields appear at once and the counts fill in
        // when the response arrives.
        loadUserExtendInfo();
    }

    //用户扩展信息：卡包、优惠券和各状态订单的数量
    private void loadUserExtendInfo() {
        // enqueue runs the request off the main thread, and on Android Retrofit delivers the
        // callback on the main thread, which is why the callbacks can set views directly.
        RetrofitClient.getInstance().createService(UserExtendInfoRequest.class).userExtendInfo(new UserExtendInfoRequestModel()).enqueue(new Callback<UserExtendInfoReturnModel>() {
            @Override
            public void onResponse(Call<UserExtendInfoReturnModel> call, Response<UserExtendInfoReturnModel> response) {
                UserExtendInfoReturnModel model = response.body();
                // Counts are written only when the body parsed, has a header whose retStatus is
                // the string "0", and has a body; in any other case the previous counts stay on
                // screen and no message is shown.
                if (model != null && model.getHeader() != null && "0".equals(model.getHeader().getRetStatus()) && model.getBody() != null) {
                    UserExtendInfoBodyModel body = model.getBody();
                    tvCardNumber.setText(body.getCardPackageNum());
                    tvNumberOfCoupons.setText(body.getCouponNum());
                    tvNumberOfShoppingCart.setText(body.getShoppingCartNum());
                    tvNumberOfPendingPayment.setText(body.getToBePaymentNum());
                    tvQuantityToBeShipped.setText(body.getToBeShippedNum());
                    tvQuantityOfGoodsToBeReceived.setText(body.getToBeReceiptNum());
                    tvNumberToBeEvaluated.setText(body.getToBeEvaluateNum());
                }
            }

            @Override
            public void onFailure(Call<UserExtendInfoReturnModel> call, Throwable t) {
                // The fragment may be detached when a failure arrives, so the toast, which shows
                // the exception's toString, appears only while an activity is attached.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), t.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * In a ViewPager this hint can arrive before onCreateView, so each view is null-checked; the
     * count reload is tied to the member-number view being bound.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            //初始化用户数据
            LoginModel loginModelRes = LoginModel.first(LoginModel.class);
            if (tvMyHead!=null){
                // Unlike onActivityCreated, no pixel size override is applied to the avatar here.
                Glide.with(getActivity()).load(loginModelRes.getUserHeadPath()).transform(new CircleCropTransform(getActivity())).placeholder(R.mipmap.sample_my_head).into(tvMyHead);
            }
            if(tvMemberNumber!=null){
                tvMemberNumber.setText(getString(R.string.member_number)+loginModelRes.getUserId());
                loadUserExtendInfo();
            }
        }
    }

    /**
     * Called when a transaction shows or hides this fragment; on showing it repeats the same
     * refresh as setUserVisibleHint, so the page reloads whichever way its container switches
     * tabs.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            //初始化用户数据
            LoginModel loginModelRes = LoginModel.first(LoginModel.class);
            if (tvMyHead!=null){
                Glide.with(getActivity()).load(loginModelRes.getUserHeadPath()).transform(new CircleCropTransform(getActivity())).placeholder(R.mipmap.sample_my_head).into(tvMyHead);
            }
            if(tvMemberNumber!=null){
                tvMemberNumber.setText(getString(R.string.member_number)+loginModelRes.getUserId());
                loadUserExtendInfo();
            }
        }
    }

    /**
     * Each handler is wired to its view id by the binding class, whose listener ignores rapid
     * repeat taps.
     */
    @OnClick(R.id.right_setting)
    public void setting(View view){
        startActivity(new Intent(getActivity(), SystemSettingActivity.class));
    }

    @OnClick(R.id.iv_my_qr)
    public void goyoMyQRCode(View view){
        startActivity(new Intent(getActivity(), MyQrActivity.class));
    }

    /**
     * Started with request code 1001 so onActivityResult can act on what the card package screen
     * returns.
     */
    @OnClick(R.id.rl_my_main_card_coupons)
    public void myCardPackageList(View view){
        Intent myCardPackageListIntent = new Intent(getActivity(),MyCardPackageListActivity.class);
            startActivityForResult(myCardPackageListIntent,1001);
    }

    /**
     * Coupons, training, activities, member rights and member center only show the not-open toast.
     */
    @OnClick(R.id.rl_my_coupons)
    public void myCoupons(View view){
        Toast.makeText(getActivity(),getActivity().getResources().getString(R.string.not_open),Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.rl_my_order)
    public void myOrder(View view){
        startActivity(new Intent(getActivity(),MyOrderListActivity.class));
    }

    @OnClick(R.id.rl_my_fragment_train)
    public void myTrain(View view){
        Toast.makeText(getActivity(),getActivity().getResources().getString(R.string.not_open),Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.rl_my_fragment_activities)
    public void myActivities(View view){
        Toast.makeText(getActivity(),getActivity().getResources().getString(R.string.not_open),Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.rl_member_rights_and_interests)
    public void myrights(View view){
        Toast.makeText(getActivity(),getActivity().getResources().getString(R.string.not_open),Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.rl_about_olympic)
    public void myApp(View view){
        startActivity(new Intent(getActivity(),AboutAppActivity.class));
    }

    @OnClick(R.id.rl_my_personal_center)
    public void myPersonalCenter(View view){
        Intent myPersonalCenterIntent = new Intent(getActivity(),MyPersonalCenterActivity.class);
        // Request code 1000 makes onActivityResult reload the avatar from the stored LoginModel
        // when this screen closes.
        startActivityForResult(myPersonalCenterIntent,1000);
    }

    @OnClick(R.id.lv_main_my_regular_members)
    public void memberCenter(View view){
        Toast.makeText(getActivity(),getActivity().getResources().getString(R.string.not_open),Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code is switched on; case 1000 ignores resultCode and data, so the
        // avatar reloads however the personal center was closed.
        switch (requestCode) {
            case 1000:
                //初始化用户数据
                LoginModel loginModelRes = LoginModel.first(LoginModel.class);
                Glide.with(getActivity()).load(loginModelRes.getUserHeadPath()).transform(new CircleCropTransform(getActivity())).placeholder(R.mipmap.sample_my_head).into(tvMyHead);
                break;
            case 1001:
                // The card package screen must return result code 1001 with extras. Only isFinish
                // true together with goType 1 opens the order list; any other goType, including
                // the default -1 when the extra is absent, does nothing.
                if(resultCode==1001&&data!=null){
                    boolean isFinish = data.getBooleanExtra("isFinish",false);
                    int goType = data.getIntExtra("goType",-1);
                    if(isFinish){
                        switch (goType){
                            case 1:
                                Intent myOrderListIntent = new Intent(getActivity(),MyOrderListActivity.class);
                                // Started from the host activity as a plain start, so no further
                                // result comes back to this fragment.
                                getActivity().startActivity(myOrderListIntent);
                                break;
                        }
                    }
                }
                break;
        }
    }
}
