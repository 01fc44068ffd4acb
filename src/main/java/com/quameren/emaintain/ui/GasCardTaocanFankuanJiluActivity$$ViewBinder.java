/*
 * Binds GasCardTaocanFankuanJiluActivity's nine view fields to its layout, sets click listeners on
 * the back view and the two tab views, and returns an unbinder that reverses this. Each field is
 * found by id with findRequiredView and cast to its declared type. Only the three clickable views
 * are kept in the unbinder, because their listeners must be cleared on unbind. unbind may run
 * once; a further call throws.
 */
package com.quameren.emaintain.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quameren.emaintain.R;

public class GasCardTaocanFankuanJiluActivity$$ViewBinder<T extends GasCardTaocanFankuanJiluActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        FankuanJiluUnbinder<T> unbinder = createUnbinder(target);
        
        View view ;
        // Fields without a click handler are found and cast in one expression, as no view
        // reference needs to be kept.
        target.textView2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textView2, "field 'textView2'"), R.id.textView2, "field 'textView2'");
        
        view = (View) finder.findRequiredView(source, R.id.gas_card_fankuan_back, "field 'gasCardFankuanBack' and method 'onClick'");
        target.gasCardFankuanBack = (ImageView) finder.castView(view, R.id.gas_card_fankuan_back, "field 'gasCardFankuanBack'");
		// unbindViews clears the listener through this reference, so each of the three clickable
		// views has to be stored during bind.
		unbinder.backView = view;
		view.setOnClickListener(new FankuanJiluClickOne(this, target));
		
		target.view1 = (View) finder.findRequiredView(source, R.id.view1, "field 'view1'");
		
		target.layTitle = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.lay_title, "field 'layTitle'"), R.id.lay_title, "field 'layTitle'");
		
		// The description string names both the field and the onClick method, and appears in the
		// error thrown if this id is missing.
		view = (View) finder.findRequiredView(source, R.id.gas_card_fankuan_hadcharged, "field 'gasCardFankuanHadcharged' and method 'onClick'");
		target.gasCardFankuanHadcharged = (TextView) finder.castView(view, R.id.gas_card_fankuan_hadcharged, "field 'gasCardFankuanHadcharged'");
		unbinder.hadChargedView = view;
		view.setOnClickListener(new FankuanJiluClickTwo(this, target));

		target.lineCenter = (View) finder.findRequiredView(source, R.id.line_center, "field 'lineCenter'");
		
		view= (View) finder.findRequiredView(source, R.id.gas_card_fankuan_tobecharged, "field 'gasCardFankuanTobecharged' and method 'onClick'");
		target.gasCardFankuanTobecharged = (TextView) finder.castView(view, R.id.gas_card_fankuan_tobecharged, "field 'gasCardFankuanTobecharged'");
		unbinder.toBeChargedView = view;
		view.setOnClickListener(new FankuanJiluClickThree(this, target));
		
		// castView throws if the found view is not of the field's type, so changing the widget
		// type in the layout fails here at bind time.
		target.gasCardCursor = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.gas_card_cursor, "field 'gasCardCursor'"), R.id.gas_card_cursor, "field 'gasCardCursor'");
		
		target.gasCardFankuanViewpager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.gas_card_fankuan_viewpager, "field 'gasCardFankuanViewpager'"), R.id.gas_card_fankuan_viewpager, "field 'gasCardFankuanViewpager'");

        return unbinder;
    }

    protected FankuanJiluUnbinder<T> createUnbinder(T target) {
        return new FankuanJiluUnbinder<T>(target);
    }

    protected static class FankuanJiluUnbinder<T extends GasCardTaocanFankuanJiluActivity> implements Unbinder {
        private T target;
        View backView;
		View hadChargedView;
		View toBeChargedView;

        protected FankuanJiluUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against a second unbind, since target is nulled after the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            target = null;
        }

        /**
         * Clears the fields in the order bind set them, removing each click listener before
         * nulling its field.
         */
        protected void unbindViews(T target) {
        	target.textView2 = null;
        	backView.setOnClickListener(null);
        	target.gasCardFankuanBack = null;
        	target.view1 = null;
        	target.layTitle = null;
        	hadChargedView.setOnClickListener(null);
        	target.gasCardFankuanHadcharged = null;
        	target.lineCenter = null;
        	toBeChargedView.setOnClickListener(null);
        	target.gasCardFankuanTobecharged = null;
        	target.gasCardCursor = null;
        	target.gasCardFankuanViewpager = null;
        }
    }
}
