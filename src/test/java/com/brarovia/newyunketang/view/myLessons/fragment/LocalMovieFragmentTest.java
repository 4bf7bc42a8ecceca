/*
 * Drives the local-video import end to end under Robolectric. It writes a 1024-byte zero-filled
 * .vep file into a folder on external storage and registers that storage as the only mounted
 * volume. It also binds a real SearchService so the fragment's search runs in-process. The test
 * then logs in, opens the second tab, taps import and picks the first of five menu entries. It
 * waits for the error dialog, then checks that nothing was selected and that the message names the
 * file.
 */
package com.brarovia.newyunketang.view.myLessons.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Environment;
import android.os.UserHandle;
import android.os.storage.StorageManager;

import com.brarovia.newyunketang.Screens;
import com.brarovia.newyunketang.service.SearchService;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.widget.dialog.BottomDialog;
import com.brarovia.newyunketang.widget.dialog.TipsDialog;
import com.brarovia.newyunketang.yunxixueyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.brarovia.newyunketang.ScreensRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/** Local videos: the Baidu folder search finds .vep files on the mounted storage and the import refuses those whose header the NativeFile stand-in can't read. */
@RunWith(ScreensRunner.class)
public class LocalMovieFragmentTest {

    @Test
    public void baiduFolderSearchFindsVepFilesAndRefusesUnreadableOnes() throws Exception {
        Screens.start();
        // The file name reappears in the expected error text at the end, so the two must change
        // together.
        File video = new File(Environment.getExternalStorageDirectory(), "BaiduNetdisk/第1讲.vep");
        video.getParentFile().mkdirs();
        // All zero bytes, so the content carries no readable header, and the final assertion
        // expects the parse to fail.
        Files.write(video.toPath(), new byte[1024]);
        Application app = RuntimeEnvironment.getApplication();
        // The device's one storage volume, which the app lists by reflection.
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("primary",
                Environment.getExternalStorageDirectory(), "内部存储", UserHandle.getUserHandleForUid(0), Environment.MEDIA_MOUNTED).build());
        // Without this mapping Robolectric has no binder to return for a bindService on
        // SearchService; handing it the created service's own binder keeps the search in this
        // process.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SearchService.class),
                Robolectric.buildService(SearchService.class).create().get().onBind(null));
        MainActivity main = (MainActivity) Screens.login("13800000001", "123456");
        main.switchTab(1);
        // Reaches the first child page of My lessons through the adapter's and fragment's fields;
        // index 1 here must match the switchTab call above.
        final LocalMovieFragment local = (LocalMovieFragment) ((MyLessonFragment) main.tabPagerAdapter.tabs.get(1).fragment).fragments.get(0);
        local.recyclerView.findViewById(R.id.import_movie).performClick();
        // The menu appears asynchronously, so poll until the child fragment manager holds the tag
        // before casting it.
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return local.getChildFragmentManager().findFragmentByTag("IMPORT_TYPE_DIALOG") != null;
            }
        });
        BottomDialog menu = (BottomDialog) local.getChildFragmentManager().findFragmentByTag("IMPORT_TYPE_DIALOG");
        assertEquals(5, menu.adapter.getData().size());
        // Tapping the entry at position 0 starts the search whose result the next wait observes.
        menu.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Screens.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return local.getChildFragmentManager().findFragmentByTag("errorDialog") != null;
            }
        });
        // The refused file must not enter the selection.
        assertTrue(local.selectedPaths.isEmpty());
        TipsDialog error = (TipsDialog) local.getChildFragmentManager().findFragmentByTag("errorDialog");
        // The message argument holds a header line, then the file name, a colon, a tab and the
        // parse-failure text.
        assertEquals("不支持的文件\n第1讲.vep:\t解析失败", error.getArguments().getString("Tips_Dialog_DIALOG_MSG"));
    }
}
