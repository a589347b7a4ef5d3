/*
 * Holds final references to a LinearLayout root and eight child views of one reply item layout, so
 * callers can update the avatar, name, time, like and content views without repeated lookups. The
 * static bind method builds it from an already inflated root. It finds each child by resource id
 * and either returns a filled instance or throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.fendedex.comic.R;
import com.shulin.tools.widget.RoundImageView;

/**
 * View binding for {@code res/layout/item_home_reply_content_view_2.xml}.
 */
public final class ItemComicCommentDetailsReplyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Same object as rootView, since bind fills both from the one root argument.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final RoundImageView rivAvatar;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final LinearLayout llLike;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final TextView tvLikeCount;

    @NonNull
    public final TextView tvContent;

    public ItemComicCommentDetailsReplyBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llRoot,
            @NonNull RoundImageView rivAvatar,
            @NonNull TextView tvNickName,
            @NonNull ImageView ivVip,
            @NonNull TextView tvTime,
            @NonNull LinearLayout llLike,
            @NonNull ImageView ivLike,
            @NonNull TextView tvLikeCount,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.llRoot = llRoot;
        this.rivAvatar = rivAvatar;
        this.tvNickName = tvNickName;
        this.ivVip = ivVip;
        this.tvTime = tvTime;
        this.llLike = llLike;
        this.ivLike = ivLike;
        this.tvLikeCount = tvLikeCount;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemComicCommentDetailsReplyBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so after a failed lookup it still holds the id that failed.
        int id;
        // Each break skips the return and lands on the error lines after this block. The label and
        // the later String local share a name without clashing, because labels have their own
        // namespace.
        missingId: {
            id = R.id.riv_avatar;
            RoundImageView rivAvatar = rootView.findViewById(id);
            if (rivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            TextView tvNickName = rootView.findViewById(id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            ImageView ivVip = rootView.findViewById(id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.ll_like;
            LinearLayout llLike = rootView.findViewById(id);
            if (llLike == null) {
                break missingId;
            }

            id = R.id.iv_like;
            ImageView ivLike = rootView.findViewById(id);
            if (ivLike == null) {
                break missingId;
            }

            id = R.id.tv_like_count;
            TextView tvLikeCount = rootView.findViewById(id);
            if (tvLikeCount == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so it must itself be a LinearLayout. Any
            // other type fails with ClassCastException rather than the missing-view message.
            LinearLayout llRoot = (LinearLayout) rootView;

            return new ItemComicCommentDetailsReplyBinding((LinearLayout) rootView, llRoot, rivAvatar, tvNickName, ivVip, tvTime, llLike, ivLike, tvLikeCount, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Lookups run in a fixed order, so only the first absent view is named. With tv_time and
        // tv_content both missing, the message ends in id/tv_time, which is part of the full
        // package:type/entry name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
