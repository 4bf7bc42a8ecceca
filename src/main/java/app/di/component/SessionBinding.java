/*
 * Builds the watermark and live pull URL presenters. Each one pairs a view obtained through
 * AppHelper.provide on a holder with the ApiService from the component. Instances come from the
 * nested builder, which checks that both holders and the component source are set before
 * constructing the binding. Each create call fetches the API again through the component's
 * provider instead of storing it.
 */
package app.di.component;

import app.di.network.SettingsHolder;
import app.di.network.TokenHolder;
import app.net.api.ApiService;
import app.presenter.LivePullUrlPresenterImpl;
import app.presenter.LivePullUrlView;
import app.presenter.WatermarkPresenterImpl;
import app.presenter.WatermarkView;
import d.v.AppHelper;
import dagger.internal.Preconditions;

public final class SessionBinding implements SessionBindingProvider {
    public final SettingsHolder settingsHolder;

    public final ComponentSource componentSource;

    public final TokenHolder tokenHolder;

    public SessionBinding(SettingsHolder settingsHolder, TokenHolder tokenHolder,
        ComponentSource componentSource) {
        this.settingsHolder = settingsHolder;
        this.componentSource = componentSource;
        this.tokenHolder = tokenHolder;
    }

    public static SessionBindingBuilder builder() {
        return new SessionBindingBuilder();
    }

    public WatermarkPresenterImpl createSettings() {
        WatermarkView view = AppHelper.provide(settingsHolder);
        // The cast requires componentSource to be a ComponentImpl; any other ComponentSource
        // implementation throws ClassCastException here.
        ApiService api = ((ComponentImpl) componentSource).getApi();
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable component method");
        return new WatermarkPresenterImpl(view, api);
    }

    public LivePullUrlPresenterImpl createAccount() {
        LivePullUrlView view = AppHelper.provide(tokenHolder);
        ApiService api = ((ComponentImpl) componentSource).getApi();
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable component method");
        return new LivePullUrlPresenterImpl(view, api);
    }

    public static final class SessionBindingBuilder {
        public SettingsHolder settingsHolder;

        public TokenHolder tokenHolder;

        public ComponentSource componentSource;

        private SessionBindingBuilder() {
        }


        /**
         * Fails fast with NullPointerException on null instead of waiting for build(), and returns
         * the builder so calls can be chained.
         */
        public SessionBindingBuilder setComponentSource(ComponentSource componentSource) {
            if (componentSource == null) {
                throw new NullPointerException();
            }
            this.componentSource = componentSource;
            return this;
        }

        /**
         * Any required field left null makes checkBuilderRequirement throw IllegalStateException
         * naming the missing class. The result is returned typed as the provider interface.
         */
        public SessionBindingProvider build() {
            Preconditions.checkBuilderRequirement(settingsHolder, SettingsHolder.class);
            Preconditions.checkBuilderRequirement(tokenHolder, TokenHolder.class);
            Preconditions.checkBuilderRequirement(componentSource, ComponentSource.class);
            return new SessionBinding(settingsHolder, tokenHolder, componentSource);
        }
    }
}
