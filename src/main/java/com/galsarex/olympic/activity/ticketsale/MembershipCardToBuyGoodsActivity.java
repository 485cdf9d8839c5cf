/*
 * Lists the packages on sale for one card, lets the user pick one, and turns the pick into an
 * order that continues to PayTypeActivity. The cardId, cardName, cardCode and orgCode extras from
 * the starting intent feed both the package query and the order. The adapter and this screen share
 * goods: loadGoods appends to it, and a grid tap stores the chosen package in selectedGood, shows
 * its discountPrice as the total and marks the cell. submitOrder needs a selection. When the order
 * is created, orderListener opens the payment type screen, and a returned result 1001 with
 * isFinish set is passed up before this screen finishes.
 */
package com.galsarex.olympic.activity.ticketsale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.activity.payment.PayTypeActivity;
import com.galsarex.olympic.adapter.ticketsale.MembershipCardToBuyGoodsAdapter;
import com.galsarex.olympic.createorder.CreateOrderApi;
import com.galsarex.olympic.model.base.HeaderModel;
import com.galsarex.olympic.model.createorder.CreateOrderBodyModel;
import com.galsarex.olympic.model.createorder.CreateOrderRequestModel;
import com.galsarex.olympic.model.createorder.GoodOrderList;
import com.galsarex.olympic.model.sugar.login.LoginModel;
import com.galsarex.olympic.model.ticketsale.querysalecardpricelist.QuerySaleCardPriceListBodyModel;
import com.galsarex.olympic.model.ticketsale.querysalecardpricelist.QuerySaleCardPriceListRequestModel;
import com.galsarex.olympic.model.ticketsale.querysalecardpricelist.QuerySaleCardPriceListReturnModel;
import com.galsarex.olympic.model.ticketsale.querysalecardpricelist.SaleCardPriceListModel;
import com.galsarex.olympic.request.ticketsale.QuerySaleCardPriceListRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit_rx.http.HttpManager;
import retrofit_rx.listener.HttpOnNextListener;

/**
 * 会员卡套餐选择与购买界面
 */
public class MembershipCardToBuyGoodsActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView tvTitle;
    @BindView(R.id.gv_membership_card_to_buy_goods)
    GridView gvGoods;
    @BindView(R.id.tv_membership_card_to_buy_goods_total_price)
    TextView tvTotalPrice;

    /**
     * The adapter is given this same list object, so entries must be added to it in place and
     * followed by notifyDataSetChanged; assigning a new list would leave the adapter showing the
     * old one.
     */
    private List<SaleCardPriceListModel> goods = new ArrayList<>();
    private MembershipCardToBuyGoodsAdapter adapter;
    // 选中的套餐；originalPrice 是套餐的金额/次数/天数，discountPrice 是售价
    private SaleCardPriceListModel selectedGood;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership_card_to_buy_goods);
        tvTitle.setText(getIntent().getStringExtra("cardName"));
        // Until a package is picked, the total shows 0 between the total label and the unit
        // string.
        tvTotalPrice.setText(getString(R.string.total) + "0" + getString(R.string.price_company));
        adapter = new MembershipCardToBuyGoodsAdapter(this, goods);
        gvGoods.setAdapter(adapter);
        gvGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used directly as an index into goods, the list handed to the
                // adapter.
                selectedGood = goods.get(position);
                // The total shows the sale price. For a package with discountPrice 200, it reads
                // the total label, then 200, then price_company.
                tvTotalPrice.setText(getString(R.string.total) + selectedGood.getDiscountPrice() + getString(R.string.price_company));
                adapter.setSelectedPosition(position);
                // The grid is redrawn after the selected position changes, so the mark moves to
                // the tapped cell.
                adapter.notifyDataSetChanged();
            }
        });
        // loadGoods is called only here, so the list is filled once per screen and repeated
        // appends cannot duplicate entries.
        loadGoods();
    }

    /**
     * 查询该卡可购买的套餐
     */
    private void loadGoods() {
        dataManager.createService(QuerySaleCardPriceListRequest.class).querySaleCardPriceList(
                new QuerySaleCardPriceListRequestModel(getIntent().getStringExtra("cardId"))).enqueue(new Callback<QuerySaleCardPriceListReturnModel>() {
            @Override
            public void onResponse(Call<QuerySaleCardPriceListReturnModel> call, Response<QuerySaleCardPriceListReturnModel> response) {
                QuerySaleCardPriceListReturnModel model = response.body();
                if (model != null) {
                    HeaderModel header = model.getHeader();
                    if (header != null) {
                        if ("0".equals(header.getRetStatus())) {
                            QuerySaleCardPriceListBodyModel body = model.getBody();
                            // A null body or a null list leaves the grid empty with no message.
                            if (body != null && body.getSaleCardPriceList() != null) {
                                goods.addAll(body.getSaleCardPriceList());
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // When the status is not "0", the server's message is shown and the
                            // grid stays empty.
                            Toast.makeText(getApplicationContext(), header.getRetMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<QuerySaleCardPriceListReturnModel> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "套餐加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 提交订单
     */
    @OnClick(R.id.iv_membership_card_to_buy_goods_submit_order)
    public void submitOrder(View view) {
        // This guard keeps the order from being built from a null package when nothing has been
        // tapped yet.
        if (selectedGood == null) {
            Toast.makeText(getApplicationContext(), "请先选择一个商品", Toast.LENGTH_SHORT).show();
            return;
        }
        String cardId = getIntent().getStringExtra("cardId");
        List<GoodOrderList> goodOrderList = new ArrayList<>();
        // The order carries exactly one line, built from the selected package. Its discountPrice
        // fills both price arguments here and both total arguments of the order below, so a
        // package with discountPrice 200 gives a line and an order both priced 200.
        goodOrderList.add(new GoodOrderList(cardId, selectedGood.getGoodId(), "", selectedGood.getGoodType(),
                selectedGood.getDiscountPrice(), selectedGood.getDiscountPrice(), selectedGood.getCardName(), "1",
                getIntent().getStringExtra("cardCode")));
        // LoginModel.first is used without a null check, so a stored login is a precondition for
        // submitting.
        CreateOrderRequestModel model = new CreateOrderRequestModel(LoginModel.first(LoginModel.class).getUserId(),
                goodOrderList, "2", cardId, getIntent().getStringExtra("cardName"), getIntent().getStringExtra("orgCode"),
                selectedGood.getDiscountPrice(), selectedGood.getDiscountPrice(), "0");
        CreateOrderApi createOrderApi = new CreateOrderApi(orderListener, this);
        createOrderApi.setRequest(model);
        HttpManager.getInstance().doHttpDeal(createOrderApi);
    }

    HttpOnNextListener orderListener = new HttpOnNextListener() {
        @Override
        public void onNext(Object o) {
            // The cast expects the create-order API to deliver a CreateOrderBodyModel; a null
            // payload opens nothing.
            CreateOrderBodyModel body = (CreateOrderBodyModel) o;
            if (body != null) {
                Intent intent = new Intent(MembershipCardToBuyGoodsActivity.this, PayTypeActivity.class);
                intent.putExtra("orgCode", getIntent().getStringExtra("orgCode"));
                intent.putExtra("bookNumber", body.getBookNumber());
                intent.putExtra("price", body.getTotalAmount());
                intent.putExtra("paySource", "2");
                // Both lists are cast to Serializable for putExtra, so the list objects the body
                // returns must be serializable at run time, or the cast throws ClassCastException.
                intent.putExtra("payTypeList", (Serializable) body.getPayTypeList());
                intent.putExtra("couponList", (Serializable) body.getCouponList());
                // Request code 1001 pairs this launch with the case in onActivityResult.
                startActivityForResult(intent, 1001);
            }
        }
    };

    @OnClick(R.id.back)
    public void back(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1001:
                // If the payment chain returns result 1001 with isFinish true and goType 1, this
                // screen copies both values into its own result and finishes. Any other result
                // keeps it open, so another package can be chosen.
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
}
