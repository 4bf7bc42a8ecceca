/*
 * Draws a filled shape behind the layout's children whose top edge curves down into a dip.
 * onMeasure stores the measured size, and onDraw uses that size to build the path from a curved
 * top and straight sides and bottom. Nothing is drawn until the view has a non-zero width and
 * height.
 */
package com.brarovia.newyunketang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.brarovia.newyunketang.yunxixueyuan.R;


import app.common.Logger;

/**
 * 顶线凹陷效果
 */

public class InternalConcaveView extends LinearLayout {


    public int viewWidth;//视图宽
    public int viewHeight;

    /**
     * Depth of the dip in pixels; because the curve's control point sits at twice this value, the
     * deepest point of the curve lands at exactly this depth.
     */
    public final int curveHeight = SizeUtils.dp2px(35);
    public Path path;
    public Paint paint;

    public InternalConcaveView(Context context) {
        this(context, null);
    }

    public InternalConcaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InternalConcaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (path == null) path = new Path();
        if (paint == null) paint = new Paint();
        paint.setColor(getResources().getColor(R.color.brown));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // A layout draws itself only when told to, or when it has a background.
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing while either dimension is zero, for example before the first measure pass.
        if (viewWidth * viewHeight <= 0) return;
        path.moveTo(0, 0);
        // A quadratic curve from the top-left to the top-right corner with its control point at
        // mid-width; the curve at its midpoint is halfway between the endpoints and the control
        // point, so with curveHeight 100px the control y is 200 and the middle of the top edge
        // sits 100px down.
        path.quadTo(viewWidth / 2,
                curveHeight * 2,
                viewWidth, 0);
        // The right side, bottom and left side close the outline so the whole area under the curve
        // is filled.
        path.lineTo(viewWidth, viewHeight);
        path.lineTo(0, viewHeight);
        path.lineTo(0, 0);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Kept for onDraw, which runs after measuring and has no size arguments of its own.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        Logger.log("width:" + viewWidth, "pathHeight:" + curveHeight);
    }


}
