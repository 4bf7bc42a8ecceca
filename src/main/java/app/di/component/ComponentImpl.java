/*
 * Wires the network object graph: an OkHttp client feeds a Retrofit instance, and that instance
 * feeds the ApiService returned by getApi. Each provider is wrapped in DoubleCheck, so each object
 * is built once on its first request and then reused.
 */
package app.di.component;

import app.di.network.ApiServiceFactory;
import app.di.network.ClientFactory;
import app.di.network.NetworkModule;
import app.di.network.RetrofitFactory;
import app.net.api.ApiService;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ComponentImpl implements ComponentSource {

    public Provider<OkHttpClient> clientProvider;

    public Provider<Retrofit> retrofitProvider;

    public Provider<ApiService> apiProvider;

    public ComponentImpl(NetworkModule networkModuleParam) {
        initialize(networkModuleParam);
    }

    private void initialize(final NetworkModule networkModuleParam) {
        // The order matters because each provider is passed into the next factory; assigning them
        // out of order would hand a null provider downstream.
        this.clientProvider = DoubleCheck.provider(new ClientFactory(networkModuleParam));
        this.retrofitProvider = DoubleCheck.provider(new RetrofitFactory(networkModuleParam, clientProvider));
        this.apiProvider = DoubleCheck.provider(new ApiServiceFactory(networkModuleParam, retrofitProvider));
    }

    @Override
    public ApiService getApi() {
        return apiProvider.get();
    }
}
