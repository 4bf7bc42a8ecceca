/*
 * Opens the live page for a tapped item of the lives list, passing the matching entry from the
 * fragment's liveList as an intent extra and logging it first.
 */
package app.myLessons.listeners;

import android.content.Intent;
import android.view.View;

import app.common.Logger;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.view.live.activity.LiveActivity;
import com.brarovia.newyunketang.view.myLessons.fragment.LivesFragment;

public class LivesItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final LivesFragment fragment;

    public LivesItemClickListener(LivesFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The position indexes fragment.liveList directly, so that list must stay in the same order
     * and size as the adapter's data, or get() throws or picks the wrong entry.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 跳转到直播详情页面
        Intent intent = new Intent(fragment.getContext(), LiveActivity.class);
        //额外参数LiveActivity_EXTRA_LESSON_INFO保存该直播信息对象
        intent.putExtra("LiveActivity_EXTRA_LESSON_INFO", fragment.liveList.get(position));
        Logger.log("设置直播信息" + fragment.liveList.get(position));
        fragment.startActivity(intent);
    }
}
