package collect.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.view.myCollect.fragment.MyCollectFragment;

import d.k.a.i_2;
import d.k.a.p_2;

public class MyCollectPagerAdapter extends p_2 {

    public String[] titles;

    /**
     * There is one slot per tab: 0 is record, 1 is live, 2 is class lessons. Titles must have at
     * most three entries, because the count comes from titles but the slots are fixed.
     */
    public final Fragment[] fragments = new Fragment[3];

    public MyCollectPagerAdapter(i_2 fm, String[] titles) {
        super(fm, 1);
        this.titles = titles;
    }

    @Override
    public int a() {
        return titles.length;
    }

    @Override
    public CharSequence a(int position) {
        return titles[position];
    }

    @Override
    public Fragment c(int position) {
        Bundle bundle = new Bundle();
        // Each fragment is created once and then reused, and the bundle built on later calls is
        // discarded. Positions outside 0–2 throw on the array access.
        if (fragments[position] == null) {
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
