/*
 * Plain holder of request-header values; every field starts as null or 0 until it is filled in.
 */
package com.fendedex.comic.app

/**
 * 每个请求都带上的公共请求头(由 BaseApplication 填写, AuthInterceptor 读取)
 */
class RequestHeader {
    var applicationId: String? = null
    var versionName: String? = null
    var versionCode = 0
    var deviceId: String? = null
    var brand: String? = null
    var model: String? = null
    var release: String? = null
    var channel: String? = null
    var os: String? = null
    var mac: String? = null
    var imei: String? = null
    var age = 0
    var casualToken: String? = null
    var md5: String? = null
    var appName: String? = null
}
