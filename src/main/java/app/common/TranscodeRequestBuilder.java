package app.common;

import android.content.Context;
import android.net.Uri;

/**
 * Builder that returns this subclass from the chained calls, so callers keep the narrower type.
 * Every override delegates to the superclass and casts the result back.
 */
public class TranscodeRequestBuilder<TranscodeType> extends g.c.a.k_2 implements Cloneable {
    public TranscodeRequestBuilder(g.c.a.c_2 glide, g.c.a.l_2 requestManager,
                                   Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public g.c.a.k_2 a(g.c.a.u.e_2 listener) {
        // The superclass result is discarded and this is returned. a(String), a(Uri) and a(Object)
        // follow the same pattern.
        super.a(listener);
        return this;
    }

    @Override
    public g.c.a.u.a b(boolean enabled) {
        return (TranscodeRequestBuilder) super.b(enabled);
    }

    public TranscodeRequestBuilder<TranscodeType> diskCacheStrategy(g.c.a.q.n.k_2 strategy) {
        // Named alias for a(k_2). It reaches the same superclass call.
        return (TranscodeRequestBuilder<TranscodeType>) super.a(strategy);
    }

    @Override
    public g.c.a.u.a a(g.c.a.q.n.k_2 strategy) {
        return (TranscodeRequestBuilder) super.a(strategy);
    }

    @Override
    public g.c.a.u.a d() {
        return (TranscodeRequestBuilder<TranscodeType>) super.d();
    }

    @Override
    public g.c.a.u.a e() {
        return (TranscodeRequestBuilder<TranscodeType>) super.e();
    }

    @Override
    public g.c.a.u.a f() {
        return (TranscodeRequestBuilder<TranscodeType>) super.f();
    }

    public TranscodeRequestBuilder<TranscodeType> centerInside() {
        // Passes the m_2.b strategy together with a new k_2 instance to b(...), then casts back.
        return (TranscodeRequestBuilder<TranscodeType>) b(g.c.a.q.p.c.m_2.b, new g.c.a.q.p.c.k_2());
    }

    public TranscodeRequestBuilder<TranscodeType> applyOptions(
            g.c.a.u.a<?> requestOptions) {
        // applyOptions, a_5 and a(requestOptions) all go through super.a_5, so options are applied
        // the same way whichever entry point is used.
        return (TranscodeRequestBuilder<TranscodeType>) super.a_5(requestOptions);
    }

    @Override
    public g.c.a.k_2 a_5(g.c.a.u.a requestOptions) {
        return (TranscodeRequestBuilder) super.a_5(requestOptions);
    }

    @Override
    public g.c.a.u.a a(g.c.a.u.a requestOptions) {
        return (TranscodeRequestBuilder) super.a_5(requestOptions);
    }

    @Override
    public TranscodeRequestBuilder<TranscodeType> a(int resourceId) {
        return (TranscodeRequestBuilder<TranscodeType>) super.a(resourceId);
    }

    @Override
    public g.c.a.u.a a(int width, int height) {
        return (TranscodeRequestBuilder) super.a(width, height);
    }

    public TranscodeRequestBuilder<TranscodeType> loadUrl(String url) {
        // loadUrl ignores the superclass result and always returns this.
        super.a(url);
        return this;
    }

    @Override
    public g.c.a.k_2 a(String string) {
        super.a(string);
        return this;
    }

    @Override
    public g.c.a.k_2 a(Uri uri) {
        super.a(uri);
        return this;
    }

    @Override
    public g.c.a.k_2 a(Object model) {
        super.a(model);
        return this;
    }

    public TranscodeRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        return (TranscodeRequestBuilder<TranscodeType>) super.a(skipMemoryCache);
    }

    @Override
    public g.c.a.u.a a(boolean skipMemoryCache) {
        return (TranscodeRequestBuilder) super.a(skipMemoryCache);
    }

    @Override
    public g.c.a.u.a a(Class resourceClass) {
        return (TranscodeRequestBuilder) super.a(resourceClass);
    }

    @Override
    public g.c.a.u.a a(g.c.a.q.p.c.m_2 downsampleStrategy) {
        return (TranscodeRequestBuilder) super.a(downsampleStrategy);
    }

    @Override
    public g.c.a.u.a a(g.c.a.h_2 priority) {
        return (TranscodeRequestBuilder) super.a(priority);
    }

    @Override
    public g.c.a.u.a a(g.c.a.q.g_2 option, Object value) {
        return (TranscodeRequestBuilder) super.a(option, value);
    }

    @Override
    public g.c.a.u.a a(g.c.a.q.f_2 signature) {
        return (TranscodeRequestBuilder) super.a(signature);
    }

    @Override
    public g.c.a.u.a a(float multiplier) {
        return (TranscodeRequestBuilder) super.a(multiplier);
    }

    @Override
    public g.c.a.u.a a(g.c.a.q.l_2 transformation) {
        // Goes to the two-argument overload with true rather than to super.a(transformation).
        return (TranscodeRequestBuilder) a(transformation, true);
    }

    @Override
    public TranscodeRequestBuilder<TranscodeType> b(int quality) {
        return (TranscodeRequestBuilder<TranscodeType>) super.b(quality);
    }

    @Override
    public TranscodeRequestBuilder<TranscodeType> clone() {
        // Keeps the subclass type, so a copy can be configured further without casting.
        return (TranscodeRequestBuilder<TranscodeType>) super.clone();
    }
}
