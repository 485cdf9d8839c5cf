/*
 * Connects the member-center activity's fields to views found in source, and routes clicks on two
 * views to the activity's gradeRule and back methods; unbind later undoes all of this. The
 * constructor must run first, because it stores target and the two clickable views that unbind
 * needs. unbind nulls every bound field, detaches both listeners and clears target, so it can
 * succeed only once.
 */
package com.galsarex.olympic.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;
import com.galsarex.olympic.view.fancycoverflow.MyGridView;

public class MemberCenterActivity_ViewBinding<T extends MemberCenterActivity> implements Unbinder {
  protected T target;

  /**
   * Kept here rather than read back from target, because unbind nulls target.tvGradeRule before it
   * detaches this view's listener.
   */
  private View viewTopButton;

  /**
   * The back view has no field on the activity, so this is the only reference unbind can use to
   * detach its listener.
   */
  private View viewBack;

  @UiThread
  public MemberCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the tvGradeRule field and the gradeRule click handler, and the
    // description names both, so a missing top_button view reports each use.
    view = Utils.findRequiredView(source, R.id.top_button, "field 'tvGradeRule' and method 'gradeRule'");
    target.tvGradeRule = Utils.castView(view, R.id.top_button, "field 'tvGradeRule'", TextView.class);
    viewTopButton = view;
    // DebouncingOnClickListener drops rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gradeRule();
      }
    });
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_member_center_vip_level, "field 'tvClassName'", TextView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_vip_center_my_head, "field 'ivUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_member_center_name, "field 'tvUserName'", TextView.class);
    target.tvGrowthValue = Utils.findRequiredViewAsType(source, R.id.tv_membercenter_experience, "field 'tvGrowthValue'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_membercenter_jifen, "field 'tvIntegral'", TextView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_center_level_name, "field 'tvMemberName'", TextView.class);
    target.pbMemberCenter = Utils.findRequiredViewAsType(source, R.id.pb_member_center_level_progress, "field 'pbMemberCenter'", ProgressBar.class);
    target.tvMembershipGrade = Utils.findRequiredViewAsType(source, R.id.tv_vip_center_lever, "field 'tvMembershipGrade'", TextView.class);
    target.tvCurrentLevelGrowthValue = Utils.findRequiredViewAsType(source, R.id.tv_vip_center_growth_value, "field 'tvCurrentLevelGrowthValue'", TextView.class);
    target.tvNeedToGrow = Utils.findRequiredViewAsType(source, R.id.tv_vip_center_need_growth_value, "field 'tvNeedToGrow'", TextView.class);
    target.gvMyPrerogative = Utils.findRequiredViewAsType(source, R.id.gv_my_prerogative, "field 'gvMyPrerogative'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or any call after target was cleared, fails here instead of dereferencing
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvGradeRule = null;
    target.tvClassName = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvGrowthValue = null;
    target.tvIntegral = null;
    target.tvMemberName = null;
    target.pbMemberCenter = null;
    target.tvMembershipGrade = null;
    target.tvCurrentLevelGrowthValue = null;
    target.tvNeedToGrow = null;
    target.gvMyPrerogative = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    viewTopButton.setOnClickListener(null);
    viewTopButton = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
