/*
 * Download progress (total bytes, bytes done and save path) that can cross Android component
 * boundaries as a Parcelable or be written with Java serialization. writeToParcel and the Parcel
 * constructor must use the same field order, long, long, string, or values would be read back into
 * the wrong fields.
 */
package com.torbeto.vfrtr.netswork.download;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * @Description 文件下载状态
 *
 */
public class DownLoadStateBean implements Serializable, Parcelable {

    long bytesTotal;
    long bytesDone;
    String savePath;

    protected DownLoadStateBean(Parcel in) {
        bytesTotal = in.readLong();
        bytesDone = in.readLong();
        savePath = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel, so its name
     * and type must stay as they are.
     */
    public static final Creator<DownLoadStateBean> CREATOR = new Creator<DownLoadStateBean>() {
        @Override
        public DownLoadStateBean createFromParcel(Parcel in) {
            return new DownLoadStateBean(in);
        }

        @Override
        public DownLoadStateBean[] newArray(int size) {
            return new DownLoadStateBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(bytesTotal);
        dest.writeLong(bytesDone);
        dest.writeString(savePath);
    }
}
