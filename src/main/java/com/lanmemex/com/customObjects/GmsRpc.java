package com.lanmemex.com.customObjects;

/** Result of a parse: each slot carries one part of it, as the parser and its listener agree. */
public final class GmsRpc {
    public Object app;
    public Object metadata;
    public Object rpc;
    public Object userAgentPublisher;
    public Object heartbeatInfo;
    public Object firebaseInstallations;
}
