/*
 * Opens a downloaded video for playback once local authorization checks pass. It first checks that
 * authorization is still fresh, using either a saved timestamp or the deadline inside a stored
 * auth code. It then finds the lesson that owns the video to get its auth flag and code, reads the
 * file's sign and seed into a Config through NativeFile, and derives the playback key. Finally it
 * starts VideoPlayActivity with that key. A file whose sign can't be read is removed from the list
 * and the store, and the result carries isRefresh true.
 */
package app.lesson.catalog;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.brarovia.newyunketang.view.home.activity.VideoPlayActivity;
import com.brarovia.newyunketang.view.home.adapter.LocalLessonVideoAdapter;
import com.brarovia.newyunketang.view.myLessons.activity.LocalVideoDetailActivity;
import com.brarovia.video.Config;
import com.brarovia.video.NativeFile;
import com.brarovia.video.dto.KeyDto;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalVideoDto;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import d.v.AppHelper;

import app.common.AuthCodePreferences;
import app.common.LessonCache;
import app.common.Logger;
import app.local.store.LocalVideoUtils;
import app.store.LocalVideoStore;

import java.util.ArrayList;
import java.util.List;

public class LocalVideoClickListener implements LocalLessonVideoAdapter.LocalLessonListener {
    public final LocalVideoDetailActivity activity;

    public LocalVideoClickListener(LocalVideoDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Checks the local authorization and plays the given downloaded video.
     */
    @Override
    public void openLocalVideo(LocalVideoDto localVideo, int position) {
        // 网校的鉴权信息
        // 没有鉴权码，走老方式
        if (!AuthCodePreferences.getInstance().hasAuthCode()) {
        	// Without an auth code, the last saved authorization time must be within one day
        	// (86400000 ms). With nothing saved, the default 0 makes the difference huge, so
        	// playback is refused.
        	long auth = activity.getSharedPreferences("com.brarovia.newyunketang.SP_SAVE_AUTH_TIME", 0).getLong(
        			"com.brarovia.newyunketang.SP_SAVE_AUTH_TIME", 0L);
        	if(System.currentTimeMillis() - auth > 86400000L){
        		Toast.makeText(activity.getApplicationContext(),
        				"本地授权已过期，请联网重新获取授权信息。", Toast.LENGTH_LONG).show();
        		return;
        	}
		} else {// 有鉴权码，走新方式
			// With an auth code, the stored code is decrypted for this device, passing -1 and 0 in
			// the positions that later receive a file's sign and seed.
			String str = NativeFile.decryptAuthCode(AuthCodePreferences.getInstance()
					.getAuthCode(), AppHelper.getDeviceId(activity), -1, 0);
			TypeToken<List<KeyDto>> token = new TypeToken<List<KeyDto>>() {
			};
			Gson gson = new GsonBuilder().create();
			ArrayList<KeyDto> keyDtos = gson.fromJson(str, token.getType());
			// Only the first KeyDto is used; an empty list stops playback.
			if (keyDtos.size() <= 0) {
				Toast.makeText(activity.getApplicationContext(),
						"获取授权信息失败。", Toast.LENGTH_LONG).show();
				return;
			}
			long curTime = System.currentTimeMillis();
			// The deadline is in seconds and gets one day of grace. For example, with deadline
			// 1,700,000,000, playback is refused once the clock passes 1,700,000,000,000 +
			// 86,400,000 ms.
			if (curTime > keyDtos.get(0).getDeadline() * 1000L + 86400000L) {
				Toast.makeText(activity.getApplicationContext(), "本地授权已过期。",
						Toast.LENGTH_LONG).show();
				return;
			}
		}
        // 找到课程的鉴权码
        // 和它所属的课程
        int auth = 0;
        String authCode = "";
        // Searches every lesson's videos for the tapped path. If several match, the last one wins;
        // with no match, auth stays 0 and playback is refused.
        for (LocalLessonDto localLessonDto : activity.lessons) {
            for (LocalVideoDto localVideoDto : localLessonDto.getLocalVideoInfos()) {
                if (localVideoDto.getPath().equals(localVideo.getPath())) {
                    authCode = localLessonDto.getAuthCode();
                    auth = localLessonDto.getAuth();
                }
            }
        }
        if (auth == 0) {
            Toast.makeText(activity.getApplicationContext(), "当前课程未授权", Toast.LENGTH_SHORT).show();
            return;
        }
        // An authorized lesson with an empty auth code returns silently, with no message.
        if (authCode.length() <= 0) {
            return;
        }
        // 获取本地视频文件编码
        Config config = new Config();
        // getFileByte fills config from the file at this path. The sign must be non-null and
        // digits only, since the path without an auth code later parses it with Integer.parseInt.
        NativeFile.getFileByte(localVideo.getPath(), config);
        Logger.log("fileSign=" + config.getFileSign());
        if (config.getFileSign() == null || !TextUtils.isDigitsOnly(config.getFileSign())) {
            Toast.makeText(activity.getApplicationContext(), "视频读取错误", Toast.LENGTH_SHORT).show();
            // Drops the row from the adapter, deletes its record, and sets RESULT_OK with
            // isRefresh so the caller can tell the list changed; the activity stays open.
            activity.adapter.remove(position);
            LocalVideoStore.getInstance().daoSession.delete(localVideo);

            Intent data = new Intent();
            data.putExtra("isRefresh", true);
            activity.setResult(Activity.RESULT_OK, data);
            return;
        }
        // 鉴权码解密
        String decryptText = "";
        // With an auth code, the lesson's code feeds computeFileKey directly. Without one, it is
        // first decrypted for this device with the file's sign and seed, and the str field of the
        // resulting KeyDto is used instead.
        if (AuthCodePreferences.getInstance().hasAuthCode()) {
            decryptText = LocalVideoUtils.computeFileKey(authCode, config);
        } else {
            String json = NativeFile.decryptAuthCode(authCode, AppHelper.getDeviceId(activity),
                    Integer.parseInt(config.getFileSign()), config.getRandomSeed_Enc());
            KeyDto keyDto = new GsonBuilder().create().fromJson(json, KeyDto.class);
            Logger.log("本地json=" + config.toString());
            decryptText = LocalVideoUtils.computeFileKey(keyDto.getStr(), config);
        }
        Intent intent = new Intent();
        intent.setClass(activity, VideoPlayActivity.class);
        // The file sign is narrowed to int and sent as lessonId, and the whole lesson list is
        // saved to LessonCache before the player starts.
        intent.putExtra("lessonId", (int) localVideo.getFileSign());
        LessonCache.getInstance().saveLocalVideos(activity.lessons);
        intent.putExtra("RightVideoControlDialog_EXTRA_LOCAL_VIDEOS_PATH", true);
        intent.putExtra("videoPath", localVideo.getPath());
        intent.putExtra("isLocalVideo", true);
        intent.putExtra("key", decryptText);
        activity.startActivity(intent);
    }
}
