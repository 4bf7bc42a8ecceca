package app.di.component;

import app.di.network.ApiServiceFactory;
import app.di.network.ClientFactory;
import app.di.network.NetworkModule;
import app.di.network.RetrofitFactory;
import app.net.api.ApiService;
import l.z;
import p.e0;

public final class ComponentImpl implements ComponentSource {

    public j.a.a<z> clientProvider;

    public j.a.a<e0> retrofitProvider;

    public j.a.a<ApiService> apiProvider;

    private ComponentImpl(NetworkModule networkModuleParam) {
        initialize(networkModuleParam);
    }

    private void initialize(final NetworkModule networkModuleParam) {
        this.clientProvider = h.b.a.a(new ClientFactory(networkModuleParam));
        this.retrofitProvider = h.b.a.a(new RetrofitFactory(networkModuleParam, clientProvider));
        this.apiProvider = h.b.a.a(new ApiServiceFactory(networkModuleParam, retrofitProvider));
    }

    public ApiService getApi() {
        return apiProvider.get();
    }
}
