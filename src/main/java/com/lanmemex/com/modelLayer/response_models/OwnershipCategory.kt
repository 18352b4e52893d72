/*
 * Maps the numeric JSON keys 1 and 2 onto the own and leased labels.
 */
package com.lanmemex.com.modelLayer.response_models

import com.google.gson.annotations.SerializedName

data class OwnershipCategory(
	@field:SerializedName("1")
	var own: String? = null,

	@field:SerializedName("2")
	var leased: String? = null,
)
