/*
 * Feeds loaded order pages into the card use history screen. The first page replaces the list and
 * later pages are appended. The handler then ends the load and enables load-more only while more
 * pages remain.
 */
package com.quameren.emaintain.ui;

import com.quameren.emaintain.api.handler.OrderListHandler;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.OrderListItem;

class CardUseHistoryHandler extends OrderListHandler
{
  final CardUseHistoryActivity activity;

  CardUseHistoryHandler(CardUseHistoryActivity activity)
  {
    this.activity = activity;
  }

  @Override
  protected void onOrdersLoaded(EntityList<OrderListItem> orders)
  {
    // Loading state and the progress dialog are cleared before rendering, so a later load can
    // start.
    this.activity.loading = false;
    this.activity.requestCallback.dismissProgressDialog();
    if (this.activity.isFirstPage(orders))
      this.activity.showOrders(orders);
    else
      this.activity.appendOrders(orders);
    this.activity.finishLoad(orders, this.activity.orderAdapter);
    this.activity.setLoadMoreEnabled(this.activity.hasMorePages());
  }

  @Override
  protected void showToast(String message, int errorType)
  {
    // On an error the same cleanup runs, and finishLoad gets nulls, so the list ends its loading
    // state without new data.
    super.showToast(message, errorType);
    this.activity.requestCallback.dismissProgressDialog();
    this.activity.loading = false;
    this.activity.finishLoad(null, null);
  }
}
