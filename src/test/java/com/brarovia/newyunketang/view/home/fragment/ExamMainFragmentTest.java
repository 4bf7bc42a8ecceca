/*
 * A Robolectric test of the exam fragment, hosted alone in a plain AppCompatActivity after login.
 * It waits for the exam info to load and taps the mock-exam entry. It then checks that
 * ExamActivity received the question-bank URL, shows its title and loaded the page, and that a
 * back press puts up a confirmation dialog.
 */
package com.brarovia.newyunketang.view.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.view.home.activity.ExamActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.brarovia.newyunketang.ScreensRunner;

@RunWith(ScreensRunner.class)
public class ExamMainFragmentTest {

    /** The exam entries come from the school's question bank; an entry opens its page, which asks before leaving. */
    @Test
    public void examEntries() throws Exception {
        Screens.start();
        Screens.login("13800000001", "123456");
        // The main tab bar leaves the exam tab out, so the fragment is hosted on its own.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final ExamMainFragment exam = new ExamMainFragment();
        // commitNow attaches the fragment synchronously, so its view exists before the wait
        // begins.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, exam).commitNow();
        assertTrue(Screens.waitFor(() -> exam.examInfo != null));

        exam.getView().findViewById(R.id.mock_exam).performClick();
        ExamActivity page = (ExamActivity) Screens.next();
        // The URL arrives as an intent extra and is the same one the WebView loads.
        assertEquals("http://media.host.example/files/exam/tiku.html", page.getIntent().getStringExtra("ExamActivity_EXTRA_URL"));
        assertEquals("题库", page.titleTV.getText().toString());
        assertEquals("http://media.host.example/files/exam/tiku.html", shadowOf(page.webView).getLastLoadedUrl());
        page.onBackPressed();
        // Idling the main looper runs the pending dialog transaction, so the fragment manager can
        // find the dialog by its tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("multiChoiceDialog"));
    }
}
