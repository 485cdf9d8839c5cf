/*
 * Lets the user pick a plate type and enter a plate number, confirm it in a dialog and then submit
 * it for the stored login. addCar maps the selected spinner label to a type code in
 * selectedCarType and opens AddCarDialog only when the trimmed number is not empty. The dialog's
 * confirm callback builds the request from the first LoginModel record and sends it through
 * HttpManager. httpListener handles the reply: on success it returns result code 1001 with
 * isSuccess set to true and finishes.
 */
package com.galsarex.olympic.activity.parking;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.parking.AddLicensePlateApi;
import com.galsarex.olympic.model.parking.addlicenseplate.AddLicensePlateBodyModel;
import com.galsarex.olympic.model.parking.addlicenseplate.AddLicensePlateRequestModel;
import com.galsarex.olympic.model.sugar.login.LoginModel;
import com.galsarex.olympic.view.fancycoverflow.dialog.AddCarDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import retrofit_rx.api.BaseResultEntity;
import retrofit_rx.http.HttpManager;
import retrofit_rx.listener.HttpOnNextListener;

public class AddCarsActivity extends BaseActivity {

  @BindView(R.id.spinner_add_car) Spinner spMyCar;
  @BindView(R.id.et_add_my_car_numb) EditText etCarNumb;
  @BindView(R.id.top_title) TextView tvTitle;

  /**
   * These are the spinner labels. addCar's switch must list the same strings, because a label that
   * matches no case leaves selectedCarType unchanged.
   */
  private String[] carTypes;
  /**
   * The type code sent to the server. It is null until addCar runs and keeps its previous value if
   * no case matches.
   */
  private String selectedCarType;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_cars);

    tvTitle.setText(getString(R.string.add_cars));

    initCarTypeSpinner();
  }

  //======================================================================
  //  初始化车牌类型下拉菜单
  //======================================================================
  private void initCarTypeSpinner(){
    carTypes = new String[] {"蓝牌","黄牌","警牌","武警牌","教练牌","新能源小牌","新能源大牌"};
    ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, carTypes);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spMyCar.setAdapter(adapter);
  }

  @OnClick(R.id.back)
  public void back(View v){
    finish();
  }

  @OnClick(R.id.iv_add_my_car)
  public void addCar(View v){
    // Each of the seven labels maps to its own code string; for example, the third label gives
    // "4".
    switch ((String) spMyCar.getSelectedItem()){
      case "蓝牌":selectedCarType="2";break;
      case "黄牌":selectedCarType="1";break;
      case "警牌":selectedCarType="4";break;
      case "武警牌":selectedCarType="5";break;
      case "教练牌":selectedCarType="9";break;
      case "新能源小牌":selectedCarType="15";break;
      case "新能源大牌":selectedCarType="16";break;
    }

    String carNumber = etCarNumb.getText().toString().trim();
    // A number that is empty or only whitespace opens no dialog and shows no message.
    if(carNumber != null && carNumber.length() > 0){
      // 显示对话框
      showAddCarDialog();
    }
  }

  //======================================================================
  //  显示添加车辆的对话框
  //======================================================================
  private void showAddCarDialog(){
    // The dialog receives the number and type as they are now, but the confirm callback reads
    // etCarNumb again, so the request uses the field's text at confirm time. Only the id
    // "iv_add_cars_dialog_confirm" leads to a submit.
    AddCarDialog addCarDialog = new AddCarDialog(this, R.style.dialog_exit, etCarNumb.getText().toString().trim(), selectedCarType, new AddCarDialog.ConfirmListener() {
      @Override public void onConfirm(String id) {
        if("iv_add_cars_dialog_confirm".equals(id)){
          // The phone number and user id come from the first stored LoginModel record.
          LoginModel loginModel = LoginModel.first(LoginModel.class);
          submitAddCar(new AddLicensePlateRequestModel(
              loginModel.phoneNumber,
              selectedCarType,
              etCarNumb.getText().toString().trim(),
              loginModel.userId));
        }
      }
    });
    // Centers the dialog. The attributes are read and written back unchanged, and the gravity is
    // set on the window itself.
    Window dialogWindow = addCarDialog.getWindow();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    dialogWindow.setGravity(Gravity.CENTER);
    dialogWindow.setAttributes(lp);
    addCarDialog.setCanceledOnTouchOutside(true);
    addCarDialog.show();
  }

  //======================================================================
  //  提交添加车辆信息
  //======================================================================
  private void submitAddCar(AddLicensePlateRequestModel requestModel){
    AddLicensePlateApi addLicensePlateApi = new AddLicensePlateApi(httpListener, this);
    addLicensePlateApi.setRequest(requestModel);
    HttpManager.getInstance().doHttpDeal(addLicensePlateApi);
  }

  /**
   * Handles the reply. onNext casts its argument to AddLicensePlateBodyModel, and a null model
   * does nothing.
   */
  HttpOnNextListener httpListener = new HttpOnNextListener() {
    @Override public void onNext(Object o) {
      handleAddCarSuccess((AddLicensePlateBodyModel) o);
    }

    public void handleAddCarSuccess(AddLicensePlateBodyModel model){
      if(model != null){
        Toast.makeText(getApplicationContext(), "添加车辆成功", Toast.LENGTH_SHORT).show();
        // The result goes out on this activity's own launch intent with code 1001.
        // DeleteCarActivity needs both that code and isSuccess set to true before it reloads its
        // list.
        Intent intent = getIntent();
        intent.putExtra("isSuccess", true);
        setResult(1001, intent);
        finish();
      }
    }

    @Override public void onCacheNext(String string) {
      BaseResultEntity<AddLicensePlateBodyModel> model = new Gson().fromJson(string, new TypeToken<BaseResultEntity<AddLicensePlateBodyModel>>(){}.getType());
    }

    @Override public void onError(Throwable e) {
      super.onError(e);
    }

    @Override public void onCancel() {
      super.onCancel();
    }
  };
}
