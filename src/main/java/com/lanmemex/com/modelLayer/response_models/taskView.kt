/*
 * Holds display texts for one row, plus a mutable expanded flag and an activity status.
 */
package com.lanmemex.com.modelLayer.response_models

data class taskView(
    val codeName: String,
    val versionCodeTxt: String,
    val applevelTxt: String,
    val descriptionTxt: String,
    var isExpanded: Boolean = false,
    val activity_status : Int = 0
)
