/*
 * The back view closes the menu. Both entry rows pass through openCardList, so the launch of
 * MembershipCardListActivity and its request code are set in one place. When the card list returns
 * result 1001 with isFinish set, this screen copies isFinish and goType into its own result and
 * finishes, continuing the close that starts after a payment.
 */
package com.galsarex.olympic.activity.ticketsale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;

/**
 * 票务销售入口：批量购票（moduleType "1"）与会员卡购买（moduleType "2"）
 */
public class TicketSaleListActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_sale_list);
        tvTitle.setText(getString(R.string.ticket_sale));
    }

    @OnClick(R.id.rl_ticket_sale_bulk_purchase)
    public void bulkPurchase(View view) {
        openCardList("1");
    }

    @OnClick(R.id.rl_ticket_sale_membership_card)
    public void membershipCard(View view) {
        openCardList("2");
    }

    /**
     * moduleType is the only extra sent; MembershipCardListActivity receives "1" or "2" depending
     * on the row tapped.
     */
    private void openCardList(String moduleType) {
        Intent intent = new Intent(this, MembershipCardListActivity.class);
        intent.putExtra("moduleType", moduleType);
        // Request code 1001 ties this launch to the case in onActivityResult.
        startActivityForResult(intent, 1001);
    }

    @OnClick(R.id.back)
    public void back(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1001:
                // Each check guards a case that keeps the menu open: a different result code, null
                // data, or isFinish absent or false.
                if (resultCode == 1001) {
                    if (data != null) {
                        boolean isFinish = data.getBooleanExtra("isFinish", false);
                        if (isFinish) {
                            Intent intent = getIntent();
                            // goType falls back to -1 when the returning screen did not set it.
                            intent.putExtra("goType", data.getIntExtra("goType", -1));
                            intent.putExtra("isFinish", true);
                            setResult(1001, intent);
                            finish();
                        }
                    }
                }
                break;
        }
    }
}
