/*
 * Base fragment that inflates a view binding in onCreateView and, once the view exists, registers
 * with EventBus and calls initView then initData. Resume, pause, hidden-change and visible-hint
 * callbacks are reported to ClickTracker before the super call. EventBus registration is removed
 * in onDestroy, not when the view is destroyed.
 */
package app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import app.track.ClickTracker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<B extends ViewBinding> extends Fragment implements View.OnClickListener {
    public B binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // createBinding gets no inflater or container, so the subclass supplies its own; the
        // binding is replaced each time the view is recreated.
        this.binding = this.createBinding();
        return this.getBinding().getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        ClickTracker.trackResume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        ClickTracker.trackPause(this);
        super.onPause();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, but the guard skips registration while the fragment is
        // still registered from an earlier view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.initView();
        this.initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        ClickTracker.trackHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ClickTracker.trackUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

    public abstract void initView();

    public abstract void initData();

    public abstract B createBinding();

    public final B getBinding() {
        return this.binding;
    }

    public final FragmentActivity getBaseActivity() {
        // requireActivity throws instead of returning null when the fragment is not attached.
        FragmentActivity activity = this.requireActivity();
        return activity;
    }

    @NonNull
    public final Context getNonNullContext() {
        Context context = this.requireContext();
        return context;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(@NonNull String action) {
    }
}
