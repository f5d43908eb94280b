/*
 * Runs after settings load for an OrderAction and opens the order page. It reads Template afresh
 * from the owner data and passes the order info kept from construction.
 */
package com.jallalin.action;

final class OrderTemplateCallback implements SettingLoadedCallback {
	final OrderAction owner;
	final String  params;
	
	OrderTemplateCallback(OrderAction owner, String params) {
		this.owner  = owner;
		this.params = params;
	}
	
	@Override
	public void onLoaded() {
		final String url = String.format("cache://%s/order.html", owner.getOwner().getData("Template"));
		owner.openWindow("Order", url, params);
	}
}
