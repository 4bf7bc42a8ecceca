/*
 * Runs one long scenario on a bought lesson. It opens the lesson from My lessons' record tab,
 * waits until every chapter has its videos, and opens the download dialog. It then hands the
 * selected videos to a DownloadService that Robolectric builds from the intent the app started. It
 * checks the service's URL list, the lesson and download stores, and that the rows vanish once the
 * downloads end. It then stops the server, queues again, and drives DownloadActivity's pause,
 * resume and delete. open waits for a dialog fragment other than the previous one, and names
 * flattens the manager's rows to their titles.
 */
package com.brarovia.newyunketang.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.service.DownloadService;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.myLessons.fragment.MyLessonFragment;
import com.brarovia.newyunketang.view.myLessons.fragment.MyRecordLessonFragment;
import com.brarovia.newyunketang.view.myLessons.activity.DownloadActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.RecordLessonChapterEntity;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.video.dto.DownloadDto;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.brarovia.newyunketang.ScreensRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import app.store.BaseLessonInfoStore;
import app.store.DownloadDtoStore;
import app.wifi.server.StoragePaths;
import server.BackendServer;

/**
 * A bought lesson's download dialog hands its .vep videos to DownloadService and keeps their rows; Aria downloads
 * them to their end and the licence check (NativeFile stand-in) refuses them; the download manager pauses, resumes
 * and deletes rows.
 */
@RunWith(ScreensRunner.class)
public class DownloadDialog2Test {

    @Test
    public void selectAllDownloadsTheLessonsVepVideos() throws Exception {
        Screens.start();
        // Marks lesson 1 as bought for uid 1001, the user the login below is expected to be;
        // ownership is what makes the chapter URLs and the download permission available.
        BackendServer.markBought(1001, "video", 1);
        MainActivity main = (MainActivity) Screens.login("13800000001", "123456");
        main.switchTab(1);
        // The record list is the second child fragment of tab 1's MyLessonFragment.
        final MyRecordLessonFragment records = (MyRecordLessonFragment) ((MyLessonFragment) main.tabPagerAdapter.tabs.get(1).fragment).fragments.get(1);
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView.ViewHolder row = records.recyclerView.findViewHolderForAdapterPosition(0);
                // The first holder must also be bound with the adapter's current view type, so the
                // click does not land on a holder left from an earlier type.
                return row != null && !records.lessonList.isEmpty() && row.getItemViewType() == records.adapter.getItemViewType(0);
            }
        });
        records.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        final LessonDetailActivity detail = (LessonDetailActivity) Screens.next();
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each chapter's videos arrive in their own reply.
                for (MultiItemEntity item : detail.recordLessons) {
                    // A chapter whose sub-items are still null has not had its video reply yet.
                    if (item instanceof RecordLessonChapterEntity.ChapterInfo && ((RecordLessonChapterEntity.ChapterInfo) item).getSubItems() == null) {
                        return false;
                    }
                }
                return detail.introInfo != null && !detail.recordLessons.isEmpty();
            }
        });
        DownloadDialog2 dialog = open(detail, null);
        Intent started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService();
        // Started services are read in start order, so other services started earlier are skipped
        // until the DownloadService intent comes up.
        while (!started.getComponent().getClassName().equals(DownloadService.class.getName())) {
            started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        // Runs onCreate and onStartCommand (flags 0, start id 1) on a service built from that
        // intent; the test then reads service.urls from this instance.
        DownloadService service = Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1).get();
        // Tapping download with nothing selected only shows the prompt toast.
        dialog.getDialog().findViewById(R.id.download).performClick();
        assertEquals("请选择要下载的视频", ShadowToast.getTextOfLatestToast());
        // Flushes queued main-thread work so the select-all toggle acts on a settled dialog.
        shadowOf(Looper.getMainLooper()).idle();
        ((CompoundButton) dialog.getDialog().findViewById(R.id.select_all)).setChecked(true);
        // Select all takes the two .vep videos and leaves out the m3u8 ones.
        assertEquals("已选择2个视频", dialog.selectedCountTV.getText().toString());
        dialog.getDialog().findViewById(R.id.download).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the two .vep URLs reach the service, in chapter order: v1002 first, then v1004.
        assertEquals(Arrays.asList("http://media.host.example/files/v1002.vep", "http://media.host.example/files/v1004.vep"), service.urls);
        List<BaseLessonInfo> lessons = BaseLessonInfoStore.getInstance().daoSession.getBaseLessonInfoDao().loadAll();
        assertEquals("英语口语入门", lessons.get(0).getVideo_title());
        // One DownloadDto row is kept per queued video, so two here.
        assertEquals(2, DownloadDtoStore.getInstance().getAllDownloadDtos().size());

        // Each file downloads to its end (taskComplete runs at 100%), is refused as unreadable, and goes with its row.
        assertTrue(Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return DownloadDtoStore.getInstance().getAllDownloadDtos().isEmpty();
            }
        }));
        assertTrue(ShadowToast.showedToast("v1002.vep非法的文件，取消下载"));
        assertTrue(ShadowToast.showedToast("v1004.vep非法的文件，取消下载"));
        // The refused files are deleted as well, leaving the download directory empty.
        assertEquals(0, new File(StoragePaths.downloadDir).list().length);

        // Offline, the downloads fail and their rows stay. The download manager (My lessons' button) lists the lesson
        // with its two rows: pause all, resume all, delete one.
        BackendServer.stop();
        // The dismissed dialog is passed to open so that it waits for a new fragment instead of
        // returning the old one still registered under the tag.
        dialog.dismiss();
        dialog = open(detail, dialog);
        ((CompoundButton) dialog.getDialog().findViewById(R.id.select_all)).setChecked(true);
        dialog.getDialog().findViewById(R.id.download).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Finishing the detail screen brings MainActivity back, whose download-manager button
        // opens DownloadActivity.
        detail.finish();
        main.findViewById(R.id.download_manager).performClick();
        final DownloadActivity manager = (DownloadActivity) Screens.next();
        // Tapping the lesson row expands it, so the adapter lists the lesson title followed by its
        // two video rows.
        manager.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("英语口语入门", "1.2 自我介绍", "2.2 讨价还价"), names(manager));
        // The same button toggles: the first tap pauses all, the second resumes all, each with its
        // own toast.
        manager.startAllCB.performClick();
        assertEquals("下载已暂停", ShadowToast.getTextOfLatestToast());
        manager.startAllCB.performClick();
        assertEquals("下载已开始", ShadowToast.getTextOfLatestToast());
        // Manage mode makes rows selectable; row 1 is "1.2 自我介绍", which the delete dialog's ok
        // then removes.
        manager.manageCB.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        manager.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        manager.findViewById(R.id.delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((MultiChoiceDialog) manager.getSupportFragmentManager().findFragmentByTag("deleteDialog")).getDialog().findViewById(R.id.ok).performClick();
        List<DownloadDto> left = DownloadDtoStore.getInstance().getAllDownloadDtos();
        // Only the unselected "2.2 讨价还价" row remains in the store.
        assertEquals(1, left.size());
        assertEquals("2.2 讨价还价", left.get(0).getVideoName());
    }

    /** Taps the lesson's 下载 and returns the dialog it opens. */
    static DownloadDialog2 open(final LessonDetailActivity detail, final DownloadDialog2 old) throws Exception {
        detail.findViewById(R.id.download).performClick();
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Fragment dialog = detail.getSupportFragmentManager().findFragmentByTag("DownloadDialog");
                // A fragment equal to old is the dismissed dialog still under the tag, so it does
                // not count.
                return dialog != null && dialog != old;
            }
        });
        return (DownloadDialog2) detail.getSupportFragmentManager().findFragmentByTag("DownloadDialog");
    }

    static List<String> names(DownloadActivity manager) {
        List<String> out = new ArrayList<>();
        // Rows are lesson headers (BaseLessonInfo) and video rows (DownloadDto); any other row
        // type would fail the cast.
        for (Object row : manager.downloaderAdapter.getData()) {
            out.add(row instanceof BaseLessonInfo ? ((BaseLessonInfo) row).getVideo_title() : ((DownloadDto) row).getVideoName());
        }
        return out;
    }
}
