package app.presenter;

import com.brarovia.newyunketang.model.entity.RecordLessonEntity;

public interface RecordListView {


    /**
     * Pairs a record-list result with its hideRecordsLoading end-of-loading call.
     */
    void showRecords(RecordLessonEntity recordEntity);

    void hideRecordsLoading();
}
