package app.adapter;

import androidx.lifecycle.LiveData;

public final class ActiveLiveData<T> extends LiveData<T> {
    @Override
    public void e() {
    }

    @Override
    public void f() {
    }
}
