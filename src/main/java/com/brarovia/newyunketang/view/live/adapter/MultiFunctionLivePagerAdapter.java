/*
 * Builds the tab pages of the live player's pager once, in the constructor: an optional courseware
 * page, an introduction page and two chat pages that differ only by a chat-type argument.
 * ButterKnife fills the tab titles before the loop, and liveTabName[i] is paired with
 * fragmentClasses[i], so the string array needs at least four entries in the same order. getItem
 * and getCount read only the tabs list built here.
 */
package com.brarovia.newyunketang.view.live.adapter;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindArray;
import butterknife.ButterKnife;

import com.brarovia.newyunketang.view.live.fragment.LiveChatFragment;
import com.brarovia.newyunketang.view.live.fragment.LiveDetailIntroduceFragment;
import com.brarovia.newyunketang.view.live.fragment.LivePPTSwitchFragment2;
import com.brarovia.newyunketang.yunxixueyuan.R;

import java.util.ArrayList;

/**
 * 直播互动功能适配器
 */
public class MultiFunctionLivePagerAdapter extends FragmentPagerAdapter {
    /**
     * Pairs a created fragment with the title taken from the resource array for its slot.
     */
    public static class TabInfo {
        public Fragment fragment;
        public String title;

        public TabInfo(Fragment fragment, String title) {
            this.fragment = fragment;
            this.title = title;
        }
    }

    @BindArray(R.array.live_play_tab_name)
    public String[] liveTabName;

    public Class<?>[] fragmentClasses = {
            LivePPTSwitchFragment2.class,
            LiveDetailIntroduceFragment.class,
            LiveChatFragment.class,
            LiveChatFragment.class,
    };

    public ArrayList<TabInfo> tabs = new ArrayList<>();

    public MultiFunctionLivePagerAdapter(FragmentManager fm,
                                         AppCompatActivity activity,
                                         boolean hasPPT2/*是否有课件*/) {
        // With this behaviour, only the page on screen reaches the resumed state and neighbouring
        // pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // This has to run before the loop, because the loop reads liveTabName.
        ButterKnife.bind(this, activity);
        if (this.tabs.size() > 0) {
            this.tabs.clear();
        }
        // Slots 0 and 1 receive this same empty bundle. Slots 2 and 3 each get a new bundle
        // holding chat type 0 or 1.
        Bundle bundle = new Bundle();
        for (int i = 0; i < fragmentClasses.length; i++) {
            // Without courseware the list has three pages, so every later page sits one position
            // lower than its index in fragmentClasses.
            if (i == 0 && !hasPPT2) {//考满足条件加载“课件”Fragment
                continue;
            }
            if (i == 2) {
                bundle = new Bundle();
                bundle.putInt("LiveChatFragment_EXTRA_CHAT_TYPE", 0);
            } else if (i == 3) {
                bundle = new Bundle();
                bundle.putInt("LiveChatFragment_EXTRA_CHAT_TYPE", 1);
            }
            // Fragments are created through the manager's FragmentFactory from the class name.
            Fragment fragment = fm.getFragmentFactory().instantiate(fragmentClasses[i].getClassLoader(),
                    fragmentClasses[i].getName());
            fragment.setArguments(bundle);
            this.tabs.add(new TabInfo(fragment, liveTabName[i]));
        }


    }

    @Override
    public Fragment getItem(int position) {
        return tabs.get(position).fragment;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }
}
