package com.lanmemex.com.roomdataBase.room

import androidx.room.RoomDatabase

/**
 * Declares no entities or DAOs. It only fixes RoomDatabase as the supertype.
 */
abstract class RoomDataBaseConfig : RoomDatabase()
