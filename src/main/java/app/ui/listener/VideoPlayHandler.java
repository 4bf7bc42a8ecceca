/*
 * Turns four error codes sent to this handler into a long toast, then finishes VideoPlayActivity.
 * Any other code is ignored.
 */
package app.ui.listener;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.brarovia.newyunketang.view.home.activity.VideoPlayActivity;

public class VideoPlayHandler extends Handler {

    public final VideoPlayActivity activity;

    public VideoPlayHandler(VideoPlayActivity activity, Looper mainLooper) {
        // Messages run on the looper passed in, such as the main looper, where the toast and
        // finish calls run.
        super(mainLooper);
        this.activity = activity;
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String toast = null;
        switch (msg.what) {
            case 1100:
                toast = "网络连接失败";
                break;
            case 2017:
                toast = "非法的视频链接";
                break;
            case 3001:
                toast = "请升级您的播放器以支持播放该文件";
                break;
            case 3002:
                toast = "请降级您的播放器以支持播放该文件";
                break;
            default:
                break;
        }
        // Only the four mapped codes show a toast and close the activity.
        if (toast != null) {
            Toast.makeText(activity.getApplicationContext(), toast, Toast.LENGTH_LONG).show();
            activity.finish();
        }
    }
}
