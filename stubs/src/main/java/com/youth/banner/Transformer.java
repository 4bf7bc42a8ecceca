/*
 * Stand-in for Banner 1.4.x (com.youth.banner.Transformer): the page transition classes Banner takes;
 * Default moves pages as the ViewPager does by itself.
 */
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
