/*
 * Shows one downloaded chapter for offline reading, with its page images taken from the chapter
 * entry passed in as JSON. Only the back button is wired.
 */
package com.fendedex.comic.mvvm.view.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.BaseActivity;
import app.download.holder.ComicImageAdapter;
import app.track.ClickTracker;
import app.ui.binding.DownloadListBinding;
import app.util.StatisticsHelper;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.dto.convert.DownloadComicBean;

/**
 * 离线阅读下载好的一章:Bundle 的 "DATA" 为这一章(DownloadComicBean)的 JSON,它的图片是存在本机的文件。
 */
public final class DownloadComicReadActivity extends BaseActivity<DownloadListBinding> {
    public ComicImageAdapter adapter;

    @Override
    public DownloadListBinding createBinding() {
        return DownloadListBinding.bind(getLayoutInflater().inflate(R.layout.activity_download_list, null, false));
    }

    @Override
    public void initView() {
        adapter = new ComicImageAdapter(this);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        binding.backImage.setOnClickListener(this);
        // The entry is parsed from the "DATA" extra into a DownloadComicBean, and its title fills
        // the header.
        DownloadComicBean bean = StatisticsHelper.fromJson(getIntent().getStringExtra("DATA"), DownloadComicBean.class);
        binding.titleText.setText(bean.getTitle());
        // With no content, the page list stays empty and only the title is shown.
        if (bean.getContent() != null) {
            adapter.setItems(bean.getContent());
        }
    }

    @Override
    public void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        if (view == binding.backImage) {
            finish();
        }
    }
}
