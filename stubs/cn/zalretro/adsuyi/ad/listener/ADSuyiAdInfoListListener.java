// Stand-in for the ADSuyi ad SDK: callbacks of an ad type that delivers a list of ads (native).
package cn.zalretro.adsuyi.ad.listener;

import java.util.List;

public interface ADSuyiAdInfoListListener<T> extends ADSuyiAdListener<List<T>> {
}
