/*
 * Shows the signed-in user's profile and lets them replace the avatar or start identity
 * authentication. onCreate reads the first stored LoginModel, fills the text views and loads a
 * circular avatar. A new avatar comes from the camera (request 1) or the album (request 2,
 * preceded by permission request 101 when needed). Either path points imageFile at faceImage.jpeg
 * in the icon cache and starts the system crop (request 30), and a successful crop uploads that
 * file. The upload reply saves new head and QR code paths into the stored LoginModel and reloads
 * the avatar; the identity screen's reply (1001) updates the ID number shown.
 */
package com.galsarex.olympic.activity.mine;

import android.Manifest;
import android.app.Activity;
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
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.config.AppConfig;
import com.galsarex.olympic.model.common.upload.UploadImageModel;
import com.galsarex.olympic.model.common.upload.UploadImageReturnModel;
import com.galsarex.olympic.model.sugar.login.LoginModel;
import com.galsarex.olympic.util.ImagePathResolver;
import com.galsarex.olympic.util.glide.CircleCropTransform;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MyPersonalCenterActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView tvTitle;

    @BindView(R.id.my_head_picture)
    ImageView tvMyHead;

    @BindView(R.id.tv_my_name)
    TextView tvNickname;

    @BindView(R.id.tv_my_phone_numb)
    TextView tvOldPhone;

    @BindView(R.id.tv_my_true_name)
    TextView tvFullName;

    @BindView(R.id.tv_my_sex)
    TextView tvSex;

    @BindView(R.id.tv_my_birthday)
    TextView tvBirthday;

    @BindView(R.id.tv_my_id_numb)
    TextView tvIdNumber;

    @BindView(R.id.tv_my_shipping_address)
    TextView tvReceiptAddress;

    /**
     * Bound to the replace-phone control: onCreate puts the current phone number in it, and
     * clicking it shows a not-open toast.
     */
    @BindView(R.id.tv_my_replace_phone_number)
    TextView tvNewPhone;

    @BindView(R.id.auth_btn)
    TextView authBtn;

    /**
     * A new dialog is created for each upload; both upload callbacks dismiss it.
     */
    private ProgressDialog uploadProgressDialog;

    // 保存路径
    public static final String accountDirPath = Environment.getExternalStorageDirectory().getPath() + "/account/";
    // 头像缓存目录
    private static final String iconCacheDirPath = accountDirPath + "icon_cache/";

    /**
     * Crop output and upload source. onActivityResult sets it before it calls cropImage, because
     * cropImage writes its result to this file.
     */
    private File imageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_personal_center);
        tvTitle.setText(getString(R.string.personal_center));
        // Later lines dereference this first stored LoginModel without a null check, so a stored
        // login must exist before this screen opens.
        LoginModel loginModel = LoginModel.first(LoginModel.class);

        // The 50 unit avatar size is scaled by screen density: a density of 1.5 requests 75x75
        // pixels, and the int cast truncates any fraction.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density; //屏幕密度（0.75 / 1.0 / 1.5）
        Glide.with(MyPersonalCenterActivity.this).load(loginModel.getUserHeadPath()).transform(new CircleCropTransform(getApplicationContext()))
                .override((int) (50 * density), (int) (50 * density)).placeholder(R.mipmap.sample_my_head).into(tvMyHead);

        tvNickname.setText(loginModel.getNickName());
        tvOldPhone.setText(loginModel.getPhoneNumber());
        tvFullName.setText(loginModel.getName());
        // Any value other than "1", "0" included, shows 女.
        tvSex.setText(loginModel.getSex().equals("1") ? "男" : "女");
        tvBirthday.setText(loginModel.getBirthDay());
        tvIdNumber.setText(loginModel.getIDcard());
        // An empty ID number shows the auth button, which opens identity authentication; a
        // successful 1001 result hides it again.
        if (loginModel.getIDcard().isEmpty()) {
            authBtn.setVisibility(View.VISIBLE);
        } else {
            authBtn.setVisibility(View.GONE);
        }
        tvReceiptAddress.setText(loginModel.getDeliveryAddressId());
        tvNewPhone.setText(loginModel.getPhoneNumber());
    }

    @OnClick(R.id.my_take_pictures)
    public void openCamera(View view) {
        startCameraCapture();
    }

    @OnClick(R.id.my_local_photo_album)
    public void getImageFromAlbum(View view) {
        // Album access needs READ_EXTERNAL_STORAGE at runtime. If it is not yet granted, the
        // picker opens later from onRequestPermissionsResult instead.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
        } else {
            openAlbumPicker();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // 101 matches the request made in getImageFromAlbum. Only the first grant result is
            // checked because only one permission was requested; an empty array counts as denied.
            case 101:
                // 权限申请成功
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAlbumPicker();
                } else {
                    Toast.makeText(getApplicationContext(), "READ_EXTERNAL_STORAGE Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Any other request codes are passed to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    protected void startCameraCapture() {
        // The capture is written to faceImage.jpeg in the cache directory instead of being
        // returned in the intent. mkdirs must therefore run first so the camera has a directory to
        // write to, and request 1 reads that same file back.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 将拍摄的照片保存到指定URI
        new File(iconCacheDirPath).mkdirs();
        File cache = new File(iconCacheDirPath, "faceImage.jpeg");
        Uri uri = Uri.fromFile(cache);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, 1);
    }

    public void openAlbumPicker() {
        // Picks from external images with request 2; the result arrives as a content URI that
        // onActivityResult turns into a file path.
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(pickIntent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // Turns the picked content URI into a file path so the crop can receive a file
                    // URI.
                    String path = ImagePathResolver.getImagePath(MyPersonalCenterActivity.this, data.getData());
                    new File(iconCacheDirPath).mkdirs();
                    // The crop writes to the cache file, not the picked original. The album photo
                    // stays untouched, and the upload reads the same file as on the camera path.
                    imageFile = new File(iconCacheDirPath, "faceImage.jpeg");
                    cropImage(Uri.fromFile(new File(path)));
                }
            } else {
                Toast.makeText(getApplicationContext(), "取消头像设置", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // The camera has already written this file, so the crop reads from and writes back
                // to faceImage.jpeg.
                imageFile = new File(iconCacheDirPath, "faceImage.jpeg");
                cropImage(Uri.fromFile(imageFile));
            } else {
                Toast.makeText(getApplicationContext(), "取消头像设置", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 30) {
            if (resultCode == Activity.RESULT_OK) {
                // 裁剪完成后上传头像
                uploadHeadImage(imageFile);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "取消头像设置", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "设置头像失败", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 1001 && resultCode == 1001) {
            if (data != null) {
                if (data.getBooleanExtra("isSuccess", false)) {
                    tvIdNumber.setText(data.getStringExtra("idNumber"));
                    authBtn.setVisibility(View.GONE);
                }
            }
        }
    }

    private void uploadHeadImage(File imageFile) {
        // Not cancelable, so the user waits until one of the callbacks dismisses it.
        uploadProgressDialog = new ProgressDialog(this);
        uploadProgressDialog.setMessage("头像上传中");
        uploadProgressDialog.setCancelable(false);
        if (!uploadProgressDialog.isShowing()) {
            uploadProgressDialog.show();
        }

        LoginModel loginModel = LoginModel.first(LoginModel.class);
        // Current epoch time in milliseconds as decimal text, for example "1000" for one second
        // after the epoch.
        String fkId = String.valueOf((new Date()).getTime());
        MultipartBody.Builder requestBody = new MultipartBody.Builder();
        requestBody.setType(MultipartBody.FORM);
        // The file part is named after the file, which is faceImage.jpeg on both avatar paths.
        requestBody.addFormDataPart("image", imageFile.getName(), RequestBody.create(MediaType.parse("image/png"), imageFile));
        requestBody.addFormDataPart("userId", loginModel.getUserId());
        requestBody.addFormDataPart("fkId", fkId);
        requestBody.addFormDataPart("upFkId", "");
        requestBody.addFormDataPart("uploadType", "1");
        requestBody.addFormDataPart("imageFileName", imageFile.getName());
        requestBody.addFormDataPart("fileType", "1");
        requestBody.addFormDataPart("photoSource", "0");
        requestBody.addFormDataPart("moduleName", "userHeader");

        RequestBody body = requestBody.build();
        // The path is appended directly, so AppConfig.serverUrl must end with a slash.
        Request request = new Request.Builder().url(AppConfig.serverUrl + "api/public/uploadPhoto.action").post(body).build();

        OkHttpClient httpClient = new OkHttpClient();
        // newBuilder copies the client's settings and adds a 20 second write timeout; the other
        // timeouts keep their defaults.
        httpClient = httpClient.newBuilder().writeTimeout(20, TimeUnit.SECONDS).build();
        // enqueue returns at once, and OkHttp runs the callbacks on a background thread, so UI
        // work inside them is posted with runOnUiThread.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                e.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uploadProgressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                uploadProgressDialog.dismiss();
                if (response.isSuccessful()) {
                    // string() reads the whole body and closes it.
                    String body = response.body().string();
                    UploadImageReturnModel imageModel = new Gson().fromJson(body, UploadImageReturnModel.class);
                    // A null parse, a missing body or an empty path list leaves the old avatar in
                    // place and shows no message.
                    if (imageModel != null && imageModel.getBody() != null) {
                        final List<UploadImageModel> pathList = imageModel.getBody().getPathList();
                        if (pathList != null && pathList.size() > 0) {
                            LoginModel loginModel = LoginModel.first(LoginModel.class);
                            // The first path entry becomes both the new avatar and the QR code
                            // that MyQrActivity loads from the stored LoginModel.
                            loginModel.setUserHeadPath(pathList.get(0).getAllSmallPath());
                            loginModel.setQRCodePath(pathList.get(0).getQRCodePath());
                            loginModel.save();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DisplayMetrics dm = new DisplayMetrics();
                                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                                    float density = dm.density; //屏幕密度（0.75 / 1.0 / 1.5）
                                    Glide.with(getApplicationContext()).load(pathList.get(0).getAllSmallPath())
                                            .override((int) (50 * density), (int) (50 * density)).transform(new CircleCropTransform(getApplicationContext())).into(tvMyHead);
                                }
                            });
                        }
                    }
                } else {
                    // The body is not read on a non-2xx response, so it is closed here to release
                    // the connection.
                    response.body().close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "上传失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    private void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/jpeg");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 640);
        intent.putExtra("outputY", 640);

        // 裁剪结果写入 imageFile（相册图片时为缓存文件），不通过 Intent 返回图片数据
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);

        // imageFile must already be set; both callers in onActivityResult set it just before
        // calling cropImage.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        // The crop result returns as request 30, which triggers the upload.
        startActivityForResult(intent, 30);
    }

    @OnClick(R.id.tv_my_replace_phone_number)
    public void replacePhoneNumber(View view) {
        Toast.makeText(getApplicationContext(), getResources().getString(R.string.not_open), Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.auth_btn)
    public void exitMyCount(View view) {
        // Passes the displayed phone number. The identity screen replies on request 1001, which
        // onActivityResult handles.
        Intent intent = new Intent(this, IdentityAuthActivity.class);
        intent.putExtra("phoneNumber", tvOldPhone.getText().toString());
        startActivityForResult(intent, 1001);
    }

    @OnClick(R.id.back)
    public void back(View view) {
        finish();
    }
}
