package app.base;

/**
 * Marks a store that keeps rows of T in the app's database.
 */
public interface BaseStore<T> {
}
