/*
 * A CallListener with no extra behaviour, used for Exit results.
 */
package com.jallalin;

/**
 * 把 Exit 的结果交给游戏
 * 
 */
final class ExitListener extends CallListener {
    ExitListener(SDKListener listener) {
        super(listener);
    }
}
