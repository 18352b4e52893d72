/*
 * Callback that returns one parsed GmsRpc with its PageInfo and the request code it answers.
 */
package com.lanmemex.com.Interfaces;

import com.lanmemex.com.customObjects.PageInfo;
import com.lanmemex.com.customObjects.GmsRpc;

public interface I_AsyncFlightParser_new {
    void successParsed(GmsRpc data, PageInfo pageInfo, String requestCode);
}
