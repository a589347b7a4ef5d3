/*
 * Holder for one data item whose subclass supplies a layout id, a binding factory for an inflated
 * view and an initView step; the holder, binding and context fields are public and are set from
 * outside this class.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import androidx.viewbinding.ViewBinding;

public abstract class BaseItemHolder<T, B extends ViewBinding> {
    public T data;
    public ItemViewHolder holder;
    public B binding;
    public Context context;

    public BaseItemHolder(T data) {
        this.data = data;
    }

    public abstract int getLayoutId();

    public abstract B createBinding(View view);

    public abstract void initView();

    public final B getBinding() {
        return this.binding;
    }

    public final Context getContext() {
        return this.context;
    }

}
