/*
 * Prompts the user to buy a membership card. The purchase image opens MembershipCardListActivity
 * with a moduleType extra of "2" and then closes the dialog. The button is looked up and wired
 * inside onCreate right after setContentView.
 */
package com.galsarex.olympic.view.fancycoverflow.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.ticketsale.MembershipCardListActivity;

public class OrderVenuesDialog extends Dialog {

    private Context context;
    private ImageView purchaseButton;

    public OrderVenuesDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_venues_dialog);
        purchaseButton = (ImageView) findViewById(R.id.iv_immediately_purchase_membership_card);
        purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Built from the stored construction context, which is also the one that starts
                // the activity.
                Intent intent = new Intent(context, MembershipCardListActivity.class);
                intent.putExtra("moduleType", "2");
                context.startActivity(intent);
                dismiss();
            }
        });
    }
}
