/*
 * Checks the feedback screen. An empty submit is refused with a toast. Images are added to a grid
 * through the album picker, answered each time with a temp file URI, and then one image is
 * removed. A submit with text is expected to close the screen with a success toast.
 */
package com.brarovia.newyunketang.view.manage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.yunxixueyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.brarovia.newyunketang.ScreensRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(ScreensRunner.class)
public class FeedBackActivityTest {
    @Test
    public void feedbackWithImagesIsSent() throws Exception {
        Screens.start();
        Screens.login("13800000001", "123456");
        FeedBackActivity feedBack = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        feedBack.findViewById(R.id.submit).performClick();
        // The empty-content check runs before any image is picked, so the refusal cannot depend on
        // the images.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        RecyclerView grid = feedBack.findViewById(R.id.recycler);
        ShadowActivity screen = shadowOf(feedBack);
        // Each round clicks the slot at index i, which is the empty add slot at that point: index
        // 0 at first, index 1 after one image.
        for (int i = 0; i < 2; i++) {
            File image = File.createTempFile("shot", ".png");
            Files.write(image.toPath(), new byte[]{1, 2, 3});
            grid.getChildAt(i).findViewById(R.id.img).performClick();
            Intent album = screen.getNextStartedActivityForResult().intent;
            screen.receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
            // The condition is already true; the call is made only to let the screen handle the
            // picker result before the next click.
            Screens.waitFor(() -> true);
        }
        // Two images plus one empty add slot make three children.
        assertEquals(3, grid.getChildCount());
        grid.getChildAt(0).findViewById(R.id.delete).performClick();
        Screens.waitFor(() -> true);
        // After the first image is deleted, one image remains in the list and the grid shows it
        // plus the add slot.
        assertEquals(1, feedBack.images.size());
        assertEquals(2, grid.getChildCount());

        ((EditText) feedBack.findViewById(R.id.content)).setText("视频有时加载慢");
        feedBack.findViewById(R.id.submit).performClick();
        assertTrue(Screens.waitFor(() -> feedBack.isFinishing()));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }
}
