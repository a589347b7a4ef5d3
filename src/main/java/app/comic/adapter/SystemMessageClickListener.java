/*
 * Opens no page. A read message does nothing. An unread one sends markRead through netConnect, and
 * on a 200 reply the model is marked read, the divider is hidden, and unread items are recounted.
 */
package app.comic.adapter;

import android.view.View;

import app.adapter.BaseObserver;
import app.presenter.NetConnectKt;
import app.track.ClickTracker;
import app.ui.binding.RoundAvatarRowBinding;

import com.fendedex.comic.mvvm.model.bean.message.SystemMessage;
import com.shulin.tools.bean.Bean;

/**
 * 系统消息的点击:未读的在服务器上标为已读(message/clear 带它的 id),成功后去掉未读点,
 * 把列表里还未读的条数交给 clickListener
 */
public final class SystemMessageClickListener implements View.OnClickListener {
    public final SystemMessageAdapter adapter;
    public final SystemMessage message;
    public final RoundAvatarRowBinding binding;

    public SystemMessageClickListener(SystemMessageAdapter adapter, SystemMessage message, RoundAvatarRowBinding binding) {
        this.adapter = adapter;
        this.message = message;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        // Read messages return early, so repeated taps send no request.
        if (message.isRead() != 0) {
            return;
        }
        NetConnectKt.netConnect(adapter.dataStore.markRead(message.getId()), adapter.context, new BaseObserver<Bean<Object>>() {
            @Override
            public void onSuccess(Bean<Object> bean) {
                if (bean.getCode() != 200) {
                    return;
                }
                message.setRead(1);
                binding.divider.setVisibility(View.GONE);
                // Counts unread entries across the whole adapter list: 5 messages with 2 still
                // unread reports 2.
                int unread = 0;
                for (SystemMessage item : adapter.items) {
                    if (item.isRead() == 0) {
                        unread++;
                    }
                }
                // When clickListener is null, the count is computed but not reported.
                if (adapter.clickListener != null) {
                    adapter.clickListener.onMessageClick(unread);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
