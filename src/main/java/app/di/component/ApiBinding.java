/*
 * Builds the SMS code and profile update presenters. Each one pairs a view taken from a holder
 * with the ApiService fetched from the shared component. Both create methods ask the component for
 * the API on every call, so every presenter gets whatever instance the component's provider
 * caches.
 */
package app.di.component;

import app.di.network.ApiHolder;
import app.di.network.ApiServiceHolder;
import app.net.api.ApiService;
import app.presenter.ProfileUpdatePresenter;
import app.presenter.ProfileUpdateView;
import app.presenter.SmsCodePresenter;
import app.presenter.SmsCodeView;
import d.v.AppHelper;
import dagger.internal.Preconditions;

public final class ApiBinding implements Binding {
    public final ApiHolder buildAccount;

    public final ComponentSource buildSettings;

    public final ApiServiceHolder dataHolder;

    public ApiBinding(ApiHolder buildAccount, ApiServiceHolder dataHolder,
        ComponentSource buildSettings) {
        this.buildAccount = buildAccount;
        this.buildSettings = buildSettings;
        this.dataHolder = dataHolder;
    }

    public SmsCodePresenter createSmsPresenter() {
        SmsCodeView view = AppHelper.provide(buildAccount);
        // buildSettings must be a ComponentImpl, because any other ComponentSource makes this cast
        // throw ClassCastException.
        ApiService api = ((ComponentImpl) buildSettings).getApi();
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable component method");
        return new SmsCodePresenter(view, api);
    }

    public ProfileUpdatePresenter createProfilePresenter() {
        // The profile view is read straight from the holder's field. It must be non-null, or
        // checkNotNull throws NullPointerException with the message below.
        ProfileUpdateView view = dataHolder.apiService;
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        ApiService api = ((ComponentImpl) buildSettings).getApi();
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable component method");
        return new ProfileUpdatePresenter(view, api);
    }
}
