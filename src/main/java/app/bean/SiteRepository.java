/*
 * Carries a site's item style and passes it between screens as a Parcelable. The getters
 * substitute defaults: "rect" for an empty type and 0.75 for a ratio of zero or less.
 * writeToParcel sends the raw fields, so the defaults are applied again after unparcelling.
 */
package app.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * How a site's items are drawn: "rect" (poster), "oval" or "list", with the poster ratio.
 */
public class SiteRepository implements Parcelable {
    private String type;
    private float ratio;

    public SiteRepository(String type) {
        this(type, 0.75f);
    }

    public SiteRepository(String type, float ratio) {
        this.type = type;
        this.ratio = ratio;
    }

    /** The default style: posters. */
    public static SiteRepository getStyle() {
        return new SiteRepository("rect");
    }

    public String getType() {
        return TextUtils.isEmpty(type) ? "rect" : type;
    }

    public float getRatio() {
        return ratio <= 0 ? 0.75f : ratio;
    }

    public boolean isList() {
        return "list".equals(getType());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as type then ratio, and createFromParcel reads them back in that
        // order; changing one without the other corrupts the object.
        dest.writeString(type);
        dest.writeFloat(ratio);
    }

    public static final Creator<SiteRepository> CREATOR = new Creator<SiteRepository>() {
        @Override
        public SiteRepository createFromParcel(Parcel in) {
            return new SiteRepository(in.readString(), in.readFloat());
        }

        @Override
        public SiteRepository[] newArray(int size) {
            return new SiteRepository[size];
        }
    };
}
