/*
 * Holds the CourseCatalogView that PageBinding reads as its presenter's view.
 */
package app.di.network;

import app.presenter.CourseCatalogView;

public class ConfigHolder {

    public CourseCatalogView config;

    public ConfigHolder( CourseCatalogView config) {
        this.config = config;
    }
}
