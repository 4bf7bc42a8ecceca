/*
 * Dagger factory that builds the ApiService by having the module create it from the Retrofit
 * instance supplied by the provider.
 */
package app.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;
import app.net.api.ApiService;

public final class ApiServiceFactory implements Factory<ApiService> {
    public final NetworkModule module;

    public final Provider<Retrofit> retrofitProvider;

    public ApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ApiService get() {
        // Each get() calls retrofitProvider.get(), so the same Retrofit is reused only if that
        // provider is DoubleCheck-wrapped. A null result throws NullPointerException.
        ApiService api = module.createApi(retrofitProvider.get());
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }

}
