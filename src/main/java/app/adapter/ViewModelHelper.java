/*
 * Gets a BaseViewModel from its owner's ViewModelProvider and fills in its context, view, owner
 * and a newly created model.
 */
package app.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.lang.ref.WeakReference;

public final class ViewModelHelper {
    @NonNull
    public static <T extends BaseViewModel<?, ?>> T getViewModel(@NonNull Object o, @NonNull Class<T> c) {
        ViewModel viewModel;
        // o must be both a ViewModelStoreOwner and a LifecycleOwner, or the casts throw
        // ClassCastException.
        viewModel = new ViewModelProvider((ViewModelStoreOwner) o).get(c);
        BaseViewModel vm = (BaseViewModel) viewModel;
        if (o instanceof Activity) {
            vm.contextRef = new WeakReference<>(((Activity) o).getBaseContext());
        } else if (o instanceof Fragment) {
            vm.contextRef = new WeakReference<>(((Fragment) o).getContext());
        }
        vm.view = o;
        LifecycleOwner lifecycleOwner = (LifecycleOwner) o;
        vm.owner = lifecycleOwner;
        // createModel runs on every call, so a retained view model gets a new model, and its view
        // and owner are overwritten each time.
        vm.model = vm.createModel();
        return (T) vm;
    }

}
