/*
 * Gson type token naming SingleFightDataEntity as the target of deserialization.
 */
package com.lanmemex.com.airaisa.activities

import com.lanmemex.com.airaisa.entity.SingleFightDataEntity
import com.google.gson.reflect.TypeToken

class AirAsiaTurnAroundActivityFlightDataType : TypeToken<SingleFightDataEntity>()
