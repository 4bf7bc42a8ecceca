/*
 * A Robolectric test of the search screen opened from the home tab. It types a keyword, fires the
 * IME search action and waits for the result list. It then filters by lesson type through a popup
 * and opens a result, and finally checks the order of the search history and its clearing. The
 * titles helper flattens the activity's lessons into video titles so that results can be compared
 * in order.
 */
package com.brarovia.newyunketang.view.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.model.dto.SearchLessonInfo;
import com.brarovia.newyunketang.yunxixueyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.brarovia.newyunketang.ScreensRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(ScreensRunner.class)
public class SearchAllActivityTest {

    /**
     * Reads the activity's lessons list directly, so it reflects the data behind the adapter
     * rather than the rows drawn on screen.
     */
    static List<String> titles(SearchAllActivity search) {
        List<String> out = new ArrayList<>();
        for (SearchLessonInfo info : search.lessons) out.add(info.getVideo_title());
        return out;
    }

    /** Searching from Home lists the matching lessons, keeps the keywords newest first, filters by type. */
    @Test
    public void searchAll() throws Exception {
        Screens.start();
        MainActivity main = (MainActivity) Screens.login("13800000001", "123456");
        main.findViewById(R.id.search).performClick();
        final SearchAllActivity search = (SearchAllActivity) Screens.next();
        search.searchET.setText("英语");
        // onEditorAction with IME_ACTION_SEARCH takes the keyboard search key's path; the wait
        // passes only when the titles match in exactly this order.
        search.searchET.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Screens.waitFor(() -> titles(search).equals(java.util.Arrays.asList("英语口语入门", "英语语法精讲", "英语直播答疑", "英语全能班"))));

        search.findViewById(R.id.screen_type_click).performClick();
        // Checking the class-lesson button only picks the type; the popup's OK button applies it,
        // which sets the label and reloads the list.
        search.lessonTypePopViewHolder.group.check(R.id.lesson_type_class);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets the next tap through
        search.lessonPopup.getContentView().findViewById(R.id.ok).performClick();
        assertEquals("班级课", search.screenTypeTV.getText().toString());
        assertTrue(Screens.waitFor(() -> titles(search).equals(java.util.Arrays.asList("英语全能班"))));
        // The one remaining row is a class lesson, so its detail intent carries the type
        // "classVideo".
        search.searchRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals("classVideo", detail.getStringExtra("LessonDetailActivity_EXTRA_LESSON_TYPE"));

        search.searchET.setText("Java");
        search.searchET.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        search.searchET.setText("");
        // After two searches the history holds both keywords, newest first: "Java" at position 0
        // and the earlier keyword at 1.
        assertEquals("Java", search.historyAdapter.getItem(0).getSearchKeyWord());
        assertEquals("英语", search.historyAdapter.getItem(1).getSearchKeyWord());
        assertEquals(2, search.historyList.size());
        // The clear button empties the history list behind the adapter.
        search.findViewById(R.id.clear_history).performClick();
        assertEquals(0, search.historyList.size());
    }
}
