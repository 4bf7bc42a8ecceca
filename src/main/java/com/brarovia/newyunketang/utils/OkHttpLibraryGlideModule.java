/*
 * Configures Glide for the app. It sets a memory cache sized for four screens of images, a 1 GiB
 * disk cache in the app's internal cache directory, and OkHttp as the network loader for GlideUrl
 * requests.
 */
package com.brarovia.newyunketang.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

@GlideModule
public class OkHttpLibraryGlideModule extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from also reading modules declared in AndroidManifest.xml.
        return false;
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        MemorySizeCalculator.Builder b = new MemorySizeCalculator.Builder(context);
        // 设置内存占用上限
        b.setMemoryCacheScreens(4);
        // 获取自定义内存参数
        MemorySizeCalculator m = b.build();
        // LruResourceCache gets the byte size that MemorySizeCalculator computed from the screen
        // count and the device's memory.
        builder.setMemoryCache(new LruResourceCache(m.getMemoryCacheSize()));
        // 设置磁盘缓存占用上限
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "image_manager_disk_cache", 1024 * 1024 * 1024));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // 设置加载网络库
        OkHttpUrlLoader.Factory factory = new OkHttpUrlLoader.Factory();
        // replace removes the default GlideUrl-to-InputStream loaders, so every URL image load
        // goes through OkHttp.
        registry.replace(GlideUrl.class, InputStream.class, factory);
    }
}
