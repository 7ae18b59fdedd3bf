package by.zenvelia.uaround.observer.messages

/**
 * The stored copy of the profile with this id changed.
 */
class ProfileTrigger(val id: String)
