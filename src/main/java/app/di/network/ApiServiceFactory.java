package app.di.network;

import d.v.v;
import app.net.api.ApiService;
import p.e0;

public final class ApiServiceFactory implements h.b.b {
    public final NetworkModule module;

    public final j.a.a<e0> retrofitProvider;

    public ApiServiceFactory(NetworkModule module, j.a.a<e0> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        ApiService api = module.createApi(retrofitProvider.get());
        v.b(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

}
