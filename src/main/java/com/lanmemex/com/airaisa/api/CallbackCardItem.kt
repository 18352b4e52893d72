/*
 * Global holder for the UpdateCardItem listener. It starts as null, so readers must null-check it.
 */
package com.lanmemex.com.airaisa.api

object CallbackCardItem{
    var updateCardItem: UpdateCardItem?=null
}
