/*
 * Shows one comic's detail page. initView reads the "id" extra and sets up the view models and the
 * three lists. initData wires the clicks and starts requests for the comic, its chapters, the top
 * comments and the liked comics. Each result comes back through a callback method that fills the
 * views. The chapters list and the isFollow flag are shared between those callbacks, the click
 * handler and showHistory. showHistory runs both on resume and after chapters arrive, because
 * either can happen first.
 */
package com.fendedex.comic.mvvm.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.BaseActivity;
import app.adapter.ViewModelHelper;
import app.ads.AdLoader;
import app.ads.LoginRouter;
import app.ads.StringCodec;
import app.ads.ToastUtils;
import app.comic.adapter.ChapterCatalogAdapter;
import app.comic.adapter.CommentAdapter;
import app.comic.adapter.ComicGridAdapter;
import app.comic.core.data.db.AppDatabase;
import app.comic.listener.ComicDetailsAdListener;
import app.comic.listener.FollowRequestAction;
import app.comic.ui.LikeComicClickListener;
import app.contract.ComicDetailCallback;
import app.contract.ComicListCallback;
import app.contract.CommentListView;
import app.contract.SimpleCallback;
import app.contract.TextCallback;
import app.contract.TitleCallback;
import app.image.GlideImageLoader;
import app.navigation.ActivityNavigator;
import app.presenter.ComicDetailViewModel;
import app.presenter.CommentPresenter;
import app.presenter.FollowPresenter;
import app.presenter.LikePresenter;
import app.share.ShareDialog;
import app.state2.UserSession;
import app.track.ClickTracker;
import app.ui.binding.ComicDetailBinding;
import app.util.StatisticsHelper;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.ChapterDetails;
import com.fendedex.comic.mvvm.model.bean.ChapterList;
import com.fendedex.comic.mvvm.model.bean.Comic;
import com.fendedex.comic.mvvm.model.bean.comment.CommentList;
import com.fendedex.comic.mvvm.model.bean.download.ComicDownloadBean;
import com.fendedex.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.fendedex.comic.mvvm.model.bean.dto.DtoComicHistoryDao;
import com.fendedex.comic.mvvm.model.bean.dto.convert.ChapterListConvert;
import com.shulin.tools.bean.Bean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 漫画详情：封面、标题、作者、简介，追更，下载（选章下载），章节目录，热门评论（点开看全部评论），猜你喜欢，开始阅读/续看。
 * 打开时 Bundle 的 "id" 为漫画 id。
 */
public final class ComicDetailsActivity extends BaseActivity<ComicDetailBinding>
        implements ComicDetailCallback, TextCallback, ComicListCallback, CommentListView {
    /**
     * Null when the Intent has no "id" extra. In that case initData skips the comic, chapter and
     * comment requests.
     */
    public String workId;
    public ComicDetailViewModel viewModel;
    public TitleCallback followViewModel;
    public SimpleCallback likeViewModel;
    public ChapterCatalogAdapter chapterAdapter;
    public ComicGridAdapter likeAdapter;
    public CommentAdapter commentAdapter;
    /**
     * Null until onComic succeeds. Until then, a click on the comment area does nothing.
     */
    public Comic comic;
    /**
     * Starts empty so that showHistory and the read button are harmless before the chapters
     * arrive. onChapterList replaces the whole list.
     */
    public List<ChapterList> chapters = new ArrayList<>();
    /** 是否已追更 (1 已追更) */
    public int isFollow;

    @Override
    public ComicDetailBinding createBinding() {
        return ComicDetailBinding.bind(getLayoutInflater().inflate(R.layout.activity_comic_details, null, false));
    }

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        workId = extras != null ? extras.getString("id") : null;
        viewModel = ViewModelHelper.getViewModel(this, ComicDetailViewModel.class);
        followViewModel = ViewModelHelper.getViewModel(this, FollowPresenter.class);
        likeViewModel = ViewModelHelper.getViewModel(this, LikePresenter.class);
        chapterAdapter = new ChapterCatalogAdapter(this);
        getBinding().chapterList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().chapterList.setAdapter(chapterAdapter);
        getBinding().chapterList.setNestedScrollingEnabled(false);
        likeAdapter = new ComicGridAdapter(this);
        // Liked comics are shown in a three-column grid.
        getBinding().recommendList.setLayoutManager(new GridLayoutManager(this, 3));
        getBinding().recommendList.setAdapter(likeAdapter);
        getBinding().recommendList.setNestedScrollingEnabled(false);
        commentAdapter = new CommentAdapter(this);
        getBinding().commentList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().commentList.setAdapter(commentAdapter);
        getBinding().commentList.setNestedScrollingEnabled(false);
        AdLoader.loadInterstitialAd(this, 1, new ComicDetailsAdListener(this));
    }

    @Override
    public void initData() {
        // The activity is the listener for all six views, and onClick tells them apart by
        // identity.
        getBinding().backImage.setOnClickListener(this);
        getBinding().shelfLayout.setOnClickListener(this);
        getBinding().marqueeButton.setOnClickListener(this);
        getBinding().commentLayout.setOnClickListener(this);
        getBinding().downloadLayout.setOnClickListener(this);
        getBinding().shareImage.setOnClickListener(this);
        // 点目录里的一章，从这一章开始阅读
        chapterAdapter.listener = (view, binding, chapter, position) -> openReader(chapter.getChapter_id());
        likeAdapter.listener = new LikeComicClickListener();
        // Liked comics are loaded even when workId is null. Everything tied to this comic needs
        // the id.
        if (workId != null) {
            viewModel.fetchComic(workId);
            viewModel.fetchChapterList(workId);
            // 最热的 3 条评论
            ViewModelHelper.getViewModel(this, CommentPresenter.class).getCommentList(workId, 2, 1, 3);
        }
        likeViewModel.loadLikedComics();
    }

    /** 阅读器写下的阅读记录会变，回到本页时重新显示读到哪一章 */
    @Override
    public void onResume() {
        super.onResume();
        showHistory();
    }

    @Override
    public void onClick(View view) {
        // The click is recorded before it is dispatched, so it is tracked even if the branch that
        // follows does nothing.
        ClickTracker.trackViewOnClick(view);
        if (view == getBinding().backImage) {
            finish();
        } else if (view == getBinding().shelfLayout) {
            // When already followed, this unfollows directly. Otherwise the follow request runs as
            // LoginRouter's login-success action. onUrl and onText update isFollow from the
            // results.
            if (isFollow == 1) {
                followViewModel.unfollow(workId);
            } else {
                new LoginRouter(this).setLoginSuccessListener(new FollowRequestAction(this));
            }
        } else if (view == getBinding().marqueeButton) {
            // 有阅读记录时从读到的那一章继续，否则从第一章开始
            DtoComicHistory history = readHistory();
            if (history != null) {
                openReader(history.getChapterId());
            } else if (!chapters.isEmpty()) {
                openReader(chapters.get(0).getChapter_id());
            }
        } else if (view == getBinding().commentLayout && comic != null) {
            Bundle bundle = new Bundle();
            bundle.putString("comic", StatisticsHelper.toJson(comic));
            ActivityNavigator.startActivity(ComicCommentListActivity.class, bundle);
        } else if (view == getBinding().downloadLayout) {
            // The download page opens only after onDownload gets a 200 response.
            viewModel.fetchDownload(1);
        } else if (view == getBinding().shareImage) {
            new ShareDialog(this).getBottomDialog().show();
        }
    }

    /** 这部漫画在当前用户（或未登录时）的阅读记录 */
    public final DtoComicHistory readHistory() {
        // Any exception is printed and reported as no record. One example is unique() finding more
        // than one matching row.
        try {
            QueryBuilder<DtoComicHistory> queryBuilder = AppDatabase.daoSession.getDtoComicHistoryDao().queryBuilder();
            Property uid = DtoComicHistoryDao.Properties.Uid;
            // Both conditions must hold: the id equals workId, and the uid is either the current
            // session's uid or empty.
            queryBuilder.where(DtoComicHistoryDao.Properties.Id.eq(workId), queryBuilder.or(uid.eq(UserSession.uid), uid.eq("")));
            return queryBuilder.build().unique();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 阅读按钮显示 "续看 第N话"，目录里读到的那一章高亮 */
    public final void showHistory() {
        DtoComicHistory history = readHistory();
        // With no record, the button text and the chapter highlights are left as they were.
        if (history == null) {
            return;
        }
        getBinding().marqueeButton.setText("续看 " + history.getChapterName());
        // Relies on chapterAdapter.selections having an entry for each chapter. Example: chapter
        // ids a, b, c with a history chapter of b set selections to false, true, false and
        // selectedPosition to 1. If nothing matches, every entry becomes false and
        // selectedPosition keeps its old value.
        for (int i = 0; i < chapters.size(); i++) {
            boolean selected = chapters.get(i).getChapter_id().equals(history.getChapterId());
            chapterAdapter.selections.set(i, selected);
            if (selected) {
                chapterAdapter.selectedPosition = i;
            }
        }
        // A full refresh is used because both the old and the new highlighted rows may change.
        chapterAdapter.notifyDataSetChanged();
    }

    public final void openReader(String chapterId) {
        // The reader receives the chapter list through the static UserSession field rather than
        // the Bundle. This field must be set before the activity starts, and the reader then
        // shares this same list object.
        UserSession.chapterList = chapters;
        Bundle bundle = new Bundle();
        bundle.putString("comicId", workId);
        bundle.putString("chapterId", chapterId);
        ActivityNavigator.startActivity(ComicReadActivityV2.class, bundle);
    }

    public final void showFollow() {
        // The icon state and the label both come from isFollow, where only 1 counts as followed.
        getBinding().favoriteImage.setSelected(isFollow == 1);
        getBinding().followText.setText(isFollow == 1 ? "已追更" : "追更");
    }

    @Override
    public void onComic(Bean<Comic> bean) {
        Comic comic = bean.getData();
        // On failure, the previous comic and views stay as they were.
        if (bean.getCode() != 200 || comic == null) {
            ToastUtils.show(bean.getMsg());
            return;
        }
        this.comic = comic;
        getBinding().titleView.setText(comic.getTitle());
        getBinding().authorText.setText(comic.getAuthor());
        getBinding().descText.setContent(comic.getDescribe());
        GlideImageLoader.with(this).load(comic.getvThumb()).placeholder(R.drawable.image_placeholder).into(getBinding().coverImage);
        // The server's value replaces any local follow toggle made earlier.
        isFollow = comic.getIsFollow();
        showFollow();
    }

    /** 章节目录：data 为加密的 JSON */
    @Override
    public void onChapterList(Bean<String> bean) {
        if (bean.getCode() != 200 || bean.getData() == null) {
            ToastUtils.show(bean.getMsg());
            return;
        }
        // The data is decoded with StringCodec before it is parsed as JSON. showHistory then
        // applies the saved position to the new list.
        chapters = new ChapterListConvert().convertToEntityProperty(StringCodec.decode(bean.getData()));
        chapterAdapter.setItems(chapters);
        showHistory();
    }

    /** 追更的结果 */
    @Override
    public void onUrl(Bean<String> bean) {
        // The server's message is shown whatever the code. Only a 200 response marks the comic as
        // followed.
        ToastUtils.show(bean.getMsg());
        if (bean.getCode() == 200) {
            isFollow = 1;
            showFollow();
        }
    }

    /** 取消追更的结果 */
    @Override
    public void onText(Bean<String> bean) {
        // Only a 200 response clears the followed state. The message is shown either way.
        ToastUtils.show(bean.getMsg());
        if (bean.getCode() == 200) {
            isFollow = 0;
            showFollow();
        }
    }

    /** 猜你喜欢 */
    @Override
    public void onComics(Bean<List<Comic>> bean) {
        // Failures are ignored silently here, unlike in onComic, which shows a toast.
        if (bean.getCode() == 200 && bean.getData() != null) {
            likeAdapter.setItems(bean.getData());
        }
    }

    /** 详情页的热门评论 */
    @Override
    public void onCommentsLoaded(Bean<List<CommentList>> bean) {
        if (bean.getCode() == 200 && bean.getData() != null) {
            // The user is assigned before setItems, so the rows bound by that refresh see the
            // current user.
            commentAdapter.userInfo = UserSession.userInfo;
            commentAdapter.setItems(bean.getData());
        }
    }

    /**
     * A no-op, required by the implemented callback interfaces.
     */
    @Override
    public void onCommentPosted(Bean<Object> bean) {
    }

    @Override
    public void onResponse(Bean<Object> bean) {
    }

    @Override
    public void onChapter(Bean<ChapterDetails> bean) {
    }

    @Override
    public void onDownload(Bean<ComicDownloadBean> bean) {
        // Only the comic id is passed on under "id". The returned ComicDownloadBean is not
        // forwarded.
        if (bean.getCode() != 200) {
            ToastUtils.show(bean.getMsg());
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", workId);
        ActivityNavigator.startActivity(ComicDownloadActivity.class, bundle);
    }

    /**
     * Errors are ignored, so the views keep whatever they showed before.
     */
    @Override
    public void onError(Throwable e) {
    }
}
