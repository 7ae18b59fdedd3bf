package by.zenvelia.uaround.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One photo of a user's or a group's gallery with its short description. Two items are equal when
 * they show the same image, whatever their descriptions, so an item still matches its place in a
 * gallery after its description changed.
 */
public class GalleryItemEntity implements Parcelable {

    private WebImage webImage;
    private String miniDescription;

    public GalleryItemEntity(WebImage webImage) {
        this.webImage = webImage;
    }

    protected GalleryItemEntity(Parcel in) {
        webImage = (WebImage) in.readSerializable();
        miniDescription = in.readString();
    }

    public static final Creator<GalleryItemEntity> CREATOR = new Creator<GalleryItemEntity>() {
        @Override
        public GalleryItemEntity createFromParcel(Parcel in) {
            return new GalleryItemEntity(in);
        }

        @Override
        public GalleryItemEntity[] newArray(int size) {
            return new GalleryItemEntity[size];
        }
    };

    public WebImage getWebImage() {
        return webImage;
    }

    public String getMiniDescription() {
        return miniDescription;
    }

    public void setMiniDescription(String miniDescription) {
        this.miniDescription = miniDescription;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GalleryItemEntity)) return false;
        WebImage other = ((GalleryItemEntity) o).webImage;
        if (webImage == null || other == null) return webImage == other;
        return webImage.getUrl().equals(other.getUrl());
    }

    @Override
    public int hashCode() {
        return webImage == null ? 0 : webImage.getUrl().hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(webImage);
        dest.writeString(miniDescription);
    }
}
