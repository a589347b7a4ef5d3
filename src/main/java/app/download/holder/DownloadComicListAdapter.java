/*
 * Binds the chapter list on the download screen. Each row shows the chapter thumbnail, a new
 * badge, a lock for unbought chapters, a left icon for the download state, and a title coloured by
 * selection, read state, purchase and the user's VIP level. The download state comes from the
 * greenDAO queue record loaded by the chapter's work id, searched for an entry with the same
 * chapter id. selectedFlags runs parallel to the items: setItems resets it and bindItem reads it
 * by row index. Taps on the left icon reach the adapter's item listener through
 * ChapterItemClickListener.
 */
package app.download.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.adapter.BaseRecyclerAdapter;
import app.comic.core.data.db.AppDatabase;
import app.image.GlideImageLoader;
import app.state2.UserSession;
import app.ui.binding.ToolbarItemBinding;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.fendedex.comic.mvvm.model.bean.ChapterList;
import com.fendedex.comic.mvvm.model.bean.UserInfo;
import com.fendedex.comic.mvvm.model.bean.dto.ComicDownloadQueueBean;
import com.fendedex.comic.mvvm.model.bean.dto.DaoSession;
import com.fendedex.comic.mvvm.model.bean.dto.convert.DownloadComicBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.greenrobot.greendao.AbstractDao;
import com.fendedex.comic.R;

public final class DownloadComicListAdapter extends BaseRecyclerAdapter {
    /**
     * Holds one flag per item, index-aligned with the list given to setItems; a true entry draws
     * that row's title in color_download_selected.
     */
    public final List<Boolean> selectedFlags = new ArrayList<>();

    public int selectedIndex = -1;

    public DownloadComicListAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void bindItem(ViewBinding viewBinding, Object obj, int i) {
        ToolbarItemBinding toolbarItemBinding = (ToolbarItemBinding) viewBinding;
        ChapterList chapterList = (ChapterList) obj;
        Intrinsics.checkNotNullParameter(toolbarItemBinding, "binding");
        Intrinsics.checkNotNullParameter(chapterList, "data");
        GlideImageLoader.with(this.context).load(chapterList.getThumb()).into(toolbarItemBinding.iconImage);
        ImageView imageView = toolbarItemBinding.actionImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivNew");
        boolean hasWorkId = false;
        // 0 and 8 are View.VISIBLE and View.GONE, so the badge hides only when is_new is 0.
        imageView.setVisibility(chapterList.is_new() == 0 ? 8 : 0);
        // rightImage is visible only for status 1 with a signed-in user; the purchase check below
        // may then hide it or give it the lock icon.
        if (chapterList.getStatus() != 1) {
            toolbarItemBinding.rightImage.setVisibility(View.GONE);
        } else if (UserSession.userInfo != null) {
            toolbarItemBinding.rightImage.setVisibility(View.VISIBLE);
        } else {
            toolbarItemBinding.rightImage.setVisibility(View.GONE);
        }
        // The lock icon is set for unbought chapters when there is no user or isvip is at most 1.
        // With no user the view is already gone, so the lock only shows for a signed-in user with
        // isvip at most 1 on a status-1 chapter.
        if (chapterList.is_buy() != 1) {
            UserInfo userInfo = UserSession.userInfo;
            if (userInfo == null || userInfo.getIsvip() <= 1) {
                toolbarItemBinding.rightImage.setImageResource(R.mipmap.ic_lock);
            } else {
                toolbarItemBinding.rightImage.setVisibility(View.GONE);
            }
        } else {
            toolbarItemBinding.rightImage.setVisibility(View.GONE);
        }
        toolbarItemBinding.titleText.setText(chapterList.getTitle());
        // Requires selectedFlags to hold index i. setItems guarantees that for lists passed
        // through it; a missing index throws IndexOutOfBoundsException.
        if (this.selectedFlags.get(i).booleanValue()) {
            toolbarItemBinding.titleText.setTextColor(ContextCompat.getColor(this.context, R.color.color_download_selected));
        } else if (chapterList.is_read() == 1) {
            UserInfo userInfo2 = UserSession.userInfo;
            if (userInfo2 != null && userInfo2.getIsvip() > 1) {
                toolbarItemBinding.titleText.setTextColor(ContextCompat.getColor(this.context, R.color.text_light));
            } else if (chapterList.is_buy() != 1 && (UserSession.userInfo == null || chapterList.getStatus() != 0)) {
                toolbarItemBinding.titleText.setTextColor(ContextCompat.getColor(this.context, R.color.text_dark));
            } else {
                toolbarItemBinding.titleText.setTextColor(ContextCompat.getColor(this.context, R.color.text_light));
            }
        } else {
            toolbarItemBinding.titleText.setTextColor(ContextCompat.getColor(this.context, R.color.text_dark));
        }
        toolbarItemBinding.leftImage.setOnClickListener(new ChapterItemClickListener(this, toolbarItemBinding, chapterList, i));
        String work_id = chapterList.getWork_id();
        // A null or blank work id skips the download lookup, leaving leftImage's icon as the
        // reused row had it.
        if (work_id != null && !StringsKt.isBlank(work_id)) {
            hasWorkId = true;
        }
        if (hasWorkId) {
            DaoSession daoSession = AppDatabase.daoSession;
            DownloadComicBean downloadComicBean = null;
            AbstractDao queueDao = daoSession != null ? daoSession.getComicDownloadQueueBeanDao() : null;
            String work_id2 = chapterList.getWork_id();
            Intrinsics.checkNotNull(work_id2);
            Intrinsics.checkNotNullParameter(work_id2, "id");
            Object loaded;
            // A null daoSession makes queueDao null, so checkNotNull throws inside the try. That
            // and any load error end in loaded = null, which is shown the same as having no queue
            // record.
            try {
                Intrinsics.checkNotNull(queueDao);
                loaded = queueDao.load(work_id2);
            } catch (Exception e) {
                e.printStackTrace();
                loaded = null;
            }
            ComicDownloadQueueBean comicDownloadQueueBean = (ComicDownloadQueueBean) loaded;
            // No queue record for this work shows the add icon and ends binding.
            if (comicDownloadQueueBean == null) {
                chapterList.getChapter_id();
                toolbarItemBinding.leftImage.setImageResource(R.mipmap.ic_download_add);
                return;
            }
            Iterable<DownloadComicBean> downloadComics = comicDownloadQueueBean.getDownloadComics();
            Intrinsics.checkNotNullExpressionValue(downloadComics, "comicDownloadQueueBean.downloadComics");
            // There is no break, so if several entries carry this chapter id the last one wins;
            // areEqual treats two null ids as equal.
            for (DownloadComicBean downloadComicBean2 : downloadComics) {
                String chapter_id = downloadComicBean2.getChapter_id();
                if (Intrinsics.areEqual(chapter_id, chapterList.getChapter_id())) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(downloadComicBean2.getChapter_id() + "    " + downloadComicBean2.getStatus() + "  ");
                    downloadComicBean = downloadComicBean2;
                }
            }
            // show the icon for the chapter's download state
            if (downloadComicBean != null) {
                // Status 1 maps to ic_download_loading, 2 to waiting, 3 to paused, 4 to failed and
                // 5 to done. Null or any other value returns without changing the icon.
                Integer status = downloadComicBean.getStatus();
                if (status == null || status.intValue() != 1) {
                    if (status == null || status.intValue() != 2) {
                        if (status == null || status.intValue() != 3) {
                            if (status == null || status.intValue() != 4) {
                                if (status != null && status.intValue() == 5) {
                                    toolbarItemBinding.leftImage.setImageResource(R.mipmap.ic_download_done);
                                    return;
                                }
                                return;
                            }
                            toolbarItemBinding.leftImage.setImageResource(R.mipmap.ic_download_failed);
                            return;
                        }
                        toolbarItemBinding.leftImage.setImageResource(R.mipmap.ic_download_paused);
                        return;
                    }
                    toolbarItemBinding.leftImage.setImageResource(R.mipmap.ic_download_waiting);
                    return;
                }
                toolbarItemBinding.leftImage.setImageResource(R.mipmap.ic_download_loading);
                return;
            }
            // The queue exists but holds no entry for this chapter, so the add icon is shown.
            toolbarItemBinding.leftImage.setImageResource(R.mipmap.ic_download_add);
        }
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = layoutInflater.inflate(R.layout.item_download_comic_list, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(inflate);
        }
        ToolbarItemBinding bind = ToolbarItemBinding.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemDownloadComicListBin…er, parent, attachToRoot)");
        return bind;
    }

    @Override
    public void setItems(List list) {
        Intrinsics.checkNotNullParameter(list, "lists");
        super.setItems(list);
        this.selectedFlags.clear();
        List<Boolean> list2 = this.selectedFlags;
        for (ChapterList chapterList : (List<ChapterList>) list) {
            list2.add(Boolean.FALSE);
        }
    }

    @Override
    public ViewBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ToolbarItemBinding bind = ToolbarItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemDownloadComicListBinding.bind(view)");
        return bind;
    }
}
