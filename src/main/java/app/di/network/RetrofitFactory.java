package app.di.network;

import d.v.v;
import l.z;
import p.e0;

public final class RetrofitFactory implements h.b.b {
    public final NetworkModule module;

    public final j.a.a<z> clientProvider;

    public RetrofitFactory(NetworkModule module, j.a.a<z> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    @Override
    public Object get() {
        e0 retrofit = module.createRetrofit(clientProvider.get());
        v.b(retrofit, "Cannot return null from a non-@Nullable @Provides method");
        return retrofit;
    }

}
