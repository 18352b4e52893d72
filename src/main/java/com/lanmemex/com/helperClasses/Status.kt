package com.lanmemex.com.helperClasses

/**
 * State of a request as a screen shows it. The order is part of the contract: one observer picks
 * FAILED as values()[3].
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
    FAILED,
    FETCHING,
    UNDEFINED,
    BACKGROUND_LOADING,
    DEFAULT,
    DATA_MISSING,
    RELOGIN
}
