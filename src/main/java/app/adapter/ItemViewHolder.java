/*
 * ViewHolder that keeps a second reference to its root view, the same view passed to the
 * RecyclerView.ViewHolder superclass.
 */
package app.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;

    public ItemViewHolder(@NonNull View rootView) {
        super(rootView);
        this.rootView = rootView;
        new SparseArray<>();
    }

}
