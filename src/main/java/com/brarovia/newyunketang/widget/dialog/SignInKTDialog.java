/*
 * A fixed sign-in panel, full width and 290 dp tall, whose layout needs no setup in initWidget.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.ViewGroup;

import app.base.BaseDialog;

import com.blankj.utilcode.util.SizeUtils;
import com.brarovia.newyunketang.yunxixueyuan.R;


/**
 * 需求描述：签到弹窗
 */
public final class SignInKTDialog extends BaseDialog{


    @Override
    public Integer setDialogThem(){
        return null;
    }

    @Override
    public Integer setDialogLayout(){
        return R.layout.dialog_sign_in_kt;
    }

    @Override
    public Integer setDialogWidth(){
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public Integer setDialogHeight(){
        return SizeUtils.dp2px(290);
    }

    @Override
    public void initWidget(){

    }
}
