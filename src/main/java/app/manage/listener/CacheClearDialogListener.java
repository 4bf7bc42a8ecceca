/*
 * When the clear-cache dialog is confirmed, deletes the files of local videos whose IsDownload
 * flag is false and removes their database rows. It then drops lessons left with no videos, sets
 * the auto-import flag and broadcasts a refresh. Files under the activity's download directory are
 * kept. All of this runs on whichever thread calls onConfirm.
 */
package app.manage.listener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.brarovia.newyunketang.view.manage.activity.SetActivity;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalVideoDto;
import com.brarovia.video.dto.LocalVideoDtoDao;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.greenrobot.greendao.query.QueryBuilder;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import app.common.Logger;
import app.common.ToastHelper;
import app.store.LocalLessonStore;
import app.store.LocalVideoStore;

public class CacheClearDialogListener implements MultiChoiceDialog.ChoiceListener {
    public final SetActivity activity;

    public CacheClearDialogListener(SetActivity setActivity) {
        this.activity = setActivity;
    }

    @Override
    public void onConfirm() {
        QueryBuilder<LocalVideoDto> qb = LocalVideoStore.getInstance()
                .daoSession
                .getLocalVideoDtoDao()
                .queryBuilder();
        qb.where(LocalVideoDtoDao.Properties.IsDownload.eq(false));
        List<LocalVideoDto> list = qb.list();
        for (LocalVideoDto localVideoDto : list) {
            String filePath = localVideoDto.getPath();
            File file = new File(filePath);
            // This is a substring test on absolute paths: with downloadDir /sdcard/dl, the file
            // /sdcard/dl/a.mp4 is skipped and only logged.
            if (file.getAbsolutePath().contains(activity.downloadDir.getAbsolutePath())) {
                Logger.log("下载的文件，禁止扫描");
            } else {
                // The row is deleted only when the file existed and was removed, so a row whose
                // file is already gone stays in the database.
                if (file.exists() && file.delete()) {
                    //成功
                    LocalVideoStore.getInstance().daoSession.delete(localVideoDto);
                }
            }
        }

        List<LocalLessonDto> allLocalLessons = LocalLessonStore.getInstance().getAllLocalLessons();
        for (LocalLessonDto lessonDto : allLocalLessons) {
            // Every lesson's video list is reset before the lessons are fetched a second time, and
            // that second fetch is what the emptiness check below reads.
            lessonDto.resetLocalVideoInfos();
        }

        allLocalLessons = LocalLessonStore.getInstance().getAllLocalLessons();
        for (Iterator<LocalLessonDto> it = allLocalLessons.iterator(); it.hasNext(); ) {
            LocalLessonDto localLessonDto = it.next();
            List<LocalVideoDto> infos = localLessonDto.getLocalVideoInfos();
            // A null or empty list counts as having no videos. it.remove() drops the lesson from
            // the in-memory list without a ConcurrentModificationException, and daoSession.delete
            // removes its row.
            if (infos == null || infos.size() <= 0) {
                it.remove();
                LocalLessonStore.getInstance().daoSession.delete(localLessonDto);
            }
        }

        ToastHelper.getInstance()
                .showSuccessToast(activity.getApplicationContext());
        // 将标记置为启动自动导入视频目录
        SharedPreferences sp = activity.getSharedPreferences("com.brarovia.newyunketang.SP_AUTO_IMPORT_VIDEO",
                Context.MODE_PRIVATE);
        // The same string serves as both the preferences file name and the key. commit writes
        // synchronously before the broadcast goes out, and its boolean result is not checked.
        sp.edit()
                .putBoolean("com.brarovia.newyunketang.SP_AUTO_IMPORT_VIDEO", true)
                .commit();
        //发送刷新广播
        LocalBroadcastManager.getInstance(activity)
                .sendBroadcast(new Intent("com.brarovia.newyunketang.ACTION_REFRESH_LOCAL_VIDEOS"));
    }

    @Override
    public void onCancel() {

    }
}
