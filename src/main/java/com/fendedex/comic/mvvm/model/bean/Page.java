/*
 * Wraps a list of Comic items with its paging numbers. The accessors only store values, so
 * pageCount is never computed from total and limit, and nothing keeps these numbers consistent
 * with the list.
 */
package com.fendedex.comic.mvvm.model.bean;

import java.util.List;

public final class Page {
    private int page;
    private int limit;
    /**
     * total is a long while page, limit and pageCount are ints.
     */
    private long total;
    private int pageCount;
    /**
     * Null until set; the setter keeps the reference it is given, so changes made through that
     * list show in this object.
     */
    private List<Comic> list;

    public final int getPage() {
        return this.page;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    public final int getLimit() {
        return this.limit;
    }

    public final void setLimit(int limit) {
        this.limit = limit;
    }

    public final long getTotal() {
        return this.total;
    }

    public final void setTotal(long total) {
        this.total = total;
    }

    public final int getPageCount() {
        return this.pageCount;
    }

    public final void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public final List<Comic> getList() {
        return this.list;
    }

    public final void setList(List<Comic> list) {
        this.list = list;
    }
}
