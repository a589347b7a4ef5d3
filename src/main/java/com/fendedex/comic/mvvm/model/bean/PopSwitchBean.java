/*
 * Holds a nullable Integer status and a nullable Long intervalTime and passes both through a
 * Parcel as presence-flagged values. The no-argument constructor does not leave nulls: its mask
 * fills both fields with zero.
 */
package com.fendedex.comic.mvvm.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PopSwitchBean implements Parcelable {
    public static final Parcelable.Creator<PopSwitchBean> CREATOR = new Creator();
    private Integer status;
    private Long intervalTime;

    public PopSwitchBean(Integer status, Long intervalTime) {
        this.status = status;
        this.intervalTime = intervalTime;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }

    public final Long getIntervalTime() {
        return this.intervalTime;
    }

    public final void setIntervalTime(Long intervalTime) {
        this.intervalTime = intervalTime;
    }

    // Each set bit in mask replaces the matching argument with its default (0).
    public PopSwitchBean(Integer status, Long intervalTime, int mask, DefaultConstructorMarker marker) {
        // With mask 3 from the no-argument constructor, both bits are set, so status becomes 0 and
        // intervalTime 0L. Mask 1 alone would set status to 0 and keep the given intervalTime.
        this((mask & 1) != 0 ? Integer.valueOf(0) : status, (mask & 2) != 0 ? Long.valueOf(0L) : intervalTime);
    }

    public PopSwitchBean() {
        this(null, null, 3, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes status, then intervalTime, each as a flag (1 present, 0 absent) followed by the
        // value. intervalTime uses writeLong, so the reader must use readLong to stay aligned.
        Integer status = this.status;
        if (status != null) {
            parcel.writeInt(1);
            parcel.writeInt(status.intValue());
        } else {
            parcel.writeInt(0);
        }
        Long intervalTime = this.intervalTime;
        if (intervalTime != null) {
            parcel.writeInt(1);
            parcel.writeLong(intervalTime.longValue());
            return;
        }
        parcel.writeInt(0);
    }

    public static final class Creator implements Parcelable.Creator<PopSwitchBean> {
        @Override
        public final PopSwitchBean createFromParcel(Parcel in) {
            Long intervalTime;
            Integer status = null;
            // Reads in the same order as writeToParcel: a nonzero flag means the value follows,
            // otherwise the field stays null.
            if (in.readInt() != 0) {
                status = Integer.valueOf(in.readInt());
            }
            if (in.readInt() != 0) {
                intervalTime = Long.valueOf(in.readLong());
            } else {
                intervalTime = null;
            }
            // Uses the two-argument constructor, so absent values come back as null, not as the 0
            // defaults of the no-argument constructor.
            return new PopSwitchBean(status, intervalTime);
        }

        @Override
        public final PopSwitchBean[] newArray(int size) {
            return new PopSwitchBean[size];
        }
    }
}
