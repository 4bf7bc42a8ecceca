/*
 * Holds an ApiService and a ChapterSelectView in public fields; it has no methods and makes no
 * requests.
 */
package app.presenter;

import app.net.api.ApiService;

public class VipPresenter2 implements HomeContract {
    public app.net.api.ApiService repository;
    public ChapterSelectView view;

    public VipPresenter2(ApiService repository, ChapterSelectView view) {
        this.repository = repository;
        this.view = view;
    }
}
