/*
 * Pairs a tab's name with the text it shows.
 */
package com.lanmemex.com.airaisa.entity

data class TablistEntity(val tabName: String, val tabText: String)
