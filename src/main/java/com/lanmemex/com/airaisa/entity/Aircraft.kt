/*
 * Immutable aircraft record of non-null strings plus error_flag; age and delivered stay plain
 * strings, not parsed values, and Serializable lets instances pass through Java serialization.
 */
package com.lanmemex.com.airaisa.entity

import java.io.Serializable

data class Aircraft(


        val age: String,


        val airline: String,


        val bodytype: String,


        val config: String,


        val delivered: String,


        val error_flag: Boolean,


        val msn: String,

        val name: String,


        val regno: String) : Serializable
