/*
 * Immutable flags describing one book's state on the device, identified by bookId.
 */
package fennodor.main.analytics.deviceStatus

class BookInDeviceModel(val bookId: String, val isDownloaded: Boolean, val isFidibox: Boolean, val isSub: Boolean, val isSample: Boolean)
