package by.zenvelia.uaround.task.responses;

import by.zenvelia.uaround.entity.WebImage;

import java.util.List;

/**
 * The user's account, under the names Profile.toServerJSON sends: birthday in whole seconds,
 * isMale 1 or 0, aboutMe. The gallery item whose format is "webImage" is the avatar.
 */
public class AccountResponse extends BaseResponse {

    private String objectID;
    private String name;
    private String email;
    private String city;
    private String aboutMe;
    private double latitude;
    private double longitude;
    private int isMale;
    private int balance;
    private long birthday;
    private List<WebImage> gallery;

    public String getObjectID() {
        return objectID;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getCity() {
        return city;
    }

    public String getAboutMe() {
        return aboutMe;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getIsMale() {
        return isMale;
    }

    public int getBalance() {
        return balance;
    }

    public long getBirthday() {
        return birthday;
    }

    public List<WebImage> getGallery() {
        return gallery;
    }
}
