/*
 * Shows one comic chapter as a vertical list of page images, and handles moving between chapters.
 * Opening the screen loads the comic details first, then the catalog, then the requested chapter.
 * loadingChapter marks a chapter request still in flight, and canSwitchChapter refuses a new
 * switch while it is set. showChapter, reached from every chapter callback, promotes the pending
 * chapter to currentChapter. It then fills the pages, updates the catalog selection and writes the
 * history row. Brightness is stored in shared preferences and applied to the window. For logged-in
 * users, reaching the last page opens the task reward dialog, and a coupon may be floated.
 */
package com.fendedex.comic.mvvm.view.activity;

import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.BaseActivity;
import app.adapter.ViewModelHelper;
import app.ads.AdLoader;
import app.ads.AdNavigator;
import app.ads.StringCodec;
import app.ads.LoginRouter;
import app.ads.ToastUtils;
import app.comic.adapter.CatalogAdapter;
import app.comic.adapter.ChapterImageAdapter;
import app.comic.core.data.db.AppDatabase;
import app.comic.listener.BrightnessSeekBarListener;
import app.comic.listener.ChapterSwitchListener;
import app.comic.listener.ChapterUnlockAdListener;
import app.comic.listener.ComicReadAdListener;
import app.comic.listener.ComicReadScrollListener;
import app.comic.listener.ComicReadTouchListener;
import app.comic.listener.UnlockResultCallback;
import app.contract.ChapterView;
import app.contract.CouponContract;
import app.contract.CouponView;
import app.contract.FinishTaskCallback;
import app.contract.SingleValueCallback;
import app.contract.ReaderService;
import app.presenter.ChapterViewModel;
import app.presenter.CouponPresenter;
import app.presenter.TaskFinishPresenter;
import app.share.ChapterCatalog;
import app.share.TaskRewardDialog;
import app.share.ShareDialog;
import app.state2.UserSession;
import app.track.ClickTracker;
import app.ui.binding.ComicReadBinding;
import app.ui.binding.DialogDefaultBinding;
import app.ui.dialog.DialogHelper;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.ChapterDetails;
import com.fendedex.comic.mvvm.model.bean.ChapterList;
import com.fendedex.comic.mvvm.model.bean.Comic;
import com.fendedex.comic.mvvm.model.bean.CouponInfo;
import com.fendedex.comic.mvvm.model.bean.FinishTaskBean;
import com.fendedex.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.fendedex.comic.mvvm.model.bean.dto.convert.ChapterListConvert;
import com.shulin.tools.bean.Bean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.Unit;

/**
 * 阅读页:打开时带 comicId、chapterId。目录取详情页放在 UserSession.chapterList 里的,没有时(从历史进入)自己加载;
 * 上下拉或底栏切换上一章/下一章,点屏幕中间显示菜单(目录、亮度);付费章节可用金币购买或看激励视频解锁;
 * 读过的章节记入阅读历史(每部漫画一条)。登录后:读到一话的最后一页时弹出阅读任务的奖励框(TaskRewardDialog),
 * 有限时优惠券时悬浮显示它和倒计时(点开会员页)。
 */
public final class ComicReadActivityV2 extends BaseActivity<ComicReadBinding> implements ChapterView, FinishTaskCallback, CouponView {
    /** 看广告解锁的广告位类型,也作为解锁请求的 type */
    private static final int UNLOCK_AD_TYPE = 1;
    /** 悬浮优惠券的类型 */
    private static final int COUPON_TYPE = 1;

    /**
     * Comic id from the "comicId" extra.
     */
    public String workId;
    /**
     * Stays null if fetching the comic fails; history rows then get null title and thumb.
     */
    public Comic comic;
    /** 目录(当前章节为选中项),上一章/下一章由它给出 */
    public CatalogAdapter readAdapter;
    public ChapterCatalog catalog;
    public ChapterList currentChapter;
    /** 已请求、还没返回的一章 */
    public ChapterList loadingChapter;
    public ChapterImageAdapter imageAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * The same listener handles spring pulls and the prev/next buttons, so both paths switch
     * chapters the same way.
     */
    public ChapterSwitchListener switchListener;
    private ChapterViewModel viewModel;
    /** 0 跟随系统,1 手动 */
    public int brightnessMode;
    /**
     * Brightness value divided by 255 when applied to the window.
     */
    public int brightness;
    public boolean isMenuShown;
    public boolean isSettingsPanelShown;
    public boolean isBrightnessPanelShown;
    public boolean hasUserScrolled;
    /**
     * Public state flags, read and set by the listener objects built in initView.
     */
    public int scrollEventCount;
    /** 本次阅读中阅读任务在进行(登录时) */
    public boolean rewardTaskActive;
    /** 任务奖励框已弹出、还没领取 */
    public boolean rewardTaskPending;
    public SingleValueCallback finishTaskViewModel;
    private CouponContract couponViewModel;

    @Override
    public ComicReadBinding createBinding() {
        return ComicReadBinding.bind(getLayoutInflater().inflate(R.layout.activity_comic_read, null, false));
    }

    @Override
    public void initView() {
        layoutManager = new LinearLayoutManager(this);
        imageAdapter = new ChapterImageAdapter(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(imageAdapter);
        binding.recyclerView.addOnScrollListener(new ComicReadScrollListener(this));
        binding.recyclerView.setOnTouchGestureListener(new ComicReadTouchListener(this));
        switchListener = new ChapterSwitchListener(this);
        binding.springLayout.setOnSpringListener(switchListener);

        // Mode and value live in two separate preference files, each under its own key; mode
        // defaults to 0.
        brightnessMode = getSharedPreferences("brightnessMode", 0).getInt("brightnessMode", 0);
        // Without a stored value, the current system brightness is used, or 125 if that setting
        // cannot be read.
        brightness = getSharedPreferences("brightness", 0).getInt("brightness",
                Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 125));
        if (brightnessMode == 1) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            // Only in manual mode is the window overridden, e.g. 128 gives about 0.502; otherwise
            // the window is left alone.
            attributes.screenBrightness = brightness / 255.0f;
            getWindow().setAttributes(attributes);
        }
        binding.brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekBarListener(this));
        updateBrightnessViews();

        binding.backButton.setOnClickListener(this);
        binding.prevButton.setOnClickListener(this);
        binding.nextButton.setOnClickListener(this);
        binding.menuButton.setOnClickListener(this);
        binding.coverImage.setOnClickListener(this);
        binding.shareButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        viewModel = ViewModelHelper.getViewModel(this, ChapterViewModel.class);
        workId = getIntent().getStringExtra("comicId");
        String chapterId = getIntent().getStringExtra("chapterId");
        finishTaskViewModel = ViewModelHelper.getViewModel(this, TaskFinishPresenter.class);
        couponViewModel = ViewModelHelper.getViewModel(this, CouponPresenter.class);
        // Login is checked once here; the reward task and coupon fetch apply only to a user logged
        // in at this point.
        rewardTaskActive = UserSession.userInfo != null;
        if (rewardTaskActive) {
            couponViewModel.fetchCoupon(COUPON_TYPE);
        }
        // 阅读页的插屏广告(类型 5,新用户保护期内不请求)
        AdLoader.loadInterstitialAd(this, 5, new ComicReadAdListener(this));
        // 漫画的名称、封面记入阅读历史;取到(或失败)后再取目录
        viewModel.model.fetchComic(workId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    comic = bean.getData();
                    // Loading the catalog waits for the comic request, and runs on both success
                    // and error, so reading is not blocked by a failed details call.
                    loadCatalog(chapterId);
                }, e -> loadCatalog(chapterId));
    }

    private void loadCatalog(String chapterId) {
        List<ChapterList> list = UserSession.chapterList;
        // The shared list is reused only when its first row belongs to this comic; otherwise it is
        // stale and the catalog is fetched again.
        if (list != null && !list.isEmpty() && list.get(0).getWork_id().equals(workId)) {
            onCatalog(list, chapterId);
            return;
        }
        viewModel.model.fetchChapterList(workId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        onCatalog(new ChapterListConvert().convertToEntityProperty(StringCodec.decode(bean.getData())), chapterId);
                    } else {
                        // On a non-200 result readAdapter stays null, so the menu button shows no
                        // catalog.
                        ToastUtils.show(bean.getMsg());
                    }
                }, this::onError);
    }

    /** 目录到了:从 chapterId 这一章(没有时从第一章)读起 */
    private void onCatalog(List<ChapterList> list, String chapterId) {
        readAdapter = new CatalogAdapter(this);
        readAdapter.setItems(list);
        readAdapter.listener = (view, itemBinding, item, position) -> {
            catalog.popup.dismiss();
            ChapterList chapter = (ChapterList) item;
            // The offset is the tapped row minus the current row, e.g. tapping row 5 while row 3
            // is selected gives 2.
            if (canSwitchChapter(this, chapter, position - readAdapter.selectedPosition)) {
                viewModel.loadChapter(chapter.getWork_id(), chapter.getChapter_id());
            }
        };
        int index = 0;
        // The loop does not stop at a match, so the last matching row wins; with no match index
        // stays 0, the first chapter.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getChapter_id().equals(chapterId)) {
                index = i;
            }
        }
        // Setting this before the request blocks other switches until showChapter or onError
        // clears it.
        loadingChapter = list.get(index);
        viewModel.loadChapter(workId, loadingChapter.getChapter_id());
    }

    /** 切到另一章前(dir: 负为往前,正为往后):上一次请求还没返回时不切换,否则记下要读的一章 */
    public static boolean canSwitchChapter(ComicReadActivityV2 activity, ChapterList chapter, int dir) {
        // Only one chapter request may be in flight; a second switch attempt is refused rather
        // than queued.
        if (activity.loadingChapter != null) {
            return false;
        }
        activity.loadingChapter = chapter;
        return true;
    }

    @Override
    public void onDetails(Bean<ChapterDetails> bean) {
        showChapter(bean);
    }

    @Override
    public void onPrevChapter(Bean<ChapterDetails> bean) {
        showChapter(bean);
    }

    @Override
    public void onNextChapter(Bean<ChapterDetails> bean) {
        showChapter(bean);
    }

    /** 一章的内容到了:显示各页并记入阅读历史;未购买的付费章节(1001)给出购买、解锁的选择 */
    private void showChapter(Bean<ChapterDetails> bean) {
        // The pending chapter becomes current whatever the result code, so the buy dialog and buy
        // result act on the chapter that was just requested.
        if (loadingChapter != null) {
            currentChapter = loadingChapter;
            loadingChapter = null;
        }
        if (bean.getCode() == 200) {
            imageAdapter.setItems(bean.getData().getContent());
            // Each new chapter starts at its first page.
            layoutManager.scrollToPosition(0);
            binding.titleText.setText(currentChapter.getTitle());
            binding.scrollIndicator.setMax(imageAdapter.getItemCount());
            // Calls updateReadPosition, so a one-page chapter is already on its last page and can
            // open the reward dialog at once.
            updateReadPosition(0, true);
            // Finds the row by indexOf on the catalog items, so the catalog selection follows the
            // chapter being shown.
            readAdapter.selectPosition(readAdapter.items.indexOf(currentChapter));
            // Written with insertOrReplace on every chapter shown, so the history row records the
            // latest chapter and time.
            AppDatabase.daoSession.getDtoComicHistoryDao().insertOrReplace(new DtoComicHistory(Long.valueOf(workId),
                    UserSession.uid, comic != null ? comic.getTitle() : null, comic != null ? comic.getvThumb() : null,
                    currentChapter.getChapter_id(), currentChapter.getTitle(), System.currentTimeMillis()));
        } else if (bean.getCode() == 1001) {
            showBuyOffer(bean.getMsg());
        } else {
            ToastUtils.show(bean.getMsg());
            if (bean.getCode() == 401) {
                // A 401 shows the server message and then opens the login flow.
                new LoginRouter(this);
            }
        }
    }

    /** 付费章节:金币购买,或看激励视频解锁 */
    private void showBuyOffer(String message) {
        DialogDefaultBinding offer = DialogDefaultBinding.bind(getLayoutInflater().inflate(R.layout.include_dialog_default, null, false));
        DialogHelper dialog = new DialogHelper(this, offer.getRoot(), Gravity.CENTER).apply();
        offer.tvContent.setText(message);
        // The cancel button is reused as the watch-ad option and the confirm button as the coin
        // purchase.
        offer.bCancel.setText("看广告解锁");
        offer.bConfirm.setText("金币购买");
        offer.bConfirm.setOnClickListener(v -> {
            ClickTracker.trackViewOnClick(v);
            dialog.dismiss();
            viewModel.buyChapter(currentChapter.getWork_id(), currentChapter.getChapter_id());
        });
        offer.bCancel.setOnClickListener(v -> {
            ClickTracker.trackViewOnClick(v);
            dialog.dismiss();
            // Uses the same ad type value that the unlock request carries.
            AdLoader.loadRewardVodAd(this, UNLOCK_AD_TYPE, new ChapterUnlockAdListener(this, UNLOCK_AD_TYPE));
        });
        dialog.show();
    }

    /** 金币购买的结果:买到后重新加载本章;金币不足(1002)等提示服务器的消息 */
    @Override
    public void onActionResult(Bean<Object> bean) {
        if (bean.getCode() == 200) {
            // Marks the chapter bought locally before reloading it. This reload skips
            // canSwitchChapter, so loadingChapter stays null and currentChapter is kept.
            currentChapter.set_buy(1);
            viewModel.loadChapter(currentChapter.getWork_id(), currentChapter.getChapter_id());
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void onUnlockResult(Bean<Integer> bean) {
        new UnlockResultCallback(this).onSuccess(bean);
    }

    @Override
    public void onError(Throwable th) {
        // Clearing the pending chapter after a failure lets the next switch go through instead of
        // staying blocked.
        loadingChapter = null;
    }

    /** 阅读任务完成的结果(领取时已提示) */
    @Override
    public void onTaskFinished(Bean<FinishTaskBean> bean) {
    }

    /** 有优惠券时悬浮显示它的倒计时,点开会员页,点关闭或到时收起 */
    @Override
    public void onCoupon(Bean<CouponInfo> bean) {
        // A non-200 result, missing data or a missing coupon leaves the float hidden.
        CouponInfo.Coupon coupon = bean.getCode() == 200 && bean.getData() != null ? bean.getData().getCoupon() : null;
        if (coupon == null) {
            return;
        }
        binding.couponFloatView.setVisibility(View.VISIBLE);
        binding.couponFloatView.setClickIcon(() -> {
            AdNavigator.openVip2("readPageFloatCoupon", workId);
            return Unit.INSTANCE;
        });
        binding.couponFloatView.setClickClose(() -> {
            // The countdown is stopped before the view is hidden.
            binding.couponFloatView.cancelCountdown();
            binding.couponFloatView.setVisibility(View.GONE);
            return Unit.INSTANCE;
        });
        binding.couponFloatView.setCoupon(this, coupon);
    }

    @Override
    public void onCouponDetail(Bean<CouponInfo> bean) {
    }

    /** 读到第 position 页 */
    public void updateReadPosition(int position, boolean scrolled) {
        // Pages are shown 1-based, e.g. position 0 of 20 pages shows "1/20".
        binding.pageNumberText.setText((position + 1) + "/" + imageAdapter.getItemCount());
        if (scrolled) {
            // The indicator is only moved when the caller says the change came from scrolling.
            binding.scrollIndicator.setProgress(position + 1);
        }
        // Fires on the last page only, while the task is active and no dialog is pending; the
        // pending flag keeps it from reopening on later scrolls.
        if (rewardTaskActive && !rewardTaskPending && position == imageAdapter.getItemCount() - 1) {
            rewardTaskPending = true;
            new TaskRewardDialog(this).popup.show();
        }
    }

    public void updateBrightnessViews() {
        binding.brightnessSeekBar.setProgress(brightness);
    }

    public void showMenu() {
        binding.topBar.setVisibility(View.VISIBLE);
        binding.bottomBar.setVisibility(View.VISIBLE);
        isMenuShown = true;
    }

    public void hideMenu() {
        binding.topBar.setVisibility(View.GONE);
        binding.bottomBar.setVisibility(View.GONE);
        isMenuShown = false;
    }

    public static void hideSettingsPanel(ComicReadActivityV2 activity) {
        activity.binding.settingsPanel.setVisibility(View.GONE);
        activity.isSettingsPanelShown = false;
    }

    public static void hideBrightnessPanel(ComicReadActivityV2 activity) {
        activity.binding.progressPanel.setVisibility(View.GONE);
        activity.isBrightnessPanelShown = false;
    }

    /**
     * These static accessors give code outside the class access to the private binding and view
     * model; the view model is returned both as ChapterViewModel and as ReaderService.
     */
    public static ComicReadBinding getBinding(ComicReadActivityV2 activity) {
        return activity.binding;
    }

    public static ChapterViewModel getViewModel(ComicReadActivityV2 activity) {
        return activity.viewModel;
    }

    public static ReaderService getReaderService(ComicReadActivityV2 activity) {
        return activity.viewModel;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        if (v == binding.backButton) {
            finish();
        } else if (v == binding.prevButton) {
            // The previous button goes through the same path as a pull-down, and the next button
            // through the same path as a pull-up.
            switchListener.onPullDown();
        } else if (v == binding.nextButton) {
            switchListener.onPullUp();
        } else if (v == binding.menuButton) {
            // The catalog popup exists only once the catalog has loaded; it is built on first use
            // and reused after that.
            if (readAdapter != null) {
                if (catalog == null) {
                    catalog = new ChapterCatalog(this, readAdapter);
                }
                catalog.popup.show();
            }
        } else if (v == binding.coverImage) {
            // The cover image toggles the brightness panel and keeps isBrightnessPanelShown in
            // step with it.
            if (isBrightnessPanelShown) {
                hideBrightnessPanel(this);
            } else {
                binding.progressPanel.setVisibility(View.VISIBLE);
                isBrightnessPanelShown = true;
            }
        } else if (v == binding.shareButton) {
            new ShareDialog(this).getBottomDialog().show();
        }
    }
}
