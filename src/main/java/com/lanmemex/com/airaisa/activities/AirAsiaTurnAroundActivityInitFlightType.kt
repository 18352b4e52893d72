/*
 * Gson type token naming FlightEntityData as the target of deserialization.
 */
package com.lanmemex.com.airaisa.activities

import com.lanmemex.com.airaisa.entity.FlightEntityData
import com.google.gson.reflect.TypeToken

class AirAsiaTurnAroundActivityInitFlightType : TypeToken<FlightEntityData>()
