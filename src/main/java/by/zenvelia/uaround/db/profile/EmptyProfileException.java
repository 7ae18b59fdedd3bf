package by.zenvelia.uaround.db.profile;

/**
 * No profile is loaded: the user is not logged in, or the profile was cleared.
 */
public class EmptyProfileException extends Exception {
}
