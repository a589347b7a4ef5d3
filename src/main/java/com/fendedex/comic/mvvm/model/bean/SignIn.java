/*
 * Holds a uid, int counters, a nextScore string and a list of score strings with plain accessors.
 * The uid and nextScore getters return "" instead of null, while scoreList is returned as stored
 * and may be null.
 */
package com.fendedex.comic.mvvm.model.bean;

import java.util.List;

public final class SignIn {
    private String uid;
    private int days;
    private int score;
    private int todaySign;
    /**
     * nextScore is a String while score and currentScore are ints, so callers reading it as a
     * number must convert it themselves.
     */
    private String nextScore;
    private int currentScore;
    private List<String> scoreList;

    public final String getUid() {
        String uid = this.uid;
        return uid == null ? "" : uid;
    }

    public final void setUid(String uid) {
        this.uid = uid;
    }

    public final int getDays() {
        return this.days;
    }

    public final void setDays(int days) {
        this.days = days;
    }

    public final int getScore() {
        return this.score;
    }

    public final void setScore(int score) {
        this.score = score;
    }

    public final int getTodaySign() {
        return this.todaySign;
    }

    public final void setTodaySign(int todaySign) {
        this.todaySign = todaySign;
    }

    public final String getNextScore() {
        String nextScore = this.nextScore;
        return nextScore == null ? "" : nextScore;
    }

    public final void setNextScore(String nextScore) {
        this.nextScore = nextScore;
    }

    public final int getCurrentScore() {
        return this.currentScore;
    }

    public final void setCurrentScore(int currentScore) {
        this.currentScore = currentScore;
    }

    /**
     * The stored list itself is returned, not a copy, so edits through it change this object.
     */
    public final List<String> getScoreList() {
        return this.scoreList;
    }

    public final void setScoreList(List<String> scoreList) {
        this.scoreList = scoreList;
    }
}
