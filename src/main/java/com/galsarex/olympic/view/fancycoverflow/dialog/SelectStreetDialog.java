/*
 * Shows the towns passed in by the caller as a vertical list, lets the user tap one as the
 * selection and reports it through StreetSelectListener when confirm is pressed. onCreate inflates
 * the layout, looks up the views, gives the RecyclerView a LinearLayoutManager and only then
 * builds the SelectStreetAdapter. The adapter's item clicks record the tapped town's title and
 * code. Confirm dismisses the dialog and passes those two values on.
 */
package com.galsarex.olympic.view.fancycoverflow.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galsarex.olympic.R;
import com.galsarex.olympic.adapter.mine.SelectStreetAdapter;
import com.galsarex.olympic.model.mine.townask.TownListModel;

import java.util.List;

public class SelectStreetDialog extends Dialog implements View.OnClickListener {

    private RecyclerView recyclerView;
    private BGARefreshLayout refreshLayout;
    /**
     * The towns the caller got from the server for the chosen district.
     */
    private List<TownListModel> towns;
    private SelectStreetAdapter adapter;
    /**
     * Stays null until a row is tapped, so confirming without a tap passes a null title and code
     * to the listener.
     */
    private String selectedTitle;
    private String selectedCode;
    private Context context;
    private Button confirmButton;
    private StreetSelectListener listener;

    public SelectStreetDialog(Context context, int themeResId, List<TownListModel> towns, StreetSelectListener listener) {
        super(context, themeResId);
        this.context = context;
        this.towns = towns;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_area_dialog);
        initViews();
        // The layout manager is set here, before loadTowns attaches the adapter.
        setupRecyclerView();
        loadTowns();
    }

    public void initViews() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.bga_select_area);
        recyclerView = (RecyclerView) findViewById(R.id.rv_select_area);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);
    }

    public void loadTowns(){
        // Click positions index this dialog's towns list, so the adapter's rows must follow the
        // list's order.
        adapter = new SelectStreetAdapter(context, towns);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SelectStreetAdapter.SelectStreetItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The title and code are recorded. notifyDataSetChanged redraws every row, so the
                // old highlight clears.
                selectedTitle = towns.get(position).getTownTitle();
                selectedCode = towns.get(position).getTownCode();
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                dismiss();
                // The dialog is dismissed before the callback; the tag is the confirm button's id
                // name.
                listener.onStreetSelected("btn_confirm", selectedTitle, selectedCode);
                break;
            default:
                break;
        }
    }

    /**
     * Called once per confirm tap, with the title and code of the last tapped town.
     */
    public interface StreetSelectListener {
        void onStreetSelected(String tag, String title, String code);
    }
}
