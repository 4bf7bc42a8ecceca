/*
 * Lets the user drag this layout around inside its parent. onLayout records the parent's current
 * size, and onTouchEvent uses it to keep the layout inside those bounds as it follows the finger.
 */
package com.brarovia.newyunketang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * 可拖动的布局，只在父布局范围内移动
 */

public class CustomRelativeLayout extends RelativeLayout {


    /**
     * Touch point at ACTION_DOWN, in this view's own coordinates, kept as the grab offset for the
     * whole drag.
     */
    public float downX, downY;
    public int parentHeight=0, parentWidth=0;

    public CustomRelativeLayout(Context context) {
        this(context, null);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        ViewGroup vg = (ViewGroup) getParent();
        parentHeight = vg.getHeight();
        parentWidth = vg.getWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The event coordinates are relative to this view, which moves with the finger, so
                // the finger's distance from the grab point gives the step to add to the current
                // position.
                float curX = getX() + (event.getX() - downX);
                float curY = getY() + (event.getY() - downY);
                // Each axis is clamped on its own with strict bounds: with parentWidth 1080 and
                // width 200, x only changes while it stays between 0 and 880, so at an edge the
                // view stops but can still slide along the other axis.
                if (curX > 0 && curX < parentWidth - getWidth()) {
                    setX(curX);
                }
                if (curY > 0 && curY < parentHeight - getHeight()) {
                    setY(curY);
                }
                break;
        }
        // Consuming every event, DOWN included, is what makes the following MOVE events come to
        // this view.
        return true;
    }
}
