package com.tencent.mm.opensdk.modelmsg;

/**
 * Stand-in for the WeChat open SDK's shared message (com.tencent.mm.opensdk.modelmsg.WXMediaMessage):
 * a title, a description, a thumbnail and what is shared (a web page, WXWebpageObject).
 */
public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    /** what a message shares */
    public interface IMediaObject {
    }
}
