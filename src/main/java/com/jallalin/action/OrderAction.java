package com.jallalin.action;

import com.jallalin.task.ResultCallback;
import com.jallalin.task.SDKEntity;

/**
 * 订单信息。
 */
public final class OrderAction extends BaseLoginAction {
	public OrderAction(SDKEntity sdkEntity, String[] params, ResultCallback callback, Object target) {
		super(sdkEntity, params, callback, target);
	}

	@Override
	public final void doExecute() {
		// Results later reported under "Order" are relayed to this action's callback.
		getOwner().registerListener("Order", new OrderListener(this));
		final String orderInfo = (String) getParamMap().get("params");
		
		final String template = getOwner().getData("Template");
		if (template == null || template.isEmpty()) {
			loadSettings(new OrderTemplateCallback(this, orderInfo));
		} else {
			// Unlike the login path, settings are not refreshed when a template already exists.
			final String url = String.format("cache://%s/order.html", template);
			openWindow("Order", url, orderInfo);
		}
	}

	@Override
	public final String[] getParamNames() {
		return new String[] { "params" };
	}
}
