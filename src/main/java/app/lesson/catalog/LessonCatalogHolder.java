/*
 * Wraps the lesson catalog activity as the adapter's listener, so callbacks such as
 * Enable3GWatchListener and VideoUrlParser can reach its preferences, handler and dialogs.
 */
package app.lesson.catalog;

import com.brarovia.newyunketang.view.home.adapter.LessonCatalogAdapter;
import com.brarovia.newyunketang.view.myLessons.activity.LessonCatalogActivity;

/**
 * Holds the lesson catalog activity for the adapter's callbacks.
 */
public class LessonCatalogHolder implements LessonCatalogAdapter.LessonCatalogListener {
    public final LessonCatalogActivity activity;

    public LessonCatalogHolder(LessonCatalogActivity activity) {
        this.activity = activity;
    }
}
