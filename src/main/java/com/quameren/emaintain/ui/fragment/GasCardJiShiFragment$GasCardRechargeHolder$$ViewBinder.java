/*
 * Attaches each view of a GasCardRechargeHolder to its field by id, and returns an Unbinder that
 * later removes that attachment. bind looks up every view in source through the Finder, casts it
 * to the field's type and stores it on the target. It also gives four clickable views a listener
 * built from this binder and the target, and keeps those four views in the InnerUnbinder. unbind
 * clears the listeners and fields in one pass and may be called only once per bind.
 */
package com.quameren.emaintain.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quameren.emaintain.R;

/**
 * The type bound ties T to the holder, so every castView result is assigned to a field whose view
 * type the Finder must match.
 */
public class GasCardJiShiFragment$GasCardRechargeHolder$$ViewBinder<T extends GasCardJiShiFragment.GasCardRechargeHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded on it as soon
        // as that view is found.
        InnerUnbinder<T> binding = createHolder(target);
        View view;
        // findRequiredView makes the whole bind fail when the id is absent from source, and the
        // description string names the field in that error; castView then checks the view against
        // the field's declared type.
        view = finder.findRequiredView(source, R.id.gas_card_jishi_member_tip, "field 'gasCardJishiMemberTip'");
        target.gasCardJishiMemberTip = finder.castView(view, R.id.gas_card_jishi_member_tip, "field 'gasCardJishiMemberTip'");
        view = finder.findRequiredView(source, R.id.gas_card_jishi_broadcast, "field 'gasCardJishiBroadcast'");
        target.gasCardJishiBroadcast = finder.castView(view, R.id.gas_card_jishi_broadcast, "field 'gasCardJishiBroadcast'");
        view = finder.findRequiredView(source, R.id.gas_card_jishi_onsale_card, "field 'gasCardJishiOnsaleCard' and method 'onClick'");
        target.gasCardJishiOnsaleCard = finder.castView(view, R.id.gas_card_jishi_onsale_card, "field 'gasCardJishiOnsaleCard'");
        // The view is kept on the unbinder as well as on the target, because clearFields nulls the
        // target field but still needs this view to remove its listener.
        binding.onsaleCardView = view;
        // The listener holds this binder and the target; clearFields replaces it with null so the
        // view stops referencing the holder.
        view.setOnClickListener(new GasCardRechargeClickOne(this, target));
        view = finder.findRequiredView(source, R.id.gas_car_code, "field 'gasCarCode'");
        target.gasCarCode = finder.castView(view, R.id.gas_car_code, "field 'gasCarCode'");
        view = finder.findRequiredView(source, R.id.gas_card_jishi_tv, "field 'gasCardJishiTv' and method 'onClick'");
        target.gasCardJishiTv = finder.castView(view, R.id.gas_card_jishi_tv, "field 'gasCardJishiTv'");
        binding.tvView = view;
        view.setOnClickListener(new GasCardRechargeClickTwo(this, target));
        view = finder.findRequiredView(source, R.id.gas_card_jishi_price_orderby, "field 'gasCardJishiPriceOrderby'");
        target.gasCardJishiPriceOrderby = finder.castView(view, R.id.gas_card_jishi_price_orderby, "field 'gasCardJishiPriceOrderby'");
        view = finder.findRequiredView(source, R.id.gas_card_jishi_save_tip, "field 'gasCardJishiSaveTip'");
        target.gasCardJishiSaveTip = finder.castView(view, R.id.gas_card_jishi_save_tip, "field 'gasCardJishiSaveTip'");
        view = finder.findRequiredView(source, R.id.gas_card_jishi_recharge_next, "field 'gasCardJishiRechargeNext' and method 'onClick'");
        target.gasCardJishiRechargeNext = finder.castView(view, R.id.gas_card_jishi_recharge_next, "field 'gasCardJishiRechargeNext'");
        binding.nextView = view;
        view.setOnClickListener(new GasCardRechargeHolderClickListener(this, target));
        view = finder.findRequiredView(source, R.id.gas_card_jishi_explain, "field 'gasCardJishiExplain' and method 'onClick'");
        target.gasCardJishiExplain = finder.castView(view, R.id.gas_card_jishi_explain, "field 'gasCardJishiExplain'");
        binding.explainView = view;
        view.setOnClickListener(new GasCardRechargeHolderTapListener(this, target));
        view = finder.findRequiredView(source, R.id.loaderr_lay, "field 'loaderrLay'");
        target.loaderrLay = finder.castView(view, R.id.loaderr_lay, "field 'loaderrLay'");
        view = finder.findRequiredView(source, R.id.comm_nodata_icon, "field 'commNodataIcon'");
        target.commNodataIcon = finder.castView(view, R.id.comm_nodata_icon, "field 'commNodataIcon'");
        view = finder.findRequiredView(source, R.id.comm_nodata_tip, "field 'commNodataTip'");
        target.commNodataTip = finder.castView(view, R.id.comm_nodata_tip, "field 'commNodataTip'");
        view = finder.findRequiredView(source, R.id.comm_nodata_root, "field 'commNodataRoot'");
        target.commNodataRoot = finder.castView(view, R.id.comm_nodata_root, "field 'commNodataRoot'");
        view = finder.findRequiredView(source, R.id.gas_card_jishi_sv, "field 'gasCardJishiSv'");
        target.gasCardJishiSv = finder.castView(view, R.id.gas_card_jishi_sv, "field 'gasCardJishiSv'");
        // The caller keeps this object and calls unbind on it once the views are no longer needed.
        return binding;
    }

    /**
     * This is a protected hook, so a subclass can return its own InnerUnbinder subtype to clear
     * extra bindings.
     */
    protected InnerUnbinder<T> createHolder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends GasCardJiShiFragment.GasCardRechargeHolder> implements Unbinder {
        /**
         * These are the same four view objects that received click listeners in bind, held apart
         * from the target so they stay reachable after its fields are nulled.
         */
        View onsaleCardView;
        View tvView;
        View nextView;
        View explainView;

        /**
         * This is non-null from construction until the first unbind; null means the bindings are
         * already cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws IllegalStateException instead of clearing twice.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            // Dropping the target releases the holder and makes any repeat call hit the check
            // above.
            target = null;
        }

        /**
         * This relies on bind having run to completion, since it dereferences all four stored
         * views. Each listener is removed through its stored view before the matching field is
         * nulled.
         */
        protected void clearFields(T target) {
            target.gasCardJishiMemberTip = null;
            target.gasCardJishiBroadcast = null;
            onsaleCardView.setOnClickListener(null);
            target.gasCardJishiOnsaleCard = null;
            target.gasCarCode = null;
            tvView.setOnClickListener(null);
            target.gasCardJishiTv = null;
            target.gasCardJishiPriceOrderby = null;
            target.gasCardJishiSaveTip = null;
            nextView.setOnClickListener(null);
            target.gasCardJishiRechargeNext = null;
            explainView.setOnClickListener(null);
            target.gasCardJishiExplain = null;
            target.loaderrLay = null;
            target.commNodataIcon = null;
            target.commNodataTip = null;
            target.commNodataRoot = null;
            target.gasCardJishiSv = null;

        }
    }
}
