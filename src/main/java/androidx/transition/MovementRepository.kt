package androidx.transition

/**
 * Repository of a device's live movement (DeviceStatusVM). It keeps no state: the view model sends
 * the movement request itself.
 */
class MovementRepository
