/*
 * Connects the views of a GasCardTaoCanFragment layout to the fragment's fields and attaches click
 * listeners to four of them. bind finds each view by id in the source, casts it into the target's
 * field, and records each clickable view in a Bindings holder, which it returns as the Unbinder.
 * Calling unbind on that holder removes those four listeners and nulls every bound field. It can
 * be called once per holder.
 */
package com.quameren.emaintain.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quameren.emaintain.R;

public class GasCardTaoCanFragment$$ViewBinder<T extends GasCardTaoCanFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder is created first so each clickable view can be stored in it as soon as it is
    // found.
    Bindings<T> b = createHolder(target);
    View view;
    // With ButterKnife's Finder, a missing required view raises an IllegalStateException that
    // carries this description. A layout without this id therefore fails here at bind time rather
    // than later.
    view = finder.findRequiredView(source, R.id.gas_onsale_card, "field 'gasOnsaleCard' and method 'onClick'");
    target.gasOnsaleCard = finder.castView(view, R.id.gas_onsale_card, "field 'gasOnsaleCard'");
    // Kept only so unbindViews can clear this view's listener. Views without a listener are not
    // recorded in the holder.
    b.onsaleCardView = view;
    // Each listener receives both this binder and the target fragment.
    view.setOnClickListener(new TaoCanClickListenerOne(this, target));
    target.gasCarCode = finder.castView(finder.findRequiredView(source, R.id.gas_car_code, "field 'gasCarCode'"), R.id.gas_car_code, "field 'gasCarCode'");
    view = finder.findRequiredView(source, R.id.gas_card_tv, "field 'gasCardTv' and method 'onClick'");
    target.gasCardTv = finder.castView(view, R.id.gas_card_tv, "field 'gasCardTv'");
    b.gasCardTvView = view;
    view.setOnClickListener(new TaoCanClickListenerTwo(this, target));
    view = finder.findRequiredView(source, R.id.gas_card_taocan_input_lay, "field 'gasCardTaocanInputLay' and method 'onClick'");
    target.gasCardTaocanInputLay = finder.castView(view, R.id.gas_card_taocan_input_lay, "field 'gasCardTaocanInputLay'");
    b.taocanInputView = view;
    view.setOnClickListener(new TaoCanClickListenerThree(this, target));
    target.gasCardTaocanListview = finder.castView(finder.findRequiredView(source, R.id.gas_card_taocan_listview, "field 'gasCardTaocanListview'"), R.id.gas_card_taocan_listview, "field 'gasCardTaocanListview'");
    view = finder.findRequiredView(source, R.id.gas_card_explain, "field 'gasCardExplain' and method 'onClick'");
    target.gasCardExplain = finder.castView(view, R.id.gas_card_explain, "field 'gasCardExplain'");
    b.gasCardExplainView = view;
    view.setOnClickListener(new TaoCanClickListenerFour(this, target));
    target.gasCardRechargeDateLayout = finder.castView(finder.findRequiredView(source, R.id.gas_card_recharge_date_layout, "field 'gasCardRechargeDateLayout'"), R.id.gas_card_recharge_date_layout, "field 'gasCardRechargeDateLayout'");
    target.loaderrLay = finder.castView(finder.findRequiredView(source, R.id.loaderr_lay, "field 'loaderrLay'"), R.id.loaderr_lay, "field 'loaderrLay'");
    target.commNodataIcon = finder.castView(finder.findRequiredView(source, R.id.comm_nodata_icon, "field 'commNodataIcon'"), R.id.comm_nodata_icon, "field 'commNodataIcon'");
    target.commNodataTip = finder.castView(finder.findRequiredView(source, R.id.comm_nodata_tip, "field 'commNodataTip'"), R.id.comm_nodata_tip, "field 'commNodataTip'");
    target.commNodataRoot = finder.castView(finder.findRequiredView(source, R.id.comm_nodata_root, "field 'commNodataRoot'"), R.id.comm_nodata_root, "field 'commNodataRoot'");
    return b;
  }

  /**
   * Protected so a subclass can return its own Bindings subclass with more fields to clear.
   */
  protected Bindings<T> createHolder(T target) {
    return new Bindings<>(target);
  }

  protected static class Bindings<T extends GasCardTaoCanFragment> implements Unbinder {
    private T target;

    View onsaleCardView;

    View gasCardTvView;

    View taocanInputView;

    View gasCardExplainView;

    protected Bindings(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first call, so a second unbind fails here instead of
      // touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Each setOnClickListener(null) drops a listener that bind attached, and every field bind
     * filled is then nulled, so the fragment keeps no view reference after unbinding.
     */
    protected void unbindViews(T target) {
      onsaleCardView.setOnClickListener(null);
      target.gasOnsaleCard = null;
      target.gasCarCode = null;
      gasCardTvView.setOnClickListener(null);
      target.gasCardTv = null;
      taocanInputView.setOnClickListener(null);
      target.gasCardTaocanInputLay = null;
      target.gasCardTaocanListview = null;
      gasCardExplainView.setOnClickListener(null);
      target.gasCardExplain = null;
      target.gasCardRechargeDateLayout = null;
      target.loaderrLay = null;
      target.commNodataIcon = null;
      target.commNodataTip = null;
      target.commNodataRoot = null;
    }
  }
}
