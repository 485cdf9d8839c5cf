/*
 * Connects an applicant row's twelve widgets to the fields of an
 * ApplicantListAdapter.ItemViewHolder, and later disconnects them. The constructor finds each view
 * by resource id inside the inflated row and casts it to that field's widget type. The quoted
 * field name is used in the error Utils raises when a view is absent. unbind nulls every field and
 * then the target, so it can run only once after construction.
 */
package com.galsarex.olympic.adapter.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;

public class ApplicantListAdapter$ItemViewHolder_ViewBinding<T extends ApplicantListAdapter.ItemViewHolder> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value is how unbind tells that
   * the bindings are already gone.
   */
  protected T target;

  /**
   * Every lookup is required, so the row layout must contain all twelve ids with matching widget
   * types, or construction fails before the holder can be used.
   */
  @UiThread
  public ApplicantListAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
    target.expandLayout = Utils.findRequiredViewAsType(source, R.id.expand_layout, "field 'expandLayout'", LinearLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.et_train_sign_up_user_name, "field 'userName'", EditText.class);
    target.sexRadioGroup = Utils.findRequiredViewAsType(source, R.id.train_sign_up_sex_rg, "field 'sexRadioGroup'", RadioGroup.class);
    target.manRadioButton = Utils.findRequiredViewAsType(source, R.id.rb_train_sign_up_man, "field 'manRadioButton'", RadioButton.class);
    target.womanRadioButton = Utils.findRequiredViewAsType(source, R.id.rb_train_sign_up_woman, "field 'womanRadioButton'", RadioButton.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.et_train_sign_up_phone_number, "field 'phoneNumber'", EditText.class);
    target.IDNumber = Utils.findRequiredViewAsType(source, R.id.et_train_sign_up_id_number, "field 'IDNumber'", EditText.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.et_train_age, "field 'age'", EditText.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.spinner_level, "field 'level'", Spinner.class);
    target.expandBtn = Utils.findRequiredViewAsType(source, R.id.expand_btn, "field 'expandBtn'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Reached on a second unbind, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLayout = null;
    target.titleInfo = null;
    target.expandLayout = null;
    target.userName = null;
    target.sexRadioGroup = null;
    target.manRadioButton = null;
    target.womanRadioButton = null;
    target.phoneNumber = null;
    target.IDNumber = null;
    target.age = null;
    target.level = null;
    target.expandBtn = null;

    // Dropping the reference stops the binding from holding the holder and its views after
    // unbinding.
    this.target = null;
  }
}
