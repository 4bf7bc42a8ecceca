/*
 * Glide RequestManager whose builders are TranscodeRequestBuilder instances. as creates the
 * builders, so asDrawable, asBitmap and asGif can narrow their return types, and setRequestOptions
 * makes sure the stored default options are GlideOptions.
 */
package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;
import com.brarovia.newyunketang.utils.GlideOptions;

public class TypedRequestManager extends RequestManager {

    public TypedRequestManager(Glide glide,
                               Lifecycle lifecycle,
                               RequestManagerTreeNode treeNode,
                               Context context) {
        // lifecycle and treeNode go to the superclass, which ties this manager's requests to that
        // lifecycle.
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void setRequestOptions(RequestOptions options) {
        // Options that are not already GlideOptions are applied onto a new GlideOptions, so the
        // stored options are always of that type.
        super.setRequestOptions(options instanceof GlideOptions ? options : new GlideOptions().apply(options));
    }

    @Override
    public TranscodeRequestBuilder<Drawable> asDrawable() {
        return (TranscodeRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public TranscodeRequestBuilder<Bitmap> asBitmap() {
        return (TranscodeRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public TranscodeRequestBuilder<GifDrawable> asGif() {
        return (TranscodeRequestBuilder<GifDrawable>) super.asGif();
    }

    public TranscodeRequestBuilder<Drawable> loadFromString(String string) {
        // Shortcut for asDrawable().load(string); the returned builder yields Drawable.
        return (TranscodeRequestBuilder<Drawable>) asDrawable().load(string);
    }

    @Override
    public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // The casts in asDrawable(), asBitmap() and asGif() rely on builders being created here as
        // TranscodeRequestBuilder.
        return new TranscodeRequestBuilder<>(
                glide, this, resourceClass, context);
    }
}
