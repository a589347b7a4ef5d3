/*
 * Holds the views of a download list screen, looked up once by bind so callers reach them through
 * final fields instead of repeated findViewById calls. bind casts the passed view to LinearLayout
 * and fetches each child by id without checking the result. A missing id therefore leaves that
 * field null, and a view of the wrong class throws ClassCastException during the call.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fendedex.comic.R;

/** 下载的页面(选章下载、已下载的章节、离线阅读):标题栏、一个列表、列表上方的数目和底部的按钮 */
public final class DownloadListBinding implements ViewBinding {
    public final LinearLayout root;

    public final ImageView backImage;

    public final TextView titleText;

    public final TextView countText;

    public final RecyclerView rv;

    public final TextView downloadText;

    public DownloadListBinding(LinearLayout root, ImageView backImage, TextView titleText, TextView countText,
            RecyclerView rv, TextView downloadText) {
        this.root = root;
        this.backImage = backImage;
        this.titleText = titleText;
        this.countText = countText;
        this.rv = rv;
        this.downloadText = downloadText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Each lookup searches rootView and its descendants and returns the first view with that id.
     */
    public static DownloadListBinding bind(View rootView) {
        return new DownloadListBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.iv_back),
                rootView.findViewById(R.id.tv_title),
                rootView.findViewById(R.id.tv_count),
                rootView.findViewById(R.id.rv),
                rootView.findViewById(R.id.tv_download));
    }
}
