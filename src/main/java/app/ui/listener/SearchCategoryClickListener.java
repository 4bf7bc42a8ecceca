/*
 * Opens SearchManagerActivity for a tapped subcategory. It reads the item's view type from the
 * activity's second adapter and takes the id and title from a level-two (type 0) or level-three
 * (type 2) entry. These go out as extras together with the activity's whole mainData list and a
 * type of 1.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.model.entity.LessonCategoryEntity;
import com.brarovia.newyunketang.view.home.activity.SearchManagerActivity;
import com.brarovia.newyunketang.view.home.activity.SearchRecordLessonActivity;

/**
 * @Description: 子目录点击
 */
public class SearchCategoryClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final SearchRecordLessonActivity activity;

    public SearchCategoryClickListener(SearchRecordLessonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int itemViewType = activity.secondAdapter.getItemViewType(position);
        // For any other view type, or a null item, id 0 and an empty name are still sent and the
        // activity still opens.
        int categoryId = 0;
        String categoryName = "";
        switch (itemViewType) {
            case 0:
                // The cast relies on view type 0 always holding LessonLV2 items. Any other item at
                // that type throws ClassCastException.
                LessonCategoryEntity.LessonLV1.LessonLV2 lv2 = (LessonCategoryEntity.LessonLV1.LessonLV2) activity.secondAdapter.getItem(position);
                if (lv2 != null) {
                    categoryId = lv2.getZy_video_category_id();
                    categoryName = lv2.getTitle();
                }
                break;
            case 2:
                LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3 lv3 = (LessonCategoryEntity.LessonLV1.LessonLV2.LessonLV3) activity.secondAdapter.getItem(position);
                if (lv3 != null) {
                    categoryId = lv3.getZy_video_category_id();
                    categoryName = lv3.getTitle();
                }
                break;
        }
        Intent intent = new Intent(activity, SearchManagerActivity.class);
        // These extra keys must match the ones SearchManagerActivity reads.
        intent.putExtra("SearchManagerActivity_EXTRA_CATEGORY_ID", categoryId);
        intent.putExtra("SearchManagerActivity_EXTRA_CATEGORY_NAME", categoryName);
        intent.putParcelableArrayListExtra("SearchManagerActivity_EXTRA_CATEGORY", activity.mainData);
        intent.putExtra("SearchManagerActivity_EXTRA_TYPE", 1);
        activity.startActivity(intent);
    }
}
