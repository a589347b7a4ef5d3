/*
 * Lists the chapters of one comic whose download finished. It loads the comic's queue record from
 * the database and keeps only the entries with status 5, in queue order. The header count comes
 * straight from an intent extra rather than from the list.
 */
package com.fendedex.comic.mvvm.view.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.BaseActivity;
import app.comic.core.data.db.AppDatabase;
import app.download.holder.DownloadListAdapter;
import app.track.ClickTracker;
import app.ui.binding.DownloadListBinding;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.dto.ComicDownloadQueueBean;
import com.fendedex.comic.mvvm.model.bean.dto.convert.DownloadComicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 一部漫画下载完成的章节,点一章离线阅读(DownloadComicReadActivity)。
 * 打开时 Bundle 的 "COMIC_ID" 为漫画 id,"COMIC_COMPLETE_COUNT" 为已完成的章数。
 */
public final class DownloadListActivity extends BaseActivity<DownloadListBinding> {
    public DownloadListAdapter adapter;

    @Override
    public DownloadListBinding createBinding() {
        return DownloadListBinding.bind(getLayoutInflater().inflate(R.layout.activity_download_list, null, false));
    }

    @Override
    public void initView() {
        adapter = new DownloadListAdapter(this);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);
        binding.countText.setVisibility(View.VISIBLE);
        // The count is the string passed by the caller; it is not recomputed from the entries
        // below.
        binding.countText.setText("已完成：" + getIntent().getStringExtra("COMIC_COMPLETE_COUNT") + "话");
    }

    @Override
    public void initData() {
        binding.backImage.setOnClickListener(this);
        ComicDownloadQueueBean queue = AppDatabase.daoSession.getComicDownloadQueueBeanDao().load(getIntent().getStringExtra("COMIC_ID"));
        // With no queue record for the id, the title stays blank and the list empty.
        if (queue == null) {
            return;
        }
        binding.titleText.setText(queue.getComicTitle());
        List<DownloadComicBean> finished = new ArrayList<>();
        for (DownloadComicBean bean : queue.getDownloadComics()) {
            // Only entries with status 5 are shown; entries with any other status are left out.
            if (bean.getStatus() == 5) {
                finished.add(bean);
            }
        }
        adapter.setItems(finished);
    }

    @Override
    public void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        if (view == binding.backImage) {
            finish();
        }
    }
}
