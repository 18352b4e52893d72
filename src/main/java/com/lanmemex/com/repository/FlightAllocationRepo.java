/*
 * Declares a final class with no members; it holds no state and behaves only as Object does.
 */
package com.lanmemex.com.repository;

public final class FlightAllocationRepo {
}
