package com.lanmemex.com.repository;

/**
 * The shift roster's repository, handed to ShiftRoasterVM through SmartAlertsVMF (classId 3). The
 * roster calls go through RetrofitInstance.getShiftRoaster(), so it holds nothing.
 */
public final class Repositary {
}
