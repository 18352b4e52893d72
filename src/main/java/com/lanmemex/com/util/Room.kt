package com.lanmemex.com.util

/**
 * The list position that ListItemsScrollListener last showed, and the list's size. Not Room's
 * database builder, whose name it carries.
 */
object Room {
    var totalItemCount = 0
    var itemShown = 0
}
