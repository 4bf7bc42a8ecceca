/*
 * Dagger factory that calls NetworkModule.createClient on every get() and rejects a null client
 * with NullPointerException; any caching comes from the wrapping provider.
 */
package app.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class ClientFactory implements Factory<OkHttpClient> {
    public final NetworkModule module;

    public ClientFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient get() {
        OkHttpClient client = module.createClient();
        Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }

}
