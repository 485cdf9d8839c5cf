/*
 * Runs the last registration step, where the user picks a nickname, sex, height, weight and a head
 * image, and then registers and logs in. Clicks and cover-flow selections change the shared fields
 * `sexType`, `headImageName` and the static `selectedHeadIndex`. The completion button starts a
 * chain of three requests: register, then log in with the phone number and password from the
 * launching intent, then store the returned user. Height and weight are edited in separate
 * screens, which return through `onActivityResult` under request codes 13 and 14. The nested
 * adapter reads `selectedHeadIndex` to highlight the chosen head in the cover flow.
 */
package com.galsarex.olympic.activity.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.galsarex.olympic.R;
import com.galsarex.olympic.request2.LoginApi;
import com.galsarex.olympic.request2.RandomNicknameApi;
import com.galsarex.olympic.request2.RegisterOverApi;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.activity.setting.SettingHeightActivity;
import com.galsarex.olympic.activity.setting.SettingWidthActivity;
import com.galsarex.olympic.model.sugar.login.LoginModel;
import com.galsarex.olympic.model.user.login.LoginBodyModel;
import com.galsarex.olympic.model.user.login.LoginRequestModel;
import com.galsarex.olympic.model.user.randomnickname.RandomNicknameBodyModel;
import com.galsarex.olympic.model.user.randomnickname.RandomNicknameRequestModel;
import com.galsarex.olympic.model.user.registerover.RegisterOverBodyModel;
import com.galsarex.olympic.model.user.registerover.RegisterOverRequestModel;
import com.galsarex.olympic.util.image.ImageProcessor;
import com.galsarex.olympic.view.fancycoverflow.FancyCoverFlow;
import com.galsarex.olympic.view.fancycoverflow.BaseCoverFlowAdapter;
import com.galsarex.olympic.view.fancycoverflow.roundview.RoundImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import retrofit_rx.api.BaseResultEntity;
import retrofit_rx.http.HttpManager;
import retrofit_rx.listener.HttpOnNextListener;

public class RegisterOverActivity extends BaseActivity {

    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.tv_height)
    TextView height;
    @BindView(R.id.tv_weight)
    TextView weight;
    @BindView(R.id.fancy_cover_flow)
    FancyCoverFlow coverFlow;
    @BindView(R.id.tv_man)
    TextView sexMan;
    @BindView(R.id.tv_woman)
    TextView sexWoman;
    private CoverFlowImageAdapter coverFlowAdapter;

    /**
     * Sent to the server as "1" or "2" by both the nickname request and the register request.
     */
    private int sexType = 1;// 1为男，2为女
    /**
     * Static so the static nested adapter can read it without a reference to the activity; -1
     * means no head has been selected yet, so no cover item is highlighted.
     */
    private static int selectedHeadIndex = -1;
    /**
     * Stays empty until the cover flow reports a selection, and in that case the register request
     * sends an empty head image name.
     */
    private String headImageName = "";
    /**
     * True until the first switch to female, which replaces the shown height and weight once;
     * later switches leave them as the user set them.
     */
    private boolean defaultsApplied = true;

    /**
     * Its order fixes the meaning of cover-flow positions: position i shows the bitmap decoded
     * from entry i and maps to the name "head_man" + i + ".jpg".
     */
    private int[] headResIds = {
            R.mipmap.head_man0, R.mipmap.head_man1, R.mipmap.head_man2,
            R.mipmap.head_man3, R.mipmap.head_man4, R.mipmap.head_man5,
            R.mipmap.head_man6, R.mipmap.head_man7, R.mipmap.head_man8,
            R.mipmap.head_man9, R.mipmap.head_man10, R.mipmap.head_man11,
            R.mipmap.head_man12, R.mipmap.head_man13, R.mipmap.head_man14,
            R.mipmap.head_man15, R.mipmap.head_man16, R.mipmap.head_man17,
            R.mipmap.head_man18, R.mipmap.head_man19, R.mipmap.head_man20,
            R.mipmap.head_man21, R.mipmap.head_man22, R.mipmap.head_man23,
            R.mipmap.head_man24, R.mipmap.head_man25, R.mipmap.head_man26,
            R.mipmap.head_man27, R.mipmap.head_man28, R.mipmap.head_man29,
            R.mipmap.head_man30, R.mipmap.head_man31, R.mipmap.head_man32,
            R.mipmap.head_man33, R.mipmap.head_man34, R.mipmap.head_man35,
            R.mipmap.head_man36, R.mipmap.head_man37, R.mipmap.head_man38,
            R.mipmap.head_man39};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_over);

        //  设置轮播图
        initCoverFlow();
        // Starts with male selected, which matches the initial sexType of 1, so the male defaults
        // are shown for height and weight.
        updateSexViews();
        height.setText(getString(R.string.default_man_height));
        weight.setText(getString(R.string.default_man_weight));
    }


    @OnClick(R.id.linearlayout_random_nickname)
    public void getRandomNickname(View view) {
        // Asks for a nickname that matches the currently selected sex.
        String sex = sexType == 1 ? "1" : "2";
        requestRandomNickname(new RandomNicknameRequestModel(sex));
    }

    private void requestRandomNickname(RandomNicknameRequestModel model) {
        RandomNicknameApi api = new RandomNicknameApi(randomNicknameListener, this);
        api.setModel(model);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Only a live response (onNext) changes the screen; a cached response is parsed and then
     * discarded.
     */
    HttpOnNextListener randomNicknameListener = new HttpOnNextListener() {
        @Override
        public void onNext(Object o) {
            RandomNicknameBodyModel bodyModel = (RandomNicknameBodyModel) o;
            handleRandomNickname(bodyModel);
        }

        @Override
        public void onCacheNext(String s) {
            BaseResultEntity<RandomNicknameBodyModel> bodyModel = new Gson().fromJson(s, new TypeToken<BaseResultEntity<RandomNicknameBodyModel>>() {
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

    /**
     * Fills the name box, then puts the cursor after the last character. The cursor still moves
     * when the server sends no nickname.
     */
    public void handleRandomNickname(RandomNicknameBodyModel bodyModel) {
        if (bodyModel != null) {
            if (bodyModel.getRandomNickname() != null)
                editName.setText(bodyModel.getRandomNickname());
            Editable editable = editName.getText();
            int len = editable.length();
            Selection.setSelection(editable, len);
        }
    }

    @OnClick(R.id.rl_height_view)
    public void getHeight(View view) {
        Intent intent = new Intent(RegisterOverActivity.this, SettingHeightActivity.class);
        try {
            // Removes the "cm" unit so the picker gets just the number; "175cm" becomes "175".
            // Text without "cm" is passed on whole, and any failure here is ignored so the picker
            // still opens.
            String[] heightStr = height.getText().toString().split("cm");
            intent.putExtra("height", heightStr[0]);
        } catch (Exception e) {
        }
        // Request code 13 tells onActivityResult to write the returned value into the height
        // field.
        startActivityForResult(intent, 13);
        setResult(RESULT_OK, intent);
    }

    @OnClick(R.id.rl_weight_view)
    public void getWeight(View view) {
        Intent intent = new Intent(RegisterOverActivity.this, SettingWidthActivity.class);
        try {
            // Removes the "kg" unit in the same way the height handler does, so "65kg" becomes
            // "65".
            String[] widthStr = weight.getText().toString().split("kg");
            intent.putExtra("width", widthStr[0]);
        } catch (Exception e) {
        }
        // Request code 14 sends the returned value to the weight field.
        startActivityForResult(intent, 14);
        setResult(RESULT_OK, intent);
    }

    @OnClick(R.id.btn_register_complete)
    public void registerOver(View view) {
        // Blocks registration while the nickname is empty, and shows a toast instead of sending a
        // request.
        if (editName.getText().toString() == null || editName.getText().toString().isEmpty()) {
            Toast.makeText(getApplicationContext(), getString(R.string.nickname_cannot_be_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        String sex = sexType == 1 ? "1" : "2";
        // Sends the height and weight exactly as shown, unit suffix included, together with the
        // user id and phone number from the launching intent.
        requestRegisterOver(new RegisterOverRequestModel(
                getIntent().getStringExtra("userId"),
                getIntent().getStringExtra("phoneNumber"),
                editName.getText().toString(),
                sex,
                height.getText().toString(),
                weight.getText().toString(),
                headImageName));
    }

    private void requestRegisterOver(RegisterOverRequestModel model) {
        RegisterOverApi api = new RegisterOverApi(registerOverListener, this);
        api.setModel(model);
        HttpManager.getInstance().doHttpDeal(api);
    }

    HttpOnNextListener registerOverListener = new HttpOnNextListener() {
        @Override
        public void onNext(Object o) {
            RegisterOverBodyModel bodyModel = (RegisterOverBodyModel) o;
            handleRegisterOver(bodyModel);
        }

        @Override
        public void onCacheNext(String s) {
            BaseResultEntity<RandomNicknameBodyModel> bodyModel = new Gson().fromJson(s, new TypeToken<BaseResultEntity<RandomNicknameBodyModel>>() {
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

    /**
     * A successful registration goes straight on to a login with the same phone number, so the
     * user does not have to sign in again.
     */
    public void handleRegisterOver(RegisterOverBodyModel bodyModel) {
        if (bodyModel != null) {
            requestLogin(new LoginRequestModel(getIntent().getStringExtra("phoneNumber"), "1", getIntent().getStringExtra("password")));
        }
    }

    private void requestLogin(LoginRequestModel model) {
        LoginApi api = new LoginApi(loginListener, this);
        api.setModel(model);
        HttpManager.getInstance().doHttpDeal(api);
    }

    HttpOnNextListener loginListener = new HttpOnNextListener() {
        @Override
        public void onNext(Object o) {
            LoginBodyModel bodyModel = (LoginBodyModel) o;
            handleLogin(bodyModel);
        }

        @Override
        public void onCacheNext(String s) {
            BaseResultEntity<LoginBodyModel> bodyModel = new Gson().fromJson(s, new TypeToken<BaseResultEntity<LoginBodyModel>>() {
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

    public void handleLogin(LoginBodyModel bodyModel) {
        if (bodyModel != null) {
            // Clears every stored login before saving, so the local table only ever holds this one
            // user.
            LoginModel.deleteAll(LoginModel.class);
            LoginModel model = new LoginModel();
            model.userId = bodyModel.getUserId();
            model.nickName = bodyModel.getNickName();
            model.sex = bodyModel.getSex();
            model.userHeight = bodyModel.getUserHeight();
            model.userWeight = bodyModel.getUserWeight();
            model.birthDay = bodyModel.getBirthDay();
            model.userHeadPath = bodyModel.getUserHeadPath();
            model.QRCodePath = bodyModel.getQRCodePath();
            model.name = bodyModel.getName();
            model.phoneNumber = bodyModel.getPhoneNumber();
            model.IDcard = bodyModel.getIDcard();
            model.deliveryAddressId = bodyModel.getDeliveryAddressId();
            model.userStatus = bodyModel.getUserStatus();
            model.save();
            // Returns the launching intent with isFinish set and result code 1001, so the caller
            // can tell that registration and login finished.
            Intent intent = getIntent();
            intent.putExtra("isFinish", true);
            setResult(1001, intent);
            finish();
        }
    }

    @OnClick(R.id.tv_man)
    public void selectMan(View view) {
        if (sexType != 1) {
            sexType = 1;
            updateSexViews();
        }
    }

    @OnClick(R.id.tv_woman)
    public void selectWoman(View view) {
        if (sexType != 2) {
            sexType = 2;
            updateSexViews();
            // Only the first switch to female replaces the height and weight with the female
            // defaults. Switching back to male leaves them unchanged.
            if (defaultsApplied) {
                height.setText(getString(R.string.default_woman_height));
                weight.setText(getString(R.string.default_woman_weight));
                defaultsApplied = false;
            }
        }
    }

    @OnItemSelected(R.id.fancy_cover_flow)
    public void selectUserHead(int index) {
        RegisterOverActivity.selectedHeadIndex = index;
        coverFlowAdapter.notifyDataSetChanged();
        // Stores the server-side image name for the chosen head. The modulo keeps the number in
        // the range 0 to 39, so index 20 gives "head_man20.jpg". Refreshing the adapter moves the
        // highlight to the new item.
        headImageName = "head_man" + index % headResIds.length + ".jpg";
    }


    public void initCoverFlow() {
        // 初始化FancyCoverFlow
        coverFlow = (FancyCoverFlow) findViewById(R.id.fancy_cover_flow);
        // Items that are not selected are drawn at 40% opacity, without colour, and at 60% size.
        coverFlow.setUnselectedAlpha(.4f);
        coverFlow.setUnselectedSaturation(0f);
        coverFlow.setUnselectedScale(.6f);
        coverFlow.setMaxRotation(-60);
        coverFlow.setScaleDownGravity(0.5f);

        coverFlowAdapter = new CoverFlowImageAdapter(this, createHeadBitmaps());
        coverFlow.setAdapter(coverFlowAdapter);

        // Starts at position 20, in the middle of the 40 heads.
        coverFlow.setSelection(20);
        coverFlow.setCallbackDuringFling(false);
    }

    private void updateSexViews() {
        if (sexType == 1) {
            // The selected sex is drawn red at size 18 and the other one gray at size 16.
            sexMan.setTextColor(getResources().getColor(R.color.common_red));
            sexMan.setTextSize(18);
            sexWoman.setTextColor(getResources().getColor(R.color.common_text_gray));
            sexWoman.setTextSize(16);
        } else {
            sexWoman.setTextColor(getResources().getColor(R.color.common_red));
            sexWoman.setTextSize(18);
            sexMan.setTextColor(getResources().getColor(R.color.common_text_gray));
            sexMan.setTextSize(16);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing result intent throws inside the try, and the field then keeps its old text.
        // The picker's value comes back under the extra key "String", and the unit is added again.
        switch (requestCode) {
            case 13:
                try {
                    String result = data.getStringExtra("String");
                    height.setText(result + "cm");
                } catch (Exception e) {
                }
                break;
            case 14:
                try {
                    String result = data.getStringExtra("String");
                    weight.setText(result + "kg");
                } catch (Exception e) {
                }
                break;
        }

    }

    /**
     * Decodes all 40 head resources at once, in the same order as headResIds, so that array index
     * and cover position match.
     */
    private Bitmap[] createHeadBitmaps() {
        Bitmap[] bitmaps = new Bitmap[headResIds.length];
        for (int i = 0; i < headResIds.length; i++) {
            Bitmap tempBitmap = BitmapFactory.decodeResource(getResources(), headResIds[i]);
            bitmaps[i] = tempBitmap;
        }

        return bitmaps;
    }

    /**
     * Supplies the prepared bitmaps to the cover flow. Its item count and item ids are positions
     * in that array.
     */
    public static class CoverFlowImageAdapter extends BaseCoverFlowAdapter {
        private Context context;
        private Bitmap[] bitmaps;

        public CoverFlowImageAdapter(Context context, Bitmap[] bitmaps) {
            this.context = context;
            this.bitmaps = bitmaps;
        }

        @Override
        public int getCount() {
            return bitmaps.length;
        }

        @Override
        public Object getItem(int i) {
            return bitmaps[i];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Keeps the child views of a recycled item so they are not looked up again each time it is
         * bound.
         */
        class ItemViewHolder {
            RoundImageView itemImage;
            ImageView headBackground;
            ImageView headAddIcon;
        }

        @Override
        public View getCoverItemView(int position, View convertView, ViewGroup parent) {
            ItemViewHolder holder;
            // Inflates a new item only when there is no recycled view; otherwise it reuses the
            // holder stored in the view's tag.
            if (convertView == null) {
                holder = new ItemViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_register_fancy_cover, parent, false);
                holder.itemImage = (RoundImageView) convertView.findViewById(R.id.item_fc_img);
                holder.headBackground = (ImageView) convertView.findViewById(R.id.head_bg);
                holder.headAddIcon = (ImageView) convertView.findViewById(R.id.head_add);
                convertView.setTag(holder);
            } else {
                holder = (ItemViewHolder) convertView.getTag();
            }

            // 选中的头像显示背景和添加图标
            if (RegisterOverActivity.selectedHeadIndex == position) {
                holder.headBackground.setVisibility(View.VISIBLE);
                holder.headAddIcon.setVisibility(View.VISIBLE);
            } else {
                holder.headBackground.setVisibility(View.GONE);
                holder.headAddIcon.setVisibility(View.GONE);
            }

            // Processes the bitmap each time the item is bound, instead of storing the processed
            // result.
            holder.itemImage.setImageBitmap(ImageProcessor.process(bitmaps[position]));
            return convertView;
        }
    }

}
