/*
 * Loads the list of venue types once in onCreate and shows it; tapping a type opens
 * VenueListActivity with that type's code and name, and the screening button opens it with code
 * "0". Both launches use request code 1001, and onActivityResult closes this screen and forwards
 * isFinish and goType upward when the child asks to finish. The adapter is created only once a
 * non-empty type list arrives, so until then the RecyclerView has a layout manager but no adapter.
 */
package com.galsarex.olympic.activity.venue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.adapter.venue.VenueSelectionAdapter;
import com.galsarex.olympic.model.base.HeaderModel;
import com.galsarex.olympic.model.venue.venueselection.VenueSelectionBodyModel;
import com.galsarex.olympic.model.venue.venueselection.VenueSelectionRequestModel;
import com.galsarex.olympic.model.venue.venueselection.VenueSelectionReturnModel;
import com.galsarex.olympic.model.venue.venueselection.VenueTypeListModel;
import com.galsarex.olympic.request.venue.VenueSelectionRequest;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 场馆列表界面
 */

public class VenueSelectionActivity extends BaseActivity {
    @BindView(R.id.top_title)
    TextView tvTitle;
    @BindView(R.id.back)
    LinearLayout back;
    /**
     * Hidden in initView, so screening() runs only if this view is shown again.
     */
    @BindView(R.id.right_screening)
    ImageView ivScreening;
    @BindView(R.id.rv_venue_selection)
    RecyclerView recyclerView;

    /**
     * Null until the first successful response with a non-empty type list.
     */
    private VenueSelectionAdapter adapter;

    //场馆类型数据
    private List<VenueTypeListModel> venueTypes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_venue_selection_fragment);

        initView();
    }

    private void initView(){
        tvTitle.setText(getString(R.string.venue_list_title));
        // The back view is forced visible and the screening icon hidden.
        back.setVisibility(View.VISIBLE);
        ivScreening.setVisibility(View.GONE);

        setupRecyclerView();
        loadVenueTypes();
    }

    //返回
    @OnClick(R.id.back)
    public void back(View view){
        finish();
    }

    //打开筛选选项
    @OnClick(R.id.right_screening)
    public void screening(View view){
        Intent intent = new Intent(this, VenueListActivity.class);
        // Code "0" is sent without venueTypeName, so VenueListActivity shows its default title.
        intent.putExtra("venueTypeCode", "0");
        startActivityForResult(intent, 1001);
    }

    private void setupRecyclerView(){
        // Only the layout manager is set here; the adapter is attached later, in onResponse.
        recyclerView.setLayoutManager(new LinearLayoutManager(VenueSelectionActivity.this,LinearLayoutManager.VERTICAL,false));
    }

    private void loadVenueTypes(){
        VenueSelectionRequest venueSelectionRequest = dataManager.createService(VenueSelectionRequest.class);
        Call<VenueSelectionReturnModel> venueSelectionCall = venueSelectionRequest.venueSelection(
                new VenueSelectionRequestModel()
        );
        venueSelectionCall.enqueue(new Callback<VenueSelectionReturnModel>() {
            @Override
            public void onResponse(Call<VenueSelectionReturnModel> call, Response<VenueSelectionReturnModel> response) {
                VenueSelectionReturnModel responseData = response.body();
                if(responseData == null){
                    return;
                }
                HeaderModel header = responseData.getHeader();
                if(header == null){
                    return;
                }
                // Only retStatus "0" is handled. Other statuses and null bodies or headers
                // leave the list empty without a message.
                if(header.getRetStatus() != null && "0".equals(header.getRetStatus())){
                    VenueSelectionBodyModel body = responseData.getBody();
                    // The field is replaced, so the click listener below reads from the list
                    // returned by this response.
                    venueTypes = body.getVenueTypeList();
                    // A success status with an empty or null type list shows the header's
                    // retMessage instead of a list.
                    if(venueTypes!=null && venueTypes.size()>0){
                        adapter = new VenueSelectionAdapter(VenueSelectionActivity.this, venueTypes);
                        adapter.setListener(new VenueSelectionAdapter.OnVenueItemListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(VenueSelectionActivity.this, VenueListActivity.class);
                                // position indexes venueTypes, the same list handed to the
                                // adapter.
                                intent.putExtra("venueTypeCode", venueTypes.get(position).getVenueTypeCode());
                                intent.putExtra("venueTypeName", venueTypes.get(position).getVenueTypeName());
                                startActivityForResult(intent, 1001);
                            }
                            @Override
                            public void onItemLongClick(View view, int position) {
                            }
                        });
                        recyclerView.setAdapter(adapter);
                    }else{
                        Toast.makeText(VenueSelectionActivity.this, header.getRetMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<VenueSelectionReturnModel> call, Throwable t) {
                // Transport failures show the throwable's message and leave the list empty.
                Toast.makeText(VenueSelectionActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1001:
                if (resultCode == 1001) {
                    // Only isFinish true from the child closes this screen; goType defaults to -1
                    // when absent and is passed upward with result code 1001.
                    if(data != null && data.getBooleanExtra("isFinish",false)){
                        Intent intent = getIntent();
                        intent.putExtra("isFinish", true);
                        intent.putExtra("goType", data.getIntExtra("goType",-1));
                        setResult(1001, intent);
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }
}
