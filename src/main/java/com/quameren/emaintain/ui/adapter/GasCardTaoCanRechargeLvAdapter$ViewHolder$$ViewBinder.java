/*
 * Binds the six TextView fields of GasCardTaoCanRechargeLvAdapter.ViewHolder to views found by
 * resource id in a source, then returns an Unbinder that later nulls those same fields. For each
 * field, bind looks up the id as a required view and casts it to the field's type, passing a text
 * that names the field for Butter Knife's error messages. The returned Unbinder keeps the target
 * only until its single permitted unbind call.
 */
package com.quameren.emaintain.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quameren.emaintain.R;

public class GasCardTaoCanRechargeLvAdapter$ViewHolder$$ViewBinder<T extends GasCardTaoCanRechargeLvAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and goes through the overridable createUnbinder,
    // so a subclass can substitute its own Unbinder type.
    RechargeViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the row layout lacks this id, so every id bound here must exist in
    // the source view.
    view = finder.findRequiredView(source, R.id.gas_card_taocan_item_taocan_name, "field 'gasCardTaocanItemTaocanName'");
    target.gasCardTaocanItemTaocanName = finder.castView(view, R.id.gas_card_taocan_item_taocan_name, "field 'gasCardTaocanItemTaocanName'");
    view = finder.findRequiredView(source, R.id.gas_card_taocan_item_meiyuechongzhi_money, "field 'gasCardTaocanItemMeiyuechongzhiMoney'");
    target.gasCardTaocanItemMeiyuechongzhiMoney = finder.castView(view, R.id.gas_card_taocan_item_meiyuechongzhi_money, "field 'gasCardTaocanItemMeiyuechongzhiMoney'");
    view = finder.findRequiredView(source, R.id.gas_card_taocan_item_fenqishijian_count, "field 'gasCardTaocanItemFenqishijianCount'");
    target.gasCardTaocanItemFenqishijianCount = finder.castView(view, R.id.gas_card_taocan_item_fenqishijian_count, "field 'gasCardTaocanItemFenqishijianCount'");
    view = finder.findRequiredView(source, R.id.gas_card_taocan_item_memberprice, "field 'gasCardTaocanItemMemberprice'");
    target.gasCardTaocanItemMemberprice = finder.castView(view, R.id.gas_card_taocan_item_memberprice, "field 'gasCardTaocanItemMemberprice'");
    view = finder.findRequiredView(source, R.id.gas_card_taocan_item_memberprice_money, "field 'gasCardTaocanItemMemberpriceMoney'");
    target.gasCardTaocanItemMemberpriceMoney = finder.castView(view, R.id.gas_card_taocan_item_memberprice_money, "field 'gasCardTaocanItemMemberpriceMoney'");
    view = finder.findRequiredView(source, R.id.gas_card_taocan_item_jiesheng_money, "field 'gasCardTaocanItemJieshengMoney'");
    target.gasCardTaocanItemJieshengMoney = finder.castView(view, R.id.gas_card_taocan_item_jiesheng_money, "field 'gasCardTaocanItemJieshengMoney'");
    return unbinder;
  }

  /**
   * Protected factory hook; the default returns the plain unbinder holding the target.
   */
  protected RechargeViewHolderUnbinder<T> createUnbinder(T target) {
    return new RechargeViewHolderUnbinder<T>(target);
  }

  /**
   * Holds the bound ViewHolder until unbind; clearFields nulls exactly the fields that bind
   * assigned.
   */
  protected static class RechargeViewHolderUnbinder<T extends GasCardTaoCanRechargeLvAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected RechargeViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is set to null right after clearing, a second unbind call fails here rather
      // than silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Drops each view reference so the holder no longer keeps the row's views reachable; a
     * subclass adding fields can override this to clear its own.
     */
    protected void clearFields(T target) {
      target.gasCardTaocanItemTaocanName = null;
      target.gasCardTaocanItemMeiyuechongzhiMoney = null;
      target.gasCardTaocanItemFenqishijianCount = null;
      target.gasCardTaocanItemMemberprice = null;
      target.gasCardTaocanItemMemberpriceMoney = null;
      target.gasCardTaocanItemJieshengMoney = null;
    }
  }
}
