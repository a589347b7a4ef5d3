/*
 * Lists downloaded comics by title. Each row's tap goes straight to a DownloadComicClickListener
 * that opens the reader for that bean, rather than through the adapter's item listener.
 */
package app.download.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adapter.BaseRecyclerAdapter;
import app.ui.binding.ConstraintTextBinding;

import androidx.viewbinding.ViewBinding;

import com.fendedex.comic.mvvm.model.bean.dto.convert.DownloadComicBean;

import kotlin.jvm.internal.Intrinsics;
import com.fendedex.comic.R;

public final class DownloadListAdapter extends BaseRecyclerAdapter {
    public DownloadListAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void bindItem(ViewBinding viewBinding, Object obj, int i) {
        ConstraintTextBinding constraintTextBinding = (ConstraintTextBinding) viewBinding;
        DownloadComicBean downloadComicBean = (DownloadComicBean) obj;
        Intrinsics.checkNotNullParameter(constraintTextBinding, "binding");
        Intrinsics.checkNotNullParameter(downloadComicBean, "data");
        constraintTextBinding.text.setText(downloadComicBean.getTitle());
        // A new listener is made on each bind and captures the current bean, so a reused row opens
        // the comic it now shows.
        constraintTextBinding.innerLayout.setOnClickListener(new DownloadComicClickListener(downloadComicBean));
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Attach is false so the view gets the parent's layout params without being added; it is
        // added by hand only when attachToRoot is true.
        View inflate = layoutInflater.inflate(R.layout.item_download_list, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(inflate);
        }
        ConstraintTextBinding bind = ConstraintTextBinding.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemDownloadListBinding.…er, parent, attachToRoot)");
        return bind;
    }

    @Override
    public ViewBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ConstraintTextBinding bind = ConstraintTextBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemDownloadListBinding.bind(view)");
        return bind;
    }
}
