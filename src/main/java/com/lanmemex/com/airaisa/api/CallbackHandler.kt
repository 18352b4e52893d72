/*
 * Global mutable slot for the ActivityImageSave callback. It is null until assigned.
 */
package com.lanmemex.com.airaisa.api

object CallbackHandler{
    var activityImageSave: ActivityImageSave? =null
}
