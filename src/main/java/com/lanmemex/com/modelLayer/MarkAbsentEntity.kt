/*
 * Carries nullable comments, id and reported flag; any may be null.
 */
package com.lanmemex.com.modelLayer

data class MarkAbsentEntity(val comments : String?,
                            val id : Int?,
                            val reported : Boolean?)
