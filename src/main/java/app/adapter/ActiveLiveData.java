/*
 * MutableLiveData whose active and inactive callbacks are overridden to do nothing.
 */
package app.adapter;

import androidx.lifecycle.MutableLiveData;

public final class ActiveLiveData<T> extends MutableLiveData<T> {
    @Override
    public void onActive() {
    }

    @Override
    public void onInactive() {
    }
}
