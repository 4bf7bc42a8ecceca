/*
 * Opens the lesson detail screen when a row in StudyRecordFragment's recordAdapter list is tapped.
 * The lesson info at the tapped position is read from that adapter and put in an explicit Intent
 * with the LESSON_TYPE_RECORD type value. The fragment then starts it.
 */
package app.mycollect.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.CollectEntity;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.myCollect.fragment.StudyRecordFragment;

public class StudyRecordItemClickListener implements BaseQuickAdapter.OnItemClickListener {
        /**
         * Fragment that supplies recordAdapter, the Context for the Intent and startActivity.
         */
        public final StudyRecordFragment _fragment;

        public StudyRecordItemClickListener(StudyRecordFragment _fragment) {
            this._fragment = _fragment;
}

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            CollectEntity.CollectLessonInfo info = _fragment.recordAdapter.getItem(position);
            Intent intent = new Intent();
            intent.setClass(_fragment.getContext(), LessonDetailActivity.class);
            // putExtra accepts this object, so CollectLessonInfo is Parcelable or Serializable.
            // The detail activity can only find it under this exact key.
            intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", info);
            intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_RECORD.getLessonType());
            _fragment.startActivity(intent);
        }
        }
