package by.zenvelia.uaround.entity;

import by.zenvelia.uaround.db.DBHelper;
import by.zenvelia.uaround.db.beans.User;
import by.zenvelia.uaround.db.profile.EmptyProfileException;
import by.zenvelia.uaround.db.profile.ProfileHelper;
import by.zenvelia.uaround.entity.contacts.UAContact;
import by.zenvelia.uaround.task.Callback;
import by.zenvelia.uaround.task.ExceptionWrapper;
import by.zenvelia.uaround.task.responses.UserResponse;

/**
 * Looks up and refreshes the cached name and avatar of one user (id) in the profiles table of the
 * signed-in user's database (ownId). Without a signed-in user there is no database to ask.
 */
public class StoredProfileFinder {

    private final String id;
    private final String ownId;

    public StoredProfileFinder(String id, String ownId) {
        this.id = id;
        this.ownId = ownId;
    }

    /**
     * The cached profile, or null when this user was never cached.
     */
    public UAContact findProfile() throws EmptyProfileException {
        return database().getCacheProfileByID(id);
    }

    /**
     * Stores the profile's name and avatar, as a new row the first time.
     */
    public void updateProfile(Profile profile) throws EmptyProfileException {
        DBHelper dbHelper = database();
        UAContact contact = new UAContact();
        contact.setObjectID(id);
        contact.setName(profile.getName());
        contact.setAvatar(profile.getWebImage() == null ? null : profile.getWebImage().getUrl());
        if (dbHelper.getCacheProfileByID(id) == null) {
            dbHelper.createCacheProfile(contact);
        } else {
            dbHelper.updateCacheProfile(contact);
        }
    }

    /**
     * For a user the cache does not hold: asks the server for the profile (getUser), caches its name
     * and avatar (createCacheProfile) and then runs cached, so that findProfile finds them.
     */
    public void fetchProfile(ProfileHelper profileHelper, Runnable cached) {
        profileHelper.getUser(id, new Callback<UserResponse>() {
            @Override
            public void onSuccess(UserResponse user) {
                if (user.getUsers() == null || user.getUsers().getData() == null || user.getUsers().getData().isEmpty()) return;
                User found = user.getUsers().getData().get(0);
                try {
                    database().createCacheProfile(new UAContact(found.getName(), found.getAvatar() == null ? null : found.getAvatar().getUrl(), id));
                    cached.run();
                } catch (EmptyProfileException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ExceptionWrapper exception) {
                // nothing is cached: the caller keeps showing the id
            }
        });
    }

    private DBHelper database() throws EmptyProfileException {
        if (ownId == null || ownId.isEmpty()) throw new EmptyProfileException();
        return DBHelper.getInstance(ownId);
    }
}
