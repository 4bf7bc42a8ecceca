/*
 * Stand-in for ViewPagerIndicator (com.lwj.widget.viewpagerindicator.ViewPagerIndicator), which no
 * registry here serves: one dot per page across its width, the dot of the ViewPager's current page
 * (page position modulo the count) in another colour.
 */
package com.lwj.widget.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selected;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager, int count) {
        this.count = count;
        this.selected = count > 0 ? viewPager.getCurrentItem() % count : 0;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected = ViewPagerIndicator.this.count > 0 ? position % ViewPagerIndicator.this.count : 0;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count <= 0) return;
        float cell = (float) getWidth() / count;
        float radius = Math.min(cell, getHeight()) / 2 * 0.8f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? 0xFF2BB673 : 0xFFCCCCCC);
            canvas.drawCircle(cell * (i + 0.5f), getHeight() / 2f, radius, paint);
        }
    }
}
