/*
 * Stand-in for the Tencent QQ open SDK (com.tencent.tauth), not served here: the callback a QQ
 * sign-in or share reports to.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
