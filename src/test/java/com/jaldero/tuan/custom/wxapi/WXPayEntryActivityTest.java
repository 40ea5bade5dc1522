/*
 * Checks that WXPayEntryActivity broadcasts a pay result only for a response delivered through the
 * WeChat SDK's message channel. A bare launch broadcasts nothing, while a packed PayResp makes the
 * activity finish and broadcast the errCode.
 */
package com.jaldero.tuan.custom.wxapi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void payResultOnlyFromWeChatIsBroadcast() {
		Robolectric.buildActivity(WXPayEntryActivity.class).setup();
		assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

		PayResp resp = new PayResp();
		// The broadcast must carry this errCode back unchanged.
		resp.errCode = -2;
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.targetPkgName = app.getPackageName();
		args.targetClassName = WXPayEntryActivity.class.getName();
		args.token = "com.tencent.mm.openapi.token";
		args.bundle = new Bundle();
		resp.toBundle(args.bundle);
		// send starts the target activity, and Robolectric records the intent instead of launching
		// it.
		MMessageActV2.send(app, args);
		// The token is also set under "wx_token_key" before the recorded intent is replayed into a
		// new activity.
		Intent intent = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", args.token);

		assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get().isFinishing());
		Intent broadcast = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals("com.jaldero.tuan.custom.weixinpay", broadcast.getAction());
		// getIntExtra's default of 0 means a missing extra fails this check.
		assertEquals(-2, broadcast.getIntExtra("errCode", 0));
	}
}
