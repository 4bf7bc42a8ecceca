/*
 * Supplies the order-list pages to a ViewPager: titles drive the page count and labels, and each
 * page is a MyOrderFragment created on first request and cached in fragments. Positions 0, 1 and 2
 * pass order status 0, 1 and 99 as the fragment argument.
 */
package ui.myorder.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.brarovia.newyunketang.view.myOrder.fragment.MyOrderFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class MyOrderPagerAdapter extends FragmentPagerAdapter {

    /**
     * Fixed at three slots, so titles must not have more than three entries or getItem would index
     * past the array.
     */
    public final Fragment[] fragments = new Fragment[3];
    public String[] titles;

    public MyOrderPagerAdapter(FragmentManager fm, String[] titles) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state; the others stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        Bundle arguments = new Bundle();
        if (fragments[position] == null) {
            switch (position) {
                case 0:
                    fragments[position] = new MyOrderFragment();
                    arguments.putInt("MyOrderFragment_EXTRA_ORDER_STATUS", 0);
                    fragments[position].setArguments(arguments);
                    break;
                case 1:
                    fragments[position] = new MyOrderFragment();
                    arguments.putInt("MyOrderFragment_EXTRA_ORDER_STATUS", 1);
                    fragments[position].setArguments(arguments);
                    break;
                case 2:
                    fragments[position] = new MyOrderFragment();
                    arguments.putInt("MyOrderFragment_EXTRA_ORDER_STATUS", 99);
                    fragments[position].setArguments(arguments);
                    break;
            }
        }
        return fragments[position];
    }
}
