package com.brarovia.newyunketang.widget.ratingStart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.graphics.shape.PentagonShape;
import app.graphics.shape.PointNode;

/**
 * 评分星星：五颗星，每颗的高即控件的高，星与星、星与两边相隔 starMargin；点按第 n 颗星评 n 分。
 */
public class RatingStarView extends View {
    public float rating = 5;
    public int starMargin;
    public final PentagonShape shape = new PentagonShape(0.5F);
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public RatingStarView(Context context) {
        this(context, null);
    }

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
        invalidate();
    }

    public void setStarMargin(int starMargin) {
        this.starMargin = starMargin;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = getHeight();
        // the shape is as wide as its scale
        shape.setScale(size);
        for (int i = 0; i < 5; i++) {
            path.reset();
            PointNode node = shape.head;
            path.moveTo(node.x, node.y);
            for (node = node.next; node != shape.head; node = node.next) {
                path.lineTo(node.x, node.y);
            }
            path.close();
            path.offset(starMargin + i * (size + starMargin), 0);
            paint.setColor(i < rating ? Color.rgb(255, 184, 0) : Color.rgb(221, 221, 221));
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int star = (int) ((event.getX() - starMargin) / (getHeight() + starMargin)) + 1;
            setRating(Math.max(1, Math.min(5, star)));
            performClick();
        }
        return true;
    }
}
