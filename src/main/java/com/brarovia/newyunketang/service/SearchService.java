/*
 * Scans folders for files with a given suffix on a background thread and reports progress and
 * results to the local-movie fragment that bound it. Binding returns a SearchBinder, whose search
 * runs FolderFileScanner on the io scheduler and throttles found paths into the fragment's tips
 * dialog. On completion the matches are added to the fragment's selected paths, and the next
 * folder from the connection's list is searched. After the last folder the fragment unbinds,
 * dismisses the dialog and parses the selected files.
 */
package com.brarovia.newyunketang.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.brarovia.newyunketang.view.myLessons.fragment.LocalMovieFragment;
import com.brarovia.newyunketang.widget.dialog.TipsDialog;

import app.myLessons.listeners.SearchServiceConnection;
import app.common.FolderFileScanner;
import app.common.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SearchService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        Logger.debug("启动服务成功");
        // Each bind gets a new binder with its own results list and callback.
        return new SearchBinder();
    }

    public static class SearchBinder extends Binder {

        /**
         * Gate shared between the timer thread, which sets it every 16 ms, and the scan thread,
         * which clears it after emitting a path.
         */
        public boolean searching = true;
        public SearchCallback callback;
        /**
         * Holds the paths from the most recent scan only; each scan replaces its contents.
         */
        public ArrayList<String> results;

        public SearchBinder() {
            results = new ArrayList<>();
        }

        public void setCallback(SearchCallback callback) {
            // A null argument is ignored, so once set the callback cannot be cleared through this
            // method.
            if (callback != null)
                this.callback = callback;
        }

        public void search(final String folder, final String suffix) {
            Logger.debug("开始搜索");
            // A new timer per search; it is cancelled in onComplete, which onError also reaches,
            // so it stops whichever way the scan ends.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    searching = true;
                }
            }, 0, 16);
            // The scan runs on the io scheduler and every observer callback below on the main
            // thread, where the fragment and its dialog are touched.
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(final ObservableEmitter<String> emitter) {
                    Logger.debug("subscribe");
                    // The scanner is created lazily and shared through its static field.
                    if (FolderFileScanner.instance == null){
                        FolderFileScanner.instance = new FolderFileScanner();
                    }
                    ArrayList<String> paths = FolderFileScanner.instance.scanFiles(folder, suffix, new FolderFileScanner.ScanListener() {
                        @Override
                        public void onFileFound(String path) {
                            // 每16毫秒最多向界面发送一次当前路径
                            if (searching && !TextUtils.isEmpty(path)){
                                emitter.onNext(path);
                                searching = false;
                            }
                        }
                    });
                    // results is filled only after scanFiles returns the full list; paths emitted
                    // meanwhile are for display only.
                    if (results.size() > 0){
                        results.clear();
                    }
                    results.addAll(paths);
                    emitter.onComplete();
                }
            })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            Logger.debug("Disposable");
                        }

                        @Override
                        public void onNext(Object o) {
                            String s = (String) o;
                            // The callback is cast to SearchServiceConnection.Callback to reach
                            // the fragment, so any other SearchCallback implementation would throw
                            // ClassCastException here.
                            if (callback != null){
                                TipsDialog dialog = ((SearchServiceConnection.Callback) callback).connection.fragment.tipsDialog;
                                if (dialog != null)dialog.setTipsMessage(s);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.debug("onError" + e.getLocalizedMessage());
                            // A failed scan contributes no paths, and calling onComplete keeps the
                            // folder sequence going instead of stopping at the error.
                            results.clear();
                            onComplete();
                        }

                        @Override
                        public void onComplete() {
                            Logger.debug("onComplete");
                            timer.cancel();
                            if (callback != null) {
                                SearchServiceConnection connection = ((SearchServiceConnection.Callback) callback).connection;
                                // Paths accumulate across folders in the fragment's selected
                                // paths, while results itself is reused by the next folder's scan.
                                LocalMovieFragment.getSelectedPaths(connection.fragment).addAll(results);
                                LocalMovieFragment fragment = connection.fragment;
                                // Advanced before the bounds check, so folds[retryCount] names
                                // the next directory. Each directory is scanned as root + folderSuffix
                                // for ".vep".
                                fragment.retryCount++;
                                // 依次搜索下一个目录，全部搜索完后解析结果
                                if (fragment.retryCount < connection.folds.length) {
                                    SearchBinder binder = fragment.searchBinder;
                                    binder.search(connection.folds[connection.fragment.retryCount] + connection.folderSuffix, ".vep");
                                } else {
                                    // After the last folder the service is unbound before the
                                    // dialog closes and parsing begins.
                                    fragment.getActivity().unbindService(connection.fragment.searchConnection);
                                    connection.fragment.tipsDialog.dismiss();
                                    Logger.debug("搜索完毕，开始解析数据");
                                    LocalMovieFragment.parseSelectedFiles(connection.fragment);
                                }
                            }
                        }
                    });
        }

        /**
         * Empty marker type; the code only uses it by casting to SearchServiceConnection.Callback.
         */
        public interface SearchCallback {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.debug("搜索服务创建成功");
    }

    @Override
    public void onDestroy() {
        Logger.debug("搜索服务关闭");
        super.onDestroy();
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.debug("关闭服务");
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.debug("搜索服务开启");
        return super.onStartCommand(intent, flags, startId);
    }
}
