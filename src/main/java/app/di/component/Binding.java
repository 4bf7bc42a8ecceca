/*
 * Empty marker interface that ApiBinding implements; it declares no methods.
 */
package app.di.component;

public interface Binding {
}
