/*
 * Connects GasCardRechargeActivity's view fields to the views of its layout, wires the back and
 * record views to click listeners, and returns an unbinder that undoes all of it. bind looks up
 * each required view by id and casts it to the field's type. The clickable views are also stored
 * in the unbinder so their listeners can be cleared later. The unbinder can be used once: unbind
 * clears the listeners and fields, then drops the target.
 */
package com.quameren.emaintain.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quameren.emaintain.R;

public class GasCardRechargeActivity$$ViewBinder<T extends GasCardRechargeActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        RechargeUnbinder<T> unbinder = createUnbinder(target);
        
        View view;
        // findRequiredView throws when the id is absent from the source, and the description
        // string names the field and method in that error.
        view = (View) finder.findRequiredView(source, R.id.gas_card_back, "field 'gasCardBack' and method 'onClick'");
		target.gasCardBack = (ImageView) finder.castView(view, R.id.gas_card_back, "field 'gasCardBack'");
		// Kept so unbindViews can remove the listener set on the next line.
		unbinder.backView = view;
		view.setOnClickListener(new GasCardRechargeClickActionA(this, target));

		target.view1 = (View) finder.findRequiredView(source, R.id.view1, "field 'view1'");
		
        view = (View) finder.findRequiredView(source, R.id.gas_card_go_record, "field 'gasCardGoRecord' and method 'onClick'");
		target.gasCardGoRecord = (TextView) finder.castView(view, R.id.gas_card_go_record, "field 'gasCardGoRecord'");
		unbinder.recordView = view;
		view.setOnClickListener(new GasCardRechargeClickActionB(this, target));
        
		view = (View) finder.findRequiredView(source, R.id.lay_title, "field 'layTitle'");
		target.layTitle = (RelativeLayout) finder.castView(view, R.id.lay_title, "field 'layTitle'");

        return unbinder;
    }

    protected RechargeUnbinder<T> createUnbinder(T target) {
        return new RechargeUnbinder<T>(target);
    }

    protected static class RechargeUnbinder<T extends GasCardRechargeActivity> implements Unbinder {
        private T target;
        View backView;
        View recordView;

        protected RechargeUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // unbindViews runs before target is nulled because it writes through the target; a
            // second unbind hits the null check and throws.
            unbindViews(target);
            target = null;
        }

        protected void unbindViews(T target) {
        	 backView.setOnClickListener(null);
        	 target.gasCardBack = null;
        	 target.view1 = null;
        	 recordView.setOnClickListener(null);
        	 target.gasCardGoRecord = null;
        	 target.layTitle = null;
        }
    }
}
