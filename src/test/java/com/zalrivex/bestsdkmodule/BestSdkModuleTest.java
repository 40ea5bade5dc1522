/*
 * Edge cases for BestSdkModule: an empty parameter string and an order the gateway refuses.
 */
package com.zalrivex.bestsdkmodule;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BestSdkModuleTest extends BestSdkModuleExample {

	@Test
	public void emptyParamsStartNothing() throws Exception {
		// With empty bestpay_parms, the module is expected to start no activity.
		module.jsmethod_bestPay(call(""));
		assertNull(shadowOf(host).getNextStartedActivity());
	}

	@Test
	public void refusedOrderShowsToast() throws Exception {
		// The gateway accepts only ANOTHER_MERCHANT, so the order is refused, no payment starts,
		// and the latest toast must read 下单失败.
		assertNull(testBestPay("ANOTHER_MERCHANT"));
		assertEquals("下单失败", ShadowToast.getTextOfLatestToast());
	}
}
