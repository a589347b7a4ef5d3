/*
 * ViewModel base holding a model, a view, a lifecycle owner and a weakly held context, all filled
 * in by ViewModelHelper.getViewModel.
 */
package app.adapter;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import java.lang.ref.WeakReference;

public abstract class BaseViewModel<V, M> extends ViewModel {
    public M model;
    public WeakReference<Context> contextRef;
    public V view;
    public LifecycleOwner owner;


    public final Context getContext() {
        WeakReference<Context> weakReference = this.contextRef;
        // Null when no context was set or the context has been collected.
        return weakReference != null ? weakReference.get() : null;
    }


    public abstract BaseModel createModel();

}
