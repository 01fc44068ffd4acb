package com.quameren.emaintain.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quameren.emaintain.R;

/**
 * Binds the four views by id onto the fragment's fields. The field names in the messages only
 * label errors and should match the fields.
 */
public class GasCardTaoCanFankuanjiluListFragment$$ViewBinder<T extends GasCardTaoCanFankuanjiluListFragment> implements butterknife.a.k<T> {
  @Override
  public Unbinder a(butterknife.a.c_2 finder, final T target, Object source) {
    FragmentUnbinder<T> _unbinder = createUnbinder(target);
    View view;
    view = (View) finder.a(source, R.id.gas_card_fankuanjilu_list, "field 'mListView'");
    target.mListView = (ListView) finder.a(view, R.id.gas_card_fankuanjilu_list, "field 'mListView'");
    view = (View) finder.a(source, R.id.comm_nodata_icon, "field 'commNodataIcon'");
    target.commNodataIcon = (ImageView) finder.a(view, R.id.comm_nodata_icon, "field 'commNodataIcon'");
    view = (View) finder.a(source, R.id.comm_nodata_tip, "field 'nodataTipTV'");
    target.nodataTipTV = (TextView) finder.a(view, R.id.comm_nodata_tip, "field 'nodataTipTV'");
    view = (View) finder.a(source, R.id.comm_nodata_root, "field 'nodataLay'");
    target.nodataLay = (LinearLayout) finder.a(view, R.id.comm_nodata_root, "field 'nodataLay'");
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
    public final void a() {
      // Target is nulled after the first unbind, so a second unbind throws instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Clears only the bound view fields. The adapter and items on the fragment are left as they
     * are.
     */
    protected void unbindFields(T target) {
      target.mListView = null;
      target.commNodataIcon = null;
      target.nodataTipTV = null;
      target.nodataLay = null;
    }
  }
}
