/*
 * Lets the user tick chapters of one comic and queue them for download. Toggling a row's icon
 * flips its entry in the adapter's selectedFlags. download() turns the ticked rows into entries in
 * this comic's download queue record, saves the record and starts DownloadService once per
 * chapter. The comic details and the chapter list are fetched separately, through onComic and
 * onChapterList. Status events from the service arrive on the main thread and redraw the list.
 */
package com.fendedex.comic.mvvm.view.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.BaseActivity;
import app.adapter.ViewModelHelper;
import app.ads.StringCodec;
import app.ads.ToastUtils;
import app.comic.core.data.db.AppDatabase;
import app.contract.ComicDetailCallback;
import app.download.holder.DownloadComicListAdapter;
import app.event.EventMessage;
import app.presenter.ComicDetailViewModel;
import app.track.ClickTracker;
import app.ui.binding.DownloadListBinding;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.ChapterDetails;
import com.fendedex.comic.mvvm.model.bean.ChapterList;
import com.fendedex.comic.mvvm.model.bean.Comic;
import com.fendedex.comic.mvvm.model.bean.download.ComicDownloadBean;
import com.fendedex.comic.mvvm.model.bean.dto.ComicDownloadQueueBean;
import com.fendedex.comic.mvvm.model.bean.dto.ComicDownloadQueueBeanDao;
import com.fendedex.comic.mvvm.model.bean.dto.convert.ChapterListConvert;
import com.fendedex.comic.mvvm.model.bean.dto.convert.DownloadComicBean;
import com.fendedex.comic.mvvm.view.utils.download.DownloadService;
import com.shulin.tools.bean.Bean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选章下载:目录里每章前的图标是它的下载状态,点图标选中/取消这一章;"开始下载"把选中的章节
 * 加进这部漫画的下载队列(ComicDownloadQueueBean,等待中)并交给 DownloadService。
 * 打开时 Bundle 的 "id" 为漫画 id。
 */
public final class ComicDownloadActivity extends BaseActivity<DownloadListBinding> implements ComicDetailCallback {
    /**
     * Comic id from the "id" extra; it keys the queue record and each chapter entry.
     */
    public String workId;
    /**
     * Stays null until onComic gets a 200 with data; until then download() stores empty strings
     * for thumb and title.
     */
    public Comic comic;
    public ComicDetailViewModel viewModel;
    public DownloadComicListAdapter adapter;

    @Override
    public DownloadListBinding createBinding() {
        // The layout is shared with the other download screens, so each screen picks which header
        // views it uses.
        return DownloadListBinding.bind(getLayoutInflater().inflate(R.layout.activity_download_list, null, false));
    }

    @Override
    public void initView() {
        workId = getIntent().getStringExtra("id");
        viewModel = ViewModelHelper.getViewModel(this, ComicDetailViewModel.class);
        adapter = new DownloadComicListAdapter(this);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);
        // Only this screen among the download list screens turns on the download button.
        binding.downloadText.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        binding.backImage.setOnClickListener(this);
        binding.downloadText.setOnClickListener(this);
        // Tapping a row only flips that row's selected flag and redraws just that row; nothing is
        // queued until the download button is pressed.
        adapter.listener = (view, binding, chapter, position) -> {
            adapter.selectedFlags.set(position, !adapter.selectedFlags.get(position));
            adapter.notifyItemChanged(position);
        };
        // Both requests go out together and their results come back independently, so the chapter
        // list can appear before the comic title is known.
        viewModel.fetchComic(workId);
        viewModel.fetchChapterList(workId);
    }

    @Override
    public void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        if (view == binding.backImage) {
            finish();
        } else if (view == binding.downloadText) {
            download();
        }
    }

    /** 选中的章节进下载队列(已在队列里的重新下载),每章交给 DownloadService */
    public final void download() {
        ComicDownloadQueueBeanDao dao = AppDatabase.daoSession.getComicDownloadQueueBeanDao();
        // The record is keyed by the comic id, so repeated downloads of one comic add to the same
        // record.
        ComicDownloadQueueBean queue = dao.load(workId);
        if (queue == null) {
            // The new record is only in memory; if nothing is selected below, the early return
            // means it is never saved.
            queue = new ComicDownloadQueueBean(workId, comic != null ? comic.getvThumb() : "", comic != null ? comic.getTitle() : "", -1, new ArrayList<>());
        }
        List<String> chapterIds = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (!adapter.selectedFlags.get(i)) {
                continue;
            }
            ChapterList chapter = (ChapterList) adapter.items.get(i);
            // Drops any entry for the same chapter before adding the new one, so re-downloading a
            // chapter replaces its entry rather than duplicating it.
            queue.getDownloadComics().removeIf(bean -> bean.getChapter_id().equals(chapter.getChapter_id()));
            DownloadComicBean bean = new DownloadComicBean();
            bean.setWorkId(workId);
            bean.setChapter_id(chapter.getChapter_id());
            bean.setTitle(chapter.getTitle());
            // Position is the row index in the chapter list, e.g. ticking rows 0 and 3 gives
            // entries with positions 0 and 3.
            bean.setPosition(i);
            bean.setStatus(2);
            queue.getDownloadComics().add(bean);
            // Clears the tick as the chapter is queued, so pressing download again does not queue
            // it twice.
            adapter.selectedFlags.set(i, false);
            chapterIds.add(chapter.getChapter_id());
        }
        // With no rows ticked, nothing is saved, no service is started and no toast is shown.
        if (chapterIds.isEmpty()) {
            return;
        }
        dao.insertOrReplace(queue);
        for (String chapterId : chapterIds) {
            // One start request per chapter; with rows 0 and 3 ticked, two requests go out and the
            // toast reports 2.
            startService(new Intent(this, DownloadService.class).putExtra("WORK_ID", workId).putExtra("CHAPTER_ID", chapterId));
        }
        adapter.notifyDataSetChanged();
        ToastUtils.show("已加入下载：" + chapterIds.size() + "话");
    }

    /** DownloadService 报来的下载状态(666 一章的状态变了,667 一章下完或失败) */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(EventMessage<Object> event) {
        if (event.code == 666 || event.code == 667) {
            // Codes other than 666 and 667 are ignored; the redraw lets each icon show its latest
            // state.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onComic(Bean<Comic> bean) {
        // On any other code, or missing data, the title and the comic field are left unchanged.
        if (bean.getCode() == 200 && bean.getData() != null) {
            comic = bean.getData();
            binding.titleText.setText(comic.getTitle());
        }
    }

    /** 章节目录:data 为加密的 JSON */
    @Override
    public void onChapterList(Bean<String> bean) {
        // On failure the server message is shown and the list keeps whatever it had.
        if (bean.getCode() != 200 || bean.getData() == null) {
            ToastUtils.show(bean.getMsg());
            return;
        }
        // The payload is decoded with StringCodec and then converted into chapter rows; these rows
        // are what download() casts back to ChapterList.
        adapter.setItems(new ChapterListConvert().convertToEntityProperty(StringCodec.decode(bean.getData())));
    }

    @Override
    public void onChapter(Bean<ChapterDetails> bean) {
    }

    @Override
    public void onDownload(Bean<ComicDownloadBean> bean) {
    }

    @Override
    public void onError(Throwable e) {
    }
}
