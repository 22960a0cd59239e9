// Stand-in for the map kit's map options (Huawei Map Kit, not served; the map renderer is a device service): no options are read.
package app.map;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

public final class MapOptions implements Parcelable {
    public static MapOptions createFromAttributes(Context context, AttributeSet attrs) { return new MapOptions(); }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) {}

    public static final Creator<MapOptions> CREATOR = new Creator<MapOptions>() {
        @Override public MapOptions createFromParcel(Parcel in) { return new MapOptions(); }
        @Override public MapOptions[] newArray(int size) { return new MapOptions[size]; }
    };
}
