package androidx.room

/**
 * Repository of the device heartbeat screen (DeviceStatusVM). It keeps no state: the view model
 * sends the heartbeat request itself.
 */
class DeviceStatusRepository
