/*
 * A CallListener with no extra behaviour, used for Order results.
 */
package com.jallalin;

/**
 * 把 Order 的结果交给游戏
 * 
 */
final class OrderListener extends CallListener {
    OrderListener(SDKListener listener) {
        super(listener);
    }
}
