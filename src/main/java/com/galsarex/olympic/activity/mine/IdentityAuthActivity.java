/*
 * Verifies a user's real name and ID number. The phone number is shown read-only from the
 * "phoneNumber" extra. On submit, the input is validated locally, then an IdentityAuthApi request
 * built from the ID, the phone, the stored user id and the name is handed to HttpManager, with
 * httpListener receiving the outcome. A non-null response body updates the stored LoginModel with
 * the name and ID and returns to the caller with result code 1001, an "isSuccess" flag and the ID
 * number. A cached JSON response is parsed and takes the same path.
 */
package com.galsarex.olympic.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.request2.IdentityAuthApi;
import com.galsarex.olympic.model.sugar.login.LoginModel;
import com.galsarex.olympic.model.user.identityauth.IdentityAuthBodyModel;
import com.galsarex.olympic.model.user.identityauth.IdentityAuthRequestModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.regex.Pattern;

import retrofit_rx.api.BaseResultEntity;
import retrofit_rx.http.HttpManager;
import retrofit_rx.listener.HttpOnNextListener;

public class IdentityAuthActivity extends BaseActivity {
    @BindView(R.id.top_title)
    TextView tvTitle;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.user_name)
    EditText userName;
    @BindView(R.id.identity_card)
    EditText idNumber;
    /**
     * A TextView, not an EditText, so the phone number sent is always the value received from the
     * intent.
     */
    @BindView(R.id.phone_number)
    TextView phoneNumber;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_identity_auth);

        this.tvTitle.setText(this.getResources().getString(R.string.user_auth_label));
        this.phoneNumber.setText(this.getIntent().getStringExtra("phoneNumber"));
    }

    /**
     * submit user's information
     */
    @OnClick(R.id.submit_btn)
    public void submitInformation(View v) {
        // Nothing is sent unless validation passes; validateInput has already shown the reason
        // with a toast.
        if (this.validateInput()) {

            // The user id is taken from the first stored LoginModel record.
            LoginModel loginModel = LoginModel.first(LoginModel.class);
            //request identity authentication
            this.requestIdentityAuth(new IdentityAuthRequestModel(this.idNumber.getText().toString(),
                    this.phoneNumber.getText().toString(), loginModel.getUserId(),
                    this.userName.getText().toString()));
        }
    }

    /**
     * Verify that the data is entered correctly
     */
    private boolean validateInput() {
        // Checks run in order and stop at the first failure. For example, an empty name together
        // with a bad ID shows only the empty-name toast.
        boolean validateResult = false;
        if (this.userName.getText().toString().isEmpty()) {
            Toast.makeText(getApplication(), this.getString(R.string.username_is_empty), Toast.LENGTH_SHORT).show();
        } else if (this.idNumber.getText().toString().isEmpty()) {
            Toast.makeText(getApplication(), this.getString(R.string.id_card_is_empty), Toast.LENGTH_SHORT).show();
        } else if (!this.isValidIdNumber(this.idNumber.getText().toString())) {
            Toast.makeText(getApplication(), this.getString(R.string.please_enter_the_correct_id_number), Toast.LENGTH_SHORT).show();
        } else {
            validateResult = true;
        }

        return validateResult;
    }

    /**
     * Is valid ID number
     */
    private boolean isValidIdNumber(String idNumber) {
        // Accepts two shapes. The first is 18 characters: six digits not starting with 0, a year
        // starting 18, 19 or 2x/3x, month 01-12, day 01-31, three digits, then a digit or X/x. The
        // second is 15 characters with a two-digit year and no final check character. Only the
        // format is tested; the last character is not computed from the others.
        return matchesPattern("(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)", idNumber);
    }

    /**
     * Regular expression test
     */
    private boolean matchesPattern(String regex, String input) {
        // matches() requires the whole input to fit, so extra leading or trailing characters fail.
        // The pattern is compiled again on every call.
        return Pattern.compile(regex).matcher(input).matches();
    }

    @OnClick(R.id.back)
    public void back(View v) {
        this.finish();
    }

    /**
     * request identity authentication
     */
    private void requestIdentityAuth(IdentityAuthRequestModel model) {
        // The API object carries both the listener and this activity. HttpManager runs the request
        // and reports through httpListener.
        IdentityAuthApi httpIdentityAuthApi = new IdentityAuthApi(httpListener, this);
        httpIdentityAuthApi.setModel(model);
        HttpManager.getInstance().doHttpDeal(httpIdentityAuthApi);
    }

    /**
     * Created together with the activity, so it already exists before any request is made. onNext
     * assumes the result is an IdentityAuthBodyModel.
     */
    HttpOnNextListener httpListener = new HttpOnNextListener() {

        @Override
        public void onNext(Object o) {
            handleAuthResult((IdentityAuthBodyModel) o);
        }

        // A null body does nothing at all: no toast, no result, and the screen stays open.
        public void handleAuthResult(IdentityAuthBodyModel body) {
            if (body != null) {
                Toast.makeText(IdentityAuthActivity.this.getApplicationContext(), "认证成功", Toast.LENGTH_SHORT).show();

                // The launching intent is reused as the result data, so its original extras, such
                // as phoneNumber, go back to the caller as well.
                Intent intent = IdentityAuthActivity.this.getIntent();

                // set result value, mark identity authentication is success and then exit the page
                intent.putExtra("isSuccess", true);

                // Writing the name and ID into the stored login record lets other screens read
                // them without another request.
                LoginModel loginModel = LoginModel.first(LoginModel.class);
                loginModel.name = IdentityAuthActivity.this.userName.getText().toString();
                loginModel.IDcard = IdentityAuthActivity.this.idNumber.getText().toString();

                loginModel.save();

                intent.putExtra("idNumber", IdentityAuthActivity.this.idNumber.getText().toString());
                // The caller reads result code 1001 in onActivityResult, where the "isSuccess" and
                // "idNumber" extras are available.
                IdentityAuthActivity.this.setResult(1001, intent);
                IdentityAuthActivity.this.finish();
            }
        }

        @Override
        public void onCacheNext(String o) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic type, so Gson builds the wrapper
            // with an IdentityAuthBodyModel body instead of a raw map.
            TypeToken type = new TypeToken<BaseResultEntity<IdentityAuthBodyModel>>() {
            };

            BaseResultEntity<IdentityAuthBodyModel> cachedResult = gson.fromJson(o, type.getType());
            // A null or empty cached entry parses to null, which handleAuthResult ignores.
            handleAuthResult(cachedResult != null ? cachedResult.getBody() : null);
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
}
