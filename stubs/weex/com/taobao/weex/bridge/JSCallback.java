// Stand-in for the script callback of the Weex SDK; not the real SDK.
package com.taobao.weex.bridge;

/**
 * Answers a script call.
 */
public interface JSCallback {
    void invoke(Object data);
}
