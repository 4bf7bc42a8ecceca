/*
 * Handles a long press on a row of MyCollectFragment's classAdapter list. It reads the lesson at
 * that position and asks the fragment to show its cancel-collect dialog. The dialog gets the
 * lesson id, the fragment's current lessonType and the row position.
 */
package app.mycollect.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.CollectEntity;
import com.brarovia.newyunketang.view.myCollect.fragment.MyCollectFragment;

public class MyCollectItemLongClickListener implements BaseQuickAdapter.OnItemLongClickListener {
        public final MyCollectFragment _fragment;

        public MyCollectItemLongClickListener(MyCollectFragment _fragment) {
            this._fragment = _fragment;
}

        @Override
        public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            // The cast and assignment compile only because CollectLessonInfo is a BaseLessonInfo,
            // which provides getId.
            BaseLessonInfo info = (CollectEntity.CollectLessonInfo) _fragment.classAdapter.getItem(position);
            _fragment.showCancelCollectDialog(info.getId(), _fragment.lessonType, position);
            // Returning true marks the long press as handled by this listener.
            return true;
        }
        }
