package collect.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.view.myCollect.fragment.StudyRecordFragment;

import d.k.a.i_2;
import d.k.a.p_2;

public class StudyRecordPagerAdapter extends p_2 {

    public String[] titles;

    /**
     * There is one slot per tab, in the order record, live, class. The page count comes from
     * titles, so titles longer than three would index past this array.
     */
    public final Fragment[] fragments = new Fragment[3];

    public StudyRecordPagerAdapter(i_2 fm, String[] titles) {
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
        // A fragment is built only on first request and then reused, and later bundles go unused.
        // The type is stored under the MyCollect fragment key.
        if (fragments[position] == null) {
            switch (position) {
                case 0:
                    fragments[position] = new StudyRecordFragment();
                    bundle.putString("MyCollectRecordLessonFragment_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_RECORD.getLessonType());
                    fragments[position].setArguments(bundle);
                    break;

                case 1:
                    fragments[position] = new StudyRecordFragment();
                    bundle.putString("MyCollectRecordLessonFragment_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_LIVE.getLessonType());
                    fragments[position].setArguments(bundle);
                    break;

                case 2:
                    fragments[position] = new StudyRecordFragment();
                    bundle.putString("MyCollectRecordLessonFragment_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_CLASS.getLessonType());
                    fragments[position].setArguments(bundle);
                    break;
            }
        }

        return fragments[position];
    }
}
