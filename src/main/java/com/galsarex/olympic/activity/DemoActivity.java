package com.galsarex.olympic.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.config.AppConfig;
import com.galsarex.olympic.model.ads.AdsRequestModel;
import com.galsarex.olympic.model.ads.AdsReturnModel;
import com.galsarex.olympic.model.sugar.Article;
import com.galsarex.olympic.request.AdsRequest;
import com.galsarex.olympic.util.LogUtil;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import retrofit2.Call;
import retrofit2.Response;

/**
 * On start, this runs an ads request, an Article save, lookup and delete, one log call per LogUtil
 * level, and a Glide image load.
 */
public class DemoActivity extends BaseActivity {

    @BindString(R.string.app_name)
    String appName;

    @BindView(R.id.text)
    TextView textView;
    @BindView(R.id.image)
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before textView is written below. If textView is not bound by
        // then, setText throws.
        setContentView(R.layout.activity_main);

        textView.setText(appName);

        // queryAds only enqueues the call. Its callback runs later, so the three steps after it do
        // not wait for the response.
        queryAds();
        saveAndQueryArticle();
        logAllLevels();
        loadImage();
    }

    /**
     * These three handlers are empty, but the binding still calls every one of them on each edit
     * of R.id.edit.
     */
    @OnTextChanged(value = R.id.edit,
            callback = OnTextChanged.Callback.BEFORE_TEXT_CHANGED)
    void beforeTextChanged(CharSequence text, int start, int before, int count) {

    }

    @OnTextChanged(value = R.id.edit,
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence text, int start, int before, int count) {

    }

    @OnTextChanged(value = R.id.edit,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {

    }

    /**
     * The blur (radius 5) and the rounded corners (radius 25, margin 0) are given in this array
     * order. The result is sized to 800x600.
     */
    private void loadImage() {
        Glide.with(getApplicationContext())
                .load(AppConfig.serverUrl + "palace_FEP/loadpic.jsp?path=/qmjs_files/activity/38219590660844543/38219590993921902.jpg")
                .bitmapTransform(new Transformation[] {
                        new BlurTransformation(getApplicationContext(),5),
                        new RoundedCornersTransformation(getApplicationContext(),25,0)
                })
                .override(800,600)
                .into(imageView);
    }

    /**
     * Clicks on both the text and the image land here, and the toast text is the same for either
     * view.
     */
    @OnClick({R.id.text, R.id.image})
    public void submit(View view) {
        Toast.makeText(getApplicationContext(), "image on click!", Toast.LENGTH_SHORT).show();
    }

    private void logAllLevels() {
        LogUtil.v("This is verbose Log");
        LogUtil.v("test", "This is test verbose Log");
        LogUtil.d((Object) "This is debug Log");
        LogUtil.i("This is info Log");
        LogUtil.w("This is warn Log");
        LogUtil.e("This is error Log");
        LogUtil.wtf("This is wtf Log");
        // The argument must remain valid JSON once Java unescapes it. Quotes are written as \" and
        // the line break inside the text as \\r\\n.
        LogUtil.json("{\"body\":{\"isAttention\":\"0\",\"startDate\":\"2016-11-12 08:47:00\",\"actAddress\":\"高淳\",\"picMapList\":[{\"actBigPicPath\":\"http://203.0.113.10:9007/palace_FEP/loadpic.jsp?path=/qmjs_files/activity/38219590660844543/38219590993921902.jpg\"},{\"actBigPicPath\":\"http://203.0.113.10:9007/palace_FEP/loadpic.jsp?path=/qmjs_files/activity/38219590660844543/38219590695710906.jpg\"}],\"readCount\":\"190\",\"signUpClass\":\"2\",\"endDate\":\"2017-01-01 08:47:00\",\"joinFlag\":\"0\",\"actContent\":\"\",\"isNeedNew\":\"0\",\"actDescription\":\"带领学生在“游”与“学”的过程中达到“乐游、乐学、乐成长”的目标，推动青少年走出教室，走向社会，通过体验式的学习激发其志向，增长其见识，博大其心胸，帮助更多的青少年走出家乡看世界，磨练意志、开阔视野、增长见识。\\r\\n\",\"signupEnd\":\"2016-12-31 08:48:00\",\"actName\":\"航模主题活动\",\"actId\":\"38219590660844543\",\"childList\":[{\"childId\":\"30120920696622020\",\"name\":\"发广告\",\"joinFlag\":\"0\"},{\"childId\":\"26737272680298276\",\"name\":\"fff\",\"joinFlag\":\"0\"},{\"childId\":\"27379775361315471\",\"name\":\"图兔兔\",\"joinFlag\":\"0\"},{\"childId\":\"26825521820173767\",\"name\":\"方法\",\"joinFlag\":\"0\"}],\"isToll\":\"1\",\"goodId\":\"2016100null100000006\",\"numberCount\":\"5\",\"perCost\":\"0.01\",\"groupId\":\"262742568406614452\",\"actPurpose\":\"\",\"viewMapList\":[],\"contactMobile\":\"\",\"maxNum\":\"50\",\"attCount\":\"0\",\"signupBegin\":\"2016-11-01 08:48:00\",\"actTopic\":\"\",\"contactUser\":\"张三\"},\"header\":{\"accessToken\":\"0\",\"appId\":\"\",\"appVersion\":\"0.3.1\",\"areaName\":\"\",\"cityCode\":\"320100\",\"cityName\":\"\",\"configurationVersion\":\"1.0\",\"currentCityCode\":\"320100\",\"devId\":\"1111\",\"devModuleID\":\"HUAWEI MT7-CL00\",\"devType\":\"1\",\"districtCode\":\"\",\"districtName\":\"\",\"funcId\":\"\",\"interceptTime\":{\"date\":13,\"day\":2,\"hours\":10,\"minutes\":57,\"month\":11,\"seconds\":40,\"time\":1481597860828,\"timezoneOffset\":-480,\"year\":116},\"orgCode\":\"\",\"osVersion\":\"1\",\"retMessage\":\"活动信息获取成功\",\"retStatus\":\"0\",\"sysCode\":\"\",\"userId\":\"20195482233826524\",\"userStatus\":\"\",\"userType\":\"\",\"verOrgCode\":\"1\"}}");
    }

    private void queryAds() {
        // The value "3" is passed to AdsRequestModel as it is.
        dataManager.createService(AdsRequest.class)
                .queryAdsList(new AdsRequestModel("3"))
                .enqueue(new retrofit2.Callback<AdsReturnModel>() {
                    @Override
                    public void onResponse(Call<AdsReturnModel> call, Response<AdsReturnModel> response) {
                        Log.e("test", "onResponse()");
                        // response.body() is null for a non-success response, and getBody() or
                        // getHeader() may also be null. The catch covers all three reads, so the
                        // first null skips the logs after it.
                        try {
                            AdsReturnModel model = response.body();
                            Log.e("test", "onResponse() smsIp ==" + model.getBody().getSmsIp());
                            Log.e("test", "onResponse() interfaceIp ==" + model.getBody().getInterfaceIp());
                            Log.e("test", "onResponse() RetMessage ==" + model.getHeader().getRetMessage());
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                    // Failures are dropped here, and nothing is logged.
                    @Override
                    public void onFailure(Call<AdsReturnModel> call, Throwable t) {
                    }
                });
    }

    private void saveAndQueryArticle() {
        Article article = new Article();

        // Both checks run on the literal "1", so they always pass and the article is always saved
        // with id 1.
        if(!TextUtils.isEmpty("1") && TextUtils.isDigitsOnly("1")) {
            article.setId(Long.parseLong("1"));
        }
        article.title = "《Java编程思想》";
        article.content = "《Java编程思想》是2007年由机械工业出版社出版的图书";
        article.author = "埃克尔";
        article.save();

        // Id 1 is looked up and deleted, so the second lookup below is expected to reach the else
        // branch.
        Article article1 = Article.findById(Article.class, Long.parseLong("1"));
        if (article1 != null) {
            Log.e("test", "id==" + article1.getId());
            article1.delete();
        }

        Article article2 = Article.findById(Article.class, Long.parseLong("1"));
        if (article2 != null) {
            Log.e("test", "2  id==" + article2.getId());
        } else {
            Log.e("test", "没有数据");
        }
    }
}
