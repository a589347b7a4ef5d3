// Stand-in for the ADSuyi ad SDK: a native ad; the placeholder fill is always an ADSuyiNativeExpressAdInfo.
package cn.zalretro.adsuyi.ad.data;

public class ADSuyiNativeAdInfo extends ADSuyiAdInfo {
}
