/*
 * Stand-in for Banner 1.4.x (com.youth.banner.loader.ImageLoaderInterface): makes the view of a banner
 * page and fills it with the image at path.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
