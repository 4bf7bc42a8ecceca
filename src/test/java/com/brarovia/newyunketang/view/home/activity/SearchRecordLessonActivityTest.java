/*
 * A Robolectric test of the category picker after login. It waits for two top-level categories,
 * opens the second, and checks the four second-level rows as they appear after the "计算机" label. It
 * then follows the fourth row into SearchManagerActivity and checks that activity's category id
 * and single lesson.
 */
package com.brarovia.newyunketang.view.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brarovia.newyunketang.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.brarovia.newyunketang.ScreensRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(ScreensRunner.class)
public class SearchRecordLessonActivityTest {

    /** The category picker lists the school's categories; a third-level one opens its lessons in SearchManagerActivity. */
    @Test
    public void categoryPickerToSearchManager() throws Exception {
        Screens.start();
        Screens.login("13800000001", "123456");
        final SearchRecordLessonActivity picker = Robolectric.buildActivity(SearchRecordLessonActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchRecordLessonActivity.class)).setup().get();
        // Categories load asynchronously, so each size check waits instead of reading immediately.
        assertTrue(Screens.waitFor(() -> picker.mainData.size() == 2));
        picker.mainRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(Screens.waitFor(() -> picker.secondData.size() == 4));
        // The four texts directly after the "计算机" label are compared in order; the one at index 3,
        // "Java", is the row clicked next.
        assertEquals(java.util.Arrays.asList("全部", "编程", "全部", "Java"), Screens.texts(picker).subList(Screens.texts(picker).indexOf("计算机") + 1, Screens.texts(picker).indexOf("计算机") + 5));
        picker.secondRecycler.findViewHolderForAdapterPosition(3).itemView.performClick();
        final SearchManagerActivity manager = (SearchManagerActivity) Screens.next();
        // The manager must receive the clicked category's id and then list exactly one lesson for
        // it.
        assertEquals(211, manager.categoryId);
        assertTrue(Screens.waitFor(() -> manager.lessons.size() == 1));
        assertEquals("Java 编程基础", manager.lessons.get(0).getVideo_title());
    }
}
