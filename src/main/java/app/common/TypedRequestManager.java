package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Request manager whose builders are TranscodeRequestBuilder instances.
 */
public class TypedRequestManager extends g.c.a.l_2 {

    public TypedRequestManager(g.c.a.c_2 glide,
                               g.c.a.r.h_2 lifecycle,
                               g.c.a.r.m_2 treeNode,
                               Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void a(g.c.a.u.f_2 options) {
        // Options that are not already CircleRequestOptions are applied onto a new
        // CircleRequestOptions, so the stored options are always of that type.
        super.a(options instanceof CircleRequestOptions ? options : new CircleRequestOptions().a(options));
    }

    @Override
    public g.c.a.k_2 d() {
        return (TranscodeRequestBuilder<Drawable>) super.d();
    }

    @Override
    public TranscodeRequestBuilder<Bitmap> c() {
        return (TranscodeRequestBuilder<Bitmap>) super.c();
    }

    public TranscodeRequestBuilder<g.c.a.q.p.g.c_2> asGif() {
        // Builds for c_2 and then applies the options held in n.
        return (TranscodeRequestBuilder<g.c.a.q.p.g.c_2>) a(g.c.a.q.p.g.c_2.class).a_5(n);
    }

    public TranscodeRequestBuilder<Drawable> loadFromString(String string) {
        return (TranscodeRequestBuilder<Drawable>) d().a(string);
    }

    @Override
    public g.c.a.k_2 a(Class resourceClass) {
        // The casts in d(), c() and asGif() rely on builders being created here as
        // TranscodeRequestBuilder.
        return new TranscodeRequestBuilder<>(
                a, this, resourceClass, b);
    }
}
