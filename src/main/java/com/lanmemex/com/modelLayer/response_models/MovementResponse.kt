/*
 * Wraps the list of Result entries found under the JSON result key.
 */
package com.lanmemex.com.modelLayer.response_models

import com.google.gson.annotations.SerializedName

data class MovementResponse(

	@field:SerializedName("result")
	var result: List<Result>
)
