/*
 * OkHttp callback for the host lookup on the school search screen. A response resets the
 * activity's requestAttempts, and a body ending in the expected host suffix is stored in
 * HostPreferences before the school query runs with the text from schoolNameET; any other body
 * shows a toast asking for a correct school name. A network failure shows a toast and increments
 * requestAttempts on the UI thread.
 */
package ui.login.school;

import android.text.TextUtils;
import android.widget.Toast;

import com.brarovia.newyunketang.view.user.login.activity.LaunchSearchSchoolActivity;

import app.common.HostPreferences;
import app.common.Logger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class SchoolSearchCallback implements Callback {

    public final LaunchSearchSchoolActivity activity;

    public SchoolSearchCallback(LaunchSearchSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        activity.requestAttempts = 0;
        // body().string() reads the whole body once; this runs on OkHttp's callback thread, not
        // the main thread.
        String host = response.body().string();

        Logger.log("host=" + host);

        if (!TextUtils.isEmpty(host) && host.endsWith("videohost.example")) {
            Logger.log("返回host成功:" + host);
            // 将请求到的host存储到preferences
            HostPreferences.getInstance().preferences
                    .edit().putString("com.brarovia.newyunketang.SP_HOST_PRE", host).commit();
            Logger.log("开始查询网校信息");
            activity.searchPresenter.querySchool(activity.schoolNameET.getText().toString());
        } else {
            Logger.log("返回host失败");
            // 在主线程上提示用户
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity.getApplicationContext(),
                            "请输入正确的网校名称",
                            Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Logger.log("onFailure" + e.getLocalizedMessage());
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity.getApplicationContext(),
                        "网络连接失败",
                        Toast.LENGTH_SHORT).show();
                activity.requestAttempts++;
            }
        });
    }
}
