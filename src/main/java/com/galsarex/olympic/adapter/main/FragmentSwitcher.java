/*
 * Switches the fragment shown in one container when a RadioGroup child is checked, adding each
 * fragment once and then toggling it with show and hide instead of replacing it. The constructor
 * puts the first fragment in place and only then registers itself on the group. On a check, the
 * checked child's index in the group selects both the fragment in the list and its tag, so the
 * children must be ordered like the list. The old fragment is paused, the new one added or
 * resumed, every fragment shown or hidden, and currentIndex updated last; slide direction comes
 * from comparing the target index with currentIndex.
 */
package com.galsarex.olympic.adapter.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.galsarex.olympic.R;

import java.util.List;

/**
 * 通过RadioGroup切换Fragment
 * Fragment切换完成后只会隐藏,不会进行销毁
 */
public class FragmentSwitcher implements RadioGroup.OnCheckedChangeListener
{
    // 管理所有的Fragment
    private List<Fragment> fragments;
    // 当前Fragment所在的索引
    private int currentIndex;
    // 转换显示Fragment的activity
    private FragmentActivity activity;
    // 显示Fragment的容器id
    private int containerId;
    // 标签页选中的监听事件
    private OnTabSelectedListener tabSelectedListener;

    public FragmentSwitcher(FragmentActivity activity, List<Fragment> fragments, int containerId, RadioGroup group)
    {
        this.fragments = fragments;
        this.activity = activity;
        this.containerId = containerId;

        // The list must hold at least one fragment, and currentIndex starts at 0 to match this
        // first page. An already added fragment is only resumed, not added again.
        FragmentTransaction transaction = activity.getSupportFragmentManager()
                .beginTransaction();
        // 默认显示第一页
        if (fragments.get(0).isAdded())
        {
            fragments.get(0).onResume();
        }
        else
        {
            transaction.add(containerId, fragments.get(0), "homepage");
        }
        transaction.commit();

        group.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        for (int i = 0; i < group.getChildCount(); i++)
        {
            if (group.getChildAt(i).getId() == checkedId)
            {
                String tag;
                // Children at index 4 or above get an empty tag.
                switch (i)
                {
                    case 0:
                        tag = "homepage";
                        break;
                    case 1:
                        tag = "navigation";
                        break;
                    case 2:
                        tag = "venues";
                        break;
                    case 3:
                        tag = "mine";
                        break;
                    default:
                        tag = "";
                        break;
                }

                Fragment fragment = fragments.get(i);  // 获取当前Fragment
                // Created before showFragment updates currentIndex, so direction is judged against
                // the tab being left: going from 1 to 3 slides left, from 3 to 1 slides right.
                FragmentTransaction ft = createAnimatedTransaction(i);  // 获取一个带动画效果的事务

                // Paused while currentIndex still points at the old tab.
                getCurrentFragment().onPause();  // 暂停当前Fragment的操作
                if (fragment.isAdded())
                {  // 判断Fragment是否已经添加（如果已经添加过，则不再加载）
                    fragment.onResume();  // 启动Fragment
                }
                else
                {
                    // 添加Fragment
                    ft.add(containerId, fragment, tag);
                }

                showFragment(i);  // 显示当前要显示的Fragment

                ft.commit();
                // 如果监听不为空，则将事件的处理交给它来实现
                if (tabSelectedListener != null)
                {
                    // The listener gets the child index, which is also the fragment's index in the
                    // list.
                    tabSelectedListener.onTabSelected(group, checkedId, i);
                }
            }
        }
    }

    /**
     * 显示与切换指定索引位置的Fragment(切换与当前显示Fragment)
     *
     * @param index 在fragment集合中的索引位置
     */
    private void showFragment(int index)
    {
        // 遍历集合
        for (int i = 0; i < fragments.size(); i++)
        {
            Fragment fragment = fragments.get(i);
            // Each fragment gets its own committed transaction, all animated against the old
            // currentIndex because it changes only after the loop.
            FragmentTransaction ft = createAnimatedTransaction(index);
            if (index == i)
            {
                ft.show(fragment);
            }
            else
            {
                ft.hide(fragment);
            }
            ft.commit();
        }
        currentIndex = index;  // 更新索引
    }

    private FragmentTransaction createAnimatedTransaction(int index)
    {
        FragmentTransaction ft = activity.getSupportFragmentManager()
                .beginTransaction();
        // Equal indexes take the right-slide pair.
        if (index > currentIndex)
        {
            ft.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out);
        }
        else
        {
            ft.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out);
        }
        return ft;
    }

    /**
     * 获取当前正在显示的Fragment
     *
     * @return Fragment 类型
     */
    public Fragment getCurrentFragment()
    {
        return fragments.get(currentIndex);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener)
    {
        this.tabSelectedListener = listener;
    }

    // 切换Fragment的监听器
    public static class OnTabSelectedListener
    {
        public void onTabSelected(RadioGroup group, int checkedId, int currentSelectedTab)
        {
        }
    }
}
