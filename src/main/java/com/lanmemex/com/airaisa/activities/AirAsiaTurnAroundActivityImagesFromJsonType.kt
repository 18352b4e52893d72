/*
 * Gson type token naming ImageItem as the target of deserialization.
 */
package com.lanmemex.com.airaisa.activities

import com.lanmemex.com.airaisa.entity.ImageItem
import com.google.gson.reflect.TypeToken

class AirAsiaTurnAroundActivityImagesFromJsonType : TypeToken<ImageItem>()
