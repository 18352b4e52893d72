package com.lanmemex.com.Interfaces;

import com.google.android.gms.internal.clearcut.zzee;
import com.lanmemex.com.customObjects.GmsRpc;

public interface I_AsyncFlightParser_new {
    /**
     * Delivers parsed results together with the requestCode of the originating request.
     */
    void successParsed(GmsRpc data, zzee fileStream, String requestCode);
}
