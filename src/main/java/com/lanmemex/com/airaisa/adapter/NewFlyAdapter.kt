/*
 * Declares an empty class with no members or behaviour.
 */
package com.lanmemex.com.airaisa.adapter

public class NewFlyAdapter() {
}
