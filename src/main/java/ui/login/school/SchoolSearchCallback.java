package ui.login.school;

import android.text.TextUtils;
import android.widget.Toast;

import com.brarovia.newyunketang.view.user.login.activity.LaunchSearchSchoolActivity;

import app.common.HostPreferences;
import app.common.Logger;

import java.io.IOException;
import java.nio.charset.Charset;

import l.f0;
import l.g0;
import l.x;

import m.h_2;

/**
 * Takes the host response for the entered school name, stores it and starts the school search.
 */
public class SchoolSearchCallback implements l.f_2 {

    public final LaunchSearchSchoolActivity activity;

    public SchoolSearchCallback(LaunchSearchSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a( l.e_2 call,  f0 response) throws IOException {
        // Any response at all resets the attempt counter, even when the returned host is rejected
        // later.
        activity.requestAttempts = 0;
        g0 responseBody = response.g_4;
        String host;
        // The try-with-resources closes the body source even if reading fails.
        try (h_2 source = responseBody.l()) {
            x contentType = responseBody.k();
            // The default charset applies unless the response's content type names one.
            Charset charset = k.t.a.a;
            if (contentType != null) {
                Charset specified = contentType.a(k.t.a.a);
                if (specified != null) {
                    charset = specified;
                }
            }
            host = source.a(l.l0.a.a(source, charset));
        }

        Logger.log("host=" + host);

        // Only a non-empty host ending with the expected suffix is accepted and stored.
        if (!TextUtils.isEmpty(host) && host.endsWith("videohost.example")) {
            Logger.log("返回host成功:" + host);
            // 将请求到的host存储到preferences
            HostPreferences.getInstance().preferences
                    .edit().putString("com.brarovia.newyunketang.SP_HOST_PRE", host).commit();
            Logger.log("开始查询网校信息");
            activity.searchPresenter.searchSchool(activity.schoolNameET.getText().toString());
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
    public void a( l.e_2 call,  IOException e) {
        Logger.log("onFailure" + e.getLocalizedMessage());
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity.getApplicationContext(),
                        "网络连接失败",
                        Toast.LENGTH_SHORT).show();
                // The failure count is raised on the UI thread, while the reset happens on the
                // callback's thread.
                activity.requestAttempts++;
            }
        });
    }
}
