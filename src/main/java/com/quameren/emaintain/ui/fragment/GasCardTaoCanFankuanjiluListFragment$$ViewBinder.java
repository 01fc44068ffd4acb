/*
 * Binds four views from an inflated layout into the fragment's fields, and clears those fields
 * again on unbind. The unbinder returned by bind is the only handle for clearing them.
 */
package com.quameren.emaintain.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quameren.emaintain.R;

public class GasCardTaoCanFankuanjiluListFragment$$ViewBinder<T extends GasCardTaoCanFankuanjiluListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    FragmentUnbinder<T> _unbinder = createUnbinder(target);
    View view;
    // Each view is required: findRequiredView throws an exception naming the field if the id is
    // missing, and castView converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.gas_card_fankuanjilu_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.gas_card_fankuanjilu_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.comm_nodata_icon, "field 'commNodataIcon'");
    target.commNodataIcon = finder.castView(view, R.id.comm_nodata_icon, "field 'commNodataIcon'");
    view = finder.findRequiredView(source, R.id.comm_nodata_tip, "field 'nodataTipTV'");
    target.nodataTipTV = finder.castView(view, R.id.comm_nodata_tip, "field 'nodataTipTV'");
    view = finder.findRequiredView(source, R.id.comm_nodata_root, "field 'nodataLay'");
    target.nodataLay = finder.castView(view, R.id.comm_nodata_root, "field 'nodataLay'");
    return _unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  protected static class FragmentUnbinder<T extends GasCardTaoCanFankuanjiluListFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Only the four view fields are cleared; nothing else on the fragment is touched.
     */
    protected void unbindFields(T target) {
      target.mListView = null;
      target.commNodataIcon = null;
      target.nodataTipTV = null;
      target.nodataLay = null;
    }
  }
}
