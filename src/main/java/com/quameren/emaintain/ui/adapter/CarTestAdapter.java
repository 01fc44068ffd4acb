/*
 * Renders inspection results as expandable rows. The title shows the inspection name and creation
 * date, and the expanded content shows the description and solution with a look button and a solve
 * button. Both buttons share one CarTestClickListener, which reads the row position stored in each
 * button's tag. That listener either opens the project details screen or calls back into
 * showSolveDialog. The solve button is disabled and given a fixed selector background when the
 * item has no service list, and it gets its layout background back otherwise.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.CarServiceinfo;
import com.quameren.emaintain.data.model.CarTestInfo;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.ui.dialog.SolveProblemDialog;
import com.nhaarman.listviewanimations.itemmanipulation.expandablelistitem.ExpandableListItemAdapter;

import java.util.List;

public class CarTestAdapter extends ExpandableListItemAdapter<CarTestInfo> {

    /**
     * Package-visible because CarTestClickListener reads it to start the details screen.
     */
    Context context;

    /**
     * One listener instance serves every button of every row; it finds its row through the view
     * tag, not through a captured position.
     */
    private View.OnClickListener clickListener = new CarTestClickListener(this);

    public CarTestAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getTitleView(int position, View convertView, ViewGroup parent) {
        // A new title view is inflated on each call and convertView is not reused, so no holder is
        // needed here.
        View mView = View.inflate(context, R.layout.lv_item_cartest_title, null);

        TextView inspectionNameText = (TextView) mView.findViewById(R.id.inspectionName);
        TextView createDateText = (TextView) mView.findViewById(R.id.createDate);

        CarTestInfo data = getItem(position);
        inspectionNameText.setText(data.getInspectionName());
        createDateText.setText(data.getCreateDate());

        return mView;
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        CarTestViewHolder holder;

        View contentView = convertView;

        if (contentView == null) {
            contentView = View.inflate(context, R.layout.lv_item_cartest, null);

            holder = new CarTestViewHolder(contentView);

            // The holder is stored as the view's tag so that a recycled convertView skips the
            // findViewById lookups.
            contentView.setTag(holder);
        } else {
            holder = (CarTestViewHolder) contentView.getTag();
        }

        //取到数据
        CarTestInfo data = getItem(position);
        holder.descriptionView.setText(data.getDescription());
        holder.solutionView.setText(data.getSolution());

        // 设置监听器
        holder.lookButton.setTag(position);
        // Both tags are rewritten on every bind because a recycled content view would otherwise
        // still carry the position of the row it showed before; the listener unboxes the tag back
        // to an Integer.
        holder.solveButton.setTag(position);

        holder.lookButton.setOnClickListener(clickListener);
        holder.solveButton.setOnClickListener(clickListener);

        // A null service list disables the button. Both branches set the background and the
        // enabled state because the view may be recycled from a row that was in the other state.
        if (data.getService() == null) {
            holder.solveButton.setBackgroundResource(R.drawable.selector_comm_d9d9e2_button_bg);
            holder.solveButton.setEnabled(false);
        } else {
            // solveBackground is the drawable the layout gave the button when the holder was
            // built, so this restores the look that the disabled branch replaced.
            holder.solveButton.setBackgroundDrawable(holder.solveBackground);
            holder.solveButton.setEnabled(true);
        }

        return contentView;
    }

    /**
     * Builds a SolveProblemDialog from the item's services and ids and shows it through
     * DialogUtils as a side dialog with a 0.5 dim and a transparent root background;
     * CarTestClickListener calls it for the solve button.
     */
    final void showSolveDialog(List<CarServiceinfo> service, String inspectionItemId, String itemOptionId) {

        SolveProblemDialog solveProblemDialog = new SolveProblemDialog(context, service,
                inspectionItemId, itemOptionId, true, false);

        DialogUtils.createSideDialog(context, solveProblemDialog).setDimAmount(.5f)
                .setRootBackgroundColor(context.getResources().getColor(R.color.transparent))
                .show();
    }

    /**
     * solveBackground is read in the constructor, before any bind changes the button, so it always
     * holds the layout's original drawable.
     */
    private static class CarTestViewHolder {
        public TextView descriptionView;
        public TextView solutionView;
        public Button lookButton;
        public Button solveButton;
        public Drawable solveBackground;

        public CarTestViewHolder(View contentView) {
            descriptionView = (TextView) contentView.findViewById(R.id.tv_description);
            solutionView = (TextView) contentView.findViewById(R.id.tv_solution);
            lookButton = (Button) contentView.findViewById(R.id.bt_look);
            solveButton = (Button) contentView.findViewById(R.id.bt_solve);
            solveBackground = solveButton.getBackground();
        }
    }
}
