/*
 * Places an image watermark inside its parent in one of several modes: pinned at the top-right,
 * sliding back and forth along the top, or driven by messages sent to a main-thread handler. Every
 * layout pass reads the parent's size and this view's size, then calls reset and showWatermark so
 * the watermark matches the new size. reset always stops the work of the current mode, so
 * configure calls it before it changes the mode.
 */
package com.brarovia.newyunketang.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import app.common.Logger;
import app.widget.refresh.WaterHandler;
import app.widget.refresh.WaterAnimatorListener;
import app.watermark.WatermarkMode;

/**
 * 水印控件
 */

public class WaterView extends AppCompatImageView {
    /**
     * When true and a parent size has already been recorded, later layout passes keep the current
     * placement instead of restarting the watermark.
     */
    public boolean onlyLayoutOne;//只布局一次

    public WatermarkMode watermarkType = WatermarkMode.FLOAT_TYPE;//动画方式
    public int measuredHeight;
    public int measuredWidth;
    public int parentHeight;
    public int parentWidth;
    public double scale;
    public ValueAnimator animator;
    public Handler handler;
    public int alpha = 8;
    /**
     * 8dp turned into pixels; with density 3 it is 24px.
     */
    public final int margin = (int) (8 * getResources().getDisplayMetrics().density);

    public WaterView(Context context) {
        this(context, null);
    }

    public WaterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Bound to the main looper so the position messages are handled on the UI thread.
        if (handler == null) handler = new WaterHandler(this, Looper.getMainLooper());
    }

    public void configure(WatermarkMode type, int imageAlpha, int alpha) {
        // Runs while the old mode is still set, so the old mode's pending messages or animation
        // are stopped before the new mode replaces it.
        reset();
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        if (type != null) {
            this.watermarkType = type;
        }
        // A zero or negative alpha keeps the earlier value, which starts at 8.
        if (alpha > 0) {
            this.alpha = alpha;
        }
        setImageAlpha(imageAlpha);
    }

    /**
     * 重置水印
     */
    public final void reset() {
        // Only the FLOAT_TYPE, MARQUEE and EVERY_WHERE modes have anything running; message 0
        // belongs to FLOAT_TYPE and message 2 to EVERY_WHERE, the same codes showWatermark sends.
        switch (watermarkType) {
            case FLOAT_TYPE:
                handler.removeMessages(0);
                break;
            case FIXED_TYPE:
                break;
            case MARQUEE:
                if (null != animator && animator.isStarted()) animator.cancel();
                break;
            case NONE:
                break;
            case EVERY_WHERE:
                handler.removeMessages(2);
                break;
        }
        // Puts the view back at the parent's origin so the next mode starts from the same place.
        setX(0);
        setY(0);
    }


    public void showWatermark() {
        setVisibility(VISIBLE);
        switch (watermarkType) {
            case FLOAT_TYPE:
                handler.sendEmptyMessage(0);
                break;
            case FIXED_TYPE:
                Log.d("WaterView", "fixWatermark: " + parentWidth);
                // Top-right corner inset by the margin: with parentWidth 1080, width 200 and
                // margin 24, x is 856 and y is 24.
                setX(parentWidth - measuredWidth - margin);
                setY(margin);
                break;
            case MARQUEE:
                Logger.log("滚动播放:" + parentWidth, measuredWidth);
                setY(margin);
                // Animates between 0 and the last x where the image still fits fully, 15 seconds
                // each way, reversing forever; WaterAnimatorListener receives each value.
                animator = ValueAnimator.ofFloat(0, parentWidth - measuredWidth);
                animator.addUpdateListener(new WaterAnimatorListener(this));
                animator.setDuration(1000 * 15);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setRepeatMode(ValueAnimator.REVERSE);
                animator.start();
                break;
            case NONE:
                setVisibility(GONE);
                break;
            case EVERY_WHERE:
                handler.sendEmptyMessage(2);
                break;
        }

    }

    @Override
    public void onDetachedFromWindow() {
        // Cancels any pending messages or animation before the view leaves the window.
        reset();
        super.onDetachedFromWindow();
    }

    /**
     * @deprecated 现在根据布局宽高重新布局控件
     */
    @Deprecated
    public void setOnlyLayoutOne(boolean onlyLayoutOne) {
        this.onlyLayoutOne = onlyLayoutOne;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The product is positive only when both parent dimensions have been recorded as non-zero.
        if (onlyLayoutOne && parentHeight * parentWidth > 0) return;
        ViewGroup vg = (ViewGroup) getParent();
        parentHeight = vg.getHeight();
        parentWidth = vg.getWidth();
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        // Restarts the watermark so the new sizes take effect.
        reset();
        showWatermark();
    }
}
