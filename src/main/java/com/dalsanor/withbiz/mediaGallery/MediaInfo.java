/*
 * Holds one picked picture or video: its paths, upload ids and progress, size ratio and selection
 * state. Being Parcelable, lists of picks can pass between screens. writeToParcel and the Parcel
 * constructor handle the same fields in the same order, and both must change together when a field
 * is added.
 */
package com.dalsanor.withbiz.mediaGallery;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture or video picked for publishing, and its upload state. type: 0 video, 1 picture,
 * 3 the "add" placeholder of the publish grid.
 */
public class MediaInfo implements Parcelable {
    public String filePath;
    /**
     * Content URI string of the MediaStore row, built from its id by MutiMediaView and used to
     * load thumbnails.
     */
    public String fileUri;
    public int type;
    public String thumbnailPath;
    public String compressImgPath;
    public String uploadImgUrl;
    public String uploadId;
    public String videoId;
    /** Upload progress in percent; -2 marks a failed upload. */
    public int videoUploadProgress;
    /** Milliseconds, videos only. */
    public long duration;
    /**
     * Width over height. MutiMediaView fills it only for videos, and leaves it at 0 when the
     * height is 0.
     */
    public float whRatio;
    /** 1-based place in the selection. */
    public int curCount;
    public boolean isSelected;

    public MediaInfo() {
    }

    public MediaInfo(String filePath, String fileUri, int type) {
        this.filePath = filePath;
        this.fileUri = fileUri;
        this.type = type;
    }

    protected MediaInfo(Parcel in) {
        filePath = in.readString();
        fileUri = in.readString();
        type = in.readInt();
        thumbnailPath = in.readString();
        compressImgPath = in.readString();
        uploadImgUrl = in.readString();
        uploadId = in.readString();
        videoId = in.readString();
        videoUploadProgress = in.readInt();
        duration = in.readLong();
        whRatio = in.readFloat();
        curCount = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false, matching writeToParcel.
        isSelected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeString(fileUri);
        dest.writeInt(type);
        dest.writeString(thumbnailPath);
        dest.writeString(compressImgPath);
        dest.writeString(uploadImgUrl);
        dest.writeString(uploadId);
        dest.writeString(videoId);
        dest.writeInt(videoUploadProgress);
        dest.writeLong(duration);
        dest.writeFloat(whRatio);
        dest.writeInt(curCount);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Parcelable needs this to rebuild a MediaInfo, or an array of them, from a Parcel.
     */
    public static final Creator<MediaInfo> CREATOR = new Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel in) {
            return new MediaInfo(in);
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };
}
