/*
 * Holds one page of messages of any element type, together with the unread count. The list may be
 * null.
 */
package com.fendedex.comic.mvvm.model.bean.message;

import java.util.List;

/**
 * 一页消息 (互动消息或系统消息) 与未读数
 */
public final class MessageList<T> {
    private int unread;
    private List<T> list;

    public final int getUnread() {
        return this.unread;
    }

    public final List<T> getList() {
        return this.list;
    }
}
