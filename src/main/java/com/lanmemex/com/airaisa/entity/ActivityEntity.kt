/*
 * Wraps a list of Operation values as one activity.
 */
package com.lanmemex.com.airaisa.entity

data class ActivityEntity(
        val operations: List<Operation>,
)
