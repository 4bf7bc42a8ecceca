/*
 * Bottom-sheet sharing dialog with five platform buttons that hands the lesson's title, text, link
 * and cover to the OnekeyShare UI. initWidget builds a ShareDialogPresenter from the global
 * component's ApiService, reads share fields from the arguments and calls fetchShareData.
 * fetchShareData fills the title and a plain-text description from the lesson objects, then
 * requests the share link through the presenter's api. onShareUrlReceived stores that link, and
 * onClick starts doShare with the chosen platform or, when no link is present yet, refetches.
 * selectedPlatform, shareUrl, shareContent, shareTitle and coverUrl are shared state between these
 * methods.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import app.base.BaseDialog;
import app.common.Logger;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.net.api.ApiService;
import app.presenter.ShareDialogPresenter;
import app.presenter.ShareMenuPresenter;
import app.presenter.ShareUrlObserver;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.model.entity.ShareUrlEntity;


import d.v.AppHelper;
import dagger.internal.Preconditions;
import com.brarovia.newyunketang.yunxixueyuan.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 需求描述：分享dialog
 */
public class ShareDialog extends BaseDialog implements ShareMenuPresenter{

    public TextView wechatTV;

    public TextView wechatCircleTV;

    public TextView qqTV;

    public TextView qqCircleTV;

    public TextView weiBoTV;

    /**
     * Set by onClick and read by doShare callers; it stays null until a platform button has been
     * tapped.
     */
    public Platform selectedPlatform = null;

    public String shareUrl = "";//分享到第三方平台的url
    public String shareContent = "";//分享内容
    public String shareTitle = "";//分享"标题"
    public  String coverUrl="";//图片地址

    public ShareDialogPresenter presenter;
    public BaseLessonInfo lessonInfo;
    /**
     * Optional lesson detail; without it fetchShareData does nothing, so no link is requested.
     */
    public LessonDetailIntroEntity.LessonDetailIntroInfo detailInfo;//可以没有

    public PlatformListener platformListener;

    @Override
    public Integer setDialogThem(){
        return com.brarovia.newyunketang.yunxixueyuan.R.style.slide_bottom_dialog;
    }

    @Override
    public Integer setDialogLayout(){
        return com.brarovia.newyunketang.yunxixueyuan.R.layout.dialog_share;
    }

    @Override
    public Integer setDialogWidth(){
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public Integer setDialogHeight(){
        return null;
    }

    @Override
    public void initWidget(){
        //从全局组件取出接口服务
        ComponentSource component = AppHelper.appComponent;
        // The global component must be initialized before this dialog is shown, or initialization
        // stops here.
        if(component==null){
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(component, ComponentSource.class);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        // The cast assumes the global component is a ComponentImpl; the ApiService it returns is
        // the only network entry the presenter gets.
        ApiService api = ((ComponentImpl) component).getApi();
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable component method");
        presenter=new ShareDialogPresenter(this,api);

        if(getArguments()!=null){
            // Argument values replace the field defaults; getString returns null for an absent
            // key, which later isEmpty checks and the null check in fetchShareData tolerate.
            lessonInfo = getArguments().getParcelable("ShareDialog_EXTRACT_LESSON_INFO");
            detailInfo = getArguments().getParcelable("ShareDialog_EXTRACT_LESSON_DETAIL_INFO");
            shareTitle = getArguments().getString("ShareDialog_EXTRACT_SHARE_TITLE");
            shareUrl = getArguments().getString("ShareDialog_EXTRACT_SHARE_URL");
            shareContent = getArguments().getString("ShareDialog_EXTRACT_SHARE_CONTENT");
        }

        wechatTV.setVisibility(TextUtils.isEmpty("YOUR_WECHAT_APP_ID") ? View.GONE
                : View.VISIBLE);
        wechatCircleTV.setVisibility(TextUtils.isEmpty("YOUR_WECHAT_APP_ID") ? View.GONE
                : View.VISIBLE);
        qqTV.setVisibility(TextUtils.isEmpty("") ?
                View.GONE : View.VISIBLE);
        qqCircleTV.setVisibility(TextUtils.isEmpty("") ? View.GONE :
                View.VISIBLE);
        weiBoTV.setVisibility(TextUtils.isEmpty("") ? View.GONE :
                View.VISIBLE);

        Logger.log(new Object[]{new StringBuilder("lessonInfo:").append(lessonInfo).toString()});

        fetchShareData();
    }

    public final void fetchShareData(){
        // Both objects are needed; with either one missing the title, content, cover and link
        // request are all skipped.
        if(lessonInfo!=null&&detailInfo!=null){
            shareTitle = lessonInfo.getVideo_title();
            if(!TextUtils.isEmpty(detailInfo.getIntro())){
                String html=detailInfo.getIntro();
                //去除html标签,\n会变成空格
                shareContent =
                        Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(html,Html.FROM_HTML_MODE_LEGACY).toString().trim()
                                : Html.fromHtml(html).toString().trim();
            }

            // fromHtml puts U+FFFC where an image tag was, and this removes it so the shared text
            // holds only readable characters; a null content becomes empty.
            shareContent= shareContent==null ? "" : shareContent.replace("\ufffc","");

            Logger.log(new Object[]{new StringBuilder("shareContent:").append(shareContent).toString(),
                       new StringBuilder("shareContentLength:").append(shareContent.length())
                               .append("lessonDetailInfo:").append(detailInfo).toString()});


            //请求分享链接
            ShareDialogPresenter presenter = this.presenter;
            LessonType lessonType = lessonInfo.getLessonType();
            // The lesson id is narrowed to int for the request, so ids above Integer.MAX_VALUE
            // would wrap.
            int lessonId = (int) lessonInfo.getId();
            presenter.api.getShareUrl(lessonType.getLessonType(), lessonId)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ShareUrlObserver(presenter));

            // Assigned after the request is started, but still before any response can arrive on
            // the main thread.
            coverUrl=lessonInfo.getCover();
        }
    }


    public void onShareUrlReceived(ShareUrlEntity shareUrlEntity){
        // Only a code of zero is treated as success; any other code leaves shareUrl unchanged.
        if(shareUrlEntity.getCode()==0L){
            // Records whether a link was already present before this response replaced it; only in
            // that case is the share started right away for the selected platform.
            boolean urlExit = !TextUtils.isEmpty(shareUrl);
            this.shareUrl = shareUrlEntity.getData();
            if(urlExit){
                doShare(selectedPlatform.getName());
            }
        }

    }

    public void setPlatformListener(PlatformListener platformListener){
        this.platformListener = platformListener;
    }

    /**
     * An empty platform name shows the full share menu, and a non-empty one shares straight to
     * that platform.
     */
    public final void doShare(String platformName){
        OnekeyShare oks = new OnekeyShare();
        if(!TextUtils.isEmpty(platformName)){
            // 此步非常重要，弹出快捷分享菜单和直接分享是不一样的逻辑
            oks.setPlatform(platformName);
        }

        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(shareTitle);
        // titleUrl是标题的网络链接
        oks.setTitleUrl(shareUrl);
        // 分享内容
        oks.setText(
                shareContent);

        oks.setUrl(shareUrl);

        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(shareUrl);

        // With no cover URL, a bundled drawable is decoded and sent as image data instead of a
        // URL.
        if(TextUtils.isEmpty(coverUrl)){
            oks.setImageData(BitmapFactory.decodeResource(getResources(),
                    com.brarovia.newyunketang.yunxixueyuan.R.mipmap.ic_dhf16));
        }else{
            oks.setImageUrl(coverUrl);
        }
        // 启动分享GUI
        oks.show(getContext());
    }

    @Override
    public void reset(){

    }

    /**
     * Handles all five platform buttons: picks the platform, notifies the listener, then either
     * shares or refetches when no link exists yet.
     */
    public void onClick(View view){
        switch(view.getId()){

            case com.brarovia.newyunketang.yunxixueyuan.R.id.wechat:
                selectedPlatform = new Wechat();//微信好友
                break;
            case com.brarovia.newyunketang.yunxixueyuan.R.id.wechat_circle:
                selectedPlatform = new WechatMoments();//微信朋友圈
                break;
            case com.brarovia.newyunketang.yunxixueyuan.R.id.qq:
                selectedPlatform = new QQ();//QQ好友
                break;
            case com.brarovia.newyunketang.yunxixueyuan.R.id.qq_circle:
                selectedPlatform = new QZone();//QQ 空间
                break;
            case com.brarovia.newyunketang.yunxixueyuan.R.id.wei_bo:
                selectedPlatform = new SinaWeibo();
                break;
            default:
                break;
        }

        if(platformListener!=null&&selectedPlatform!=null){
            platformListener.onPlatformSelected(selectedPlatform.getName());
        }

        // Without a link the user sees a loading toast and the data is requested again; the tap
        // does not share in that case.
        if(TextUtils.isEmpty(shareUrl)){
            Toast.makeText(getContext().getApplicationContext(),"数据初始化中...",
                           Toast.LENGTH_SHORT).show();
            fetchShareData();//重新获取数据
        }else{
            doShare(selectedPlatform.getName());
        }

    }

    @Override
    public void onStart(){
        super.onStart();
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);//屏幕底部
    }

    public interface PlatformListener{

        void onPlatformSelected(String platformName);
    }
}
