package com.lanmemex.com.activities

/**
 * Keeps the map style that the equipment maps open with: 1 normal, the only style that also draws
 * the equipment's movement markers; 2 satellite; 3 hybrid.
 */
class SplashActivity {
    companion object {
        @JvmField
        var mapType = 1
    }
}
