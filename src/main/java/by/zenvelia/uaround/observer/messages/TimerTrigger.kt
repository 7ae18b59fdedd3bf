package by.zenvelia.uaround.observer.messages

/**
 * A sign that the app is in use, named after its sender.
 */
class TimerTrigger(val from: String)
