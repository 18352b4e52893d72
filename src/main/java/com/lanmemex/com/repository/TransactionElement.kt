package com.lanmemex.com.repository

/**
 * The repository handle the view-model factories take (`TransactionElement.Key(n)`). The number
 * names the screen's data source: 15 is the TRC report (its view model calls the TRC report API
 * itself), 14 the device status screen. The library class of the same simple name in
 * androidx.room is internal and is not this one.
 */
class TransactionElement {
    class Key(val classId: Int)
}
