/*
 * A local video picked in the playback side panel first passes an authorisation check.
 * NativeFile.getFileByte then fills a Config from the file, and activity.key is derived. Finally
 * the activity is pointed at the file and playback is rebuilt through detachVout, initMedia and
 * startPlayback. If AuthCodePreferences has an auth code, the lesson's authCode goes straight to
 * computeFileKey. Otherwise it is decrypted with the device ID, file sign and seed into KeyDto
 * JSON, whose str field is used.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.widget.Toast;

import com.brarovia.newyunketang.view.home.activity.VideoPlayActivity;
import com.brarovia.newyunketang.widget.dialog.RightVideoControlDialog;
import com.brarovia.video.Config;
import com.brarovia.video.NativeFile;
import com.brarovia.video.dto.KeyDto;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalVideoDto;
import com.google.gson.GsonBuilder;

import d.v.AppHelper;

import app.common.AuthCodePreferences;
import app.local.store.LocalVideoUtils;

/**
 * The dialog's catalog listener: a local video picked in the side panel gets its play key the way
 * LocalVideoClickListener derives it (only for an authorised lesson), then the media is rebuilt
 * and played.
 */
public class VideoPlayDialogListenerC implements RightVideoControlDialog.CatalogListener{

    public final VideoPlayActivity activity;

    public VideoPlayDialogListenerC(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickLocalVideo(LocalVideoDto video, LocalLessonDto lesson) {
        // A null lesson, auth 0 or an empty authCode only shows a short toast. Player state and
        // key stay as they were.
        if (lesson == null || lesson.getAuth() == 0 || TextUtils.isEmpty(lesson.getAuthCode())) {
            Toast.makeText(activity.getApplicationContext(), "当前课程未授权", Toast.LENGTH_SHORT).show();
            return;
        }
        Config config = new Config();
        // Must run before either branch, since both read fileSign and the seed from this config.
        NativeFile.getFileByte(video.getPath(), config);
        if (AuthCodePreferences.getInstance().hasAuthCode()) {
            activity.key = LocalVideoUtils.computeFileKey(lesson.getAuthCode(), config);
        } else {
            // Integer.parseInt throws NumberFormatException if fileSign is not a decimal integer.
            String json = NativeFile.decryptAuthCode(lesson.getAuthCode(), AppHelper.getDeviceId(activity),
                    Integer.parseInt(config.getFileSign()), config.getRandomSeed_Enc());
            activity.key = LocalVideoUtils.computeFileKey(new GsonBuilder().create().fromJson(json, KeyDto.class).getStr(), config);
        }
        // Path and local flag are set before the media is rebuilt and playback started.
        activity.videoPath = video.getPath();
        activity.isLocalVideo = true;
        activity.detachVout();
        activity.initMedia();
        activity.startPlayback();
    }


}
