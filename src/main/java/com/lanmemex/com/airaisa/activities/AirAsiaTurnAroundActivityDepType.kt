/*
 * Gson type token that keeps the generic List<CrewNameEntity> type for deserialization.
 */
package com.lanmemex.com.airaisa.activities

import com.lanmemex.com.airaisa.entity.CrewNameEntity
import com.google.gson.reflect.TypeToken

class AirAsiaTurnAroundActivityDepType : TypeToken<List<CrewNameEntity>>()
