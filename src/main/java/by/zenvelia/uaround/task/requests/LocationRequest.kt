package by.zenvelia.uaround.task.requests

/**
 * The device's position, in degrees.
 */
class LocationRequest(val latitude: Double, val longitude: Double)
