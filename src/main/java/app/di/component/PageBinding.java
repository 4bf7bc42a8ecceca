/*
 * Builds the course catalog presenter by pairing the view held in a ConfigHolder with the
 * ApiService fetched from the component on each call.
 */
package app.di.component;

import app.di.network.AccountHolder;
import app.di.network.ConfigHolder;
import app.net.api.ApiService;
import app.presenter.CourseCatalogPresenter;
import app.presenter.CourseCatalogView;
import dagger.internal.Preconditions;

public final class PageBinding implements PageBindingProvider {
    public final ConfigHolder holder;

    public final ComponentSource componentSource;

    public final AccountHolder pageModule;

    public PageBinding(ConfigHolder holder, AccountHolder pageModule,
        ComponentSource componentSource) {
        this.holder = holder;
        this.componentSource = componentSource;
        this.pageModule = pageModule;
    }

    public CourseCatalogPresenter createPage() {
        // A null view in the holder fails here with NullPointerException, before the API is
        // requested.
        CourseCatalogView view = holder.config;
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        // componentSource must be a ComponentImpl, or this cast throws ClassCastException.
        ApiService api = ((ComponentImpl) componentSource).getApi();
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable component method");
        return new CourseCatalogPresenter(view, api);
    }
}
