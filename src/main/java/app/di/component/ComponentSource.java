/*
 * Abstraction through which the bindings get the ApiService; ComponentImpl is its implementation
 * here.
 */
package app.di.component;

import app.net.api.ApiService;

public interface ComponentSource {
    ApiService getApi();
}
