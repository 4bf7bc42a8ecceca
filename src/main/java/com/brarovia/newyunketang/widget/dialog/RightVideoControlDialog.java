package com.brarovia.newyunketang.widget.dialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseDialog;
import app.common.LessonCache;
import app.common.Logger;
import app.ui.listener.VideoPlayDialogListenerB;
import app.widget.adapter.LessonCatalogClickListener;
import app.widget.adapter.LocalLessonClickListener;
import app.widget.adapter.LocalVideoClickListener;
import app.widget.adapter.SpeedCheckedListener;
import app.widget.adapter.VideoInfoClickListener;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brarovia.newyunketang.model.entity.LessonCatalogEntity;
import com.brarovia.newyunketang.view.home.activity.VideoPlayActivity;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalVideoDto;


import java.util.ArrayList;
import java.util.List;

/**
 * Side panel for the video player listing lessons as expandable headers with their videos as child
 * rows, plus a playback speed group. It reads local or online lessons from LessonCache depending
 * on the arguments.
 */
public class RightVideoControlDialog extends BaseDialog {

    public ControlListener controlListener;

    public RecyclerView recyclerView;
    public RadioGroup speedGroup;

    public final ArrayList<MultiItemEntity> items = new ArrayList<>();
    /**
     * The adapter is built over the same items list that initWidget fills.
     */
    public CatalogAdapter adapter = new CatalogAdapter(items);
    public boolean localVideoMode=false;//默认是线上的

    public CatalogListener catalogListener;
    public VideoSelectListener videoSelectListener;
    public DismissListener dismissListener;

    private static final String EXTRA_VIDEO_TYPE="RightVideoControlDialog_EXTRA_VIDEO_TYPE";


    @Override
    public Integer setDialogThem(){
        return R.style.right_panel_dialog;
    }

    /**
     * The gravity is set after super.onStart(), when the dialog's window is in place, so the panel
     * sits on the right edge.
     */
    @Override
    public void onStart(){
        super.onStart();
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.END);//屏幕居右
    }

    @Override
    public Integer setDialogLayout(){
        return R.layout.dialog_video_control_right_panel;
    }

    @Override
    public Integer setDialogWidth(){
        return SizeUtils.dp2px(300.0F);
    }

    @Override
    public Integer setDialogHeight(){
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void initWidget(){
        // Arguments must be set before showing; getArguments() is used here without a null check.
        localVideoMode=getArguments().getBoolean(EXTRA_VIDEO_TYPE,false);//默认是线上的

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);




        if(localVideoMode){
            ArrayList<LocalLessonDto> localVideos = LessonCache.getInstance().getLocalVideos();
            if(localVideos!=null){
                // Clearing happens only when the cache returns a list. On null, items keep
                // whatever they held before.
                items.clear();
                for(LocalLessonDto localLessonDto:localVideos){
                    items.add(localLessonDto);
                    if(localLessonDto.getSubItems()!=null&&localLessonDto.getSubItems().size()>0){
                        // Cached lesson objects are reused each time the panel opens, so their old
                        // children are cleared first. Without this, every reopen would append the
                        // same videos again.
                        localLessonDto.getSubItems().clear();
                    }
                    for(LocalVideoDto localVideoDto:localLessonDto.getLocalVideoInfos()){
                        localLessonDto.addSubItem(localVideoDto);
                    }
                }
            }
        }else{
            ArrayList<LessonCatalogEntity.LessonInfo.LessonCatalogInfo> onlineVideos =
                LessonCache.getInstance().getOnlineVideos();
            if(onlineVideos!=null){
                items.clear();
                for(int i=0; i<onlineVideos.size(); i++){
                    LessonCatalogEntity.LessonInfo.LessonCatalogInfo lessonCatalogInfo=
                        onlineVideos.get(i);
                    items.add(lessonCatalogInfo);
                    if(lessonCatalogInfo.getSubItems()!=null&&lessonCatalogInfo.getSubItems().size()>0){
                        lessonCatalogInfo.getSubItems().clear();
                    }
                    // Lessons with null data still get a header row, just without children.
                    if(onlineVideos.get(i).getData()!=null){
                        for(int i1=0; i1<onlineVideos.get(i).getData().size(); i1++){
                            lessonCatalogInfo
                                .addSubItem(onlineVideos.get(i).getData().get(i1));
                        }
                    }
                }
            }
        }


        adapter.setNewData(items);

        // Collapsing before expanding makes the adapter insert the first lesson's videos even if
        // that header was already marked expanded from an earlier opening.
        if(items.size()>0){
            adapter.collapse(0);
            adapter.expand(0);
        }

        // One digit per row type, 0 for a lesson header and 1 for a video. For example, a first
        // lesson with two videos followed by another lesson logs "0110".
        StringBuilder sb=new StringBuilder();
        for(int i=0; i<items.size(); i++){
            sb.append(items.get(i).getItemType());
        }

        Logger.log(new Object[]{new StringBuilder("本地视频").append(localVideoMode).toString(),
            "加入成员："+sb.toString()});

        // The default speed is checked before the listener is attached, so the initial check does
        // not reach SpeedCheckedListener.
        speedGroup.check(R.id.speed_1_0);
        speedGroup.setOnCheckedChangeListener(new SpeedCheckedListener(this));
    }

    /**
     * Null is ignored, so a listener once set cannot be cleared here.
     */
    public void setDismissListener(DismissListener dismissListener){
        if(dismissListener!=null){
            this.dismissListener=dismissListener;
        }
    }

    public void setVideoSelectListener(VideoSelectListener videoSelectListener){
        if(videoSelectListener!=null){
            this.videoSelectListener=videoSelectListener;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog){
        super.onDismiss(dialog);
        // Any DismissListener given to this dialog must be a VideoPlayDialogListenerB. The cast
        // fails for any other type.
        if(dismissListener!=null){
            VideoPlayActivity.onControlDialogDismiss(
                ((VideoPlayDialogListenerB) dismissListener).activity);
        }
    }

    public interface VideoSelectListener{
        void onRateSelected(float rate);
    }


    /**
     * View type 0 is a lesson header and 1 is a video row, matching the layouts registered in the
     * constructor.
     */
    public class CatalogAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>{

        public CatalogAdapter(List<MultiItemEntity> data){
            super(data);
            addItemType(0,R.layout.item_right_panel_catalog_header);
            addItemType(1,R.layout.item_right_panel_catalog_child);
        }

        /**
         * Holds a local file path or an online url. A row counts as selected when its path or url
         * equals this value.
         */
        public String selectedPath="";

        @Override
        public void convert(BaseViewHolder helper, MultiItemEntity item){
            switch(helper.getItemViewType()){
                case 0:
                    if(item instanceof LocalLessonDto){
                        final LocalLessonDto lesson=(LocalLessonDto) item;
                        helper.itemView.setOnClickListener(
                            new LocalLessonClickListener(this,lesson,helper));
                        helper.setText(R.id.header_name,lesson.getLessonName());
                    }else if(item instanceof LessonCatalogEntity.LessonInfo.LessonCatalogInfo){
                        final LessonCatalogEntity.LessonInfo.LessonCatalogInfo lessonCatalogInfo=
                            (LessonCatalogEntity.LessonInfo.LessonCatalogInfo) item;
                        helper.setText(R.id.header_name,lessonCatalogInfo.getName());
                        helper.itemView.setOnClickListener(
                            new LessonCatalogClickListener(this,helper,lessonCatalogInfo));
                    }
                    break;

                case 1:
                    if(item instanceof LocalVideoDto){
                        final LocalVideoDto video=(LocalVideoDto) item;
                        String videoName=video.getVideoName();
                        // A name such as "lesson1.vep" is shown as "lesson1".
                        if(videoName.endsWith(".vep")){
                            videoName=videoName.replace(".vep","");
                        }

                        // Rows are recycled, so the tick and the selected state are set on every
                        // bind, both true and false, from the same comparison. That keeps them in
                        // step.
                        helper.setText(R.id.video_name,videoName)
                            .setVisible(R.id.is_selected,selectedPath.equals(
                                video.getPath()));

                        helper.itemView.setSelected(selectedPath.equals(
                            video.getPath()));

                        // The listener is rebound on each bind so a recycled row acts on its
                        // current video.
                        helper.itemView
                            .setOnClickListener(
                                new LocalVideoClickListener(this,video));

                    }else if(item instanceof LessonCatalogEntity.LessonInfo
                        .LessonCatalogInfo.VideoInfo){

                        final LessonCatalogEntity.LessonInfo.LessonCatalogInfo
                            .VideoInfo
                            video=
                            (LessonCatalogEntity.LessonInfo.LessonCatalogInfo
                                .VideoInfo) item;
                        String videoName=video.getVideo_name();
                        if(videoName.endsWith(".vep")){
                            videoName=videoName.replace(".vep","");
                        }

                        helper.setText(R.id.video_name,videoName)
                            .setVisible(R.id.is_selected,selectedPath.equals(
                                video.getUrl()));

                        helper.itemView.setSelected(selectedPath.equals(
                            video.getUrl()));

                        helper.itemView
                            .setOnClickListener(new VideoInfoClickListener(this,video));


                    }
                    break;

            }
        }
    }

    public interface DismissListener{}

    public interface ControlListener{
        void onVideoSelected(LessonCatalogEntity.LessonInfo.LessonCatalogInfo.VideoInfo videoInfo);
    }

    public interface CatalogListener{
        void onClickLocalVideo(LocalVideoDto video, LocalLessonDto lesson);
    }

}
