/*
 * Connects RegisterOverActivity to its layout: it fills the activity's view fields from a root
 * view and sends clicks and cover-flow selections to the activity's handler methods. The
 * constructor does all the wiring. It keeps each view that has a listener so that `unbind` can
 * later remove those listeners and clear the activity's fields.
 */
package com.galsarex.olympic.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsarex.olympic.R;
import com.galsarex.olympic.view.fancycoverflow.FancyCoverFlow;

public class RegisterOverActivity_ViewBinding<T extends RegisterOverActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a second call is detected.
     */
    protected T target;

    /**
     * Each listener-bearing view is kept here because the target's fields are cleared during
     * unbind, and the listeners still have to be removed after that.
     */
    private View coverFlowView;
    private View sexManView;
    private View sexWomanView;
    private View randomNicknameView;
    private View heightView;
    private View weightView;
    private View registerView;

    @UiThread
    public RegisterOverActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field if the layout lacks the id
        // or the view has a different type.
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        target.height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'height'", TextView.class);
        target.weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'weight'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.fancy_cover_flow, "field 'coverFlow' and method 'selectUserHead'");
        target.coverFlow = Utils.castView(view, R.id.fancy_cover_flow, "field 'coverFlow'", FancyCoverFlow.class);
        coverFlowView = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                target.selectUserHead(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_man, "field 'sexMan' and method 'selectMan'");
        target.sexMan = Utils.castView(view, R.id.tv_man, "field 'sexMan'", TextView.class);
        sexManView = view;
        // Uses ButterKnife's debouncing listener, which drops a second click that arrives before
        // the first has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.selectMan(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_woman, "field 'sexWoman' and method 'selectWoman'");
        target.sexWoman = Utils.castView(view, R.id.tv_woman, "field 'sexWoman'", TextView.class);
        sexWomanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.selectWoman(view);
            }
        });

        // Some views only trigger a method and fill no field, so they are kept just for the
        // listener.
        view = Utils.findRequiredView(source, R.id.linearlayout_random_nickname, "method 'getRandomNickname'");
        randomNicknameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.getRandomNickname(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_height_view, "method 'getHeight'");
        heightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.getHeight(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_weight_view, "method 'getWeight'");
        weightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.getWeight(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_register_complete, "method 'registerOver'");
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.registerOver(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.editName = null;
        target.height = null;
        target.weight = null;
        target.coverFlow = null;
        target.sexMan = null;
        target.sexWoman = null;

        ((AdapterView<?>) coverFlowView).setOnItemSelectedListener(null);
        coverFlowView = null;
        sexManView.setOnClickListener(null);
        sexManView = null;
        sexWomanView.setOnClickListener(null);
        sexWomanView = null;
        randomNicknameView.setOnClickListener(null);
        randomNicknameView = null;
        heightView.setOnClickListener(null);
        heightView = null;
        weightView.setOnClickListener(null);
        weightView = null;
        registerView.setOnClickListener(null);
        registerView = null;

        this.target = null;
    }
}
