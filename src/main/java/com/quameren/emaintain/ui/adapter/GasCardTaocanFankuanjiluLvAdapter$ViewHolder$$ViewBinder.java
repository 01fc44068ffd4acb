/*
 * Binds the ten view fields of GasCardTaocanFankuanjiluLvAdapter.ViewHolder to views found by
 * resource id in a source, and returns an Unbinder that nulls them again. Each lookup is a
 * required view, labelled with the field name for Butter Knife's error messages. Nine fields are
 * cast to TextView, and the one plain View field is assigned directly. The unbinder may be used
 * once only.
 */
package com.quameren.emaintain.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quameren.emaintain.R;

public class GasCardTaocanFankuanjiluLvAdapter$ViewHolder$$ViewBinder<T extends GasCardTaocanFankuanjiluLvAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from the overridable createUnbinder before the lookups run, letting a
    // subclass supply a different Unbinder.
    FankuanViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
    target.textView1 = finder.castView(view, R.id.textView1, "field 'textView1'");
    view = finder.findRequiredView(source, R.id.line_view1, "field 'lineView1'");
    // The field is declared as View, so the looked-up view is assigned without a cast.
    target.lineView1 = view;
    view = finder.findRequiredView(source, R.id.fankuan_time_tip, "field 'fankuanTimeTip'");
    target.fankuanTimeTip = finder.castView(view, R.id.fankuan_time_tip, "field 'fankuanTimeTip'");
    view = finder.findRequiredView(source, R.id.fankuan_time, "field 'fankuanTime'");
    target.fankuanTime = finder.castView(view, R.id.fankuan_time, "field 'fankuanTime'");
    view = finder.findRequiredView(source, R.id.fankuan_money_tip, "field 'fankuanMoneyTip'");
    target.fankuanMoneyTip = finder.castView(view, R.id.fankuan_money_tip, "field 'fankuanMoneyTip'");
    view = finder.findRequiredView(source, R.id.fankuan_money, "field 'fankuanMoney'");
    target.fankuanMoney = finder.castView(view, R.id.fankuan_money, "field 'fankuanMoney'");
    view = finder.findRequiredView(source, R.id.fankuan_money_tip_actually, "field 'fankuanMoneyTipActually'");
    target.fankuanMoneyTipActually = finder.castView(view, R.id.fankuan_money_tip_actually, "field 'fankuanMoneyTipActually'");
    view = finder.findRequiredView(source, R.id.fankuan_money_actually, "field 'fankuanMoneyActually'");
    target.fankuanMoneyActually = finder.castView(view, R.id.fankuan_money_actually, "field 'fankuanMoneyActually'");
    view = finder.findRequiredView(source, R.id.fankuan_status_tip, "field 'fankuanStatusTip'");
    target.fankuanStatusTip = finder.castView(view, R.id.fankuan_status_tip, "field 'fankuanStatusTip'");
    view = finder.findRequiredView(source, R.id.fankuan_status, "field 'fankuanStatus'");
    target.fankuanStatus = finder.castView(view, R.id.fankuan_status, "field 'fankuanStatus'");
    return unbinder;
  }

  /**
   * Protected factory hook; the default returns the plain unbinder for this target.
   */
  protected FankuanViewHolderUnbinder<T> createUnbinder(T target) {
    return new FankuanViewHolderUnbinder<T>(target);
  }

  /**
   * Keeps the bound ViewHolder until unbind and clears the same ten fields that bind set.
   */
  protected static class FankuanViewHolderUnbinder<T extends GasCardTaocanFankuanjiluLvAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected FankuanViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Since target is nulled after clearing, a repeated unbind fails here with an explicit
      // exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulls every bound view so the holder stops referencing the row's views; a subclass with more
     * fields can override this.
     */
    protected void clearFields(T target) {
      target.textView1 = null;
      target.lineView1 = null;
      target.fankuanTimeTip = null;
      target.fankuanTime = null;
      target.fankuanMoneyTip = null;
      target.fankuanMoney = null;
      target.fankuanMoneyTipActually = null;
      target.fankuanMoneyActually = null;
      target.fankuanStatusTip = null;
      target.fankuanStatus = null;
    }
  }
}
