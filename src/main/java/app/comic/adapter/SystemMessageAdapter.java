/*
 * Binds system notification rows: an avatar with a default head placeholder, the title, an icon,
 * the formatted time, an unread marker, and content with chosen phrases colored orange. A tap on a
 * row goes to SystemMessageClickListener, which receives the adapter, the message and the binding.
 */
package app.comic.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.adapter.BaseRecyclerAdapter;
import app.binding.MessageService;
import app.ui.binding.RoundAvatarRowBinding;

import app.util.format.LoginGuard;
import app.util.BannerIndexUtil;
import app.image.GlideImageLoader;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.message.SystemMessage;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.text.Spanned;

public final class SystemMessageAdapter extends BaseRecyclerAdapter<RoundAvatarRowBinding, SystemMessage> {
    public OnMessageClickListener clickListener;
    public final MessageService dataStore = new MessageService();

    public interface OnMessageClickListener {
        void onMessageClick(int i);
    }

    public SystemMessageAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // app.adapter.BaseRecyclerAdapter
    public RoundAvatarRowBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = BannerIndexUtil.inflate(layoutInflater, "inflater", viewGroup, "parent", R.layout.item_message_system, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        RoundAvatarRowBinding bind = RoundAvatarRowBinding.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemMessageSystemBinding…er, parent, attachToRoot)");
        return bind;
    }

    @Override // app.adapter.BaseRecyclerAdapter
    public RoundAvatarRowBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        RoundAvatarRowBinding bind = RoundAvatarRowBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemMessageSystemBinding.bind(view)");
        return bind;
    }

    @Override // app.adapter.BaseRecyclerAdapter
    public void bindItem(RoundAvatarRowBinding roundAvatarRowBinding, SystemMessage systemMessage2, int i) {
        Intrinsics.checkNotNullParameter(roundAvatarRowBinding, "binding");
        Intrinsics.checkNotNullParameter(systemMessage2, "data");
        GlideImageLoader.with(this.context).load(systemMessage2.getAvatar()).placeholder(R.mipmap.ic_default_head).into(roundAvatarRowBinding.avatar);
        roundAvatarRowBinding.status.setText(systemMessage2.getTitle());
        GlideImageLoader.with(this.context).load(systemMessage2.getIcon()).into(roundAvatarRowBinding.icon);
        roundAvatarRowBinding.time.setText(LoginGuard.formatTime(systemMessage2.getTime()));
        // isRead 1 hides the marker view, and every other value, 0 included, shows it. Because
        // both branches set visibility, a recycled row never keeps the previous message's state.
        if (systemMessage2.isRead() == 1) {
            View view = roundAvatarRowBinding.divider;
            Intrinsics.checkNotNullExpressionValue(view, "binding.vUnread");
            view.setVisibility(View.GONE);
        } else {
            roundAvatarRowBinding.divider.setVisibility(View.VISIBLE);
        }
        // Spans are added to this copy of the content, which is what the name view shows.
        SpannableString spannableString = new SpannableString(systemMessage2.getContent());
        List<String> highlights = systemMessage2.getHighlights();
        // Highlighting needs a non-empty highlights list and non-null content; otherwise the
        // content is shown without color.
        if (highlights != null && !highlights.isEmpty()) {
            List<String> highlights2 = systemMessage2.getHighlights();
            Intrinsics.checkNotNull(highlights2);
            for (String str : highlights2) {
                String content = systemMessage2.getContent();
                if (content != null) {
                    // Only the first occurrence of each phrase is colored. With content "You got 5
                    // coins" and highlight "5 coins", the span covers indices 8 to 15. A phrase
                    // that is absent is skipped, and overlapping phrases each get their own span.
                    int indexOf = StringsKt.indexOf(content, str, 0, false);
                    if (indexOf >= 0) {
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.orange)), indexOf, str.length() + indexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        roundAvatarRowBinding.name.setText(spannableString);
        // The listener is rebuilt on each bind so it refers to the message now shown.
        roundAvatarRowBinding.root.setOnClickListener(new SystemMessageClickListener(this, systemMessage2, roundAvatarRowBinding));
    }
}
