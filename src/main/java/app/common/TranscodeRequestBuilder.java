/*
 * Subclass of Glide's RequestBuilder that redeclares the chainable option and load methods with
 * this class as the return type, so a chain started from TypedRequestManager keeps its type
 * through every call. Option methods cast the superclass result back to this class; the load
 * methods call the superclass and return this. Request building and running are left to the
 * superclass; only the static type changes.
 */
package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * TranscodeType is the resource type the finished request delivers, such as Drawable, Bitmap or
 * GifDrawable, as chosen through TypedRequestManager.as.
 */
public class TranscodeRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    public TranscodeRequestBuilder(Glide glide, RequestManager requestManager,
                                   Class<TranscodeType> transcodeClass, Context context) {
        // Instances are created by TypedRequestManager.as with that manager and the chosen
        // resource class.
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public TranscodeRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        // The superclass result is discarded and this is returned. load(String), load(Uri) and load(Object)
        // follow the same pattern.
        super.listener(listener);
        return this;
    }

    @Override
    public TranscodeRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean enabled) {
        // With true, the request only reads existing cache entries and does not fetch the source.
        return (TranscodeRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(enabled);
    }

    @Override
    public TranscodeRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        // Each cast relies on the superclass returning an object whose runtime class is this one,
        // either this builder or a clone of it.
        return (TranscodeRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public TranscodeRequestBuilder<TranscodeType> centerCrop() {
        // Shortcuts for Glide's built-in crop and fit transformations, cast back like the other
        // option methods.
        return (TranscodeRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @Override
    public TranscodeRequestBuilder<TranscodeType> fitCenter() {
        return (TranscodeRequestBuilder<TranscodeType>) super.fitCenter();
    }

    @Override
    public TranscodeRequestBuilder<TranscodeType> circleCrop() {
        return (TranscodeRequestBuilder<TranscodeType>) super.circleCrop();
    }

    @Override
    public TranscodeRequestBuilder<TranscodeType> centerInside() {
        return (TranscodeRequestBuilder<TranscodeType>) super.centerInside();
    }

    public TranscodeRequestBuilder<TranscodeType> applyOptions(
            BaseRequestOptions<?> requestOptions) {
        // applyOptions and apply both go through super.apply, so options are applied the same way
        // whichever entry point is used.
        return (TranscodeRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    @Override
    public TranscodeRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
        return (TranscodeRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    @Override
    public TranscodeRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (TranscodeRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @Override
    public TranscodeRequestBuilder<TranscodeType> override(int width, int height) {
        // Width and height are target pixel sizes for decoding, used instead of the size taken
        // from the target view.
        return (TranscodeRequestBuilder<TranscodeType>) super.override(width, height);
    }

    public TranscodeRequestBuilder<TranscodeType> loadUrl(String url) {
        // Same as load(String); the superclass result is discarded and this is returned.
        super.load(url);
        return this;
    }

    @Override
    public TranscodeRequestBuilder<TranscodeType> load(String string) {
        super.load(string);
        return this;
    }

    @Override
    public TranscodeRequestBuilder<TranscodeType> load(Uri uri) {
        super.load(uri);
        return this;
    }

    @Override
    public TranscodeRequestBuilder<TranscodeType> load(Object model) {
        super.load(model);
        // Accepts any model object Glide has a loader registered for.
        return this;
    }

    @Override
    public TranscodeRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        // true bypasses the memory cache for this request; disk caching still follows
        // diskCacheStrategy.
        return (TranscodeRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public TranscodeRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        // Sets the class Glide decodes into before transcoding to TranscodeType.
        return (TranscodeRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public TranscodeRequestBuilder<TranscodeType> downsample(DownsampleStrategy downsampleStrategy) {
        return (TranscodeRequestBuilder<TranscodeType>) super.downsample(downsampleStrategy);
    }

    @Override
    public TranscodeRequestBuilder<TranscodeType> priority(Priority priority) {
        return (TranscodeRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public <Y> TranscodeRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        // Generic over the option's value type Y, so the compiler checks that value matches
        // option.
        return (TranscodeRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public TranscodeRequestBuilder<TranscodeType> signature(Key signature) {
        // The signature key is mixed into the cache key, so changing it makes Glide treat the same
        // model as new content.
        return (TranscodeRequestBuilder<TranscodeType>) super.signature(signature);
    }

    @Override
    public TranscodeRequestBuilder<TranscodeType> sizeMultiplier(float multiplier) {
        // Scales the requested size by multiplier, which Glide accepts only from 0 to 1.
        return (TranscodeRequestBuilder<TranscodeType>) super.sizeMultiplier(multiplier);
    }

    @Override
    public TranscodeRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        // Applies one bitmap transformation such as RoundedCornerTransform; its equals and cache
        // key decide whether cached results are reused.
        return (TranscodeRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Override
    public TranscodeRequestBuilder<TranscodeType> encodeQuality(int quality) {
        // Quality from 0 to 100, used when bitmaps are encoded in a lossy format.
        return (TranscodeRequestBuilder<TranscodeType>) super.encodeQuality(quality);
    }

    @Override
    public TranscodeRequestBuilder<TranscodeType> clone() {
        // The clone keeps the subclass, so the cast succeeds and the copy can be changed without
        // touching this builder.
        return (TranscodeRequestBuilder<TranscodeType>) super.clone();
    }
}
