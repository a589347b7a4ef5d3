/*
 * Holds a taskId string with two int counters, completeNum and maxNumn, and a long timestemp. The
 * plain getters and setters store values as given, with no range checks, so nothing here compares
 * completeNum with maxNumn.
 */
package com.fendedex.comic.mvvm.model.bean;

public final class FinishTaskBean {
    /**
     * Starts as null, and getTaskId returns null until the setter runs.
     */
    private String taskId;
    private int completeNum;
    private int maxNumn;
    private long timestemp;

    public final String getTaskId() {
        return taskId;
    }

    public final void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public final int getCompleteNum() {
        return completeNum;
    }

    public final void setCompleteNum(int completeNum) {
        this.completeNum = completeNum;
    }

    public final int getMaxNumn() {
        return maxNumn;
    }

    public final void setMaxNumn(int maxNumn) {
        this.maxNumn = maxNumn;
    }

    public final long getTimestemp() {
        return timestemp;
    }

    public final void setTimestemp(long timestemp) {
        this.timestemp = timestemp;
    }
}
