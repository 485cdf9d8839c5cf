/*
 * Lists the logged-in user's cars, lets the user remove a plate from a row after confirming, and
 * opens AddCarsActivity to add one. loadMyCars fetches the list for the first stored LoginModel
 * and refills carList, which the adapter holds by reference. A click on a row's delete control
 * records the plate, its color and the row position; showDeleteDialog and unbindCar read these
 * later. A successful unbind removes the recorded row locally without fetching again, and a result
 * of 1001 with isSuccess set to true from AddCarsActivity fetches the whole list again.
 */
package com.galsarex.olympic.activity.parking;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.adapter.parking.DeleteCarAdapter;
import com.galsarex.olympic.model.base.HeaderModel;
import com.galsarex.olympic.model.parking.querymycarlist.MyCarListModel;
import com.galsarex.olympic.model.parking.querymycarlist.QueryMyCarListBodyModel;
import com.galsarex.olympic.model.parking.querymycarlist.QueryMyCarListRequestModel;
import com.galsarex.olympic.model.parking.querymycarlist.QueryMyCarListReturnModel;
import com.galsarex.olympic.model.parking.unbindlicenseplate.UnbindLicensePlateRequestModel;
import com.galsarex.olympic.model.parking.unbindlicenseplate.UnbindLicensePlateReturnModel;
import com.galsarex.olympic.model.sugar.login.LoginModel;
import com.galsarex.olympic.request.parking.QueryMyCarListRequest;
import com.galsarex.olympic.request.parking.UnbindLicensePlateRequest;
import com.galsarex.olympic.view.fancycoverflow.dialog.DeleteCarDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteCarActivity extends BaseActivity {

  @BindView(R.id.rv_delete_car) RecyclerView recyclerView;
  @BindView(R.id.top_title) TextView tvTitle;

  private DeleteCarAdapter adapter;

  /**
   * Shared with DeleteCarAdapter by reference, so it is only cleared and refilled in place.
   */
  private List<MyCarListModel> carList = new ArrayList<>();
  /**
   * licensePlate, licensePlateColor and selectedPosition are the selection made by the last delete
   * click; selectedPosition stays -1 until such a click happens.
   */
  public String licensePlate;
  private String licensePlateColor;

  private int selectedPosition = -1;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_delete_car);

    tvTitle.setText(getString(R.string.my_cars_title));

    initRecyclerView();
    initAdapter();

    loadMyCars();
  }

  //======================================================================
  //  初始化RecyclerView
  //======================================================================
  private void initRecyclerView(){
    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
  }

  //======================================================================
  //  初始化Adapter
  //======================================================================
  public void initAdapter(){
    adapter = new DeleteCarAdapter(this, carList);
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(new DeleteCarAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        // Only clicks on the delete control react; any other view id goes through the switch
        // without effect.
        switch (view.getId()){
          case R.id.iv_delete_my_car:
            licensePlateColor = carList.get(position).getLicensePlateColor();
            licensePlate = carList.get(position).getLicensePlate();
            selectedPosition = position;
            showDeleteDialog();
            break;
        }
      }
    });
  }

  //======================================================================
  //  显示删除提示框
  //======================================================================
  private void showDeleteDialog(){
    // The dialog receives the recorded plate, its color and dataManager. Only the id
    // "iv_delete_cars_dialog_confirm" calls unbindCar, which reads the same recorded fields.
    DeleteCarDialog deleteCarDialog = new DeleteCarDialog(this, R.style.dialog_exit, licensePlate, dataManager, licensePlateColor, new DeleteCarDialog.DeleteConfirmListener() {
      @Override public void onConfirm(String id) {
        if("iv_delete_cars_dialog_confirm".equals(id)){
          // 删除车辆
          unbindCar();
        }
      }
    });
    // Centers the dialog in the same way as in AddCarsActivity, and a touch outside cancels it.
    Window dialogWindow = deleteCarDialog.getWindow();
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    dialogWindow.setGravity(Gravity.CENTER);
    dialogWindow.setAttributes(lp);
    deleteCarDialog.setCanceledOnTouchOutside(true);
    deleteCarDialog.show();
  }

  @OnClick(R.id.iv_add_my_car)
  public void addCar(View v){
    Intent intent = new Intent(this, AddCarsActivity.class);
    // Request code 1001 matches the case that onActivityResult handles.
    startActivityForResult(intent, 1001);
  }

  @OnClick(R.id.back)
  public void back(View v){
    finish();
  }

  //======================================================================
  //  查询我的车辆
  //======================================================================
  public void loadMyCars(){
    // The query uses the phone number and user id from the first stored LoginModel record.
    LoginModel loginModel = LoginModel.first(LoginModel.class);
    dataManager.createService(QueryMyCarListRequest.class)
        .queryMyCarListReturnModel(new QueryMyCarListRequestModel(
            loginModel.getPhoneNumber(),
            loginModel.getUserId()
        ))
        .enqueue(new Callback<QueryMyCarListReturnModel>() {
          @Override
          public void onResponse(Call<QueryMyCarListReturnModel> call, Response<QueryMyCarListReturnModel> response) {
            QueryMyCarListReturnModel model = response.body();
            if(model != null){
              HeaderModel header = model.getHeader();
              if(header != null){
                if(header.getRetStatus() != null && "0".equals(header.getRetStatus())){
                  QueryMyCarListBodyModel body = model.getBody();
                  if(body != null){
                    // Clearing before addAll makes each successful load replace the list instead
                    // of adding to it.
                    carList.clear();
                    carList.addAll(body.getMyCarList());
                    if(carList!=null && carList.size()>0){
                      adapter.notifyDataSetChanged();
                    }
                  }
                }else{
                  // A non-"0" status shows the server's message; a null body or header is passed
                  // over without a message.
                  Toast.makeText(getApplicationContext(), header.getRetMessage(), Toast.LENGTH_SHORT).show();
                }
              }
            }
          }

          @Override
          public void onFailure(Call<QueryMyCarListReturnModel> call, Throwable t) {
            // On a network failure the throwable's text is shown, and the list stays as it was.
            Toast.makeText(getApplicationContext(), t.toString(), Toast.LENGTH_SHORT).show();
          }
        });
  }

  //======================================================================
  //  删除（解绑）车辆
  //======================================================================
  public void unbindCar(){
    LoginModel loginModel = LoginModel.first(LoginModel.class);
    // The request uses the plate and color recorded at click time, not values read again from
    // carList.
    dataManager.createService(UnbindLicensePlateRequest.class)
        .unbindLicensePlate(new UnbindLicensePlateRequestModel(
            loginModel.getPhoneNumber(),
            licensePlateColor,
            licensePlate,
            loginModel.getUserId()
        ))
        .enqueue(new Callback<UnbindLicensePlateReturnModel>() {
          @Override
          public void onResponse(Call<UnbindLicensePlateReturnModel> call, Response<UnbindLicensePlateReturnModel> response) {
            UnbindLicensePlateReturnModel model = response.body();
            if(model != null){
              HeaderModel header = model.getHeader();
              if(header != null){
                if(header.getRetStatus() != null && "0".equals(header.getRetStatus())){
                  if(model.getBody() != null){
                    // selectedPosition comes from the click that opened the dialog. For example,
                    // confirming on row 2 removes the element at index 2; remove(Object) drops the
                    // first element equal to it.
                    carList.remove(carList.get(selectedPosition));
                    adapter.notifyDataSetChanged();
                  }
                }else{
                  Toast.makeText(getApplicationContext(), header.getRetMessage(), Toast.LENGTH_SHORT).show();
                }
              }
            }
          }

          @Override
          public void onFailure(Call<UnbindLicensePlateReturnModel> call, Throwable t) {
            Toast.makeText(getApplicationContext(), t.toString(), Toast.LENGTH_SHORT).show();
          }
        });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only request code 1001 is handled. A reload needs result code 1001, non-null data and
    // isSuccess set to true, which AddCarsActivity sets on success; leaving that screen with back
    // returns none of these, so nothing is reloaded.
    switch (requestCode){
      case 1001:
        if(resultCode == 1001){
          if(data != null){
            if(data.getBooleanExtra("isSuccess", false)){
              // 查询车辆信息
              loadMyCars();
            }
          }
        }
        break;
    }
  }
}
