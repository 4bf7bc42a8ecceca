/*
 * Walks a folder tree depth first, reporting every entry to a listener and collecting the paths of
 * files whose name ends with the suffix. The volatile stopped flag lets another thread end the
 * walk; scanFiles clears it at the start, so a stop set before the call has no effect.
 */
package app.common;

import java.io.File;
import java.util.ArrayList;

/**
 * Walks a folder tree for files with a given suffix. Setting stopped ends a running scan.
 */
public class FolderFileScanner {

    public static FolderFileScanner instance;

    public volatile boolean stopped;

    public ArrayList<String> scanFiles(String folder, String suffix, ScanListener listener) {
        stopped = false;
        ArrayList<String> found = new ArrayList<>();
        scan(new File(folder), suffix, listener, found);
        return found;
    }

    public void scan(File dir, String suffix, ScanListener listener, ArrayList<String> found) {
        File[] files = dir.listFiles();
        // listFiles gives null for a non-folder or unreadable folder, which ends that branch
        // quietly.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (stopped) {
                return;
            }
            // Folders are reported too, before being descended into.
            listener.onFileFound(file.getPath());
            if (file.isDirectory()) {
                scan(file, suffix, listener, found);
            } else if (file.getName().endsWith(suffix)) {
                found.add(file.getPath());
            }
        }
    }

    public interface ScanListener {
        void onFileFound(String path);
    }
}
