/*
 * Toggles a like on one comment. It checks login through the adapter's userInfo, then sends the
 * new state with commentHelper.starComment on an io thread. On a 200 reply, it updates the Comment
 * model and the row's icon and count on the main thread. The row changes only after the server
 * confirms the like.
 */
package app.comic.adapter;

import android.view.View;

import app.adapter.BaseObserver;
import app.adapter.CallbackObserver;
import app.ads.LoginRouter;
import app.track.ClickTracker;
import app.ui.binding.ProfileBinding;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.comment.Comment;
import com.shulin.tools.bean.Bean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 评论列表里点赞/取消点赞一条评论 (comment/star_comment);未登录时先去登录。
 */
public final class CommentItemClickListener implements View.OnClickListener {
    public final Comment comment;
    public final CommentAdapter adapter;
    public final ProfileBinding binding;

    public CommentItemClickListener(Comment comment, CommentAdapter adapter, ProfileBinding binding) {
        this.comment = comment;
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        // Without a user, the click only starts LoginRouter, which opens the login page. No
        // listener is set, so the like is not retried after login.
        if (adapter.userInfo == null) {
            new LoginRouter(adapter.activity);
            return;
        }
        // isLike() equal to 1 means the comment is already liked, so the request asks for the
        // opposite state.
        boolean isLike = comment.isLike() != 1;
        adapter.commentHelper.starComment(comment.getId(), isLike)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver<>(new BaseObserver<Bean<Object>>() {
                    @Override
                    public void onSuccess(Bean<Object> bean) {
                        if (bean.getCode() != 200) {
                            return;
                        }
                        if (isLike) {
                            comment.setLike(1);
                            comment.setLikeCount(comment.getLikeCount() + 1);
                            binding.avatarImage.setImageResource(R.mipmap.bk_zan_);
                        } else {
                            comment.setLike(0);
                            // Unliking never drops the count below 0: a count of 0 stays at 0.
                            comment.setLikeCount(Math.max(comment.getLikeCount() - 1, 0));
                            binding.avatarImage.setImageResource(R.mipmap.bk_zan);
                        }
                        // The shown count is capped at 9999, so 12000 likes display as 9999.
                        binding.levelText.setText(String.valueOf(Math.min(comment.getLikeCount(), 9999)));
                    }

                    // Errors are ignored, which leaves the icon and count as they were.
                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }
}
