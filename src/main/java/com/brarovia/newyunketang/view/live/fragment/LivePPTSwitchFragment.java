/*
 * Shows either a PPT slide image with an SVG drawing overlay or a grid of remote video streams,
 * driven by LiveData that the host MultiFunctionLiveRTMActivity exposes. onAttach registers
 * observers only when the host is that activity. Remote stream lists are copied into a local list
 * shared by two observers, so a later mode switch can show the latest streams again.
 * refreshVideoList rebuilds the grid's column count from the stream count and the fullScreen flag.
 * When fullScreen is set, it also lets the stream whose uid is 1 span a whole row. The view fields
 * are filled by LivePPTSwitchFragment_ViewBinding, and initView relies on videoContainer already
 * being set.
 */
package com.brarovia.newyunketang.view.live.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarovia.newyunketang.utils.GlideApp;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveRTMActivity;
import com.brarovia.newyunketang.view.live.adapter.MultiSurfaceAdapter;
import com.brarovia.newyunketang.yunxixueyuan.R;


import app.base.BaseFragment;
import app.common.Logger;
import app.live.model.StreamSlot;

import java.util.ArrayList;

/**
 * 该Fragment已废弃<br/>
 * 显示PPT画面与远端视频
 */
@Deprecated
public class LivePPTSwitchFragment extends BaseFragment {
    public View pptContainer;
    public RecyclerView videoContainer;
    public ImageView pptIV;
    public SVGImageView pptDrawIV;

    /**
     * Backing list handed to the adapter at construction; updateVideoList empties and refills it
     * in place.
     */
    public ArrayList<StreamSlot> videoList = new ArrayList<>();
    public MultiSurfaceAdapter adapter = new MultiSurfaceAdapter(videoList);

    /**
     * Grid position of the stream with uid 1, set by refreshVideoList and read by its span lookup.
     * It starts at 0 and keeps its old value when no stream has uid 1.
     */
    public int selectedIndex = 0;
    /**
     * Mirrors the link-mic state. It changes the column count only on the next refreshVideoList
     * call, but the span lookup reads it on every layout pass.
     */
    public boolean fullScreen = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_ppt_switch;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Starting three-column grid; refreshVideoList replaces this manager each time it shows
        // streams.
        videoContainer.setLayoutManager(new GridLayoutManager(getContext(), 3));
        videoContainer.setAdapter(adapter);
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Shared by the remote-users and mode observers, so mode 1 can redisplay the most recent
        // stream list.
        ArrayList<StreamSlot> videos = new ArrayList<>();
        // With any other host no observers are registered, and the fragment keeps whatever the
        // layout shows by default.
        if (getActivity() instanceof MultiFunctionLiveRTMActivity) {
            MultiFunctionLiveRTMActivity activity = (MultiFunctionLiveRTMActivity) getActivity();
            //svg画板数据变更
            activity.getSvgData().observe(this, new Observer() {
                @Override
                public void onChanged(Object o) {
                    SVG svg = (SVG) o;
                    pptDrawIV.setSVG(svg);
                }
            });
            //PPT数据变更
            activity.getPptUrlData().observe(this, new Observer() {
                @Override
                public void onChanged(Object o) {
                    String url = (String) o;
                    loadPptImage(url);
                }
            });

            //远端流数据变更
            activity.getRemoteUsersData().observe(this, new Observer() {
                @Override
                public void onChanged(Object o) {
                    ArrayList<StreamSlot> list = (ArrayList<StreamSlot>) o;
                    // The list is emptied and refilled rather than replaced, because both
                    // observers hold this one reference.
                    if (videos.size() > 0) {
                        videos.clear();
                    }
                    videos.addAll(list);
                    refreshVideoList(videos);
                }
            });

            //显示模式变更
            activity.getModeData().observe(this, new Observer() {
                @Override
                public void onChanged(Object o) {
                    int mode = (int) o;
                    // Mode 1 shows the remote streams; any other value shows the PPT and gives the
                    // adapter an empty list.
                    if (mode == 1) {
                        //远端流
                        updateVideoList(videos);
                    } else {
                        //Ppt
                        pptContainer.setVisibility(View.VISIBLE);
                        videoContainer.setVisibility(View.GONE);
                        adapter.setNewData(new ArrayList<StreamSlot>());
                    }
                }
            });

            activity.getLinkMicStateData().observe(this, new Observer() {
                @Override
                public void onChanged(Object o) {
                    boolean state = (boolean) o;
                    fullScreen = state;
                    adapter.setTeacherShare(state);
                }
            });
        }
    }

    /**
     * 刷新视频列表及其网格布局
     *
     * @param list 远端用户流数据
     */
    public final void refreshVideoList(ArrayList<StreamSlot> list) {
        // An empty list only hides the grid; the adapter keeps its previous items.
        if (list.size() == 0) {
            videoContainer.setVisibility(View.GONE);
            return;
        }
        videoContainer.setVisibility(View.VISIBLE);
        //更新数据
        adapter.setNewData(list);
        //更新布局
        GridLayoutManager spanManager;
        // Example: with fullScreen and 3 streams, 3 - 1 = 2 columns, so the uid-1 item fills row
        // one and the other two share row two. With 1 stream, 1 - 1 = 0 becomes 1 column. Without
        // fullScreen, 2 streams give 2 columns and 5 streams give 3.
        int spanCount = 3;
        if (fullScreen) {
            if ((list.size() - 1) < 3) {
                spanCount = (list.size() - 1) == 0 ? 1 : list.size() - 1;
            }
            Logger.debug("spanCount1:" + spanCount);
            spanManager = new GridLayoutManager(getContext(), spanCount);
        } else {
            if (list.size() < 3) {
                spanCount = list.size() == 0 ? 1 : list.size();
            }
            Logger.debug("spanCount2:" + spanCount);
            spanManager = new GridLayoutManager(getContext(), spanCount);
        }
        videoContainer.setLayoutManager(spanManager);
        // The first stream with uid 1 wins.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).uid == 1) {
                selectedIndex = i;
                break;
            }
        }
        GridLayoutManager finalSpanManager = spanManager;
        // The selected item returns the manager's full span count so it takes a whole row; every
        // other item takes one cell.
        spanManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (fullScreen && selectedIndex == position) {
                    //占满所有
                    return finalSpanManager.getSpanCount();
                }
                return 1;
            }
        });
        // Rebinds all items so they are laid out with the new manager and spans.
        adapter.notifyDataSetChanged();
    }

    /**
     * 切换到视频区域并显示远端流
     *
     * @param list 远端用户流数据
     */
    public final void updateVideoList(ArrayList<StreamSlot> list) {
        // Only live type 1 switches to the video grid; for other types the call leaves both areas
        // unchanged.
        int liveModel = getLiveMode();
        Logger.debug("LiveModel:" + liveModel);
        if (liveModel != 1) {
            return;
        }
        pptContainer.setVisibility(View.GONE);
        videoContainer.setVisibility(View.VISIBLE);
        if (videoList.size() > 0) {
            videoList.clear();
        }
        // Refills the adapter's original list, then lays out the grid from the passed list.
        videoList.addAll(list);
        refreshVideoList(list);
    }

    private void loadPptImage(String url) {
        // Loads the slide image asynchronously into pptIV; the request is tied to the fragment's
        // context.
        GlideApp.with(getContext()).asDrawable().load(url).into(pptIV);
    }

    /**
     * Returns the host activity's live type, or 0 when the host is any other activity or none.
     */
    public final int getLiveMode() {
        if (getActivity() instanceof MultiFunctionLiveRTMActivity || getActivity() instanceof MultiFunctionLiveRTMActivity) {
            return ((MultiFunctionLiveRTMActivity) getActivity()).getLiveType();
        }
        return 0;
    }
}
