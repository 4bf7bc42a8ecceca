package app.di.network;

import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import app.common.CipherUtil;
import app.common.HostPreferences;
import app.common.Logger;
import app.common.UserManager;
import app.net.api.ApiService;
import g.g.b.e0.o_2;
import g.g.b.k_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import l.c0;
import l.f0;
import l.s;
import l.v;
import l.w;
import l.z;

import p.a0;
import p.e0;
import p.i0;

public class NetworkModule {
    public static boolean useBackupHost = false;

    public z createClient() {
        l.m0.a loggingInterceptor = new l.m0.a();
        loggingInterceptor.a(l.m0.a.a_2.NONE);
        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
        z.a builder = new z.a();
        builder.b(10, TimeUnit.SECONDS);
        builder.c(60, TimeUnit.SECONDS);
        // 整个调用的超时时间
        builder.z_2 = l.l0.a.a("timeout", 60L, TimeUnit.SECONDS);
        builder.a(headerInterceptor);
        builder.a(loggingInterceptor);
        return new z(builder);
    }

    public e0 createRetrofit(z client) {
        a0 platform = a0.a;
        List converterFactories = new ArrayList<>();
        List callAdapterFactories = new ArrayList<>();
        i0.a(client, "client == null");
        i0.a(client, "factory == null");
        i0.a("http://main.host.example/", "baseUrl == null");
        v baseUrl = v.l_3.b("http://main.host.example/");
        i0.a(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.g_4;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        // json 解析器
        k_2 gson = new k_2(o_2.g, g.g.b.d_2.IDENTITY, Collections.emptyMap(), false, false, false, true, false, false,
                false, g.g.b.z.DEFAULT, null, 2, 2, Collections.emptyList(), Collections.emptyList(),
                Collections.emptyList());
        p.k0.a.a converterFactory = new p.k0.a.a(gson);
        i0.a(converterFactory, "factory == null");
        converterFactories.add(converterFactory);
        p.j0.a.h_2 callAdapterFactory = new p.j0.a.h_2(null, false);
        i0.a(callAdapterFactory, "factory == null");
        callAdapterFactories.add(callAdapterFactory);
        if (baseUrl == null) {
            throw new IllegalStateException("Base URL required.");
        }
        z callFactory = client == null ? new z() : client;
        Executor executor = platform.a();
        List adapterFactories = new ArrayList<>(callAdapterFactories);
        adapterFactories.addAll(platform.a(executor));
        int size = converterFactories.size() + 1;
        int capacity = platform.c() + size;
        List allConverterFactories = new ArrayList<>(capacity);
        allConverterFactories.add(new p.a());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.b());
        List converters = Collections.unmodifiableList(allConverterFactories);
        List adapters = Collections.unmodifiableList(adapterFactories);
        return new e0(callFactory, baseUrl, converters, adapters, executor, false);
    }

    public ApiService createApi(e0 retrofit) {
        return retrofit.a(ApiService.class);
    }

    public class HeaderInterceptor implements w {
        @Override
        public f0 a(w.a chain) {
            l.l0.d.g_2 realChain = (l.l0.d.g_2) chain;
            c0 request = realChain.f;
            ArrayList<String> encodedNamesList = new ArrayList<>();
            ArrayList<String> encodedValuesList = new ArrayList<>();
            String act = null;
            List<String> queryNamesAndValues = request.b.h;
            // 在查询参数中查找 "act" 的值
            if (queryNamesAndValues != null) {
                for (int i = 0; i < queryNamesAndValues.size(); i += 2) {
                    if ("act".equals(queryNamesAndValues.get(i))) {
                        act = queryNamesAndValues.get(i + 1);
                        break;
                    }
                }
            }


        v.a ab = request.b.f();

        ab.b("update", Settings.Secure.getString(d.v.v.g_4.getContentResolver(), Settings
                .Secure
                .ANDROID_ID));

            v builtUrl = ab.a();

            HashMap<String, String> params = new HashMap<>();
            boolean isConvert=false;
            if (request.e instanceof s){
                Log.d("NetModule", "intercept: FormBody 加密数据");
                isConvert=true;

                // 遍历提取所有参数
                s formBody = (s) request.e;
                for (int j = 0; formBody != null && j < formBody.b_3.size(); j++) {
                    params.put(formBody.b_3.get(j), formBody.c.get(j));
                }

                if (!params.containsKey("oauth_token")) {
                    String signature = CipherUtil.getInstance().signParams(request.b.g(), params);

                    encodedNamesList.add(v.b.a(v.l_3,"key",0,0," \"':;<=>@[]^`{}|/\\?#&!$(),~",false,false,true,false,null,91));
                    encodedValuesList.add(v.b.a(v.l_3,signature,0,0," \"':;<=>@[]^`{}|/\\?#&!$(),~",false,false,true,false,null,91));

                }


        } else {
            Log.d("NetModule", "intercept: 非FormBody 不加密数据");
        }


            //检测host是否需要更换
            if (!TextUtils.isEmpty(HostPreferences.getInstance().preferences.getString("com.brarovia.newyunketang.SP_HOST", ""))) {
                v.a hostBuilder = builtUrl.f();
                hostBuilder.d(builtUrl.b_3);
                hostBuilder.c(HostPreferences.getInstance().preferences.getString("com.brarovia.newyunketang.SP_HOST", ""));
                hostBuilder.a(builtUrl.f);
                builtUrl = hostBuilder.a();
                Logger.info("SwitchHost 切换成功".concat(builtUrl.j));
            }
            // 检测 useBackupHost 是否为 true
            if (useBackupHost) {
                v.a backupBuilder = builtUrl.f();
                backupBuilder.d(builtUrl.b_3);
                backupBuilder.c("backup.host.example");
                backupBuilder.a(builtUrl.f);
                String encodedPath = "/t.php"; // 设置新的编码路径
                if (!k.t.f_2.b(encodedPath, "/", false, 2)) {
                    throw new IllegalArgumentException("unexpected encodedPath: " + encodedPath);
                }
                backupBuilder.a(encodedPath, 0, encodedPath.length());

                // 将原路径（去除斜杠）和原查询参数一起作为新的查询内容
                String updatedPath = builtUrl.b().replace("/", "") + "?" + builtUrl.g();
                List<String> encodedQuery = null;

                // 设置新的查询参数
                if (updatedPath != null) {
                    String encodedPathRelative = v.b.a(v.l_3, updatedPath, 0, 0, " \"'<>#", false, false, true, false, null, 219);
                    if (encodedPathRelative != null) {
                        encodedQuery = v.l_3.c(encodedPathRelative);
                    }
                }
                backupBuilder.g_4 = encodedQuery;
                // 重新设置所有查询参数
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    backupBuilder.a(entry.getKey(), entry.getValue());
                }
                // 构建更新后的 URL
                builtUrl = backupBuilder.a();
                Logger.info("SwitchBaseUrl 切换成功".concat(builtUrl.j));

            }




            //已登录且不是登录接口时，添加token
            if (UserManager.getInstance().isLoggedIn()&&!"login".equals(act)) {
                v.a tokenBuilder = builtUrl.f();
                tokenBuilder.b("oauth_token_secret", UserManager.getInstance().getCurrentUser().getOauth_token_secret());
        tokenBuilder.b("oauth_token", UserManager.getInstance().getCurrentUser().getOauth_token());
                builtUrl = tokenBuilder.a();
            }else {
                Logger.debug("用户未登录，不添加token","act:"+act);
            }
            v.a finalBuilder = builtUrl.f();
            finalBuilder.b("isCustomMade", "1");
            v requestUrl = finalBuilder.a();
            c0.a requestBuilder = new c0.a(request);
            requestBuilder.a("User-Agent", d.v.v.e);
            requestBuilder.a(request.c, isConvert ? new s(encodedNamesList,encodedValuesList) : request.e);
            requestBuilder.a_4 = requestUrl;
            return realChain.a(requestBuilder.a());
        }

    }

}
