/*
 * Filters a slot list in place for the non-bidding waterfall. Slots whose frequency is used up are
 * dropped first, then bid-type slots are dropped, and the rest are sorted by the priority
 * comparator. The caller's list is changed directly, so it must be modifiable.
 */
package cn.zalretro.adsuyi.bidding.queue;

import cn.zalretro.adsuyi.internal.cache.CacheManager;
import cn.zalretro.adsuyi.internal.comparator.PriorityComparator;
import cn.zalretro.adsuyi.ad.ADSuyiAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiPlatformPosId;
import cn.zalretro.adsuyi.ad.data.ADSuyiPosId;
import cn.zalretro.adsuyi.ad.listener.ADSuyiAdListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 移除频次已满及竞价类型的广告位，其余按优先级排序
 */
public class BidFrequencyPreparer implements ListPreparer {

    public PriorityComparator priorityComparator = new PriorityComparator();

    @Override
    public void prepare(ADSuyiPosId position, List<ADSuyiPlatformPosId> list, String posId, ADSuyiAd ad, ADSuyiAdListener adListener) {
        String positionId = position.getPosId();
        // This call gets the list before any slot is removed.
        CacheManager.b().a(positionId, list);
        // 1.处理频次已满的广告
        List<ADSuyiPlatformPosId> frequencyFulls = new ArrayList<>();
        // Slots to drop are gathered in a side list because removing them inside this for-each
        // loop would throw ConcurrentModificationException.
        for (ADSuyiPlatformPosId cache : list) {
            if (cache.isFrequencyFinished()) {
                // 频次已满，移出列表
                frequencyFulls.add(cache);
            }
        }
        // removeAll matches by equals, so every entry equal to a gathered slot is also dropped.
        list.removeAll(frequencyFulls);
        // 2.去掉竞价的广告，只保留非竞价广告
        List<ADSuyiPlatformPosId> bids = new ArrayList<>();
        for (ADSuyiPlatformPosId item : list) {
            if (item.isBidType())
                bids.add(item);
        }
        list.removeAll(bids);

        //3.非竞价列表按优先级排序
        Collections.sort(list, priorityComparator);
    }

}
