/*
 * A user profile built either from the server's account response or from a Parcel, with each
 * Parcel field written and read in one fixed order. Every text field from the server passes
 * through orEmpty, so the text getters return "" rather than null after that constructor.
 * getAgeAsText derives the age in full years from the stored birth date. The account's gallery is
 * split into the avatar and the remaining gallery items.
 */
package by.zenvelia.uaround.entity;

import android.os.Parcel;
import android.os.Parcelable;

import by.zenvelia.uaround.task.responses.AccountResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A user's profile as the app keeps it. Text fields are never null ("" when unknown); sex is 1 for
 * a man and 0 for a woman, as the server's isMale.
 */
public class Profile implements Parcelable {

    private String objectID = "";
    private String name = "";
    private String email = "";
    private String city = "";
    private String about = "";
    private double latitude;
    private double longitude;
    private int sex;
    private int balance;
    /**
     * Defaults to the moment of construction, so a profile whose birthday is never set shows age
     * "0".
     */
    private Calendar birthDate = Calendar.getInstance();
    /**
     * Starts as an empty image, so getWebImage is non-null until setWebImage is given null.
     */
    private WebImage webImage = new WebImage();
    private List<GalleryItemEntity> gallery = new ArrayList<>();

    public Profile() {
    }

    /**
     * The account the server sent. Its gallery item in the "webImage" format is the avatar; the
     * other items form the gallery.
     */
    public Profile(AccountResponse response) {
        // orEmpty turns each missing server text into "".
        objectID = orEmpty(response.getObjectID());
        name = orEmpty(response.getName());
        email = orEmpty(response.getEmail());
        city = orEmpty(response.getCity());
        about = orEmpty(response.getAboutMe());
        latitude = response.getLatitude();
        longitude = response.getLongitude();
        sex = response.getIsMale();
        balance = response.getBalance();
        // The birthday comes in seconds and Calendar takes milliseconds. For example, 946684800
        // becomes 946684800000.
        birthDate.setTimeInMillis(response.getBirthday() * 1000);
        // Without a server gallery, the avatar stays the empty default and the gallery stays
        // empty.
        if (response.getGallery() != null) {
            for (WebImage image : response.getGallery()) {
                // The avatar is left out of the gallery. If several items carry this format, the
                // last one is used, and the others, in server order, form the gallery.
                if ("webImage".equals(image.getFormat())) {
                    webImage = image;
                } else {
                    gallery.add(new GalleryItemEntity(image));
                }
            }
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes. Any new field must be added at the same
     * position on both sides.
     */
    protected Profile(Parcel in) {
        objectID = in.readString();
        name = in.readString();
        email = in.readString();
        city = in.readString();
        about = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        sex = in.readInt();
        balance = in.readInt();
        // The birth date travels as one epoch-millisecond long, and the calendar gets the default
        // time zone on reading.
        birthDate.setTimeInMillis(in.readLong());
        webImage = (WebImage) in.readSerializable();
        // Fills the gallery list created by the field initialiser.
        in.readTypedList(gallery, GalleryItemEntity.CREATOR);
    }

    public static final Creator<Profile> CREATOR = new Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel in) {
            return new Profile(in);
        }

        @Override
        public Profile[] newArray(int size) {
            return new Profile[size];
        }
    };

    /**
     * Maps null to "" and returns any other value as it is.
     */
    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Full years since the birth date, as text.
     */
    public String getAgeAsText() {
        Calendar now = Calendar.getInstance();
        // The year difference is reduced by one while this year's birthday has not yet come. For
        // example, born on day 200 of 1990 and now on day 150 of 2024, 34 becomes 33.
        int age = now.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR);
        if (now.get(Calendar.DAY_OF_YEAR) < birthDate.get(Calendar.DAY_OF_YEAR)) age--;
        // A birth date in the future would give a negative count, which is shown as "0".
        return String.valueOf(Math.max(age, 0));
    }

    public String getObjectID() {
        return objectID;
    }

    public void setObjectID(String objectID) {
        this.objectID = objectID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public Calendar getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(Calendar birthDate) {
        // Expected to be non-null, since getAgeAsText and writeToParcel both read from it.
        this.birthDate = birthDate;
    }

    public WebImage getWebImage() {
        return webImage;
    }

    public void setWebImage(WebImage webImage) {
        this.webImage = webImage;
    }

    public List<GalleryItemEntity> getGallery() {
        return gallery;
    }

    public void setGallery(List<GalleryItemEntity> gallery) {
        // Stores the caller's list as it is, so later changes to that list show up in this
        // profile.
        this.gallery = gallery;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(objectID);
        dest.writeString(name);
        dest.writeString(email);
        dest.writeString(city);
        dest.writeString(about);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeInt(sex);
        dest.writeInt(balance);
        // Written as epoch milliseconds, which the Parcel constructor passes to setTimeInMillis.
        dest.writeLong(birthDate.getTimeInMillis());
        dest.writeSerializable(webImage);
        // Written last, where the Parcel constructor reads it back with GalleryItemEntity.CREATOR.
        dest.writeTypedList(gallery);
    }
}
