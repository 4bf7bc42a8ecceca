/*
 * Binds the fragment to the search service: once connected it clears earlier selections, stores
 * the binder on the fragment, starts a .vep file search in the first folder plus the suffix, and
 * registers a callback holding this connection. Folders default to the external storage root when
 * none are given.
 */
package app.myLessons.listeners;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Environment;
import android.os.IBinder;

import com.brarovia.newyunketang.service.SearchService;
import com.brarovia.newyunketang.view.myLessons.fragment.LocalMovieFragment;

import java.util.Arrays;

import app.common.Logger;

public class SearchServiceConnection implements ServiceConnection {
    public final LocalMovieFragment fragment;
    public final String[] folds;

    public SearchServiceConnection(LocalMovieFragment fragment, String[] folds, String suffix) {
        this.fragment = fragment;
        // A null array falls back to one entry, the external storage path; an empty array is kept
        // as is, and then no search is started.
        this.folds = folds != null ? folds : new String[] {Environment.getExternalStorageDirectory().getPath()};
        this.folderSuffix = suffix;
    }

    public final String folderSuffix;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        fragment.selectedPaths.clear();
        fragment.searchBinder = (SearchService.SearchBinder) service;
        Logger.log("searchFolds=" + Arrays.asList(folds));
        if (folds.length > 0) {
            //开始搜索
            fragment.retryCount = 0;
            // retryCount is reset to 0 and doubles as the folder index, so the first search uses
            // folds[0] followed directly by folderSuffix, with no separator added between them.
            fragment.searchBinder.search(folds[fragment.retryCount] + folderSuffix, ".vep");
        }

        // The callback is registered whether or not a search was started, and only after the
        // search call has been made.
        fragment.searchBinder.setCallback(new Callback(this));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

    /**
     * Lets SearchService reach the fragment and folders of this connection.
     */
    public static class Callback implements SearchService.SearchBinder.SearchCallback {
        public final SearchServiceConnection connection;

        public Callback(SearchServiceConnection connection) {
            this.connection = connection;
        }
    }
}
