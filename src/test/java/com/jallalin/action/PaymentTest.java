/*
 * Exercises each payment action end to end under Robolectric. The SDK call must start the expected
 * activity with the expected extras; that activity is then built from the captured Intent, and the
 * answer TestGame.Answers records is checked. The bad-input cases check that a missing JSON field
 * is reported as a message naming it.
 */
package com.jallalin.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jallalin.JALLALIN;
import com.jallalin.TestGame;
import com.jallalin.action.uppay.UPPayActivity;
import com.jallalin.action.xqtwxpay.XqtWXPayActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.uppay.PayActivity;
import com.zalleno.wyfm.hodo.wxapi.WXPayEntryActivity;

import org.cocos2dx.lua.AppActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    /**
     * WeChat pay fixture as a JSON string; each field maps onto one PayReq field checked below.
     */
    static final String WECHAT_TN = "{\"appid\":\"wx1\",\"mch_id\":\"m1\",\"prepay_id\":\"p1\",\"package\":\"Sign=WXPay\","
            + "\"nonce_str\":\"n1\",\"timeStamp\":\"1700000000\",\"sign\":\"s1\"}";

    final AppActivity activity = TestGame.start();
    final TestGame.Answers answers = new TestGame.Answers();

    @After
    public void stop() {
        // WeChat is marked not installed again, so a test that sets it does not affect the next
        // one.
        WXAPIFactory.setWXAppInstalled(false);
        TestGame.stopQueues();
    }

    /**
     * Pops the next Intent started from the given activity and checks that it targets the expected
     * class; if no Intent was started, the check fails with NullPointerException.
     */
    Intent nextStarted(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void unionPayAnswersThroughUPPayActivity() {
        JALLALIN.Call("UnionPay", new String[] {"tn1"}, answers);
        Intent started = nextStarted(activity, UPPayActivity.class);
        assertEquals("tn1", started.getStringExtra("tn"));
        UPPayActivity upPay = Robolectric.buildActivity(UPPayActivity.class, started).setup().get();
        ShadowActivity.IntentForResult pay = shadowOf(upPay).getNextStartedActivityForResult();
        assertEquals("tn1", pay.intent.getStringExtra("tn"));
        PayActivity union = Robolectric.buildActivity(PayActivity.class, pay.intent).setup().get();
        // The UnionPay screen's result is fed back to UPPayActivity, which reports it; the
        // expected answer is cancel.
        shadowOf(upPay).receiveResult(pay.intent, shadowOf(union).getResultCode(), shadowOf(union).getResultIntent());
        assertEquals("{\"pay_result\":\"cancel\"}", answers.last());
        assertTrue(upPay.isFinishing());
    }

    @Test
    public void weChatPaySendsTheTnAndAnswersThroughTheEntryActivity() {
        WXAPIFactory.setWXAppInstalled(true);
        JALLALIN.Call("WeChatPay", new String[] {WECHAT_TN}, answers);
        PayReq req = WeChatPayAction.instance.payReq;
        // Compared in order: appId, partnerId from mch_id, prepayId, packageValue, nonceStr,
        // timeStamp and sign.
        assertEquals("wx1 m1 p1 Sign=WXPay n1 1700000000 s1", String.join(" ", req.appId, req.partnerId,
                req.prepayId, req.packageValue, req.nonceStr, req.timeStamp, req.sign));
        Intent answer = nextStarted(activity, WXPayEntryActivity.class);
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
        assertEquals("{\"errCode\":-2,\"errStr\":\"cancelled\"}", answers.last());

        JALLALIN.Call("WeChatPay", new String[] {WECHAT_TN.replace("\"sign\"", "\"other\"")}, answers);
        // With the sign field renamed, parsing fails and the org.json message comes back as the
        // answer.
        assertEquals("{\"message\":\"No value for sign\"}", answers.last());
    }

    @Test
    public void weChatPayWithoutWeChatAsksToInstallIt() {
        JALLALIN.Call("WeChatPay", new String[] {WECHAT_TN}, answers);
        assertEquals("请安装微信再进行支付", ShadowToast.getTextOfLatestToast());
        // Without WeChat, only a toast appears and the listener gets nothing.
        assertEquals(0, answers.got.size());
    }

    @Test
    public void xqtWXPayHandsTheOrderToTheService() {
        JALLALIN.Call("XqtWXPay", new String[] {"{\"order_no\":\"C1\",\"amount\":\"6.0\",\"item_name\":\"钻石\","
                + "\"description\":\"60钻石\"}"}, answers);
        Intent started = nextStarted(activity, XqtWXPayActivity.class);
        // Non-ASCII values must come through the Intent extras unchanged.
        assertEquals("钻石", started.getStringExtra("item_name"));
        assertEquals("60钻石", started.getStringExtra("description"));
        Robolectric.buildActivity(XqtWXPayActivity.class, started).setup();
        // The answer echoes order_no and amount along with the service's result, here cancel.
        assertEquals("{\"order_no\":\"C1\",\"amount\":\"6.0\",\"result\":\"cancel\"}", answers.last());

        JALLALIN.Call("XqtWXPay", new String[] {"{\"order_no\":\"C1\"}"}, answers);
        // An order without amount is answered with the parser's message naming that field.
        assertEquals("{\"message\":\"No value for amount\"}", answers.last());
    }
}
