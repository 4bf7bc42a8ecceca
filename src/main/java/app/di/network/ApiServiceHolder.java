/*
 * Holds the ProfileUpdateView that ApiBinding reads directly as the profile presenter's view.
 */
package app.di.network;

import app.presenter.ProfileUpdateView;

public class ApiServiceHolder {

    public ProfileUpdateView  apiService;

    public ApiServiceHolder( ProfileUpdateView apiService) {
        this.apiService = apiService;
    }
}
