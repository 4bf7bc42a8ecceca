/*
 * Stand-in for the Banner 1.4.x fork's card image loader (com.youth.banner.loader): an image loader whose
 * pages are CardViews holding one ImageView; subclasses fill them in displayImage.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public abstract class CardImageLoader implements ImageLoaderInterface<View> {
    @Override
    public View createImageView(Context context) {
        CardView cardView = new CardView(context);
        cardView.addView(new ImageView(context));
        return cardView;
    }
}
