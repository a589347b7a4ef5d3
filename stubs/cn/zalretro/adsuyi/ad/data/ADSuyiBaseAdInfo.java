// Stand-in for the ADSuyi ad SDK: base of the ad-source adapters' ads (holds the listener, the source's own ad object and the click hooks).
package cn.zalretro.adsuyi.ad.data;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import cn.zalretro.adsuyi.ad.listener.ADSuyiAdListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiSingleClickListener;

/**
 * @param <T> 回调给聚合层的监听
 * @param <E> 广告源自己的广告对象
 */
public abstract class ADSuyiBaseAdInfo<T extends ADSuyiAdListener, E> implements ADSuyiAdInfo {
    private final String platform;
    private final String platformPosId;
    private final int platformIcon;
    private final Map<String, Object> extInfo = new HashMap<>();
    private T adListener;
    private E adapterAdInfo;
    private ADSuyiSingleClickListener actionClickListener;
    private boolean released;

    public ADSuyiBaseAdInfo(String platform, String platformPosId, int platformIcon) {
        this.platform = platform;
        this.platformPosId = platformPosId;
        this.platformIcon = platformIcon;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPlatformPosId() {
        return platformPosId;
    }

    /** 广告源角标的资源 id,0 为没有 */
    public int getPlatformIcon() {
        return platformIcon;
    }

    public Map<String, Object> getExtInfo() {
        return extInfo;
    }

    public T getAdListener() {
        return adListener;
    }

    public void setAdListener(T adListener) {
        this.adListener = adListener;
    }

    public E getAdapterAdInfo() {
        return adapterAdInfo;
    }

    public void setAdapterAdInfo(E adapterAdInfo) {
        this.adapterAdInfo = adapterAdInfo;
    }

    /** 点击广告容器 */
    public void onAdContainerClick(View view) {
    }

    /** 点击关闭按钮 */
    public void onCloseClick(View view) {
    }

    /** 点击行动按钮等交互视图 */
    public void onActionClick(ViewGroup container, View view) {
    }

    /** 广告容器的点击监听,交互视图的点击经它转为容器点击 */
    public ADSuyiSingleClickListener getActionClickListener() {
        return actionClickListener;
    }

    public void setAdContainerClickListener(ViewGroup container) {
        actionClickListener = new ADSuyiSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onAdContainerClick(v);
            }
        };
        container.setOnClickListener(actionClickListener);
    }

    public void setActionClickListener(final ViewGroup container, View... clickViews) {
        if (clickViews == null) {
            return;
        }
        for (View clickView : clickViews) {
            if (clickView != null) {
                clickView.setOnClickListener(new ADSuyiSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        onActionClick(container, v);
                    }
                });
            }
        }
    }

    public void registerCloseView(View closeView) {
        closeView.setOnClickListener(new ADSuyiSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onCloseClick(v);
            }
        });
    }

    /** 释放广告源的广告对象 */
    public void releaseAdapter() {
    }

    @Override
    public boolean isReleased() {
        return released;
    }

    @Override
    public void release() {
        if (released) {
            return;
        }
        released = true;
        releaseAdapter();
        adListener = null;
        actionClickListener = null;
    }
}
