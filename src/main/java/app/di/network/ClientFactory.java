package app.di.network;

import d.v.v;
import l.z;

public final class ClientFactory implements h.b.b {
    public final NetworkModule module;

    public ClientFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        z client = module.createClient();
        v.b(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }

}
