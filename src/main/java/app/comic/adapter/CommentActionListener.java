/*
 * Records the click with ClickTracker, then opens the comment detail page with the comment's id
 * under "commentId".
 */
package app.comic.adapter;

import android.os.Bundle;
import android.view.View;

import app.navigation.ActivityNavigator;
import app.track.ClickTracker;

import com.fendedex.comic.mvvm.model.bean.comment.Comment;
import com.fendedex.comic.mvvm.view.activity.ComicCommentDetailsActivity;

/**
 * 评论列表里点一条评论 (0 正文, 1 整条, 2 "查看N条回复"):打开它的评论详情。
 */
public final class CommentActionListener implements View.OnClickListener {
    /**
     * Stored but never read by onClick, so all three click types open the same page.
     */
    public final int type;
    public final Comment comment;

    public CommentActionListener(int type, Comment comment) {
        this.type = type;
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        Bundle bundle = new Bundle();
        bundle.putString("commentId", comment.getId());
        ActivityNavigator.startActivity(ComicCommentDetailsActivity.class, bundle);
    }
}
