/*
 * Hosts the app's four main screens as tabs: a FragmentSwitcher shows one of the fragments in
 * tab_content according to the checked button of radio_group. The tab listener stores each newly
 * checked id in checkedId. onBackPressed reads that id, so Back on any other tab first returns to
 * the main tab, and only Back on the main tab leaves the activity. Activity results are passed on
 * to whichever fragment the switcher currently shows.
 */
package com.galsarex.olympic.activity.main;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galsarex.olympic.R;
import com.galsarex.olympic.adapter.main.FragmentSwitcher;
import com.galsarex.olympic.fragment.main.MainMineFragment;
import com.galsarex.olympic.fragment.main.MainNavigationFragment;
import com.galsarex.olympic.fragment.main.MainVenueSelectionFragment;
import com.galsarex.olympic.fragment.main.NewMainHomePageFragment;

import java.util.ArrayList;
import java.util.List;

public class MainFragmentActivity extends FragmentActivity {
    private RadioGroup radioGroup;
    private RadioButton mainTabButton;
    private FragmentSwitcher tabAdapter;
    /**
     * Id of the checked tab button; starts as the main tab's id and is afterwards changed only by
     * the tab listener.
     */
    private int checkedId;

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_fragment_activity);
        // The list is created empty with each instance, so the four fragments are added once, in
        // the order the switcher receives them.
        if (fragments != null && fragments.size() == 0) {

            fragments.add(new NewMainHomePageFragment());
            fragments.add(new MainNavigationFragment());
            fragments.add(new MainVenueSelectionFragment());
            fragments.add(new MainMineFragment());
        }

        radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        tabAdapter = new FragmentSwitcher(this, fragments, R.id.tab_content, radioGroup);

        tabAdapter.setOnTabSelectedListener(new FragmentSwitcher.OnTabSelectedListener() {
            @Override
            public void onTabSelected(RadioGroup group, int checkedId, int previousChecked) {
                System.out.println("Extra---- " + previousChecked + " checked!!! ");
                MainFragmentActivity.this.checkedId = checkedId;
            }
        });

        mainTabButton = (RadioButton) findViewById(R.id.main_fragment_bottom_main);
        checkedId = mainTabButton.getId();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        if (checkedId == mainTabButton.getId()) {
            super.onBackPressed();
        } else {
            checkMainTab();
        }
    }

    public void checkMainTab() {
        radioGroup.check(mainTabButton.getId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result, whatever its request code, to the fragment the switcher currently
        // shows.
        tabAdapter.getCurrentFragment().onActivityResult(requestCode,resultCode,data);
    }
}
