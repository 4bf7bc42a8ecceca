/*
 * Holds a LocalVideoAuthView in a public, mutable field.
 */
package app.di.network;

import app.presenter.LocalVideoAuthView;

public class AccountHolder {
    public LocalVideoAuthView account;

    public AccountHolder(LocalVideoAuthView account) {
        this.account = account;
    }

}
