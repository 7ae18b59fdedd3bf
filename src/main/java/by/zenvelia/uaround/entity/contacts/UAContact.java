package by.zenvelia.uaround.entity.contacts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A contact: an app user (objectID) or an entry of the phone book, with its name, avatar url and
 * phone numbers.
 */
public class UAContact implements Serializable {

    private String name;
    private String avatar;
    private String objectID;
    private List<String> phones = new ArrayList<>();
    private boolean isPhoneContact;

    public UAContact() {
    }

    public UAContact(String name, String avatar, String objectID) {
        this.name = name;
        this.avatar = avatar;
        this.objectID = objectID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getObjectID() {
        return objectID;
    }

    public void setObjectID(String objectID) {
        this.objectID = objectID;
    }

    public List<String> getPhones() {
        return phones;
    }

    public void setPhones(List<String> phones) {
        this.phones = new ArrayList<>(phones);
    }

    /**
     * The first phone number, or null when there is none.
     */
    public String getPhone() {
        return phones.isEmpty() ? null : phones.get(0);
    }

    public boolean isPhoneContact() {
        return isPhoneContact;
    }

    public void setIsPhoneContact(boolean isPhoneContact) {
        this.isPhoneContact = isPhoneContact;
    }
}
