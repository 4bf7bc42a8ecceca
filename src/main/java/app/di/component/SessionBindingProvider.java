/*
 * Empty interface that SessionBinding implements and its builder returns.
 */
package app.di.component;

public interface SessionBindingProvider {
}
