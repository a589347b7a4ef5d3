/*
 * Groups task Items into two lists, novice and normal, each null until set. Item and Action are
 * inner classes, not static ones, so each instance holds a reference to an enclosing Task and must
 * be created from one, for example task.new Item().
 */
package com.fendedex.comic.mvvm.model.bean;

import java.util.List;

public final class Task {
    /**
     * Either list may be null and is returned as stored, without copying.
     */
    private List<Item> novice;
    private List<Item> normal;

    public final List<Item> getNovice() {
        return this.novice;
    }

    public final void setNovice(List<Item> novice) {
        this.novice = novice;
    }

    public final List<Item> getNormal() {
        return this.normal;
    }

    public final void setNormal(List<Item> normal) {
        this.normal = normal;
    }

    /**
     * Inner class with a single dyUid string that starts as "". An Item refers to at most one
     * Action through its action field.
     */
    public final class Action {
        private String dyUid = "";

        public final String getDyUid() {
            return this.dyUid;
        }

        public final void setDyUid(String dyUid) {
            this.dyUid = dyUid;
        }
    }

    /**
     * One entry of either list. String fields start as "", so their getters return "" until a
     * setter stores something else, including null. The int counters start at 0, and action starts
     * as null.
     */
    public final class Item {
        private String task_id = "";
        private String type = "";
        private String title = "";
        private String desc = "";
        private String msg = "";
        /**
         * max_num and complete_num are stored independently; nothing here keeps complete_num
         * within max_num.
         */
        private int max_num;
        private int complete_num;
        private String gold = "";
        /**
         * complete_status is a plain int whose values this class does not interpret.
         */
        private int complete_status;
        private String icon = "";
        /**
         * Null until set, unlike the string fields, so callers must check it before reading dyUid.
         */
        private Action action;
        private String highlight = "";

        public final String getTask_id() {
            return this.task_id;
        }

        public final void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public final String getType() {
            return this.type;
        }

        public final void setType(String type) {
            this.type = type;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final String getDesc() {
            return this.desc;
        }

        public final void setDesc(String desc) {
            this.desc = desc;
        }

        public final String getMsg() {
            return this.msg;
        }

        public final void setMsg(String msg) {
            this.msg = msg;
        }

        public final int getMax_num() {
            return this.max_num;
        }

        public final void setMax_num(int max_num) {
            this.max_num = max_num;
        }

        public final int getComplete_num() {
            return this.complete_num;
        }

        public final void setComplete_num(int complete_num) {
            this.complete_num = complete_num;
        }

        public final String getGold() {
            return this.gold;
        }

        public final void setGold(String gold) {
            this.gold = gold;
        }

        public final int getComplete_status() {
            return this.complete_status;
        }

        public final void setComplete_status(int complete_status) {
            this.complete_status = complete_status;
        }

        public final String getIcon() {
            return this.icon;
        }

        public final void setIcon(String icon) {
            this.icon = icon;
        }

        public final Action getAction() {
            return this.action;
        }

        public final void setAction(Action action) {
            this.action = action;
        }

        public final String getHighlight() {
            return this.highlight;
        }

        public final void setHighlight(String highlight) {
            this.highlight = highlight;
        }
    }
}
