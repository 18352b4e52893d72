/*
 * Callback for a parsed list, with its request code and a type string.
 */
package com.lanmemex.com.Interfaces;

import java.util.ArrayList;

public interface I_AsyncObjectParser {
    void successParsed(ArrayList data, String requestCode, String type);

}
