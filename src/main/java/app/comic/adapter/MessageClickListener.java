/*
 * Each click opens the comment detail page right away. For an unread message it also sends
 * markRead through netConnect. The adapter's unread count is recomputed only after a 200 reply.
 * Navigation and the read request run independently of each other.
 */
package app.comic.adapter;

import android.os.Bundle;
import android.view.View;

import app.adapter.BaseObserver;
import app.navigation.ActivityNavigator;
import app.presenter.NetConnectKt;
import app.track.ClickTracker;
import app.ui.binding.RoundAvatarListBinding;

import com.fendedex.comic.mvvm.model.bean.message.InteractMessage;
import com.fendedex.comic.mvvm.view.activity.ComicCommentDetailsActivity;
import com.shulin.tools.bean.Bean;

/**
 * 互动消息的点击:未读的在服务器上标为已读(message/clear 带它的 id),成功后去掉未读点,
 * 把列表里还未读的条数交给 listener2;再打开消息所在的评论(回复则定位到那条回复)
 */
public final class MessageClickListener implements View.OnClickListener {
    public final MessageAdapter adapter;
    public final InteractMessage message;
    public final RoundAvatarListBinding binding;

    public MessageClickListener(MessageAdapter adapter, InteractMessage message, RoundAvatarListBinding binding) {
        this.adapter = adapter;
        this.message = message;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        // Already-read messages skip the request and go straight to navigation.
        if (message.isRead() == 0) {
            NetConnectKt.netConnect(adapter.helper.markRead(message.getId()), adapter.context, new BaseObserver<Bean<Object>>() {
                @Override
                public void onSuccess(Bean<Object> bean) {
                    if (bean.getCode() != 200) {
                        return;
                    }
                    // The model is updated in place instead of reloading the list; the divider,
                    // which serves as the unread dot, is then hidden.
                    message.setRead(1);
                    binding.divider.setVisibility(View.GONE);
                    int unread = 0;
                    // Counts across the whole adapter list rather than decrementing, and casts
                    // each entry in items to InteractMessage.
                    for (Object item : adapter.items) {
                        if (((InteractMessage) item).isRead() == 0) {
                            unread++;
                        }
                    }
                    // When listener2 is null, the new count is computed but not reported.
                    if (adapter.listener2 != null) {
                        adapter.listener2.onPositionSelected(unread);
                    }
                }

                @Override
                public void onError(Throwable e) {
                }
            });
        }
        // Navigation does not wait for markRead, so the page opens even if that request fails.
        Bundle bundle = new Bundle();
        bundle.putString("commentId", message.getCommentId());
        // With an empty replyId the extra is left out, and only the comment itself is opened.
        if (!message.getReplyId().isEmpty()) {
            bundle.putString("replyId", message.getReplyId());
        }
        ActivityNavigator.startActivity(ComicCommentDetailsActivity.class, bundle);
    }
}
