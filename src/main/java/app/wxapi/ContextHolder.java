/*
 * Keeps the Context collectable; callers must check context.get() for null, since the referent can
 * disappear.
 */
package app.wxapi;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * 以弱引用持有Context
 * 
 */
public class ContextHolder {
	public ContextHolder(Context context) {
		this.context = new WeakReference<Context>(context);
	}

	public WeakReference<Context> context;
}
