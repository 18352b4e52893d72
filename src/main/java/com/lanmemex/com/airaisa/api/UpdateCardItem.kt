/*
 * Callback reporting a card's flags, log id and count. Every argument except logId may be null.
 */
package com.lanmemex.com.airaisa.api

interface UpdateCardItem {
    fun updateCardList(isArdt:Boolean?,isSubmited:Boolean?,isSign:Boolean?,logId:Int,
                       actualCount:Int?)
}
