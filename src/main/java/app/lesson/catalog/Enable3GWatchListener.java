/*
 * Dialog listener that, on confirm, stores a true flag allowing online watching over mobile data
 * in the catalog activity's preferences; cancel leaves the preference as it was.
 */
package app.lesson.catalog;

import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;

/**
 * Enables watching online over a mobile network once the user confirms.
 */
public class Enable3GWatchListener implements MultiChoiceDialog.ChoiceListener {
    public final LessonCatalogHolder catalogHolder;

    public Enable3GWatchListener(LessonCatalogHolder catalogHolder) {
        this.catalogHolder = catalogHolder;
    }

    @Override
    public void onConfirm() {
        // commit() persists synchronously; nothing here ever sets the flag back to false.
        catalogHolder.activity.preferences.edit().putBoolean("com.brarovia.newyunketang.SP_ENABLE_3G_WATCH_ONLINE", true).commit();
    }

    @Override
    public void onCancel() {
    }
}
