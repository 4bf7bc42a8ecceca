/*
 * Shows the collected lessons of one lesson type as a paged, pull-to-refresh list and lets the
 * user remove an entry after confirming. initView reads the type from the fragment arguments and
 * builds only the matching one of three adapters over the shared lessonList. It then wires the
 * listeners and requests page 1 through collectPresenter, and onCollectLoaded either replaces or
 * appends rows. Removal runs through showCancelCollectDialog, which sends the request via
 * cancelPresenter and stores the row position that showResult later drops. initInjector has to run
 * before initView, and refreshLayout and recyclerView have to be bound, because initView
 * dereferences all three.
 */
package com.brarovia.newyunketang.view.myCollect.fragment;

import dagger.internal.Preconditions;
import d.v.AppHelper;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.entity.CollectEntity;
import com.brarovia.newyunketang.model.entity.SimpleEntity;
import com.brarovia.newyunketang.view.myCollect.adapter.MyClassLessonAdapter;
import com.brarovia.newyunketang.view.myCollect.adapter.MyLiveLessonAdapter;
import com.brarovia.newyunketang.view.myCollect.adapter.MyRecordLessonAdapter;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;
import com.brarovia.newyunketang.yunxixueyuan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;


import app.base.BaseFragment;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.net.api.ApiService;
import app.presenter.CollectListPresenter;
import app.presenter.CollectListView;
import app.presenter.LessonListPresenter;
import app.presenter.LessonListView;
import app.common.Logger;
import app.common.UserManager;
import app.mycollect.listener.MyCollectItemClickListener;
import app.mycollect.listener.MyCollectItemClickListenerThree;
import app.mycollect.listener.MyCollectItemClickListenerTwo;
import app.mycollect.listener.MyCollectItemLongClickListener;
import app.mycollect.listener.MyCollectItemLongClickListenerThree;
import app.mycollect.listener.MyCollectItemLongClickListenerTwo;
import app.mycollect.listener.MyCollectLoadMoreListener;
import app.mycollect.listener.MyCollectLoadMoreListenerThree;
import app.mycollect.listener.MyCollectLoadMoreListenerTwo;
import app.mycollect.listener.MyCollectRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyCollectFragment extends BaseFragment implements CollectListView, LessonListView {

    /**
     * Assigned from the layout by MyCollectFragment_ViewBinding; this class uses it only to
     * register the refresh listener.
     */
    public SmartRefreshLayout refreshLayout;

    public RecyclerView recyclerView;

    /**
     * Requests pages of collected lessons for lessonType at the current page, with the refresh
     * flag passed along.
     */
    public CollectListPresenter collectPresenter;
    /**
     * Sends cancel-collect requests; showResult removes the row when a reply reports success.
     */
    public LessonListPresenter cancelPresenter;
    /**
     * Only the adapter matching lessonType is ever created and the other two stay null, so every
     * access sits behind a switch on the same ordinal.
     */
    public MyRecordLessonAdapter recordAdapter;
    public MyLiveLessonAdapter liveAdapter;
    public MyClassLessonAdapter classAdapter;
    /**
     * Backing list handed to whichever adapter is built; a refresh clears and refills it in place,
     * so the adapter keeps working on the same list instance.
     */
    public final ArrayList<CollectEntity.CollectLessonInfo> lessonList = new ArrayList<>();

    public LessonType lessonType;
    /**
     * One-based page number; initView and every refresh reset it to 1, and incrementPage advances
     * it.
     */
    public int page = 1;
    /**
     * Row index of the last confirmed cancel; it is a single field, so a second confirmation
     * before showResult runs overwrites the first.
     */
    public int cancelPosition;

    /**
     * Static form of loadLessons: with refresh true the page goes back to 1 and the presenter is
     * asked to replace the list, otherwise the current page is requested for appending.
     */
    public static void load(MyCollectFragment fragment, boolean refresh) {
        if (refresh) {
            fragment.page = 1;
        }
        fragment.collectPresenter.loadCollects(fragment.lessonType, fragment.page, refresh);
    }

    /**
     * Post-increment returns the page before advancing it: with page 1 it returns 1 and leaves
     * page at 2, so a following non-refresh load asks for page 2.
     */
    public static int incrementPage(MyCollectFragment fragment) {
        return fragment.page++;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_normal_list;
    }

    /**
     * Builds both presenters from the app-wide component. It throws NullPointerException if
     * AppHelper.appComponent is not yet set, so that component has to exist before this fragment
     * initializes.
     */
    @Override
    public void initInjector() {
        ComponentSource component = AppHelper.appComponent;
        if (component == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(component, ComponentSource.class);
        // Each presenter gets its own getApi() call on the component, and each result is checked
        // non-null.
        ApiService collectApi = ((ComponentImpl) component).getApi();
        Preconditions.checkNotNull(collectApi, "Cannot return null from a non-@Nullable component method");
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        this.collectPresenter = new CollectListPresenter(collectApi, this);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService cancelApi = ((ComponentImpl) component).getApi();
        Preconditions.checkNotNull(cancelApi, "Cannot return null from a non-@Nullable component method");
        this.cancelPresenter = new LessonListPresenter(this, cancelApi);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // getArguments() must be non-null. A missing type argument falls back to the record lesson
        // type string, and a null from parseLessonType skips adapter creation.
        this.lessonType = LessonType.parseLessonType(getArguments().getString("MyCollectRecordLessonFragment_EXTRA_LESSON_TYPE",
                LessonType.LESSON_TYPE_RECORD.getLessonType()));
        if (lessonType != null) {
            // Ordinal 0: recorded lessons, 1: live lessons, 2: class lessons
            switch (lessonType.ordinal()) {
                case 0:
                    this.recordAdapter = new MyRecordLessonAdapter(lessonList);
                    break;

                case 1:
                    this.liveAdapter = new MyLiveLessonAdapter(lessonList);
                    break;

                case 2:
                    this.classAdapter = new MyClassLessonAdapter(lessonList);
                    break;
            }
        }

        refreshLayout.setOnRefreshListener(new MyCollectRefreshListener(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Attaches the adapter built above and registers its load-more, click and long-click
        // listeners; each type uses its own listener classes, all given this fragment.
        switch (lessonType.ordinal()) {
            case 0:
                recyclerView.setAdapter(recordAdapter);
                recordAdapter.setOnLoadMoreListener(new MyCollectLoadMoreListener(this), recyclerView);
                recordAdapter.setOnItemClickListener(new MyCollectItemClickListener(this));
                recordAdapter.setOnItemLongClickListener(new MyCollectItemLongClickListenerTwo(this));
                break;

            case 1:
                recyclerView.setAdapter(liveAdapter);
                // Live mode is set only on the live adapter here, after it has been attached.
                liveAdapter.setLiveMode(true);
                liveAdapter.setOnLoadMoreListener(new MyCollectLoadMoreListenerTwo(this), recyclerView);
                liveAdapter.setOnItemClickListener(new MyCollectItemClickListenerTwo(this));
                liveAdapter.setOnItemLongClickListener(new MyCollectItemLongClickListenerThree(this));
                break;

            case 2:
                recyclerView.setAdapter(classAdapter);
                classAdapter.setOnLoadMoreListener(new MyCollectLoadMoreListenerThree(this), recyclerView);
                classAdapter.setOnItemClickListener(new MyCollectItemClickListenerThree(this));
                classAdapter.setOnItemLongClickListener(new MyCollectItemLongClickListener(this));
                break;
        }

        // Same effect as loadLessons(true): page reset to 1 and the first page requested with
        // refresh set.
        this.page = 1;
        this.collectPresenter.loadCollects(lessonType, page, true);
    }

    /**
     * A refresh resets page to 1 before collectPresenter is asked for lessonType at the current
     * page; a non-refresh call keeps whatever page incrementPage left.
     */
    public final void loadLessons(boolean refresh) {
        if (refresh) {
            this.page = 1;
        }
        collectPresenter.loadCollects(lessonType, page, refresh);
    }

    /**
     * Code 0 counts as success; any other code goes to UserManager's error handler with the
     * application context, and the rows are left as they were.
     */
    public void onCollectLoaded(CollectEntity result, boolean refresh) {
        if (result.getCode() == 0) {
            List<CollectEntity.CollectLessonInfo> data = result.getData();
            // A refresh replaces the rows by clearing and refilling lessonList and handing it to
            // the adapter; a non-refresh reply appends data through the adapter instead.
            if (refresh) {
                lessonList.clear();
                lessonList.addAll(data);
                switch (lessonType.ordinal()) {
                    case 0:
                        recordAdapter.setNewData(lessonList);
                        break;

                    case 1:
                        liveAdapter.setNewData(lessonList);
                        break;

                    case 2:
                        classAdapter.setNewData(lessonList);
                        break;
                }
            } else {
                switch (lessonType.ordinal()) {
                    case 0:
                        recordAdapter.addData(data);
                        break;

                    case 1:
                        liveAdapter.addData(data);
                        break;

                    case 2:
                        classAdapter.addData(data);
                        break;
                }
            }

            // An empty page, whether from a refresh or a load-more, calls loadMoreEnd(true) on the
            // active adapter to end loading more; the log calls only trace which type ended.
            if (data.size() == 0) {
                Logger.log("开始结束");
                switch (lessonType.ordinal()) {
                    case 0:
                        recordAdapter.loadMoreEnd(true);
                        Logger.log("录播结束");
                        break;

                    case 1:
                        liveAdapter.loadMoreEnd(true);
                        Logger.log("直播结束");
                        break;

                    case 2:
                        classAdapter.loadMoreEnd(true);
                        Logger.log("课程结束");
                        break;
                }
            }
        } else {
            UserManager.getInstance().handleResponseError(getContext().getApplicationContext(), result);
        }
    }

    @Override
    public void hideLoading() {

    }

    /**
     * With code 0 and a true data flag, the row at cancelPosition is removed from the active
     * adapter. A false flag leaves the list unchanged, and a non-zero code goes to the error
     * handler.
     */
    @Override
    public void showResult(SimpleEntity result) {
        if (result.getCode() == 0) {
            if (result.isData()) {
                BaseQuickAdapter adapter;
                switch (lessonType.ordinal()) {
                    case 0:
                        adapter = recordAdapter;
                        break;

                    case 1:
                        adapter = liveAdapter;
                        break;

                    case 2:
                        adapter = classAdapter;
                        break;

                    // An ordinal outside 0 to 2 has no adapter, so nothing is removed.
                    default:
                        return;
                }
                adapter.remove(cancelPosition);
            }
        } else {
            UserManager.getInstance().handleResponseError(getContext().getApplicationContext(), result);
        }
    }

    /**
     * The dialog gets its title and message as arguments and is shown under the child fragment
     * manager; its listener is attached after show, and cancelling does nothing.
     */
    public final void showCancelCollectDialog(long collectId, LessonType type, int position) {
        MultiChoiceDialog dialog = new MultiChoiceDialog();
        Bundle bundle = new Bundle();
        bundle.putString("Tips_Dialog_DIALOG_TITLE", "提示");
        bundle.putString("Tips_Dialog_DIALOG_MSG", "你确定要取消收藏该课程吗？");
        dialog.setArguments(bundle);
        dialog.show(getChildFragmentManager(), "cancelCollectDialog");
        dialog.listener = new MultiChoiceDialog.ChoiceListener() {
            @Override
            public void onConfirm() {
                // collectId is narrowed to int, so values beyond the int range lose their upper
                // bits; cancelPosition is stored right after the request starts and is read later
                // by showResult.
                cancelPresenter.loadLessons(0, (int) collectId, type);
                cancelPosition = position;
            }

            @Override
            public void onCancel() {

            }
        };
    }
}
