/*
 * Pairs an integer activity_id with the boolean ads_service flag; both are required.
 */
package com.lanmemex.com.airaisa.entity

data class AdsEntity(

        val activity_id: Int,
        val ads_service: Boolean
)
