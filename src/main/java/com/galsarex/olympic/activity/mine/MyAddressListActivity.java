/*
 * Shows the user's delivery addresses in a vertical list loaded over Retrofit, and reloads that
 * list when the add-address screen returns. onCreate sets the title, installs the layout manager
 * and calls requestAddressList. Its callback replaces addressList and attaches a new
 * MyAddressListAdapter only when the server status is "0" and the list is non-empty. The add
 * button opens AddOrEditAddressInfoActivity with request code 1, and onActivityResult reloads the
 * list when that screen returns. loadAddresses fills the list with local sample rows and attaches
 * them in the same way.
 */
package com.galsarex.olympic.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.adapter.mine.MyAddressListAdapter;
import com.galsarex.olympic.model.base.HeaderModel;
import com.galsarex.olympic.model.mine.myaddresslist.AddressEntityListModel;
import com.galsarex.olympic.model.mine.myaddresslist.MyAddressListBodyModel;
import com.galsarex.olympic.model.mine.myaddresslist.MyAddressListRequestModel;
import com.galsarex.olympic.model.mine.myaddresslist.MyAddressListReturnModel;
import com.galsarex.olympic.request.mine.MyAddressListRequest;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @类说明: 我的收货地址
 */
public class MyAddressListActivity extends BaseActivity {
    /**
     * MyAddressListActivity_ViewBinding fills these fields, and it fails if an id is missing from
     * the inflated layout.
     */
    @BindView(R.id.top_title)
    TextView tvTitle;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_my_address_list)
    RecyclerView recyclerView;
    private MyAddressListAdapter adapter;
    /**
     * Starts empty so loadAddresses can append to it; requestAddressList replaces the reference
     * with the server's list, which may be null.
     */
    private List<AddressEntityListModel> addressList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_my_address_list);
        tvTitle.setText(getString(R.string.receipt_address));
        // The layout manager is set before requestAddressList attaches the adapter, because a
        // RecyclerView without a layout manager lays out no rows.
        setupLayoutManager();
        requestAddressList();
    }

    /**
     * 加载地址数据
     */
    public void loadAddresses(){
        // 测试用数据
        addressList.add(new AddressEntityListModel("","张三","15212345678","","","","","","","南京市栖霞区","0"));
        addressList.add(new AddressEntityListModel("","李四","18212345678","","","","","","","南京市栖霞区","1"));
        addressList.add(new AddressEntityListModel("","王五","17212345678","","","","","","","南京市栖霞区","1"));
        addressList.add(new AddressEntityListModel("","赵六","18212345678","","","","","","","南京市栖霞区","1"));
        addressList.add(new AddressEntityListModel("","李七","17212345678","","","","","","","南京市栖霞区","1"));
        // 设置Adapter
        adapter = new MyAddressListAdapter(this,addressList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 选择recyclerView的布局管理器
     */
    private void setupLayoutManager() {
        // 设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL,false));
    }

    /**
     * 返回
     * @param view
     */
    @OnClick(R.id.back)
    public void back(View view){
        this.finish();
    }

    /**
     * 添加地址，跳转添加收货地址界面
     * @param view
     */
    @OnClick(R.id.iv_add_address)
    public void addAddress(View view){
        Intent intent = new Intent();
        intent.setClass(this, AddOrEditAddressInfoActivity.class);
        intent.putExtra("type", "0");   // 0:添加
        // Request code 1 is the only code that onActivityResult reacts to.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode,
            int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both RESULT_OK and the custom code 2 reload the whole list, but only when the returned
        // Intent is non-null, so a result with no data leaves the list unchanged.
        switch (requestCode) {
            case 1:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        if(data!=null){
                            requestAddressList();
                        }
                        break;
                    case 2:
                        if(data!=null){
                            requestAddressList();
                        }
                        break;
                }
        }
    }

    /**
     * 我的收货地址接口
     */
    public void requestAddressList(){
        MyAddressListRequestModel requestModel = new MyAddressListRequestModel();
        // The request model is sent with no fields set; dataManager is not declared here, so it
        // comes from BaseActivity.
        retrofit2.Call<MyAddressListReturnModel> model = dataManager.createService(MyAddressListRequest.class).myAddressList(requestModel);
        // enqueue sends the request asynchronously, and Retrofit on Android delivers the callbacks
        // on the main thread, so they can touch recyclerView and show a Toast directly.
        model.enqueue(new retrofit2.Callback<MyAddressListReturnModel>() {
            @Override
            public void onResponse(retrofit2.Call<MyAddressListReturnModel> call, retrofit2.Response<MyAddressListReturnModel> response) {
                MyAddressListReturnModel model = response.body();
                if(model!=null){
                    HeaderModel headerModel = model.getHeader();
                    if(headerModel!=null){
                        // Success means retStatus is exactly "0"; any other status, including
                        // null, shows the server's retMessage in a toast instead.
                        if(headerModel.getRetStatus()!=null&&"0".equals(headerModel.getRetStatus())){
                            MyAddressListBodyModel bodyModel = model.getBody();
                            if(bodyModel!=null){
                                // If the new list is null or empty, the old adapter and its rows
                                // stay on screen even though addressList now points elsewhere.
                                addressList = bodyModel.getAddressEntityListModel();
                                if(addressList != null && addressList.size()>0){
                                    adapter = new MyAddressListAdapter(MyAddressListActivity.this,addressList);
                                    recyclerView.setAdapter(adapter);
                                }
                            }
                        }else{
                            Toast.makeText(MyAddressListActivity.this,headerModel.getRetMessage(),Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            // A failed request leaves the current list on screen and shows a short message.
            @Override
            public void onFailure(retrofit2.Call<MyAddressListReturnModel> call, Throwable t) {
                Toast.makeText(MyAddressListActivity.this,"网络请求失败",Toast.LENGTH_SHORT).show();
            }
        });
    }
}
