/*
 * Holds the unread message count, which reads as 0 when absent.
 */
package com.fendedex.comic.mvvm.model.bean.message;

/**
 * "我的"页概况 (my/home): 未读消息数
 */
public final class MyInfo {
    private int messageCount;

    public final int getMessageCount() {
        return this.messageCount;
    }
}
