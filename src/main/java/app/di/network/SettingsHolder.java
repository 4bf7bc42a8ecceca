/*
 * Holds the WatermarkView that SessionBinding passes to AppHelper.provide.
 */
package app.di.network;

import app.presenter.WatermarkView;

public class SettingsHolder {
    public WatermarkView settings;

    public SettingsHolder( WatermarkView settings) {
        this.settings = settings;
    }

}
