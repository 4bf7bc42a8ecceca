/*
 * Provides the HTTP stack: an OkHttp client with a request-rewriting interceptor, a Retrofit on
 * that client using Gson and RxJava2 adapters, and the ApiService built from it. The interceptor
 * adds a device id, replaces form bodies with a signature, and may swap the host. It also attaches
 * the logged-in user's tokens and sets the User-Agent. Host and token choices read shared state on
 * each request, so changes apply to later calls without rebuilding the client.
 */
package app.di.network;

import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import app.common.CipherUtil;
import app.common.HostPreferences;
import app.common.Logger;
import app.common.UserManager;
import app.net.api.ApiService;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {
    /**
     * Static and mutable, so it is shared by every client. The interceptor checks it per request,
     * so flipping it redirects the calls that follow.
     */
    public static boolean useBackupHost = false;

    public OkHttpClient createClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE keeps the logger silent. Because it is added after the header interceptor,
        // raising the level would log the rewritten request.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        // 整个调用的超时时间
        builder.callTimeout(60L, TimeUnit.SECONDS);
        builder.addInterceptor(headerInterceptor);
        builder.addInterceptor(loggingInterceptor);
        return builder.build();
    }

    public Retrofit createRetrofit(OkHttpClient client) {
        // json 解析器
        Gson gson = new Gson();
        return new Retrofit.Builder()
                .client(client)
                .baseUrl("http://main.host.example/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public ApiService createApi(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    public class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // act is read from the original URL before any rewriting. A missing parameter leaves
            // it null, and the later login check treats null as a non-login request.
            Request request = chain.request();
            // 在查询参数中查找 "act" 的值
            String act = request.url().queryParameter("act");


        HttpUrl.Builder ab = request.url().newBuilder();

        // ANDROID_ID is appended as "update". Because a parameter is always added here,
        // encodedQuery() is non-null in the backup branch.
        ab.addQueryParameter("update", Settings.Secure.getString(d.v.AppHelper.application.getContentResolver(), Settings
                .Secure
                .ANDROID_ID));

            HttpUrl builtUrl = ab.build();

            HashMap<String, String> params = new HashMap<>();
            RequestBody body = request.body();
            if (body instanceof FormBody){
                Log.d("NetModule", "intercept: FormBody 加密数据");

                // 遍历提取所有参数
                FormBody formBody = (FormBody) body;
                // Duplicate field names collapse in the HashMap, which keeps the last value.
                for (int j = 0; j < formBody.size(); j++) {
                    params.put(formBody.name(j), formBody.value(j));
                }

                // Only bodies without an oauth_token field are signed. In that case the whole form
                // is replaced by a single "key" field holding the signature of the path and the
                // fields.
                if (!params.containsKey("oauth_token")) {
                    String signature = CipherUtil.getInstance().signParams(request.url().encodedPath(), params);

                    body = new FormBody.Builder().add("key", signature).build();

                }


        } else {
            Log.d("NetModule", "intercept: 非FormBody 不加密数据");
        }


            //检测host是否需要更换
            if (!TextUtils.isEmpty(HostPreferences.getInstance().preferences.getString("com.brarovia.newyunketang.SP_HOST", ""))) {
                // Scheme and port are copied over, so only the host changes.
                HttpUrl.Builder hostBuilder = builtUrl.newBuilder();
                hostBuilder.scheme(builtUrl.scheme());
                hostBuilder.host(HostPreferences.getInstance().preferences.getString("com.brarovia.newyunketang.SP_HOST", ""));
                hostBuilder.port(builtUrl.port());
                builtUrl = hostBuilder.build();
                Logger.info("SwitchHost 切换成功".concat(builtUrl.toString()));
            }
            // 检测 useBackupHost 是否为 true
            if (useBackupHost) {
                // This runs after the stored-host swap, so the backup host wins when both apply.
                // Example: path /a/b with query act=x&update=id becomes /t.php, with a query built
                // from "ab?act=x&update=id". The collected form fields are then added as query
                // parameters as well.
                HttpUrl.Builder backupBuilder = builtUrl.newBuilder();
                backupBuilder.scheme(builtUrl.scheme());
                backupBuilder.host("backup.host.example");
                backupBuilder.port(builtUrl.port());
                String encodedPath = "/t.php"; // 设置新的编码路径
                backupBuilder.encodedPath(encodedPath);

                // 将原路径（去除斜杠）和原查询参数一起作为新的查询内容
                String updatedPath = builtUrl.encodedPath().replace("/", "") + "?" + builtUrl.encodedQuery();

                // 设置新的查询参数
                backupBuilder.query(updatedPath);
                // 重新设置所有查询参数
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    backupBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                }
                // 构建更新后的 URL
                builtUrl = backupBuilder.build();
                Logger.info("SwitchBaseUrl 切换成功".concat(builtUrl.toString()));

            }




            //已登录且不是登录接口时，添加token
            if (UserManager.getInstance().isLoggedIn()&&!"login".equals(act)) {
                // Tokens are added only for a logged-in user whose request act is not "login"; the
                // check is null-safe.
                HttpUrl.Builder tokenBuilder = builtUrl.newBuilder();
                tokenBuilder.addQueryParameter("oauth_token_secret", UserManager.getInstance().getCurrentUser().getOauth_token_secret());
        tokenBuilder.addQueryParameter("oauth_token", UserManager.getInstance().getCurrentUser().getOauth_token());
                builtUrl = tokenBuilder.build();
            }else {
                Logger.debug("用户未登录，不添加token","act:"+act);
            }
            // isCustomMade=1 is appended last, after any host swap, so every request carries it.
            HttpUrl.Builder finalBuilder = builtUrl.newBuilder();
            finalBuilder.addQueryParameter("isCustomMade", "1");
            HttpUrl requestUrl = finalBuilder.build();
            Request.Builder requestBuilder = request.newBuilder();
            // header() replaces any existing User-Agent. The original method is kept alongside the
            // possibly replaced body.
            requestBuilder.header("User-Agent", d.v.AppHelper.userAgent);
            requestBuilder.method(request.method(), body);
            requestBuilder.url(requestUrl);
            return chain.proceed(requestBuilder.build());
        }

    }

}
