/*
 * Holds eight nullable fields (ids, a type, cover and title strings, an intervalTime and a
 * dumpType) and carries them across a Parcel. writeToParcel and the nested Creator must agree on
 * field order. Each Integer is sent as a presence flag followed by its value only when present,
 * and each String is written directly. The no-argument constructor goes through the masked
 * constructor to build an all-null instance.
 */
package com.fendedex.comic.mvvm.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PopContentBean implements Parcelable {
    /**
     * Parcelable requires this static CREATOR field; the platform uses it to rebuild instances
     * from a Parcel.
     */
    public static final Parcelable.Creator<PopContentBean> CREATOR = new Creator();
    private Integer id;
    private Integer type;
    private String cover;
    private String title;
    private Integer intervalTime;
    private Integer dumpType;
    private Integer bookId;
    private Integer chapterId;

    public PopContentBean(Integer id, Integer type, String cover, String title, Integer intervalTime, Integer dumpType, Integer bookId, Integer chapterId) {
        this.id = id;
        this.type = type;
        this.cover = cover;
        this.title = title;
        this.intervalTime = intervalTime;
        this.dumpType = dumpType;
        this.bookId = bookId;
        this.chapterId = chapterId;
    }

    public final Integer getId() {
        return this.id;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final Integer getType() {
        return this.type;
    }

    public final void setType(Integer type) {
        this.type = type;
    }

    public final String getCover() {
        return this.cover;
    }

    public final void setCover(String cover) {
        this.cover = cover;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final Integer getIntervalTime() {
        return this.intervalTime;
    }

    public final void setIntervalTime(Integer intervalTime) {
        this.intervalTime = intervalTime;
    }

    public final Integer getDumpType() {
        return this.dumpType;
    }

    public final void setDumpType(Integer dumpType) {
        this.dumpType = dumpType;
    }

    public final Integer getBookId() {
        return this.bookId;
    }

    public final void setBookId(Integer bookId) {
        this.bookId = bookId;
    }

    public final Integer getChapterId() {
        return this.chapterId;
    }

    public final void setChapterId(Integer chapterId) {
        this.chapterId = chapterId;
    }

    // Each set bit in mask replaces the matching argument with its default (null).
    public PopContentBean(Integer id, Integer type, String cover, String title, Integer intervalTime, Integer dumpType, Integer bookId, Integer chapterId, int mask, DefaultConstructorMarker marker) {
        // The marker argument is never read, so only mask decides which values are kept. For
        // example, mask 5 (1+4) nulls id and cover and keeps the other six.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : type, (mask & 4) != 0 ? null : cover, (mask & 8) != 0 ? null : title, (mask & 16) != 0 ? null : intervalTime, (mask & 32) != 0 ? null : dumpType, (mask & 64) != 0 ? null : bookId, (mask & 128) != 0 ? null : chapterId);
    }

    public PopContentBean() {
        // 255 is 1+2+4+8+16+32+64+128, so every bit is set and all eight fields start as null.
        this(null, null, null, null, null, null, null, null, 255, null);
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Wire order is id, type, cover, title, intervalTime, dumpType, bookId, chapterId.
        // createFromParcel reads in exactly this order, so adding or moving a field means editing
        // both methods. For example, id 7 with type null writes 1, 7, 0.
        Integer id = this.id;
        if (id != null) {
            parcel.writeInt(1);
            parcel.writeInt(id.intValue());
        } else {
            parcel.writeInt(0);
        }
        Integer type = this.type;
        if (type != null) {
            parcel.writeInt(1);
            parcel.writeInt(type.intValue());
        } else {
            parcel.writeInt(0);
        }
        // Strings go straight to writeString, which carries null itself, so no flag is written for
        // cover or title.
        parcel.writeString(this.cover);
        parcel.writeString(this.title);
        Integer intervalTime = this.intervalTime;
        if (intervalTime != null) {
            parcel.writeInt(1);
            parcel.writeInt(intervalTime.intValue());
        } else {
            parcel.writeInt(0);
        }
        Integer dumpType = this.dumpType;
        if (dumpType != null) {
            parcel.writeInt(1);
            parcel.writeInt(dumpType.intValue());
        } else {
            parcel.writeInt(0);
        }
        Integer bookId = this.bookId;
        if (bookId != null) {
            parcel.writeInt(1);
            parcel.writeInt(bookId.intValue());
        } else {
            parcel.writeInt(0);
        }
        Integer chapterId = this.chapterId;
        if (chapterId != null) {
            parcel.writeInt(1);
            parcel.writeInt(chapterId.intValue());
            // Returning here skips the trailing absent flag, so each field writes exactly one flag
            // either way.
            return;
        }
        parcel.writeInt(0);
    }

    public static final class Creator implements Parcelable.Creator<PopContentBean> {
        @Override
        public final PopContentBean createFromParcel(Parcel in) {
            Integer type;
            Integer intervalTime;
            Integer chapterId = null;
            // The flag is read first, and any nonzero flag counts as present, after which the next
            // int is the value. Skipping the flag read would shift every later field.
            Integer id = in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null;
            if (in.readInt() != 0) {
                type = Integer.valueOf(in.readInt());
            } else {
                type = null;
            }
            // No flag precedes the strings, matching the write side, and readString gives back
            // null where null was written.
            String cover = in.readString();
            String title = in.readString();
            if (in.readInt() != 0) {
                intervalTime = Integer.valueOf(in.readInt());
            } else {
                intervalTime = null;
            }
            Integer dumpType = in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null;
            Integer bookId = in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null;
            if (in.readInt() != 0) {
                chapterId = Integer.valueOf(in.readInt());
            }
            // Rebuilds through the public eight-argument constructor, so a round trip keeps nulls
            // as nulls rather than turning them into 0.
            return new PopContentBean(id, type, cover, title, intervalTime, dumpType, bookId, chapterId);
        }

        @Override
        public final PopContentBean[] newArray(int size) {
            // Returns an array of null slots of the requested size, as Parcelable.Creator expects.
            return new PopContentBean[size];
        }
    }
}
