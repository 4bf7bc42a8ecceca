package com.brarovia.newyunketang.view.manage.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarovia.newyunketang.local.table.AboutSchoolInfo;
import com.brarovia.newyunketang.utils.GlideApp;
import com.brarovia.newyunketang.yunxixueyuan.R;

import d.v.AppHelper;

import app.base.BaseActivity;
import app.common.UserManager;

public class AboutUsActivity extends BaseActivity {

    /**
     * The generated binding sets this from a string resource. initViews splits it, so it must
     * contain the separator "问 " with the link text after it.
     */
    public String copyRight;

    @BindView(R.id.copy_right)
    public TextView copyRightTV;
    @BindView(R.id.school_head)
    public ImageView schoolIV;
    @BindView(R.id.school_info)
    public TextView schoolInfoTV;

    @Override
    public void initInjector() {
    }

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initViews() {
        AppHelper.setStatusBar(this);
        copyRightTV.setVisibility(View.GONE);
        SpannableString spannableString = new SpannableString(copyRight);
        // the text after "问 " is the link address
        String[] split = copyRight.split("问 ");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_blue));
        // split treats its argument as a regex and splits on every occurrence. split[1] is the
        // text between the first separator and a second one if present. With no separator the
        // array has one element and this index throws.
        URLSpan urlSpan = new URLSpan(split[1].trim());
        // Both spans cover the same range. For "ab问 url", split[0] is "ab" (length 2), so the
        // spans start at index 3, the space after 问, and run to the end of the string.
        // SPAN_EXCLUSIVE_INCLUSIVE also stretches them over text appended at the end.
        spannableString.setSpan(urlSpan, split[0].length() + 1, copyRight.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(colorSpan, split[0].length() + 1, copyRight.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        copyRightTV.setText(spannableString);
        // LinkMovementMethod makes the URLSpan react to taps. The transparent highlight colour
        // hides the tap highlight.
        copyRightTV.setMovementMethod(LinkMovementMethod.getInstance());
        copyRightTV.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // Requires a logged-in current user with an about-school record. Glide shows the
        // placeholder icon until the logo loads.
        AboutSchoolInfo aboutSchoolInfo = UserManager.getInstance().getCurrentUser().getAboutSchoolInfo();
        GlideApp.with(this).load(aboutSchoolInfo.getAgency_logo()).placeholder(R.mipmap.ic_dhf16).into(schoolIV);
        schoolInfoTV.setText(aboutSchoolInfo.getAgency_intro());
    }

    /**
     * A null or empty url shows an error toast and starts nothing. Otherwise an implicit VIEW
     * intent lets whichever app handles the url's scheme open it.
     */
    public final void openUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(getApplicationContext(), "链接错误", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.setData(Uri.parse(url));
        intent.setAction("android.intent.action.VIEW");
        startActivity(intent);
    }

    @OnClick({R.id.back, R.id.user_profile, R.id.privacy_policy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.user_profile:
                openUrl("http://www.campus-portal.example/serviceTerm.html");
                break;
            case R.id.privacy_policy:
                openUrl("http://www.campus-portal.example/privacy.html");
                break;
        }
    }
}
