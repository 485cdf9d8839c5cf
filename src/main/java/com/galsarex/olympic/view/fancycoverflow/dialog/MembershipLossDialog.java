/*
 * Shows a fixed membership-loss notice whose only button, the confirm image, closes it. onCreate
 * inflates the layout before initViews looks that button up.
 */
package com.galsarex.olympic.view.fancycoverflow.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.galsarex.olympic.R;

public class MembershipLossDialog extends Dialog implements View.OnClickListener{
    private Context context;
    private ImageView confirmView;

    public MembershipLossDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.membership_loss_reporting_dialog);
        initViews();
    }

    private void initViews() {
        confirmView = (ImageView) findViewById(R.id.iv_confirm);
        confirmView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the confirm image is wired to this listener, so the default branch is not reached
        // from this class.
        switch (v.getId()){
            case R.id.iv_confirm:
                dismiss();
                break;
            default:
                break;
        }
    }
}
