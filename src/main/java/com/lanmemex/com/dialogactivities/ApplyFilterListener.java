/*
 * Declares an empty interface; implementers have no methods to provide.
 */
package com.lanmemex.com.dialogactivities;

public interface ApplyFilterListener {

}
