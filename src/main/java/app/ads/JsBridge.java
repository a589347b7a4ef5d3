package app.ads;

/**
 * 在线客服网页(ServiceChatActivity)里以 "android" 之名注入的 JS 接口;第一版代码没有写出它的方法
 */
public final class JsBridge {
}
