/*
 * Collects a member's name, sex, ID number and photo, uploads the photo, then submits the details
 * and opens the card purchase screen. A photo goes from uploadPhoto through the camera or the
 * album (the album first asks for storage permission), into onActivityResult, then startCrop, then
 * uploadHeadImage2. The server reply to that upload fills halfBigPhotoPath. submitInformation
 * checks the rules box and then validateInput, which needs both a chosen file and that reply,
 * before submitRegistration sends everything. Request codes 1, 2, 30 and 1001 route the returning
 * results, and 101 routes the permission answer.
 */
package com.galsarex.olympic.activity.ticketsale;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.activity.common.HTMLActivity;
import com.galsarex.olympic.config.AppConfig;
import com.galsarex.olympic.model.base.HeaderModel;
import com.galsarex.olympic.model.common.upload.UploadImageModel;
import com.galsarex.olympic.model.common.upload.UploadImageReturnModel;
import com.galsarex.olympic.model.sugar.login.LoginModel;
import com.galsarex.olympic.model.user.registerover.RegisterOverRequestModel;
import com.galsarex.olympic.model.user.registerover.RegisterOverReturnModel;
import com.galsarex.olympic.request.user.RegisterOverRequest;
import com.galsarex.olympic.util.ImagePathResolver;
import com.galsarex.olympic.view.dialog.PhotoSourceDialog;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

// 用于用户输入姓名，身份证及拍照
public class MemberInformationActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView tvTitle;
    @BindView(R.id.submit_btn)
    ImageView submitBtn;
    @BindView(R.id.user_name)
    EditText userName;
    @BindView(R.id.sex_rg)
    RadioGroup sexRg;
    @BindView(R.id.man_rb)
    RadioButton manRb;
    @BindView(R.id.woman_rb)
    RadioButton womanRb;
    @BindView(R.id.identity_card)
    EditText idNumber;
    @BindView(R.id.vip_photo)
    ImageView vipPhoto;
    @BindView(R.id.iv_vip_rules)
    ImageView tvReadRules;

    // 裁剪后的头像文件
    private File headImageFile;
    // 性别代码
    private String sexCode = "1";
    /**
     * Created anew for each upload; the network callbacks dismiss whichever dialog this field
     * holds at that moment.
     */
    private ProgressDialog uploadProgressDialog;
    /**
     * Built once when the class loads, from the external storage root; the camera and crop files
     * live under this folder.
     */
    public static final String accountPath = Environment.getExternalStorageDirectory().getPath() + "/account/";

    /**
     * Folder for faceImage.jpeg, the single file that the camera writes to and that the crop
     * writes its result over.
     */
    private static final String iconCacheDir = accountPath + "icon_cache/";
    // 是否已勾选同意购卡须知
    private boolean rulesAccepted = false;
    // 上传后服务器端的半身照路径
    private String halfBigPhotoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_information);

        tvTitle.setText(getResources().getString(R.string.member_information));

        // Keeps sexCode in step with the radio buttons: 1 for the man button, 2 for the woman
        // button. Any other id leaves it unchanged, and until the first change it keeps its start
        // value 1.
        sexRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == manRb.getId()) {
                    sexCode = "1";
                } else if (checkedId == womanRb.getId()) {
                    sexCode = "2";
                }
            }
        }); // end of sexRg OnCheckedChangeListener
    }

    // 购卡须知
    @OnClick(R.id.annual_card_purchase_notice)
    public void purchaseNotice(View v) {
        // Opens the purchase notice in HTMLActivity, passing the page title and a URL built on
        // AppConfig.serverUrl.
        Intent intent = new Intent(this, HTMLActivity.class);
        intent.putExtra("title", "星河运动馆购卡须知");
        intent.putExtra("url", AppConfig.serverUrl + "api/gkxz.html");
        startActivity(intent);
    }

    /**
     * Crops to a 640x640 square and writes to headImageFile (a cache file for an album picture),
     * so afterwards headImageFile holds the cropped image. With return-data false the bitmap is kept out of the
     * result intent. The result arrives as request code 30.
     */
    private void startCrop(Uri imageUri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(imageUri, "image/jpeg");
        intent.putExtra("crop", "true");// crop=true 有这句才能出来最后的裁剪页面.
        intent.putExtra("aspectX", 1);// 这两项为裁剪框的比例.
        intent.putExtra("aspectY", 1);// x:y=1:1
        intent.putExtra("outputX", 640);// 返回数据的大小
        intent.putExtra("outputY", 640);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        // The crop writes its output here, so the later upload reads headImageFile. For a camera
        // picture this is also the input file, so the crop replaces the original photo.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(headImageFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, 30);
    }

    /**
     * 上传头像，成功后显示图片并记录服务器端的半身照路径
     */
    private void uploadHeadImage2(File mPhotoFile) {
        Log.e("test", "uploadHeadImage()");
        // A new non-cancelable dialog blocks the screen until one of the callbacks dismisses it.
        uploadProgressDialog = new ProgressDialog(this);
        uploadProgressDialog.setMessage("图片上传中");
        uploadProgressDialog.setCancelable(false);
        if (!uploadProgressDialog.isShowing()) {
            uploadProgressDialog.show();
        }

        // Only userId is read from the first stored LoginModel record.
        LoginModel userData = LoginModel.first(LoginModel.class);

        // fkId is the current time in milliseconds written as a decimal string.
        String uniqueID = String.valueOf(new Date().getTime());

        MultipartBody.Builder mbuilder = new MultipartBody.Builder();
        mbuilder.setType(MultipartBody.FORM);
        // Form fields sent beside the image are the user id, the time-based fkId, an empty upFkId
        // and fixed string codes for uploadType, fileType, photoSource and moduleName.
        mbuilder.addFormDataPart("image", mPhotoFile.getName(),
                RequestBody.create(MediaType.parse("image/png"), mPhotoFile)).addFormDataPart("userId",
                userData.getUserId()).addFormDataPart("fkId", uniqueID).addFormDataPart("upFkId", "").addFormDataPart(
                "uploadType", "0").addFormDataPart("imageFileName", mPhotoFile.getName())
                .addFormDataPart("fileType", "1").addFormDataPart("photoSource", "7")
                .addFormDataPart("moduleName", "userCard");
        RequestBody requestBody = mbuilder.build();

        Request RequestBody = new Request.Builder().url(AppConfig.serverUrl + "api/public/uploadPhoto.action").post(requestBody).build();

        OkHttpClient client = new OkHttpClient();
        // A copy of the default client with a 40-second write timeout, so a slow photo upload gets
        // longer than OkHttp's shorter default write timeout.
        OkHttpClient clientClientTenSec = client.newBuilder().writeTimeout(40, TimeUnit.SECONDS).build();

        // enqueue returns at once and both callbacks run on an OkHttp worker thread, so the Toast
        // and image steps below are posted with runOnUiThread.
        clientClientTenSec.newCall(RequestBody).enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("test", "onFailure()");
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uploadProgressDialog.dismiss();
                        Toast.makeText(MemberInformationActivity.this.getApplicationContext(), "上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e("test", "onResponse()");
                uploadProgressDialog.dismiss();
                if (response.isSuccessful()) {
                    // The whole reply is read as a string and parsed as JSON. A reply with no body
                    // or an empty path list ends with no message, and the dialog is already
                    // dismissed.
                    String str = response.body().string();
                    UploadImageReturnModel returnModel;
                    returnModel = new Gson().fromJson(str, UploadImageReturnModel.class);
                    if (returnModel != null && returnModel.getBody() != null) {
                        final List<UploadImageModel> pathList = returnModel.getBody().getPathList();
                        if (pathList != null && pathList.size() > 0) {
                            // 1、保存头像路径到sugar中
                            LoginModel userData = LoginModel.first(LoginModel.class);
                            userData.setUserHeadPath(pathList.get(0).getAllSmallPath());
                            userData.save();

                            // Set on the worker thread; validateInput and submitRegistration read
                            // it later on the UI thread.
                            halfBigPhotoPath = pathList.get(0).getHalfBigPath();

                            // 2、更新UI
                            MemberInformationActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Glide.with(MemberInformationActivity.this.getApplicationContext()).load(pathList.get(0).getAllSmallPath()).into(vipPhoto);
                                    // Runs the checks at once, so a missing name or ID shows its
                                    // toast as soon as the photo appears.
                                    validateInput();
                                }
                            });
                        }
                    }
                } else {
                    // Closes the failed response's unread body before the failure toast is posted.
                    response.close();
                    MemberInformationActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(MemberInformationActivity.this.getApplicationContext(), "上传失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    @OnClick(R.id.vip_photo)
    public void uploadPhoto(View view) {
        // The dialog answers with from_camera or from_album; any other value does nothing.
        PhotoSourceDialog photoSourceDialog = new PhotoSourceDialog(this, R.style.dialog_exit,
                new PhotoSourceDialog.ChoiceListener() {
                    @Override
                    public void onChoose(String fromWhere) {
                        if ("from_camera".equals(fromWhere)) {
                            // The camera path runs no permission check here; only the album path
                            // asks for READ_EXTERNAL_STORAGE.
                            openCamera();
                        } else if ("from_album".equals(fromWhere)) {
                            if (ContextCompat.checkSelfPermission(getApplicationContext(),
                                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                // Request code 101 is matched in onRequestPermissionsResult, which
                                // opens the album once the permission is granted.
                                ActivityCompat.requestPermissions(MemberInformationActivity.this,
                                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
                            } else {
                                openAlbum();
                            }
                        }
                    }
                });

        // Places the dialog at the bottom edge; the attributes are read and written back with only
        // the gravity changed.
        Window dialogWindow = photoSourceDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        photoSourceDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101:
                // An empty grantResults, as happens when the request is interrupted, counts as a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAlbum();
                } else {
                    Toast.makeText(getApplicationContext(), "READ_EXTERNAL_STORAGE Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 打开相机，结果在onActivityResult的case 1中处理
     */
    protected void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定调用相机拍照后的照片存储的路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(iconCacheDir, "faceImage.jpeg")));
        startActivityForResult(intent, 1);
    }

    /**
     * 打开相册，结果在onActivityResult的case 2中处理
     */
    public void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // The result carries a content Uri, which case 2 turns into a file path through
        // ImagePathResolver.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 2); // 标识，说明是打开本地相册
    }

    @OnClick({R.id.iv_vip_rules, R.id.tv_rules})
    public void readingProtocol(View view) {
        // Each tap flips rulesAccepted and swaps the icon to match. The flag starts false, so the
        // first tap ticks the box.
        if (!rulesAccepted) {
            rulesAccepted = true;
            tvReadRules.setImageResource(R.mipmap.rules_select);
        } else {
            rulesAccepted = false;
            tvReadRules.setImageResource(R.mipmap.rules_unselect);
        }
    }

    @OnClick(R.id.submit_btn)
    public void submitInformation(View view) {
        // The rules box is checked first, so validateInput shows no toasts until the box is
        // ticked.
        if (rulesAccepted) {
            if (validateInput()) {
                submitRegistration();
            }
        } else {
            Toast.makeText(getApplication(), "请先勾选同意《星河运动馆购卡须知》!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // 获取到临时文件
                if (resultCode == RESULT_OK) {
                    // Points headImageFile at the camera's output, so the crop reads from and
                    // writes to this one file.
                    headImageFile = new File(iconCacheDir, "faceImage.jpeg");
                    // 裁剪头像
                    startCrop(Uri.fromFile(headImageFile));
                } else {
                    Toast.makeText(getApplicationContext(), "取消头像设置", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    // A null data with RESULT_OK is ignored without a message.
                    if (data != null) {
                        String path = ImagePathResolver.getImagePath(this, data.getData());
                        // The album picture is only the crop input; the cropped result goes to
                        // faceImage.jpeg in the cache folder.
                        headImageFile = new File(iconCacheDir, "faceImage.jpeg");
                        // 裁剪头像
                        startCrop(Uri.fromFile(new File(path)));
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "取消头像设置", Toast.LENGTH_SHORT).show();
                }
                break;
            case 30:// 剪裁
                // Uploads headImageFile, which the crop wrote. Any result other than OK, or a
                // cancel, shows the failure toast.
                if (resultCode == RESULT_OK) {
                    uploadHeadImage2(headImageFile);
                } else if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(getApplicationContext(), "取消头像设置", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "设置头像失败", Toast.LENGTH_SHORT).show();
                }

                break;
            case 1001:
                // Acts only when the purchase screen returns result code 1001 with isFinish true.
                // This screen then passes goType (default -1) and isFinish back to its own caller
                // under code 1001 and closes. Reusing getIntent also sends back the extras this
                // screen was started with.
                if (resultCode == 1001 && data != null) {
                    if (data.getBooleanExtra("isFinish", false)) {
                        Intent intent = getIntent();
                        intent.putExtra("goType", data.getIntExtra("goType", -1));
                        intent.putExtra("isFinish", true);
                        setResult(1001, intent);
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * 用户输入数据检验<br/>
     */
    private boolean validateInput() {
        // Checks stop at the first failure and show one toast. A name made only of spaces passes.
        // The photo check needs a picked file and the halfBigPhotoPath filled in when the upload
        // answers.
        boolean result = false;

        if (userName.getText().toString().isEmpty()) {
            Toast.makeText(getApplication(), getString(R.string.username_is_empty), Toast.LENGTH_SHORT).show();
        } else if (!isValidIdNumber(idNumber.getText().toString())) {
            // An invalid ID shows its toast only when the ID field has focus and holds 15 or 18
            // characters. Otherwise the method returns false with no message, for example when a
            // 10-character entry is submitted.
            if (idNumber.isFocused()
                    && (idNumber.getText().toString().length() == 15 || idNumber.getText().toString()
                    .length() == 18)) {
                Toast.makeText(getApplication(), getString(R.string.please_enter_the_correct_id_number),
                        Toast.LENGTH_SHORT).show();
            }
        } else if (headImageFile == null || halfBigPhotoPath == null) {
            Toast.makeText(getApplication(), getString(R.string.photo_is_empty), Toast.LENGTH_SHORT).show();
        } else {
            result = true;
        }

        return result;
    }

    /**
     * Accepts two shapes. 18 characters: a non-zero first digit, five digits, a year starting 18,
     * 19, 2x or 3x plus two digits, month 01 to 12, day 01 to 31, three digits, then a digit or
     * X/x. 15 digits: the same without the century and the final character. Month 13, day 00 or
     * day 32 fail, but month and day are not paired, so day 31 passes in any month.
     */
    private boolean isValidIdNumber(String idNumber) {
        String regularExpression; // 验证18位（二代）身份证号码或者15位（一代）有效性的正则表达式
        regularExpression = "(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|" +
                "(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)";

        return matchesRegex(regularExpression, idNumber);
    }

    /**
     * 根据给定“正则表达式”来判断 待检测字符串 是否复合规则<br/>
     */
    private boolean matchesRegex(String regularExpression, String toBeChecked) {
        // 1、获取正则表达式实例
        Pattern pattern = Pattern.compile(regularExpression);
        // 2、根据规则校验toBeChecked是否合规，合规返回true,否则返回false
        Matcher matcher = pattern.matcher(toBeChecked);

        // matches() needs the whole string to fit the pattern, not only a part of it. The pattern
        // is compiled again on every call.
        return matcher.matches();
    }

    @OnClick(R.id.back)
    public void back(View view) {
        finish();
    }

    /**
     * Empty hooks. The generated binding forwards each user_name edit to these three, so code
     * added here runs on every keystroke.
     */
    @OnTextChanged(value = {R.id.user_name}, callback = OnTextChanged.Callback.BEFORE_TEXT_CHANGED)
    void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @OnTextChanged(value = {R.id.user_name}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @OnTextChanged(value = {R.id.user_name}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
    }

    /**
     * Empty hooks for the ID field, fed the same way by the binding's second TextWatcher on every
     * edit.
     */
    @OnTextChanged(value = {R.id.identity_card}, callback = OnTextChanged.Callback.BEFORE_TEXT_CHANGED)
    void beforeChanged(CharSequence s, int start, int count, int after) {

    }

    @OnTextChanged(value = {R.id.identity_card}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onChanged(CharSequence s, int start, int before, int count) {
    }

    @OnTextChanged(value = {R.id.identity_card}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterChanged(Editable s) {
    }

    /**
     * 提交实名信息，成功后跳转到会员卡购买页面
     */
    public void submitRegistration() {
        // Retrofit service for the registration call, built through the inherited dataManager.
        RegisterOverRequest requestBo = dataManager.createService(RegisterOverRequest.class);
        LoginModel userData = LoginModel.first(com.galsarex.olympic.model.sugar.login.LoginModel.class);
        // Sends the name, sexCode, the ID text, the server half-big photo path and the stored user
        // id, all read at submit time.
        RegisterOverRequestModel requestModel = new RegisterOverRequestModel(userName.getText().toString(),
                sexCode,
                idNumber.getText().toString(),
                halfBigPhotoPath,
                userData.getUserId());
        retrofit2.Call<RegisterOverReturnModel> registerOverBack = requestBo.registerOver(requestModel);
        // On Android, Retrofit delivers these callbacks on the main thread, so the Toast and
        // startActivityForResult calls run directly.
        registerOverBack.enqueue(new retrofit2.Callback<RegisterOverReturnModel>() {
            @Override
            public void onResponse(retrofit2.Call<RegisterOverReturnModel> call, retrofit2.Response<RegisterOverReturnModel>
                    response) {
                RegisterOverReturnModel returnModel = response.body();
                if (returnModel != null) {
                    HeaderModel header = returnModel.getHeader();
                    if (header != null) {
                        // Only a retStatus of exactly 0 counts as success; any other value, or
                        // none, shows the server's retMessage.
                        if (header.getRetStatus() == null || !"0".equals(header.getRetStatus())) {
                            Toast.makeText(getApplicationContext(), header.getRetMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            // Copies the five card extras from this screen's own launch intent; a
                            // missing extra is passed on as null.
                            Intent intent = new Intent(getApplication(), MembershipCardToBuyGoodsActivity.class);

                            intent.putExtra("cardId", MemberInformationActivity.this.getIntent().getStringExtra
                                    ("cardId"));
                            intent.putExtra("goodId", MemberInformationActivity.this.getIntent().getStringExtra
                                    ("goodId"));
                            intent.putExtra("orgCode", MemberInformationActivity.this.getIntent().getStringExtra
                                    ("orgCode"));
                            intent.putExtra("cardCode", MemberInformationActivity.this.getIntent().getStringExtra
                                    ("cardCode"));
                            intent.putExtra("cardName", MemberInformationActivity.this.getIntent().getStringExtra
                                    ("cardName"));

                            // Code 1001 brings the purchase result back to onActivityResult, which
                            // may then close this screen as well.
                            startActivityForResult(intent, 1001);
                        }
                    }
                }
            }

            // A null body or a null header ends without any message.
            @Override
            public void onFailure(retrofit2.Call<RegisterOverReturnModel> call, Throwable t) {
                // Runs for network or conversion failures. An HTTP error status reaches onResponse
                // instead, with a null body.
                Toast.makeText(getApplicationContext(), "提交失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


}
