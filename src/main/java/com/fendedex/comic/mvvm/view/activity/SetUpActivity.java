/*
 * Settings screen that shows the signed-in user's avatar, nickname, UID and auto-buy state. It
 * observes UserSession.userInfoResult and redraws on each change. Row clicks open other screens,
 * or construct a LoginRouter when no user is loaded. Clearing the cache and logging out each go
 * through a dialog whose confirm callback is a SetUpActionTask. On a successful logout result, it
 * wipes the stored login state and closes. The cache label is recomputed from the history database
 * and the search-history preferences on start and after clearing.
 */
package com.fendedex.comic.mvvm.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.RequestManager;
import app.comic.core.data.db.AppDatabase;
import app.ui.binding.ActivitySetUpBinding;
import app.contract.DataCallback;
import app.contract.DismissCallback;
import app.contract.ObjectResultCallback;
import app.contract.SearchCallback;
import app.contract.AutoBuyCallback;
import app.contract.UserInfoUpdateCallback;
import app.comic.listener.AutoBuyCheckListener;
import app.ads.LoginRouter;
import app.ads.StringCodec;
import app.comic.core.mvvm.ui.widget.dialog.ConfirmDialog;
import app.comic.core.mvvm.ui.widget.dialog.LogoutDialog;
import app.presenter.AutoBuyViewModel;
import app.presenter.LogoutPresenter;
import app.presenter.UserPresenter;
import app.state2.UserSession;
import app.image.GlideImageLoader;
import com.tencent.tauth.Tencent;
import app.adapter.BaseActivity;
import app.adapter.ViewModelHelper;
import app.event.EventMessage;
import app.navigation.ActivityNavigator;
import app.util.StatisticsHelper;

import com.fendedex.comic.R;
import com.fendedex.comic.app.App;
import com.fendedex.comic.mvvm.model.bean.UserInfo;
import com.fendedex.comic.mvvm.model.bean.dto.DaoSession;
import com.fendedex.comic.mvvm.model.bean.dto.DtoComicHistoryDao;
import com.shulin.tools.bean.Bean;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public final class SetUpActivity extends BaseActivity implements DataCallback, ObjectResultCallback, UserInfoUpdateCallback {
    /**
     * Logout view model; SetUpActionTask type 1 reads it directly, so initView must assign it
     * before the logout dialog can be confirmed.
     */
    public DismissCallback viewModel;
    public AutoBuyCallback commonViewModel;
    public SearchCallback userRefreshViewModel;
    /**
     * Last user from userInfoResult; null means signed out, and onClick uses that to choose
     * between opening a screen and constructing a LoginRouter.
     */
    public com.fendedex.comic.mvvm.model.bean.UserInfo userInfo;

    @Override
    public void initView() {
        View view = ((ActivitySetUpBinding) getBinding()).fl;
        // pad the container by the status bar height
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        view.setPadding(0, identifier > 0 ? getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        setFullScreen(true);
        this.viewModel = ViewModelHelper.getViewModel(this, LogoutPresenter.class);
        this.commonViewModel = ViewModelHelper.getViewModel(this, AutoBuyViewModel.class);
        this.userRefreshViewModel = ViewModelHelper.getViewModel(this, UserPresenter.class);
        // Bound to this activity's lifecycle, so the latest value is delivered when the screen
        // becomes active and updates stop once it is destroyed.
        UserSession.userInfoResult.observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                SetUpActivity.onUserInfoChanged(SetUpActivity.this, (Bean) obj);
            }
        });
        loadCacheSize();
    }

    /**
     * Redraws the profile area from the Bean's data: a non-null UserInfo fills it in, and null
     * resets it to the signed-out look.
     */
    private static void onUserInfoChanged(SetUpActivity activity, Bean bean) {
        UserInfo userInfo = (UserInfo) bean.getData();
        activity.userInfo = userInfo;
        if (userInfo != null) {
            RequestManager manager = GlideImageLoader.with(activity);
            UserInfo userInfo2 = activity.userInfo;
            // A null thumb URL still loads, and the placeholder avatar shows instead.
            manager.load(userInfo2 == null ? null : userInfo2.getThumb()).placeholder(R.mipmap.ic_avatar_default).into(((ActivitySetUpBinding) activity.getBinding()).ivAvatar);
            TextView textView = ((ActivitySetUpBinding) activity.getBinding()).tvNickName;
            UserInfo userInfo3 = activity.userInfo;
            textView.setText(userInfo3 != null ? userInfo3.getUsername() : null);
            // Append of a null Object writes the text "null", so a missing idnumber shows as
            // "UID:null".
            String uidText = new StringBuilder().append("UID:").append((Object) (userInfo3 != null ? userInfo3.getIdnumber() : null)).toString();
            TextView tvUid = ((ActivitySetUpBinding) activity.getBinding()).tvUid;
            tvUid.setText(uidText);
            TextView tvUid2 = ((ActivitySetUpBinding) activity.getBinding()).tvUid;
            tvUid2.setVisibility(View.VISIBLE);
            Switch autoBuySwitch = ((ActivitySetUpBinding) activity.getBinding()).sAutoBuy;
            // Only an auto_buy value of exactly 1 counts as on; 0 or any other value leaves the
            // switch off.
            autoBuySwitch.setChecked(userInfo3 != null && userInfo3.getAuto_buy() == 1);
            View view = ((ActivitySetUpBinding) activity.getBinding()).vAutoBuy;
            // vAutoBuy is hidden while signed in; when it is shown, its click goes to the
            // v_auto_buy case in onClick.
            view.setVisibility(View.GONE);
            TextView tvLogout = ((ActivitySetUpBinding) activity.getBinding()).tvLogout;
            tvLogout.setVisibility(View.VISIBLE);
        } else if (userInfo == null) {
            ((ActivitySetUpBinding) activity.getBinding()).ivAvatar.setImageResource(R.mipmap.ic_avatar_default);
            TextView textView2 = ((ActivitySetUpBinding) activity.getBinding()).tvNickName;
            String notSigned = activity.getString(R.string.not_logged_in);
            // The resource text goes through StringCodec.decodeWithSalt with the salt "lf" before
            // it is shown; the same is done for the cache dialog strings.
            textView2.setText(notSigned != null ? StringCodec.decodeWithSalt(notSigned, "lf") : "");
            TextView textView3 = ((ActivitySetUpBinding) activity.getBinding()).tvUid;
            textView3.setText("");
            TextView textView4 = ((ActivitySetUpBinding) activity.getBinding()).tvUid;
            textView4.setVisibility(View.GONE);
            Switch autoBuySwitch2 = ((ActivitySetUpBinding) activity.getBinding()).sAutoBuy;
            autoBuySwitch2.setChecked(false);
            View view2 = ((ActivitySetUpBinding) activity.getBinding()).vAutoBuy;
            view2.setVisibility(View.VISIBLE);
            TextView textView5 = ((ActivitySetUpBinding) activity.getBinding()).tvLogout;
            textView5.setVisibility(View.GONE);
        }
        ((ActivitySetUpBinding) activity.getBinding()).sAutoBuy.setOnCheckedChangeListener(new AutoBuyCheckListener(activity));
    }

    @Override
    public ViewBinding createBinding() {
        ActivitySetUpBinding inflate = ActivitySetUpBinding.inflate(getLayoutInflater());
        return inflate;
    }

    @Override
    public void initData() {
        ((ActivitySetUpBinding) getBinding()).ivBack.setOnClickListener(this);
        ((ActivitySetUpBinding) getBinding()).clEdit.setOnClickListener(this);
        ((ActivitySetUpBinding) getBinding()).vAutoBuy.setOnClickListener(this);
        ((ActivitySetUpBinding) getBinding()).clSafe.setOnClickListener(this);
        ((ActivitySetUpBinding) getBinding()).clCache.setOnClickListener(this);
        ((ActivitySetUpBinding) getBinding()).clFeedback.setOnClickListener(this);
        ((ActivitySetUpBinding) getBinding()).clAbout.setOnClickListener(this);
        ((ActivitySetUpBinding) getBinding()).tvLogout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The edit, feedback and safe rows open their screens only when userInfo is set; otherwise
        // each constructs a LoginRouter for this activity.
        switch (v.getId()) {
            case R.id.cl_about /* R.id.cl_about */:
                ActivityNavigator.startActivity(AboutActivity.class);
                break;
            case R.id.cl_cache /* R.id.cl_cache */:
                // Dialog text is the decoded current_cache prefix, then the size currently shown
                // in tvCache, then the decoded clear_cache_confirm suffix.
                StringBuilder sb = new StringBuilder();
                String title = getString(R.string.current_cache);
                sb.append(title != null ? StringCodec.decodeWithSalt(title, "lf") : "");
                TextView tvCache = ((ActivitySetUpBinding) getBinding()).tvCache;
                sb.append(tvCache.getText().toString());
                String suffix = getString(R.string.clear_cache_confirm);
                String message = sb.append(suffix != null ? StringCodec.decodeWithSalt(suffix, "lf") : "").toString();
                // The confirm callback is set after the ConfirmDialog constructor runs, so it is
                // the type 0 clear task only once this assignment completes.
                new ConfirmDialog(this, message).onConfirm = new SetUpActionTask(0, this);
                break;
            case R.id.cl_edit /* R.id.cl_edit */:
                if (userInfo != null) {
                    ActivityNavigator.startActivity(SetUpEditActivity.class);
                    break;
                } else new LoginRouter(this);
                break;
            case R.id.cl_feedback /* R.id.cl_feedback */:
                if (userInfo != null) {
                    ActivityNavigator.startActivity(FeedbackActivity.class);
                    break;
                } else new LoginRouter(this);
                break;
            case R.id.cl_safe /* R.id.cl_safe */:
                if (userInfo != null) {
                    ActivityNavigator.startActivity(SafeActivity.class);
                    break;
                } else new LoginRouter(this);
                break;
            case R.id.iv_back /* R.id.iv_back */:
                finish();
                break;
            case R.id.tv_logout /* R.id.tv_logout */:
                // Type 1 task, which calls viewModel.logout() when the dialog invokes it.
                new LogoutDialog(this, new SetUpActionTask(1, this));
                break;
            case R.id.v_auto_buy /* R.id.v_auto_buy */:
                new LoginRouter(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only these three request codes are passed to Tencent.onActivityResultData with
        // App.loginListener; super runs for every result.
        if (requestCode == 11101 || requestCode == 10103 || requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, data, App.loginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onObjectSuccess(Bean<Object> bean) {
        // Any object success triggers a user-info refresh through the user view model.
        this.userRefreshViewModel.refreshUserInfo();
    }

    @Override
    public void onUserInfo(Bean<com.fendedex.comic.mvvm.model.bean.UserInfo> bean) {
    }

    @Override
    public void onLoggedOut(Bean<Object> bean) {
        // Any other code leaves the session, preferences and screen untouched.
        if (bean.getCode() == 200) {
            // clear the stored login state
            SharedPreferences.Editor editor = getSharedPreferences("userInfo", 0).edit();
            editor.clear();
            editor.apply();
            UserSession session = UserSession.INSTANCE;
            session.setUid("");
            session.setToken("");
            UserSession.userInfo = null;
            UserSession.userInfo = null;
            // Setting userInfoResult to a new Bean tells its observers that the user changed,
            // before the activity finishes.
            UserSession.userInfoResult.setValue(new Bean<>());
            // Event code 107 is posted to the default EventBus; its subscribers are not in this
            // activity.
            EventBus.getDefault().post(new EventMessage<>(107, null));
            MobclickAgent.onProfileSignOff();
            finish();
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onTokenRefreshed(Bean<String> bean) {
    }

    // cache size = reading history as JSON plus the saved search history
    public final void loadCacheSize() {
        Integer searchHistorySize = null;
        List comicHistories;
        try {
            DaoSession daoSession = AppDatabase.daoSession;
            QueryBuilder queryBuilder = daoSession.getDtoComicHistoryDao().queryBuilder();
            Property uid = DtoComicHistoryDao.Properties.Uid;
            // Counts rows stored for the current UserSession.uid together with rows stored with an
            // empty uid.
            queryBuilder.whereOr(uid.eq(UserSession.uid), uid.eq(""), new WhereCondition[0]);
            queryBuilder.orderDesc(DtoComicHistoryDao.Properties.UpdateTime);
            comicHistories = queryBuilder.build().list();
        } catch (Exception e) {
            e.printStackTrace();
            comicHistories = null;
        }
        String json = StatisticsHelper.toJson(comicHistories);
        long historySize;
        // A null JSON result counts as 0 bytes.
        if (json != null) {
            historySize = json.getBytes(StandardCharsets.UTF_8).length;
        } else {
            historySize = 0L;
        }
        // A missing key reads as "", which counts as 0 bytes.
        String string = getSharedPreferences("search_history", 0).getString("search_history", "");
        TextView textView = ((ActivitySetUpBinding) getBinding()).tvCache;
        if (string != null) {
            searchHistorySize = string.getBytes(StandardCharsets.UTF_8).length;
        }
        // Example: 3000 bytes of history JSON plus 200 bytes of search text give 3200 / 1024 =
        // 3.125, which rounds HALF_UP to 3.13 and shows as "3.13KB".
        double d = (historySize + searchHistorySize.intValue()) * 1.0d;
        double unit = 1024;
        double unit1 = d / unit;
        // At or above 1024 KB the value is divided by 1024 again; 2,097,152 bytes gives 2048 KB,
        // which shows as "2.0MB" because doubleValue drops trailing zeros.
        textView.setText(unit1 < unit ? String.valueOf(new BigDecimal(unit1).setScale(2, RoundingMode.HALF_UP).doubleValue()) + "KB"
                : String.valueOf(new BigDecimal(unit1 / unit).setScale(2, RoundingMode.HALF_UP).doubleValue()) + "MB");
    }
}
