/*
 * Opens the comment detail screen for a reply. On a tap it records the click, then passes the
 * reply's comment id and its own id under the keys commentId and replyId.
 */
package app.comic.adapter;

import android.os.Bundle;
import android.view.View;

import com.fendedex.comic.mvvm.model.bean.comment.Reply;
import com.fendedex.comic.mvvm.view.activity.ComicCommentDetailsActivity;

import app.navigation.ActivityNavigator;
import app.track.ClickTracker;

public final class ReplyClickListener implements View.OnClickListener {
    public final Reply reply;

    public ReplyClickListener( Reply reply) {
        this.reply = reply;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        Bundle bundle = new Bundle();
        // Both ids come from the Reply captured at construction.
        bundle.putString("commentId", reply.getCommentId());
        bundle.putString("replyId", reply.getId());
        ActivityNavigator.startActivity(ComicCommentDetailsActivity.class, bundle);
    }
}
