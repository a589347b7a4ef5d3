// Stand-in for the ADSuyi ad SDK's internals: the state of one ad of a delivered list.
package cn.zalretro.adsuyi.parallel;

import cn.zalretro.adsuyi.core.model.AdItem;

public class LoadItem extends AdItem {
}
