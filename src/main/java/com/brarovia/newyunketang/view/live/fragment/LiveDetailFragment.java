/*
 * Shows a lesson's teacher and an HTML introduction. initInjector builds a LiveDetailPresenter
 * around the app component's ApiService. initView uses that presenter, so initInjector must have
 * run first. initView reads the lesson from the arguments, fills the teacher header, configures
 * the WebView and requests the intro. The response goes to a LiveDetailObserver holding the
 * presenter. showIntro puts the teacher text in its view and loads the intro HTML into the
 * WebView, with images fitted to the screen width. onDestroyView releases the WebView.
 */
package com.brarovia.newyunketang.view.live.fragment;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.LiveIntroEntity;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.yunxixueyuan.R;


import app.base.BaseFragment;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.net.api.ApiService;
import app.presenter.LiveDetailObserver;
import app.presenter.LiveDetailPresenter;
import app.presenter.LiveDetailView;
import app.common.Logger;

import d.v.AppHelper;
import dagger.internal.Preconditions;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Deprecated
public class LiveDetailFragment extends BaseFragment implements LiveDetailView {
    /**
     * Assigned in initInjector and read by initView for its ApiService.
     */
    public LiveDetailPresenter presenter;
    public WebView webView;
    public ImageView teacherHeadIV;
    public TextView teacherNameTV;
    public TextView teacherIntroTV;

    public BaseLessonInfo lessonInfo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_detail;
    }

    // builds the presenter from the application component
    @Override
    public void initInjector() {
        // With no application component, the fragment fails at once with NullPointerException.
        ComponentSource component = AppHelper.appComponent;
        if (component == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(component, ComponentSource.class);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        // The component must be a ComponentImpl, or the cast throws.
        ApiService apiService = ((ComponentImpl) component).getApi();
        Preconditions.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");
        presenter = new LiveDetailPresenter(this, apiService);
    }

    public void onInitialized() {
    }

    @Override
    public void initView(View v, Bundle savedInstanceState) {
        // The arguments must carry this parcelable. The lesson id is narrowed to int for the
        // request.
        lessonInfo = getArguments().getParcelable("LiveActivity_EXTRA_LESSON_INFO");
        int lessonId = (int) lessonInfo.getId();
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the observer can touch views.
        presenter.apiService.getLiveIntro(lessonId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiveDetailObserver(presenter));
        GlideApp.with(this).load(lessonInfo.getTeacherPic()).circleCrop().into(teacherHeadIV);
        teacherNameTV.setText(lessonInfo.getTeacherName());

        // The mixed-content setting exists only from API 21, and it lets the loaded HTML pull http
        // resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        WebSettings webSetting = webView.getSettings();
        webSetting.setUserAgentString(d.v.AppHelper.userAgent);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDefaultTextEncodingName("utf-8");
        webSetting.setGeolocationEnabled(false);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    public void showIntro(LiveIntroEntity liveIntroEntity) {
        // Any non-zero code leaves the intro views unchanged.
        if (liveIntroEntity.getCode() == 0) {
            LiveIntroEntity.LiveIntro liveIntro = liveIntroEntity.getData();
            teacherIntroTV.setText(liveIntro.getTeacherIntro());
            String intro = liveIntro.getVideo_intro();

            // The CSS width is in density-independent units. For example, a 1080px-wide screen at
            // density 3 gives dp2px(50) = 150, a text width of 930 and a showWidth of 310. Every
            // image is then forced to 310px wide.
            float density = Resources.getSystem().getDisplayMetrics().density;
            float textWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50);
            float showWidth = textWidth / density;
            Logger.log("showWidth:" + showWidth);
            intro = "<html>" + "<body>" + intro + "<style>img{width:" + showWidth + "px !important} </style>" + "</body>" + "</html>";
            // With a null base URL, relative links in the intro have nothing to resolve against.
            webView.loadDataWithBaseURL(null, intro, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onDestroyView() {
        // The WebView is stopped, cleared and destroyed before the view goes away. The field is
        // not nulled, so it must not be used afterwards.
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroyView();
    }
}
