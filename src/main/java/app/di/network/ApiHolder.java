/*
 * Holds an SmsCodeView; ApiBinding hands this holder to AppHelper.provide.
 */
package app.di.network;

import app.presenter.SmsCodeView;

public class ApiHolder {
    public SmsCodeView api;

    public ApiHolder(SmsCodeView api) {
        this.api = api;
    }
}
