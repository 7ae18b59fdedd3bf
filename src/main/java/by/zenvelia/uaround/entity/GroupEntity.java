/*
 * A Parcelable carrier of a group's data for passing between Android components. writeToParcel
 * puts the fields into the Parcel in one fixed order, and the Parcel constructor reads them back
 * in that same order. The group type goes as its ordinal, the images as Serializable, and the
 * author profile and gallery items as nested Parcelables. getTagsAsText and getCreatedAsText turn
 * the stored tags and the creation time into display text.
 */
package by.zenvelia.uaround.entity;

import android.os.Parcel;
import android.os.Parcelable;

import by.zenvelia.uaround.utils.Enums;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A group (channel): its texts, tags, images, gallery and the profile of its author. created and
 * modifyed are epoch milliseconds.
 */
public class GroupEntity implements Parcelable {

    private Enums.GROUP_TYPE groupType;
    private int ID;
    private String name;
    private String description;
    private String website;
    private String phone;
    /**
     * setTags replaces this with a copy, so later changes to the caller's list do not reach the
     * group.
     */
    private ArrayList<String> tags = new ArrayList<>();
    private WebImage groupImage;
    private WebImage backgroundImage;
    private Profile profile;
    private long created;
    private long modifyed;
    private int followers;
    /**
     * Initialised here because the Parcel constructor fills this existing list through
     * readTypedList. Field initialisers run before the constructor body, so the list is there when
     * it is filled.
     */
    private List<GalleryItemEntity> gallery = new ArrayList<>();

    public GroupEntity(Enums.GROUP_TYPE groupType) {
        this.groupType = groupType;
    }

    protected GroupEntity(Parcel in) {
        // An ordinal of -1 stands for a null type. A read maps the number through values(), so
        // reordering GROUP_TYPE changes what a parcelled number turns into.
        int type = in.readInt();
        groupType = type < 0 ? null : Enums.GROUP_TYPE.values()[type];
        // Each read here must match the write at the same position in writeToParcel. A field added
        // to only one side shifts every later value.
        ID = in.readInt();
        name = in.readString();
        description = in.readString();
        website = in.readString();
        phone = in.readString();
        tags = in.createStringArrayList();
        groupImage = (WebImage) in.readSerializable();
        backgroundImage = (WebImage) in.readSerializable();
        profile = in.readParcelable(Profile.class.getClassLoader());
        created = in.readLong();
        modifyed = in.readLong();
        followers = in.readInt();
        // Fills the gallery from the Parcel with GalleryItemEntity.CREATOR.
        in.readTypedList(gallery, GalleryItemEntity.CREATOR);
    }

    public static final Creator<GroupEntity> CREATOR = new Creator<GroupEntity>() {
        @Override
        public GroupEntity createFromParcel(Parcel in) {
            return new GroupEntity(in);
        }

        @Override
        public GroupEntity[] newArray(int size) {
            return new GroupEntity[size];
        }
    };

    /**
     * Each tag behind a '#', with nothing between them: "#a#b". Splitting the text at ',' and '#'
     * gives the tags back.
     */
    public String getTagsAsText() {
        // For tags ["a", "b"] this gives "#a#b". For an empty list it gives "".
        StringBuilder text = new StringBuilder();
        if (tags != null) {
            for (String tag : tags) text.append('#').append(tag);
        }
        return text.toString();
    }

    public String getCreatedAsText() {
        // The epoch milliseconds are shown in the device's default time zone. Each call builds its
        // own formatter.
        return new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date(created));
    }

    public Enums.GROUP_TYPE getGroupType() {
        return groupType;
    }

    public void setGroupType(Enums.GROUP_TYPE groupType) {
        this.groupType = groupType;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = new ArrayList<>(tags);
    }

    public WebImage getGroupImage() {
        return groupImage;
    }

    public void setGroupImage(WebImage groupImage) {
        this.groupImage = groupImage;
    }

    public WebImage getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(WebImage backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public Profile getProfile() {
        return profile;
    }

    /**
     * The author is the group's profile; AppProfileHelper sets it under this name.
     */
    public Profile getAuthor() {
        return profile;
    }

    public void setAuthor(Profile author) {
        this.profile = author;
    }

    public long getCreated() {
        return created;
    }

    public long getModifyed() {
        return modifyed;
    }

    public int getFollowers() {
        return followers;
    }

    public List<GalleryItemEntity> getGallery() {
        // Returns the live list, so a caller's additions or removals change this group's gallery.
        return gallery;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null type is written as -1, which the Parcel constructor turns back into null.
        dest.writeInt(groupType == null ? -1 : groupType.ordinal());
        dest.writeInt(ID);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(website);
        dest.writeString(phone);
        dest.writeStringList(tags);
        dest.writeSerializable(groupImage);
        dest.writeSerializable(backgroundImage);
        // Read back with Profile's class loader.
        dest.writeParcelable(profile, flags);
        dest.writeLong(created);
        dest.writeLong(modifyed);
        dest.writeInt(followers);
        dest.writeTypedList(gallery);
    }
}
