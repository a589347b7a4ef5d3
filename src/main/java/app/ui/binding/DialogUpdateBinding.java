/*
 * Holds the root and seven child views of the update dialog. bind looks them all up inside one
 * constructor call with no null checks, so an id absent from the layout leaves its field null
 * rather than throwing. The root is cast to LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fendedex.comic.R;

/** 更新框(UpdateFragment):新版本的标题、版本号、说明,下载进度,错误页的容器,两个按钮 */
public final class DialogUpdateBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvTitle;
    public final TextView tvVersion;
    public final TextView tvContent;
    public final TextView tvProgress;
    /**
     * The only FrameLayout child, bound from id fl_content.
     */
    public final FrameLayout flContent;
    public final TextView bCancel;
    public final TextView bConfirm;

    public DialogUpdateBinding(LinearLayout root, TextView tvTitle, TextView tvVersion, TextView tvContent,
                               TextView tvProgress, FrameLayout flContent, TextView bCancel, TextView bConfirm) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.tvVersion = tvVersion;
        this.tvContent = tvContent;
        this.tvProgress = tvProgress;
        this.flContent = flContent;
        this.bCancel = bCancel;
        this.bConfirm = bConfirm;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DialogUpdateBinding bind(View rootView) {
        // Each findViewById result takes the type of its constructor parameter, so a view of the
        // wrong class throws ClassCastException here. The arguments follow constructor order,
        // which must stay aligned when a view is added.
        return new DialogUpdateBinding((LinearLayout) rootView, rootView.findViewById(R.id.tv_title),
                rootView.findViewById(R.id.tv_version), rootView.findViewById(R.id.tv_content),
                rootView.findViewById(R.id.tv_progress), rootView.findViewById(R.id.fl_content),
                rootView.findViewById(R.id.b_cancel), rootView.findViewById(R.id.b_confirm));
    }
}
