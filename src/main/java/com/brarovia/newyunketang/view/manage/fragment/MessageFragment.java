/*
 * Shows a paged list of messages of one type: type 0 requests "agency" messages and any other
 * value requests "System" messages. initInjector builds a MessagePresenter from the application
 * component. initView reads the type from the arguments, wires refresh, load-more and item clicks,
 * and always loads the first page. loadMessages tracks the page number and passes the refresh flag
 * into each MessageObserver. showMessages then replaces or appends items based on that flag.
 * Tapping an item opens a detail dialog that receives the item and the message type.
 */
package com.brarovia.newyunketang.view.manage.fragment;

import dagger.internal.Preconditions;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common.UserManager;
import app.di.component.ComponentImpl;
import app.di.component.ComponentSource;
import app.net.api.ApiService;
import app.presenter.MessageObserver;
import app.presenter.MessagePresenter;
import app.presenter.MessageView;

import com.brarovia.newyunketang.model.entity.MessageEntity;
import com.brarovia.newyunketang.view.manage.adapter.MessageAdapter;
import com.brarovia.newyunketang.widget.dialog.MessageDetailDialog;
import com.brarovia.newyunketang.yunxixueyuan.R;

import d.v.AppHelper;

import coupon.listener.MessageItemClickListener;
import coupon.listener.MessageLoadMoreListener;
import coupon.listener.MessageRefreshListener;

import app.base.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MessageFragment extends BaseFragment implements MessageView {
    /**
     * Argument key for the message type; the detail dialog receives the type under this same key.
     */
    public static final String EXTRA_MESSAGE_TYPE = "MessageFragment_EXTRA_MESSAGE_TYPE";

    public MessagePresenter messagePresenter;

    /**
     * Created together with the fragment rather than in initView, so it keeps its items when the
     * view is rebuilt.
     */
    public final MessageAdapter adapter = new MessageAdapter();
    public int page = 1;
    public int messageType = 0;

    public RecyclerView recycler;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initInjector() {
        // Uses the same injection pattern as CouponFragment: a null component throws, and a
        // component that is not a ComponentImpl fails the cast.
        ComponentSource component = AppHelper.appComponent;
        if (component == null) {
            throw new NullPointerException();
        }
        Preconditions.checkBuilderRequirement(component, ComponentSource.class);
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        ApiService apiService = ((ComponentImpl) component).getApi();
        Preconditions.checkNotNull(apiService, "Cannot return null from a non-@Nullable component method");
        messagePresenter = new MessagePresenter(this, apiService);
    }

    @Override
    public void initView(View root, Bundle savedInstanceState) {
        // getArguments must not be null here; a missing key yields type 0.
        messageType = getArguments().getInt(EXTRA_MESSAGE_TYPE);

        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.green));
        refreshLayout.setOnRefreshListener(new MessageRefreshListener(this));

        adapter.setMessageType(messageType);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnItemClickListener(new MessageItemClickListener(this));
        adapter.setOnLoadMoreListener(new MessageLoadMoreListener(this), recycler);
        // Unlike CouponFragment, this loads on every view creation and replaces the adapter's data
        // with page 1.
        loadMessages(true);
    }

    public final void loadMessages(boolean isRefresh) {
        MessagePresenter presenter = messagePresenter;
        int requestPage;
        // The page advances when the request is sent, not when it succeeds: with page 3, a
        // load-more requests page 4 and leaves page at 4.
        if (isRefresh) {
            page = 1;
            requestPage = 1;
        } else {
            requestPage = page + 1;
            page = requestPage;
        }
        String type = messageType == 0 ? "agency" : "System";
        // Requests 10 items per page; isRefresh travels with the observer instead of being held in
        // a field, so each response carries its own mode.
        presenter.repository.getMessages(requestPage, 10, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MessageObserver(presenter, isRefresh));
    }

    /**
     * Static forwarder to showMessageDetail.
     */
    public static void showDetail(MessageFragment fragment, int index) {
        fragment.showMessageDetail(index);
    }

    /**
     * Static forwarder to loadMessages.
     */
    public static void requestMessages(MessageFragment fragment, boolean isRefresh) {
        fragment.loadMessages(isRefresh);
    }

    // Event callbacks begin ------------------------------------------------------------------------------------------


    public void showMessages(MessageEntity result, boolean refresh) {
        // A code of 0 means success; any other code goes to the shared response-error handler.
        if (result.getCode() == 0L) {
            // getData must be non-null on success, because size() is called on it directly.
            List<MessageEntity.MessageInfo> messages = result.getData();
            // An empty page ends load-more and leaves the current items as they are, even on a
            // refresh.
            if (messages.size() > 0) {
                if (refresh) {
                    adapter.setNewData(messages);
                } else {
                    adapter.addData(messages);
                }
            } else {
                adapter.loadMoreEnd(true);
            }
        } else {
            UserManager.getInstance().handleResponseError(getContext().getApplicationContext(), result);
        }
    }


    /**
     * index must be a valid adapter position; the item is passed to the dialog as a Parcelable.
     */
    public final void showMessageDetail(int index) {
        MessageDetailDialog dialog = new MessageDetailDialog();
        Bundle extras = new Bundle();
        extras.putInt(EXTRA_MESSAGE_TYPE, messageType);
        extras.putParcelable("MessageDetailDialog_EXTRA_MESSAGE_INFO", adapter.getItem(index));
        dialog.setArguments(extras);
        dialog.show(getChildFragmentManager(), "messageDetailDialog");
    }

    // Event callbacks end --------------------------------------------------------------------------------------------
}
