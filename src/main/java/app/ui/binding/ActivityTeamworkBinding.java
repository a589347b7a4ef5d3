/*
 * Holds the root and three child views of the teamwork screen, all found by bind. Unlike most
 * bindings here, bind checks none of the lookups: an absent id leaves that field null instead of
 * throwing. The root is cast to LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fendedex.comic.R;

/** 商务合作(TeamworkActivity):返回、合作 QQ 与公众号 */
public final class ActivityTeamworkBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivBack;
    public final TextView tvQq;
    public final TextView tvOfficialAccount;

    public ActivityTeamworkBinding(LinearLayout root, ImageView ivBack, TextView tvQq, TextView tvOfficialAccount) {
        this.root = root;
        this.ivBack = ivBack;
        this.tvQq = tvQq;
        this.tvOfficialAccount = tvOfficialAccount;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityTeamworkBinding bind(View rootView) {
        // Each findViewById result takes its constructor parameter's type, so a view of another
        // class throws ClassCastException here.
        return new ActivityTeamworkBinding((LinearLayout) rootView, rootView.findViewById(R.id.iv_back),
                rootView.findViewById(R.id.tv_qq), rootView.findViewById(R.id.tv_official_account));
    }
}
