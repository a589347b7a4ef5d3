package com.fendedex.comic.mvvm.model.bean;

/**
 * 换绑手机的历史记录 (my/binding_mobile_info)
 */
public final class BindingInfo {
}
