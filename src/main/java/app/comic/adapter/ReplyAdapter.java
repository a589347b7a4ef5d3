/*
 * Renders each reply as one TextView line made of the sender, an optional mention of the
 * addressee, and the content, with the sender name and mention colored blue. CommentAdapter
 * creates one of these for each comment row that has replies.
 */
package app.comic.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.adapter.BaseRecyclerAdapter;
import app.ui.binding.TwoTextBinding;

import app.util.BannerIndexUtil;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.comment.Reply;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.text.Spanned;

public final class ReplyAdapter extends BaseRecyclerAdapter<TwoTextBinding, Reply> {
    public ReplyAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // app.adapter.BaseRecyclerAdapter
    public TwoTextBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = BannerIndexUtil.inflate(layoutInflater, "inflater", viewGroup, "parent", R.layout.item_comic_comment_reply, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        Objects.requireNonNull(inflate, "rootView");
        // The row layout's root must be a TextView, which serves as both fields of the binding;
        // the cast throws otherwise, and bindView relies on the same.
        TextView textView = (TextView) inflate;
        TwoTextBinding twoTextBinding = new TwoTextBinding(textView, textView);
        Intrinsics.checkNotNullExpressionValue(twoTextBinding, "ItemComicCommentReplyBin…er, parent, attachToRoot)");
        return twoTextBinding;
    }

    @Override // app.adapter.BaseRecyclerAdapter
    public TwoTextBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextView textView = (TextView) view;
        TwoTextBinding twoTextBinding = new TwoTextBinding(textView, textView);
        Intrinsics.checkNotNullExpressionValue(twoTextBinding, "ItemComicCommentReplyBinding.bind(view)");
        return twoTextBinding;
    }

    @Override // app.adapter.BaseRecyclerAdapter
    public void bindItem(TwoTextBinding twoTextBinding, Reply reply2, int i) {
        Intrinsics.checkNotNullParameter(twoTextBinding, "binding");
        Intrinsics.checkNotNullParameter(reply2, "data");
        String fromName = reply2.getFromName();
        // The mention is built with surrounding spaces, for example " @Bob ", and the same string
        // is searched for and spanned below.
        String str = BannerIndexUtil.buildText(" @").append(reply2.getToName()).append(" ").toString();
        String toId = reply2.getToId();
        String str2;
        // A non-empty toId selects the addressed form: from "Ann" to "Bob" with content "hi" gives
        // "Ann回复 @Bob ：hi". A null or empty toId gives the plain form "Ann：hi".
        if (toId != null && toId.length() != 0) {
            str2 = fromName + "回复" + str + "：" + reply2.getContent();
        } else {
            str2 = BannerIndexUtil.buildText(fromName, "：").append(reply2.getContent()).toString();
        }
        SpannableString spannableString = new SpannableString(str2);
        String fromName2 = reply2.getFromName();
        // Only the first occurrence of the sender name is colored; a null name gives no sender
        // span.
        Integer valueOf = (fromName2 != null ? Integer.valueOf(StringsKt.indexOf(str2, fromName2, 0, false)) : null);
        int indexOf = StringsKt.indexOf(str2, str, 0, false);
        if (valueOf != null) {
            if (valueOf.intValue() >= 0) {
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.blue)), valueOf.intValue(), valueOf.intValue() + reply2.getFromName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The mention is searched for in both forms, so in the plain form it is colored only if
        // the content itself contains that exact text.
        if (indexOf >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.blue)), indexOf, str.length() + indexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        TextView textView = twoTextBinding.textViewOne;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvReply");
        textView.setText(spannableString);
        // Each bind installs a listener tied to the reply now shown.
        twoTextBinding.textViewOne.setOnClickListener(new ReplyClickListener(reply2));
    }
}
