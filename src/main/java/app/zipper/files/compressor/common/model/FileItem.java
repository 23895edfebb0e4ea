package app.zipper.files.compressor.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One compressed image: its name, path and size in kilobytes. Parcelable so the list can travel to
 * the full-size pager in an intent.
 */
public class FileItem implements Parcelable {
    public String name;
    public String path;
    public String size;

    public static final Creator<FileItem> CREATOR = new Creator<FileItem>() {
        @Override
        public FileItem createFromParcel(Parcel parcel) {
            FileItem item = new FileItem();
            item.name = parcel.readString();
            item.path = parcel.readString();
            item.size = parcel.readString();
            return item;
        }

        @Override
        public FileItem[] newArray(int size) {
            return new FileItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeString(path);
        parcel.writeString(size);
    }
}
