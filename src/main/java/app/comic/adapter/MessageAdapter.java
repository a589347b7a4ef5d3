/*
 * Renders interaction messages: the sender's avatar and name, a VIP badge chosen by level, a
 * formatted time, a divider toggled by read state, and a body laid out by message type. Type 5
 * builds a reply line in which the addressed user's name is tinted blue. Each row's root forwards
 * taps to MessageClickListener with the message and its binding.
 */
package app.comic.adapter;

import kotlin.text.StringsKt;

import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBinding;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adapter.BaseRecyclerAdapter;
import app.binding.MessageService;
import app.ui.binding.RoundAvatarListBinding;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.message.InteractMessage;

import app.util.format.LoginGuard;
import app.util.BannerIndexUtil;
import app.image.GlideImageLoader;

public final class MessageAdapter extends BaseRecyclerAdapter {
    public final MessageService helper;
    public PositionListener listener2;

    public MessageAdapter(Context context) {
        super(context, null, 2);
        this.helper = new MessageService();
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View itemView = inflater.inflate(R.layout.item_message_interact, parent, false);
        if (attachToParent) {
            parent.addView(itemView);
        }
        return RoundAvatarListBinding.bind(itemView);
    }

    @Override
    public ViewBinding bindView(View view) {
        return RoundAvatarListBinding.bind(view);
    }

    @Override
    public void bindItem(ViewBinding binding, Object data, final int position) {
        RoundAvatarListBinding rvBinding = (RoundAvatarListBinding) binding;
        InteractMessage b = (InteractMessage) data;
        GlideImageLoader.with( context).load( b.getFromAvatar()).placeholder( R.drawable.user_default).into( rvBinding.avatar );
        rvBinding.time.setText( b.getFromName());
        // Levels 2 and above show a badge: level 5 gets one icon and every other level above 1
        // gets the other, while level 1 or below hides the badge.
        if (b.getLevel() > 1) {
            if (b.getLevel() == 5) {
                rvBinding.badge.setImageResource(R.drawable.icon_vip_kc);
            }else {
                rvBinding.badge.setImageResource(R.drawable.icon_vip_bnd);
            }
            rvBinding.badge.setVisibility(View.VISIBLE);
        }else {
            rvBinding.badge.setVisibility(View.GONE);
        }
        rvBinding.extra.setText(LoginGuard.INSTANCE.formatTime(b.getTime()));
        // An isRead value of 1 hides the divider; any other value shows it.
        if (b.isRead() == 1) {
            rvBinding.divider.setVisibility(View.GONE);
        }else {
            rvBinding.divider.setVisibility(View.VISIBLE);
        }
        // Types other than 2 to 5 leave the icon, status and name as the recycled row last had
        // them.
        switch (b.getType()) {
            // Types 2 and 3 differ from type 4 only in showing the icon.
            case 2:
            case 3:
                rvBinding.icon.setVisibility(View.VISIBLE);
                rvBinding.status.setText(b.getFromContent());
                rvBinding.name.setText(b.getContent());
                break;
            case 4:
                rvBinding.icon.setVisibility(View.GONE);
                rvBinding.status.setText(b.getFromContent());
                rvBinding.name.setText(b.getContent());
                break;
            case 5: //回复
                rvBinding.icon.setVisibility(View.GONE);
                // Spaces pad the name so that the tinted span covers " @name " including both
                // spaces.
                String userName = " @"+ b.getToName() +" ";
                String msg = BannerIndexUtil.buildText("回复", userName, "：").append(b.getFromContent()).toString();
                // The span starts where the padded name is found in the built text and runs for
                // its length; a 4-character name gives a 7-character span.
                int start = StringsKt.indexOf(msg, userName, 0, false);
                SpannableString str = new SpannableString(msg);
                str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorBlue)), start, start + userName.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                rvBinding.status.setText(str);
                rvBinding.name.setText(b.getContent());
                break;
        }
        rvBinding.root.setOnClickListener(new MessageClickListener( this, b, rvBinding ));
    }

    /**
     * Single-method callback that receives a position.
     */
    public interface PositionListener {

        void onPositionSelected(int position);
    }

}
