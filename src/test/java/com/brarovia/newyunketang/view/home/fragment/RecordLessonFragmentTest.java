/*
 * A Robolectric test of the home tab's lesson lists. It selects HomeFragment's record page and
 * waits for the first category's three lessons and three category tabs. It switches to the third
 * category, then opens that category's single lesson and the more-category picker. Finally it
 * moves to the class page, waits for two classes and opens the second. Started intents are read
 * from MainActivity's queue in order, so each check takes the next one.
 */
package com.brarovia.newyunketang.view.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.home.activity.SearchRecordLessonActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.brarovia.newyunketang.ScreensRunner;

@RunWith(ScreensRunner.class)
public class RecordLessonFragmentTest {

    /** Record lessons by category (all first), paged until a page comes back empty; class lessons; both open the detail. */
    @Test
    public void lessonLists() throws Exception {
        Screens.start();
        final MainActivity main = (MainActivity) Screens.login("13800000001", "123456");
        HomeFragment home = (HomeFragment) main.tabPagerAdapter.getItem(0);
        home.tabLayout.getTabAt(1).select();
        final RecordLessonFragment record = (RecordLessonFragment) home.fragments.get(1);
        // The first category tab lists all lessons, three here, before any category is chosen.
        assertTrue(Screens.waitFor(() -> record.lessonList.size() == 3 && record.tabLayout.getTabCount() == 3));
        assertEquals("英语口语入门", record.lessonList.get(0).getVideo_title());

        record.tabLayout.getTabAt(2).select();
        // The test expects pageIndex 2 for a one-lesson category: loading went on to a page that
        // came back empty, and the adapter count shows that nothing was appended.
        assertTrue(Screens.waitFor(() -> record.lessonList.size() == 1 && record.pageIndex == 2 && record.lessonAdapter.getItemCount() == 1));
        assertEquals("Java 编程基础", record.lessonList.get(0).getVideo_title());
        record.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(LessonDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The parcelable extra carries the lesson object itself; id 3 is the clicked lesson.
        assertEquals(3, ((BaseLessonInfo) detail.getParcelableExtra("LessonDetailActivity_EXTRA_LESSON_INFO")).getId());
        record.getView().findViewById(R.id.more_category).performClick();
        // more_category opens SearchRecordLessonActivity, the category picker.
        assertEquals(SearchRecordLessonActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        home.tabLayout.getTabAt(2).select();
        final ClassLessonFragment classes = (ClassLessonFragment) home.fragments.get(2);
        assertTrue(Screens.waitFor(() -> classes.lessons.size() == 2));
        // The class title and its course-count text must both be on screen.
        assertTrue(Screens.texts(main).containsAll(java.util.Arrays.asList("Java 就业班", "共2门课程")));
        classes.recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        detail = shadowOf(main).getNextStartedActivity();
        // Class rows open the same detail screen with the type "classVideo"; the second row's
        // lesson has id 302.
        assertEquals("classVideo", detail.getStringExtra("LessonDetailActivity_EXTRA_LESSON_TYPE"));
        assertEquals(302, ((BaseLessonInfo) detail.getParcelableExtra("LessonDetailActivity_EXTRA_LESSON_INFO")).getId());
    }
}
