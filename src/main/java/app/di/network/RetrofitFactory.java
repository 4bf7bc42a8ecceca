/*
 * Dagger factory that builds Retrofit through NetworkModule from the client in clientProvider, and
 * rejects a null result with NullPointerException.
 */
package app.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
    public final NetworkModule module;

    public final Provider<OkHttpClient> clientProvider;

    public RetrofitFactory(NetworkModule module, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    @Override
    public Retrofit get() {
        // The client is fetched on each get(); it is reused only if clientProvider is
        // DoubleCheck-wrapped, as ComponentImpl does.
        Retrofit retrofit = module.createRetrofit(clientProvider.get());
        Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
        return retrofit;
    }

}
