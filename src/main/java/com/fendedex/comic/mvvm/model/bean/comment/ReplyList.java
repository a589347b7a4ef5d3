/*
 * Holds one page of replies. page is a primitive and reads as 0 when absent.
 */
package com.fendedex.comic.mvvm.model.bean.comment;

import java.util.List;

/**
 * 一条评论的回复, 分页
 */
public final class ReplyList {
    private int page;
    private List<Reply> list;

    public final int getPage() {
        return this.page;
    }

    public final List<Reply> getList() {
        return this.list;
    }
}
