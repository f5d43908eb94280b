/*
 * A CallListener with no extra behaviour, used for Login results.
 */
package com.jallalin;

/**
 * 把 Login 的结果交给游戏
 * 
 */
final class LoginListener extends CallListener {
    LoginListener(SDKListener listener) {
        super(listener);
    }
}
