/*
 * Binds comment-thread rows. Each CommentList supplies an optional top-level Comment, drawn as
 * avatar, name, VIP badge, time, source chapter, like state and count, and collapsible text. It
 * also supplies an optional list of replies, drawn by a nested ReplyAdapter under the comment.
 * Taps on the like area, text, header and reply counter are handed to CommentItemClickListener and
 * CommentActionListener. indexOfComment finds a row by comment id.
 */
package app.comic.adapter;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.BaseRecyclerAdapter;
import app.binding.CommentService;
import app.ui.binding.ProfileBinding;
import app.ui.binding.TwoTextBinding;

import app.util.format.LoginGuard;
import app.util.BannerIndexUtil;
import app.image.GlideImageLoader;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.UserInfo;
import com.fendedex.comic.mvvm.model.bean.comment.Comment;
import com.fendedex.comic.mvvm.model.bean.comment.CommentList;
import com.fendedex.comic.mvvm.model.bean.comment.Reply;
import com.fendedex.comic.mvvm.view.widget.StretchTextView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.text.Spanned;

public final class CommentAdapter extends BaseRecyclerAdapter<ProfileBinding, CommentList> {
    public final Activity activity;
    public final CommentService commentHelper;
    public UserInfo userInfo;

    public CommentAdapter(Activity activity2) {
        super(activity2, null, 2);
        Intrinsics.checkNotNullParameter(activity2, "activity");
        this.activity = activity2;
        this.commentHelper = new CommentService();
    }

    @Override // app.adapter.BaseRecyclerAdapter
    public ProfileBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = BannerIndexUtil.inflate(layoutInflater, "inflater", viewGroup, "parent", R.layout.item_comic_details_comment, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        ProfileBinding bind = ProfileBinding.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemComicDetailsCommentB…er, parent, attachToRoot)");
        return bind;
    }

    @Override // app.adapter.BaseRecyclerAdapter
    public ProfileBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ProfileBinding bind = ProfileBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemComicDetailsCommentBinding.bind(view)");
        return bind;
    }

    /**
     * Linear scan that returns the first row whose comment id equals str case-sensitively, or -1
     * if none does. The Kotlin equals used here is null-safe, so a null str matches the first row
     * whose comment or id is null.
     */
    public final int indexOfComment(String str) {
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            Comment comment = this.items.get(i).getComment();
            if (StringsKt.equals(comment != null ? comment.getId() : null, str, false)) {
                return i;
            }
        }
        return -1;
    }

    @Override // app.adapter.BaseRecyclerAdapter
    public void bindItem(ProfileBinding profileBinding, CommentList commentList2, int i) {
        Intrinsics.checkNotNullParameter(profileBinding, "binding");
        Intrinsics.checkNotNullParameter(commentList2, "data");
        Comment comment = commentList2.getComment();
        // When a row has no comment, this whole block is skipped and only the reply section below
        // is bound.
        if (comment != null) {
            GlideImageLoader.with(this.context).load(comment.getUserAvatar()).placeholder(R.mipmap.ic_default_head).into(profileBinding.roundAvatar);
            profileBinding.statusText.setText(comment.getUserName());
            // Badge rule: level 1 or lower hides the badge, level 5 shows bk_vip1, and any other
            // level above 1 shows bk_vip; for example, level 3 gets bk_vip.
            if (comment.getLevel() > 1) {
                if (comment.getLevel() == 5) {
                    profileBinding.badgeImage.setImageResource(R.mipmap.bk_vip1);
                } else {
                    profileBinding.badgeImage.setImageResource(R.mipmap.bk_vip);
                }
                profileBinding.badgeImage.setVisibility(View.VISIBLE);
            } else {
                profileBinding.badgeImage.setVisibility(View.GONE);
            }
            profileBinding.dateText.setText(LoginGuard.formatTime(comment.getCommentTime()));
            // Only an empty chapter id hides the source line; any other id, null included, shows
            // the prefix and title. In that case chapterTitle must be non-null, or the checks
            // below throw.
            if (Intrinsics.areEqual(comment.getChapterId(), "")) {
                profileBinding.nameText.setVisibility(View.GONE);
            } else {
                String str = BannerIndexUtil.buildText("来自：").append(comment.getChapterTitle()).toString();
                SpannableString spannableString = new SpannableString(str);
                String chapterTitle = comment.getChapterTitle();
                Intrinsics.checkNotNull(chapterTitle);
                // Only the title part is colored. Its first match in the built text is spanned, so
                // if the text is the three-character prefix followed by "Ch 5", the span covers
                // indices 3 to 7. A title that is not found gets no span.
                int indexOf = StringsKt.indexOf(str, chapterTitle, 0, false);
                if (indexOf >= 0) {
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.comment_chapter_title));
                    String chapterTitle2 = comment.getChapterTitle();
                    Intrinsics.checkNotNull(chapterTitle2);
                    spannableString.setSpan(foregroundColorSpan, indexOf, chapterTitle2.length() + indexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                profileBinding.nameText.setText(spannableString);
                profileBinding.nameText.setVisibility(View.VISIBLE);
            }
            if (comment.isLike() == 1) {
                profileBinding.avatarImage.setImageResource(R.mipmap.bk_zan_);
            } else {
                profileBinding.avatarImage.setImageResource(R.mipmap.bk_zan);
            }
            // The count is capped for display: 12000 likes show as 9999, while 42 shows as 42.
            profileBinding.levelText.setText(String.valueOf(Math.min(comment.getLikeCount(), 9999)));
            profileBinding.infoLayout.setOnClickListener(new CommentItemClickListener(comment, this, profileBinding));
            // The text view gets its limit of 3, its suffix and the suffix color before
            // setContent. Content must be non-null here, or the check throws.
            profileBinding.bioText.setMax(3);
            profileBinding.bioText.setSuffix("全文");
            profileBinding.bioText.setSuffixColor(R.color.blue);
            StretchTextView stretchTextView = profileBinding.bioText;
            String content = comment.getContent();
            Intrinsics.checkNotNull(content);
            stretchTextView.setContent(content);
            // Codes 0, 1 and 2 tell one listener type which element was tapped (the text, the
            // header or the reply counter), all for the same comment.
            profileBinding.bioText.setOnClickListener(new CommentActionListener(0, comment));
            profileBinding.headerLayout.setOnClickListener(new CommentActionListener(1, comment));
            profileBinding.tagText.setOnClickListener(new CommentActionListener(2, comment));
        }
        // The reply section shows only when replies is non-null and non-empty; both other cases
        // fall through to hide frameContainer at the end.
        if (commentList2.getReplies() != null) {
            List<Reply> replies = commentList2.getReplies();
            Intrinsics.checkNotNull(replies);
            if (!replies.isEmpty()) {
                // A fresh ReplyAdapter and layout manager are attached on every bind, so the
                // nested list always holds this row's replies. Nested scrolling is turned off so
                // the inner list does not run its own nested scrolling inside the outer one.
                BaseRecyclerAdapter<TwoTextBinding, Reply> replyAdapter = new ReplyAdapter(this.context);
                profileBinding.recyclerList.setLayoutManager(new LinearLayoutManager(this.context));
                profileBinding.recyclerList.setAdapter(replyAdapter);
                profileBinding.recyclerList.setNestedScrollingEnabled(false);
                List<Reply> replies2 = commentList2.getReplies();
                if (replies2 != null) {
                    replyAdapter.setItems(replies2);
                }
                if (commentList2.getComment() == null) {
                    profileBinding.tagText.setVisibility(View.GONE);
                } else {
                    Comment comment2 = commentList2.getComment();
                    Intrinsics.checkNotNull(comment2);
                    // The counter appears only when the total exceeds one: a count of 5 reads
                    // "查看5条回复 > ", while a count of 1 or a missing comment hides it.
                    if (comment2.getCount() > 1) {
                        StringBuilder append = BannerIndexUtil.buildText("查看");
                        Comment comment3 = commentList2.getComment();
                        Intrinsics.checkNotNull(comment3);
                        String str2 = append.append(comment3.getCount()).append("条回复 > ").toString();
                        profileBinding.tagText.setText(str2);
                        profileBinding.tagText.setVisibility(View.VISIBLE);
                    } else {
                        profileBinding.tagText.setVisibility(View.GONE);
                    }
                }
                // Returning here skips the hide below, which applies only to rows without replies.
                profileBinding.frameContainer.setVisibility(View.VISIBLE);
                return;
            }
        }
        profileBinding.frameContainer.setVisibility(View.GONE);
    }
}
