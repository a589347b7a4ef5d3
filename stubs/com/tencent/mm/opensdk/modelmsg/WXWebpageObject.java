package com.tencent.mm.opensdk.modelmsg;

/**
 * Stand-in for the WeChat open SDK's shared web page (com.tencent.mm.opensdk.modelmsg.WXWebpageObject).
 */
public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
