/*
 * Tab page that lists venue types fetched from the server. onActivityCreated sets up the toolbar
 * and list and calls loadVenueTypes, whose Retrofit callback fills venueTypes and attaches a
 * VenueSelectionAdapter; tapping a row opens VenueListActivity for that type with request code
 * 1001. A 1001 result that reports a finished order with goType 1 leads on to MyOrderListActivity.
 */
package com.galsarex.olympic.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.mine.MyOrderListActivity;
import com.galsarex.olympic.activity.venue.VenueListActivity;
import com.galsarex.olympic.adapter.venue.VenueSelectionAdapter;
import com.galsarex.olympic.fragment.base.BaseFragment;
import com.galsarex.olympic.manager.RetrofitClient;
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
 * 场馆预订（主界面第三个标签）：场馆类型列表，点选打开该类型的场馆列表
 */
public class MainVenueSelectionFragment extends BaseFragment {

    protected View rootView;
    @BindView(R.id.top_title)
    TextView tvTitle;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.right_screening)
    ImageView ivScreening;
    @BindView(R.id.rv_venue_selection)
    RecyclerView recyclerView;

    private VenueSelectionAdapter adapter;

    //场馆类型数据
    private List<VenueTypeListModel> venueTypes = new ArrayList<>();

    /**
     * Fragments need a public no-argument constructor because the system recreates them by
     * reflection.
     */
    public MainVenueSelectionFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.main_venue_selection_fragment, container, false);
        // Fills the @BindView fields from rootView; onActivityCreated relies on them being set.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvTitle.setText(getString(R.string.venue_list_title));
        back.setVisibility(View.GONE);
        ivScreening.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        loadVenueTypes();
    }

    private void loadVenueTypes() {
        // The request body has no fields; the call runs asynchronously and Retrofit delivers the
        // callback on the Android main thread, which lets it touch views.
        VenueSelectionRequest venueSelectionRequest = RetrofitClient.getInstance().createService(VenueSelectionRequest.class);
        Call<VenueSelectionReturnModel> venueSelectionCall = venueSelectionRequest.venueSelection(
                new VenueSelectionRequestModel()
        );
        venueSelectionCall.enqueue(new Callback<VenueSelectionReturnModel>() {
            @Override
            public void onResponse(Call<VenueSelectionReturnModel> call, Response<VenueSelectionReturnModel> response) {
                VenueSelectionReturnModel responseData = response.body();
                // Retrofit gives a null body for a non-2xx answer; that case and a missing header
                // end silently with nothing shown.
                if (responseData == null || responseData.getHeader() == null) {
                    return;
                }
                HeaderModel header = responseData.getHeader();
                // Constant-first equals keeps a null retStatus from throwing; any status other
                // than "0" is dropped without a message.
                if ("0".equals(header.getRetStatus())) {
                    VenueSelectionBodyModel body = responseData.getBody();
                    // The field is replaced by the server's list, and the click handler reads the
                    // field at click time, so positions index the same list the adapter shows.
                    venueTypes = body.getVenueTypeList();
                    if (venueTypes != null && venueTypes.size() > 0) {
                        adapter = new VenueSelectionAdapter(getActivity(), venueTypes);
                        adapter.setListener(new VenueSelectionAdapter.OnVenueItemListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(getActivity(), VenueListActivity.class);
                                intent.putExtra("venueTypeCode", venueTypes.get(position).getVenueTypeCode());
                                intent.putExtra("venueTypeName", venueTypes.get(position).getVenueTypeName());
                                // Started with request code 1001, the same code onActivityResult
                                // below handles.
                                getActivity().startActivityForResult(intent, 1001);
                            }

                            @Override
                            public void onItemLongClick(View view, int position) {
                            }
                        });
                        recyclerView.setAdapter(adapter);
                    } else {
                        // An empty or null list counts as an error, so the server's message is
                        // shown instead of an empty page.
                        Toast.makeText(getActivity(), header.getRetMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<VenueSelectionReturnModel> call, Throwable t) {
                // The call may fail after the fragment has left its activity; without this check
                // makeText would get a null context.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), t.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1001:
                if (resultCode == 1001 && data != null) {
                    boolean isFinish = data.getBooleanExtra("isFinish", false);
                    int goType = data.getIntExtra("goType", -1);
                    if (isFinish) {
                        // Only goType 1 leads anywhere; the default -1 and any other value do
                        // nothing, e.g. isFinish true with goType 1 opens the order list.
                        switch (goType) {
                            case 1:
                                Intent myOrderListIntent = new Intent(getActivity(), MyOrderListActivity.class);
                                getActivity().startActivity(myOrderListIntent);
                                break;
                        }
                    }
                }
                break;
        }
    }
}
