/*
 * Callback that receives one parsed flight batch: the flight list, five id-to-name maps, the date,
 * request code and count, and two remark maps.
 */
package com.lanmemex.com.Interfaces;

import java.util.HashMap;
import java.util.List;

public interface I_AsyncFlightParser {

    void successParsedNew(List flightsInfo,
                          HashMap operatorNames,
                          HashMap routeNames,
                          HashMap airlinesName,
                          HashMap airPortsName,
                          HashMap aircraftTypeName,
                          String date, String requestCode,int count,HashMap statusRemarksWithinTimeLimit,
                          HashMap remarksGroup);
}
