package com.lanmemex.com.airaisa.viewmodal

/**
 * Holds no state; invoke lacks the operator modifier, so it must be called by name.
 */
class SaveSignatureFlyDubaiNoOp {
    fun invoke() {
        // This is a no-operation function, do nothing
    }
}
