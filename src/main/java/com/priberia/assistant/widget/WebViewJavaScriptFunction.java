/*
 * Callback for a JavaScript-side call, identified by a single string tag.
 */
package com.priberia.assistant.widget;

public interface WebViewJavaScriptFunction {
    void onJsFunctionCalled(String tag);
}
