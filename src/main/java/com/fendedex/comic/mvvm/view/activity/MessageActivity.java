/*
 * Shows two message tabs on one screen: a fragment placed into fl_content for interaction
 * messages, and a RecyclerView of system messages fed by the presenter. The fragment reports its
 * unread count through onUnreadChanged. onSystemMessages fills the list and passes the system
 * unread count to onMessageClick, and each of these rewrites its tab label. onClick switches which
 * container is visible and recolors the tab titles. onAllMarkedRead reloads both tabs after a 200
 * reply.
 */
package com.fendedex.comic.mvvm.view.activity;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.BaseActivity;
import app.adapter.ViewModelHelper;
import app.comic.adapter.SystemMessageAdapter;
import app.comic.ui.InteractMessageFragment;
import app.contract.InboxCallback;
import app.presenter.MessagePresenter;
import app.ui.binding.ActivityMessageBinding;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.message.InteractMessage;
import com.fendedex.comic.mvvm.model.bean.message.MessageList;
import com.fendedex.comic.mvvm.model.bean.message.SystemMessage;
import com.shulin.tools.bean.Bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心(我的页的消息入口):互动消息(InteractMessageFragment)与系统消息(message/system_list)两个页签,
 * 页签上是各自的未读数;"清除未读"把全部消息标为已读(message/clear)后两页重新加载
 */
public final class MessageActivity extends BaseActivity<ActivityMessageBinding> implements InboxCallback,
        InteractMessageFragment.UnreadCountListener, SystemMessageAdapter.OnMessageClickListener {
    /**
     * Obtained in initView. System messages are always requested as page 1 with 30 items, both
     * here and after onAllMarkedRead.
     */
    public MessagePresenter viewModel;
    public InteractMessageFragment interactFragment;
    public SystemMessageAdapter systemAdapter;

    @Override
    public ActivityMessageBinding createBinding() {
        return ActivityMessageBinding.bind(getLayoutInflater().inflate(R.layout.activity_message, null, false));
    }

    @Override
    public void initView() {
        viewModel = ViewModelHelper.getViewModel(this, MessagePresenter.class);
        interactFragment = new InteractMessageFragment();
        // The listener is set before the transaction is committed, so the fragment has it from its
        // first unread report on.
        interactFragment.unreadListener = this;
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, interactFragment).commit();
        systemAdapter = new SystemMessageAdapter(this);
        systemAdapter.clickListener = this;
        getBinding().rvSystem.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvSystem.setAdapter(systemAdapter);
        viewModel.loadSystemMessages(1, 30);
    }

    @Override
    public void initData() {
        getBinding().ivBack.setOnClickListener(this);
        getBinding().tvClear.setOnClickListener(this);
        getBinding().tvInteract.setOnClickListener(this);
        getBinding().tvSystem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_clear) {
            viewModel.onFailure(null);
        } else if (id == R.id.tv_interact || id == R.id.tv_system) {
            boolean system = id == R.id.tv_system;
            getBinding().flContent.setVisibility(system ? View.GONE : View.VISIBLE);
            getBinding().rvSystem.setVisibility(system ? View.VISIBLE : View.GONE);
            // The empty hint appears only on the system tab when the adapter holds no items.
            getBinding().tvNull.setVisibility(system && systemAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            // The selected tab title turns black and the other uses sc_app6_text_color.
            getBinding().tvInteract.setTextColor(ContextCompat.getColor(this, system ? R.color.sc_app6_text_color : R.color.black));
            getBinding().tvSystem.setTextColor(ContextCompat.getColor(this, system ? R.color.black : R.color.sc_app6_text_color));
        }
    }

    @Override
    public void onSystemMessages(Bean<MessageList<SystemMessage>> bean) {
        if (bean.getCode() != 200 || bean.getData() == null) {
            return;
        }
        List<SystemMessage> list = bean.getData().getList();
        // A null list is replaced with an empty one, so the adapter always receives a list.
        systemAdapter.setItems(list != null ? list : new ArrayList<>());
        // The hint is only shown while the system list is visible, so a reply arriving while the
        // interaction tab is open leaves it hidden; onClick re-evaluates it on each tab switch.
        getBinding().tvNull.setVisibility(getBinding().rvSystem.getVisibility() == View.VISIBLE && systemAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        // onMessageClick is the method this class uses to label the system tab: 3 gives "系统消息(3)",
        // and 0 gives the plain label.
        onMessageClick(bean.getData().getUnread());
    }

    @Override
    public void onAllMarkedRead(Bean<Object> bean) {
        if (bean.getCode() == 200) {
            // Both tabs reload only on code 200; any other code changes nothing.
            interactFragment.refresh();
            viewModel.loadSystemMessages(1, 30);
        }
    }

    @Override
    public void onInteractMessages(Bean<MessageList<InteractMessage>> bean) {
    }

    @Override
    public void onError(Throwable th) {
    }

    /** 互动消息的未读数 */
    @Override
    public void onUnreadChanged(int unread) {
        getBinding().tvInteract.setText(unread > 0 ? "互动消息(" + unread + ")" : "互动消息");
    }

    /** 系统消息的未读数 */
    @Override
    public void onMessageClick(int unread) {
        getBinding().tvSystem.setText(unread > 0 ? "系统消息(" + unread + ")" : "系统消息");
    }
}
