/*
 * Bundles the types, equipment category and ownership category lookups; each property starts as an
 * empty instance rather than null.
 */
package com.lanmemex.com.modelLayer.response_models

import com.google.gson.annotations.SerializedName

data class Meta(
	@field:SerializedName("types")
	var types: Types? = Types(),

	@field:SerializedName("equipment_category")
	var equipment_category: EquipmentCategory? = EquipmentCategory(),

	@field:SerializedName("ownership_category")
	var ownership_category: OwnershipCategory? = OwnershipCategory(),
)
