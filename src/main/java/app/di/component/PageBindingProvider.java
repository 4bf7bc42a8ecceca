/*
 * Empty interface that PageBinding implements; it declares no methods.
 */
package app.di.component;

public interface PageBindingProvider {
}
