/*
 * Shows the welfare screen: a sign-in header with the gold total and streak, a horizontal row of
 * sign-in days, and a vertical task list. The three presenters fetched in initData answer through
 * the callback methods this class implements, and those answers either redraw from the returned
 * data or reload the screen. A task tap branches on complete_status and type into a reward ad, an
 * APK download or a gold claim. The todaySigned and isDownloading fields hold the state that taps
 * read before anything is sent.
 */
package app.comic.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.adapter.BaseFragment;
import app.adapter.ViewModelHelper;
import app.ads.AdLoader;
import app.ads.LoginRouter;
import app.ads.StringCodec;
import app.ads.ToastUtils;
import app.comic.adapter.SignDayAdapter;
import app.comic.adapter.TaskAdapter;
import app.contract.ConfirmCallback;
import app.contract.FinishTaskCallback;
import app.contract.SelectionCallback;
import app.contract.SignInCallback;
import app.contract.SingleValueCallback;
import app.contract.TaskCallback;
import app.presenter.SignInPresenter;
import app.presenter.TaskFinishPresenter;
import app.presenter.TaskPresenter;
import app.startup.BaseApplication;
import app.track.ClickTracker;
import app.ui.binding.DetailPageBinding;
import app.util.download.DownloadHelper;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.FinishTaskBean;
import com.fendedex.comic.mvvm.model.bean.SignIn;
import com.fendedex.comic.mvvm.model.bean.Task;
import com.shulin.tools.bean.Bean;
import com.shulin.tools.widget.nestedscrolling.SpringLayout;

import kotlin.Unit;

/**
 * 福利页:每日签到与 7 天签到日历(my/sign_detail、my/sign),赚金币的任务(task/list)。
 * 点任务按钮:未完成的看激励视频任务播放广告,看完后完成任务(task/finishTask);未完成的下载 APP 任务下载安装包,
 * 下载完成后完成任务并打开安装;其他任务(已完成待领取的,以及要到别处完成的如阅读)领取金币(task/addGold),
 * 未完成的由服务器回答;已领取的不再响应。
 */
public final class WelfareFragment extends BaseFragment<DetailPageBinding> implements TaskCallback, FinishTaskCallback, SignInCallback {
    /** 福利页激励视频的广告类型 */
    private static final int AD_TYPE = 4;
    /** 任务类型:看激励视频、下载 APP */
    private static final String TASK_VIDEO = "1";
    private static final String TASK_DOWNLOAD = "3";
    /** 下载 APP 任务的安装包(在服务器上) */
    private static final String APP_APK = "download/partner.apk";

    /** 激励视频已看完(RewardAdCallback 在视频播完时置位,关闭广告后复位) */
    public boolean hasLoaded;
    /**
     * Read before the APK download starts: while it is true, another tap on the download task
     * starts nothing.
     */
    public boolean isDownloading;
    /** 完成任务 */
    public SingleValueCallback taskReporter;
    /** 任务列表、领取金币 */
    public ConfirmCallback welfarePresenter;
    /** 签到 */
    public SelectionCallback userPresenter;
    public TaskAdapter taskAdapter;
    public SignDayAdapter signDayAdapter;
    /**
     * Set by showSignIn from the server's todaySign flag, where 1 means signed; while it is true
     * the sign button shows a toast instead of calling the server.
     */
    public boolean todaySigned;

    @Override
    public DetailPageBinding createBinding() {
        // The layout is inflated without a parent and with attachToRoot false, so its root is not
        // attached to any view here.
        return DetailPageBinding.bind(getLayoutInflater().inflate(R.layout.fragment_welfare, null, false));
    }

    @Override
    public void initView() {
        signDayAdapter = new SignDayAdapter(getNonNullContext());
        binding.list1.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.list1.setAdapter(signDayAdapter);
        taskAdapter = new TaskAdapter(getNonNullContext());
        // Every task row click lands in onTaskClick with the item cast to Task.Item, so the
        // adapter must hold only such items, which onTask is what fills it with.
        taskAdapter.listener = (view, itemBinding, item, position) -> onTaskClick((Task.Item) item);
        binding.list2.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.list2.setAdapter(taskAdapter);
        binding.image1.setOnClickListener(this);
        binding.text4.setOnClickListener(this);
        binding.springLayout.setRefreshEnabled(true);
        // A pull-down reloads the sign-in info and the tasks; load-more does nothing because
        // onTask replaces the whole list from a single answer.
        binding.springLayout.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    @Override
    public void initData() {
        taskReporter = ViewModelHelper.getViewModel(this, TaskFinishPresenter.class);
        welfarePresenter = ViewModelHelper.getViewModel(this, TaskPresenter.class);
        userPresenter = ViewModelHelper.getViewModel(this, SignInPresenter.class);
        // The first load runs here, after the presenters are assigned, because refresh calls two
        // of them.
        refresh();
    }

    /** 重新取签到信息(含金币)和任务列表 */
    public void refresh() {
        userPresenter.onClear();
        welfarePresenter.onCancel();
    }

    /**
     * Status 2 ignores the tap. An unfinished (0) video task loads an ad of type AD_TYPE, and
     * RewardAdCallback is given this fragment and the task id. An unfinished download task fetches
     * the APK unless a download is already running. Any other status or type asks the server to
     * add gold, and a refusal reaches the user through onTaskGoldAdded's message toast.
     */
    private void onTaskClick(Task.Item item) {
        if (item.getComplete_status() == 2) {
            return;
        }
        if (item.getComplete_status() == 0 && TASK_VIDEO.equals(item.getType())) {
            AdLoader.loadRewardVodAd(requireActivity(), AD_TYPE, new RewardAdCallback(requireActivity(), this, 0, item.getTask_id()));
        } else if (item.getComplete_status() == 0 && TASK_DOWNLOAD.equals(item.getType())) {
            if (!isDownloading) {
                // The file lands in the cache folder under apk/partner.apk. The URL is Retrofit's
                // base URL, which Retrofit requires to end in a slash, followed by APP_APK.
                File file = new File(getNonNullContext().getCacheDir(), "apk/partner.apk");
                DownloadHelper.download(BaseApplication.getRetrofit().baseUrl() + APP_APK, file, new ApkDownloadCallback(this, file));
            }
        } else {
            welfarePresenter.claimTaskGold(item.getTask_id(), "0");
        }
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        // image1 finishes the whole host activity, not just this fragment.
        if (v == binding.image1) {
            requireActivity().finish();
        } else if (v == binding.text4) {
            // todaySigned blocks a second sign-in on the same day without a request; the answer to
            // signIn arrives in onSignIn.
            if (todaySigned) {
                ToastUtils.show("今日已签到");
            } else {
                userPresenter.signIn("0");
            }
        }
    }

    private void showSignIn(SignIn signIn) {
        todaySigned = signIn.getTodaySign() == 1;
        binding.text2.setText("我的金币 " + signIn.getScore());
        binding.text3.setText("已连续签到 " + signIn.getDays() + " 天");
        binding.text4.setText(todaySigned ? "已签到" : "签到");
        // The day row marks the signed days of the current 7-day cycle. With today signed, 7 days
        // gives (6 % 7) + 1 = 7, the full week, and 8 days gives 1. Unsigned, 7 days gives 0
        // because the new cycle has no signed day yet, and 3 days gives 3.
        signDayAdapter.signedDays = todaySigned ? (signIn.getDays() - 1) % 7 + 1 : signIn.getDays() % 7;
        // A null score list keeps the days already shown.
        if (signIn.getScoreList() != null) {
            signDayAdapter.setItems(signIn.getScoreList());
        }
    }

    @Override
    public void onSignInfo(Bean<SignIn> bean) {
        // Only a 200 with data redraws; 401 opens login and reloads once login succeeds; other
        // codes are ignored.
        if (bean.getCode() == 200 && bean.getData() != null) {
            showSignIn(bean.getData());
        } else if (bean.getCode() == 401) {
            new LoginRouter(getActivity()).setLoginSuccessListener(() -> {
                refresh();
                // The listener is a Kotlin function type returning Unit, so the Java lambda must
                // return Unit.INSTANCE.
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void onSignIn(Bean<SignIn> bean) {
        if (bean.getCode() == 200 && bean.getData() != null) {
            showSignIn(bean.getData());
            // The toast shows currentScore, the gold this sign-in added, while text2 already shows
            // the total score.
            ToastUtils.show("签到成功 +" + bean.getData().getCurrentScore() + "金币");
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void onTask(Bean<Task> bean) {
        if (bean.getCode() == 200 && bean.getData() != null) {
            // Novice tasks come before normal ones and a null group is skipped; a failed answer
            // leaves the shown list as it was.
            List<Task.Item> items = new ArrayList<>();
            if (bean.getData().getNovice() != null) {
                items.addAll(bean.getData().getNovice());
            }
            if (bean.getData().getNormal() != null) {
                items.addAll(bean.getData().getNormal());
            }
            taskAdapter.setItems(items);
        }
    }

    @Override
    public void onTaskFinished(Bean<FinishTaskBean> bean) {
        // Only failures show a toast; the task list reloads either way, so the row shows the
        // server's current status.
        if (bean.getCode() != 200) {
            ToastUtils.show(bean.getMsg());
        }
        welfarePresenter.onCancel();
    }

    /** 领取金币的结果 */
    @Override
    public void onTaskGoldAdded(Bean<Integer> bean) {
        if (bean.getCode() == 200) {
            // The success text is a string resource decoded by StringCodec with the salt "lf",
            // followed by the gold in the answer.
            ToastUtils.show(StringCodec.decodeWithSalt(getString(R.string.task_reward_success), "lf") + " +" + bean.getData() + "金币");
            // refresh also reloads the sign-in info, so the gold total in the header picks up the
            // claim.
            refresh();
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void onError(Throwable th) {
    }
}
