/*
 * Lists gas cards held in an EntityList with card number, owner and card type. A top detail
 * section appears only on rows whose main-card status is 1. Each row's revise button gets its own
 * GasCardReviseClickListener, which holds that row's position and calls the OnCardReviseListener
 * given to setListener. That listener must be set before any revise button is tapped.
 */
package com.quameren.emaintain.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.GasCardListData;

public class GasCardListAdapter extends BaseAdapter {

    private Context context;
    private EntityList<GasCardListData> cards;

    public GasCardListAdapter(Context ctx) {
        context = ctx;
    }

    public void setCards(EntityList<GasCardListData> cards) {
        this.cards = cards;
        notifyDataSetChanged();
    }

    public EntityList<GasCardListData> getCards() {
        return cards;
    }

    @Override
    public int getCount() {
        // A null EntityList or null items both count as zero rows.
        return cards == null ? 0 : cards.getItems() == null ? 0 : cards
                .getItems().size();
    }

    public GasCardListData getCardAt(int position) {
        // Returns null at or past the end instead of throwing.
        return cards == null ? null : cards.getItems() == null ? null
                : position < cards.getItems().size() ? cards.getItems().get(
                position) : null;
    }

    @Override
    public Object getItem(int position) {
        return getCardAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CardViewHolder holder;
        View view = convertView;

        if (view == null) {
            view = View.inflate(context, R.layout.lv_item_gas_card_list, null);
            holder = new CardViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (CardViewHolder) view.getTag();
        }

        // Reads the items directly; the list view only asks for positions below getCount.
        GasCardListData data = cards.getItems().get(position);
        // Visibility is set in both branches because a recycled row keeps its last state; any
        // status other than 1 hides the section.
        if (data.getMainCardStatus() == 1) {
            holder.detailTopLayout.setVisibility(View.VISIBLE);
        } else {
            holder.detailTopLayout.setVisibility(View.GONE);
        }
        holder.cardNumberView.setText(data.getCardNo());
        holder.userNameView.setText(data.getCardOwner());
        holder.carClassView.setText(data.getCardTypeDesc());

        // A new listener is made on every bind to capture the current position; keeping an old one
        // on a recycled row would report the old position.
        holder.reviseButton
                .setOnClickListener(new GasCardReviseClickListener(this,
                        position));

        return view;
    }

    /**
     * Receives the position of the row whose revise button was tapped.
     */
    public interface OnCardReviseListener {
        public void onRevise(int pos);
    }

    /**
     * GasCardReviseClickListener reads this field when the button is tapped, not when it is bound.
     * Replacing the listener therefore also affects buttons that are already shown.
     */
    public OnCardReviseListener listener;

    public void setListener(OnCardReviseListener listener) {
        this.listener = listener;
    }

    private static class CardViewHolder {
        private TextView carClassView;
        private TextView cardNumberView;
        private TextView userNameView;
        private TextView reviseButton;

        private View detailTopLayout;

        public CardViewHolder(View view) {
            carClassView = (TextView) view.findViewById(R.id.gas_car_class);
            cardNumberView = (TextView) view.findViewById(R.id.gas_card_number);
            userNameView = (TextView) view
                    .findViewById(R.id.gas_card_user_name);
            reviseButton = (TextView) view.findViewById(R.id.gas_card_revise);
            detailTopLayout = view.findViewById(R.id.gas_card_detail_top_lay);
        }
    }

}
