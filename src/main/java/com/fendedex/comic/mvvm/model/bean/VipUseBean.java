package com.fendedex.comic.mvvm.model.bean;

/**
 * 会员使用情况 (member/used)
 */
public final class VipUseBean {
}
