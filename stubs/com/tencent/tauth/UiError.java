package com.tencent.tauth;

/**
 * Stand-in for the QQ open SDK's error of a sign-in (com.tencent.tauth.UiError); the stand-in
 * Tencent never makes one.
 */
public class UiError {
}
