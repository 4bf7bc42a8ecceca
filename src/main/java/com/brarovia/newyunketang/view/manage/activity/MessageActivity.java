/*
 * Shows two message lists in tabs, school and system, each a MessageFragment told its type through
 * its arguments bundle. initViews gives the pager a MessagePagerAdapter and links the tab strip to
 * it, so the tab titles come from getPageTitle.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brarovia.newyunketang.view.manage.fragment.MessageFragment;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.google.android.material.tabs.TabLayout;

import app.base.BaseActivity;

/**
 * Messages: school messages (type 0) and system messages (type 1), one MessageFragment each.
 */
public class MessageActivity extends BaseActivity {

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_tab_pager;
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void initViews() {
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new MessagePagerAdapter(getSupportFragmentManager()));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public class MessagePagerAdapter extends FragmentPagerAdapter {

        public MessagePagerAdapter(FragmentManager fm) {
            // With this behaviour only the page on screen has its fragment resumed; the other page
            // stays at most started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            // Fixed at two pages, matching the two titles and the two message types.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 is the school tab and any other position is the system tab.
            return getString(position == 0 ? R.string.message_type_school : R.string.message_type_system);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the manager has no fragment for that page
            // yet. The page position doubles as the message type, 0 for school and 1 for system.
            MessageFragment fragment = new MessageFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(MessageFragment.EXTRA_MESSAGE_TYPE, position);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
