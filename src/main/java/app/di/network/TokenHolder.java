/*
 * Holds the LivePullUrlView that SessionBinding passes to AppHelper.provide.
 */
package app.di.network;

import app.presenter.LivePullUrlView;

public class TokenHolder {

    public LivePullUrlView token;

    public TokenHolder( LivePullUrlView token) {
        this.token = token;
    }
}
