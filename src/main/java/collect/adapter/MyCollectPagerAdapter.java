/*
 * Supplies the pages of a view pager, one MyCollectFragment per lesson type, each handed its type
 * as a string argument. A page is created on its first request and kept in an array, so later
 * requests for that position return the same instance. The titles given at construction set both
 * the page count and the tab labels.
 */
package collect.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.view.myCollect.fragment.MyCollectFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class MyCollectPagerAdapter extends FragmentPagerAdapter {

    public String[] titles;

    /**
     * Sized for three pages, so titles must have at most three entries for getItem to stay in
     * range.
     */
    public final Fragment[] fragments = new Fragment[3];

    public MyCollectPagerAdapter(FragmentManager fm, String[] titles) {
        // Only the visible page is moved to the resumed state; the others stay at most started.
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
        Bundle bundle = new Bundle();
        if (fragments[position] == null) {
            // Position fixes the lesson type: 0 record, 1 live, 2 class, so titles must be given
            // in that order to label the right pages.
            switch (position) {
                case 0:
                    fragments[position] = new MyCollectFragment();
                    bundle.putString("MyCollectRecordLessonFragment_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_RECORD.getLessonType());
                    fragments[position].setArguments(bundle);
                    break;

                case 1:
                    fragments[position] = new MyCollectFragment();
                    bundle.putString("MyCollectRecordLessonFragment_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_LIVE.getLessonType());
                    fragments[position].setArguments(bundle);
                    break;

                case 2:
                    fragments[position] = new MyCollectFragment();
                    bundle.putString("MyCollectRecordLessonFragment_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_CLASS.getLessonType());
                    fragments[position].setArguments(bundle);
                    break;
            }
        }

        return fragments[position];
    }
}
