/*
 * Callback contract with one method taking a string tag per call.
 */
package com.ralvivia.hxdymobile.widget;

/**
 * WebView与js交互的接口类
 */

public interface WebViewJavaScriptFunction {

    void onJsFunctionCalled(String tag);

}
