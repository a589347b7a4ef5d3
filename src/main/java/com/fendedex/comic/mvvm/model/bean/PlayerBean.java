/*
 * Pairs a MediaPlayer with an isUser flag. The bean only keeps the reference and never starts,
 * stops or releases the player, so whoever owns the player must do that.
 */
package com.fendedex.comic.mvvm.model.bean;

import android.media.MediaPlayer;

public final class PlayerBean {
    private MediaPlayer mediaPlayer;
    private boolean isUser;

    public final MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public final void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public final boolean isUser() {
        return isUser;
    }

    public final void setUser(boolean isUser) {
        this.isUser = isUser;
    }

    /**
     * Leaves mediaPlayer null and isUser false.
     */
    public PlayerBean() {
    }

    public PlayerBean(MediaPlayer mediaPlayer, boolean isUser) {
        this.mediaPlayer = mediaPlayer;
        this.isUser = isUser;
    }
}
