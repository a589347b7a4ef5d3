/*
 * Lists the user's interaction messages with pull-to-refresh and load-more, loaded 30 per page
 * through a MessagePresenter. It reports an unread count to an optional UnreadCountListener.
 * initView creates the presenter and adapter and requests the first page. initData then attaches
 * the refresh/load-more listener and the adapter's position listener, and it throws if the adapter
 * is missing, so initView must run first. onInteractMessages applies each result: page 1 replaces
 * the list, later pages append, and an empty first page clears the list and shows the empty-state
 * layout.
 */
package app.comic.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.adapter.BaseFragment;
import app.adapter.ViewModelHelper;
import app.comic.adapter.MessageAdapter;
import app.state2.UserSession;
import app.contract.InboxCallback;
import app.contract.MessageActions;
import app.presenter.MessagePresenter;
import app.ui.binding.SpringRecyclerBinding;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.message.InteractMessage;
import com.fendedex.comic.mvvm.model.bean.message.MessageList;
import com.fendedex.comic.mvvm.model.bean.message.SystemMessage;
import com.shulin.tools.bean.Bean;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InteractMessageFragment extends BaseFragment implements InboxCallback {
    /**
     * Assigned in initView. refresh and onLoadMore throw an uninitialized-property exception while
     * it is null.
     */
    public MessageActions viewModel;
    public MessageAdapter adapter;
    /**
     * 1-based number of the last page requested. refresh sets it to 1, and load-more increments it
     * before the request.
     */
    public int page;
    /**
     * Last unread count sent to unreadListener. It is set from the response's unread value, set to
     * 0 on an empty first page, or taken from the adapter's position callback.
     */
    public int unreadCount;
    /**
     * Optional observer set by the owner. Each change to unreadCount is forwarded to it when it is
     * non-null.
     */
    public UnreadCountListener unreadListener;

    /**
     * Receives the new unread count whenever this fragment changes it.
     */
    public interface UnreadCountListener {
        void onUnreadChanged(int i);
    }

    @Override
    public ViewBinding createBinding() {
        // The root view itself must be the SpringLayout; it is cast and passed both as the binding
        // root and as its springLayout field. i tracks the ID being checked, so the exception
        // names the first missing child.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_message_interact, null, false);
        int i = R.id.ll_comment_null;
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.ll_comment_null);
        if (linearLayout != null) {
            i = R.id.rv;
            RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rv);
            if (recyclerView != null) {
                SpringLayout springLayout = (SpringLayout) inflate;
                SpringRecyclerBinding springRecyclerBinding = new SpringRecyclerBinding(springLayout, linearLayout, recyclerView, springLayout);
                Intrinsics.checkNotNullExpressionValue(springRecyclerBinding, "FragmentMessageInteractB\u2026g.inflate(layoutInflater)");
                return springRecyclerBinding;
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView() {
        // The presenter and adapter are created here, before initData uses them.
        this.viewModel = ViewModelHelper.getViewModel(this, MessagePresenter.class);
        FragmentActivity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
        this.adapter = new MessageAdapter(activity);
        RecyclerView recyclerView = ((SpringRecyclerBinding) getBinding()).recycler;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rv");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView recyclerView2 = ((SpringRecyclerBinding) getBinding()).recycler;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.rv");
        MessageAdapter messageAdapter = this.adapter;
        if (messageAdapter != null) {
            recyclerView2.setAdapter(messageAdapter);
            // The first page is requested before initData attaches the refresh listener; its
            // response is handled by onInteractMessages.
            refresh();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    @Override
    public void initData() {
        ((SpringRecyclerBinding) getBinding()).springLayout.setRefreshEnabled(true);
        ((SpringRecyclerBinding) getBinding()).springLayout.setLoadMoreEnabled(true);
        ((SpringRecyclerBinding) getBinding()).springLayout.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                InteractMessageFragment.this.refresh();
            }

            @Override
            public void onLoadMore() {
                InteractMessageFragment interactMessageFragment = InteractMessageFragment.this;
                // For example, from page 2 this asks for page 3 with 30 items. If the request
                // fails, onError moves page back to 2.
                int nextPage = ++interactMessageFragment.page;
                MessageActions messageActions = interactMessageFragment.viewModel;
                if (messageActions != null) {
                    UserSession userSession = UserSession.INSTANCE;
                    messageActions.loadInteractMessages(nextPage, 30);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        });
        MessageAdapter messageAdapter = this.adapter;
        if (messageAdapter != null) {
            // Whatever int the adapter reports is taken as the new unread count and forwarded.
            // With no unreadListener set, only the field changes.
            messageAdapter.listener2 = new MessageAdapter.PositionListener() {
                @Override
                public void onPositionSelected(int i) {
                    InteractMessageFragment interactMessageFragment = InteractMessageFragment.this;
                    interactMessageFragment.unreadCount = i;
                    UnreadCountListener unreadCountListener = interactMessageFragment.unreadListener;
                    if (unreadCountListener != null) {
                        unreadCountListener.onUnreadChanged(i);
                    }
                }
            };
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * Restarts paging at page 1. The page-1 branch of onInteractMessages then replaces the list
     * instead of appending.
     */
    public final void refresh() {
        this.page = 1;
        MessageActions messageActions = this.viewModel;
        if (messageActions != null) {
            UserSession userSession = UserSession.INSTANCE;
            messageActions.loadInteractMessages(1, 30);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
        // Lets a failed load-more be retried at the same page. Page 1 is never reduced, so page
        // stays at least 1.
        if (this.page > 1) {
            this.page--;
        }
    }

    @Override
    public void onInteractMessages(Bean<MessageList<InteractMessage>> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        // Responses with any code other than 200 are ignored and change nothing.
        if (bean.getCode() == 200) {
            MessageList<InteractMessage> data = bean.getData();
            Integer unread = null;
            Collection<InteractMessage> list = data != null ? data.getList() : null;
            if (!(list == null || list.isEmpty())) {
                // Page 1 replaces the adapter's items; later pages are appended to them.
                if (this.page == 1) {
                    MessageList<InteractMessage> data2 = bean.getData();
                    if (data2 != null) {
                        List<InteractMessage> list2 = data2.getList();
                        if (list2 != null) {
                            MessageAdapter messageAdapter = this.adapter;
                            if (messageAdapter != null) {
                                messageAdapter.setItems(list2);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                        }
                    }
                } else {
                    MessageList<InteractMessage> data4 = bean.getData();
                    if (data4 != null) {
                        List<InteractMessage> list3 = data4.getList();
                        if (list3 != null) {
                            MessageAdapter messageAdapter2 = this.adapter;
                            if (messageAdapter2 != null) {
                                messageAdapter2.addItems(list3);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                        }
                    }
                }
                // Any non-empty page hides the empty-state layout, including one loaded after an
                // empty first page.
                LinearLayout linearLayout = ((SpringRecyclerBinding) getBinding()).content;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llCommentNull");
                linearLayout.setVisibility(View.GONE);
                // A non-empty response must carry an unread value; a null one makes checkNotNull
                // throw before the listener is told.
                MessageList<InteractMessage> data6 = bean.getData();
                if (data6 != null) {
                    unread = data6.getUnread();
                }
                Intrinsics.checkNotNull(unread);
                this.unreadCount = unread;
                UnreadCountListener unreadCountListener = this.unreadListener;
                if (unreadCountListener != null) {
                    Intrinsics.checkNotNull(unreadCountListener);
                    unreadCountListener.onUnreadChanged(this.unreadCount);
                }
            } else if (this.page == 1) {
                MessageAdapter messageAdapter3 = this.adapter;
                if (messageAdapter3 != null) {
                    messageAdapter3.clearItems();
                    LinearLayout linearLayout2 = ((SpringRecyclerBinding) getBinding()).content;
                    Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.llCommentNull");
                    linearLayout2.setVisibility(View.VISIBLE);
                    this.unreadCount = 0;
                    UnreadCountListener unreadCountListener2 = this.unreadListener;
                    if (unreadCountListener2 != null) {
                        Intrinsics.checkNotNull(unreadCountListener2);
                        unreadCountListener2.onUnreadChanged(this.unreadCount);
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            }
        }
    }

    /**
     * Mark-all-read and system-message results are received through this callback interface but
     * not acted on here.
     */
    @Override
    public void onAllMarkedRead(Bean<Object> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
    }

    @Override
    public void onSystemMessages(Bean<MessageList<SystemMessage>> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
