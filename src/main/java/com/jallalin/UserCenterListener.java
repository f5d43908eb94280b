package com.jallalin;

/**
 * 把 UserCenter 的结果交给游戏
 * 
 */
final class UserCenterListener extends CallListener {
    /**
     * A CallListener with no extra behaviour, used for UserCenter results.
     */
    UserCenterListener(SDKListener listener) {
        super(listener);
    }
}
