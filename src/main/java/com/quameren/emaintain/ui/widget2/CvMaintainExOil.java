/*
 * A compound row for the engine-oil item that inflates its own layout and shows the oil name, a
 * quantity stepper kept between 1 and 20, the oil price times the quantity, filter and labour
 * prices, and a total. The starting quantity comes from the session's engine oil level and
 * defaults to 1. Both stepper buttons share an OilCountClickListener built from this view.
 * increaseCount and decreaseCount update the count, the price and total labels, and the attached
 * CarServiceSubItem. setSubItem must be called before either step method or getSubItem, because
 * they write to the item without a null check.
 */
package com.quameren.emaintain.ui.widget2;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarServiceSubItem;

//扩展包-机油的item
public class CvMaintainExOil extends LinearLayout {
    private TextView oilNameView;
    private Button plusButton;
    private Button minusButton;
    private TextView countView;
    private TextView priceView;
    private TextView filterPriceView;
    private TextView labourCostView;
    private TextView totalView;
    private int oilPrice = 0;
    private int filterPrice = 0;
    private int labourCost = 0;
    private int oilCount = 1;
    private TextView selectRatView;
    private CarServiceSubItem subItem;

    public CvMaintainExOil(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        initValues();
    }

    public CvMaintainExOil(Context context) {
        super(context);
        initViews();
        initValues();
    }

    private void initViews() {
        View.inflate(getContext(), R.layout.cv_maintain_ex_oil_item, this);
        plusButton = (Button) findViewById(R.id.plus);
        minusButton = (Button) findViewById(R.id.minus);
        countView = (TextView) findViewById(R.id.number);
        priceView = (TextView) findViewById(R.id.oil_price);
        filterPriceView = (TextView) findViewById(R.id.oil_filter_price);
        labourCostView = (TextView) findViewById(R.id.labour_costs);
        totalView = (TextView) findViewById(R.id.total_costs);
        selectRatView = (TextView) findViewById(R.id.select_rat);
        oilNameView = (TextView) findViewById(R.id.oil_name);
    }

    /**
     * A field initializer runs before the constructor body, so this listener already exists when
     * initValues attaches it.
     */
    private View.OnClickListener clickListener = new OilCountClickListener(this);

    private void initValues() {
        plusButton.setOnClickListener(clickListener);
        minusButton.setOnClickListener(clickListener);
        String count = UserSessionManager.getEngineOilLevel();
        if (TextUtils.isEmpty(count)) {
            count = "1";
        }
        countView.setText(count);
        //获取信息中的优先的机油的默认数量

        try {
            // If the stored level is not a number, oilCount keeps its initial value of 1.
            oilCount = Integer.valueOf(count);
        } catch (Exception ex) {
        }

        // Stepper bounds: minus is enabled only above 1, and plus only below 20.
        if (oilCount > 1) {
            minusButton.setEnabled(true);
        } else {
            minusButton.setEnabled(false);
        }

        if (oilCount < 20) {
            plusButton.setEnabled(true);
        } else {
            plusButton.setEnabled(false);
        }
    }

    public void setOilPrice(String price) {
        try {
            // An unparsable price leaves the previous oilPrice in place; the label shows that
            // price times the current count.
            oilPrice = Integer.valueOf(price);
        } catch (Exception e) {
        }
        priceView.setText("¥" + oilPrice * oilCount);
    }

    /**
     * Neither this nor setLabourCost refreshes the total; the total label changes only when
     * updateTotal runs.
     */
    public void setFilterPrice(int price) {
        filterPriceView.setText("¥" + price);
        filterPrice = price;
    }

    public void setLabourCost(int price) {
        labourCostView.setText("¥" + price);
        labourCost = price;
    }

    public void updateTotal() {
        // Example: oil price 50, count 4, filter 30 and labour 20 give ¥250.
        totalView.setText("¥" + (oilPrice * oilCount + filterPrice + labourCost));
    }

    public void setSelectRat(String ratStr) {
        // "0%" is treated like no rate. INVISIBLE rather than GONE keeps the label's space in the
        // row.
        if (TextUtils.isEmpty(ratStr) || "0%".equals(ratStr)) {
            selectRatView.setVisibility(View.INVISIBLE);
        } else {
            selectRatView.setVisibility(View.VISIBLE);
            selectRatView.setText(ratStr + "选择");
        }
    }

    private void updatePrice() {
        priceView.setText("¥" + oilPrice * oilCount);
    }

    public void setOilName(String oilName) {
        oilNameView.setText("机油(" + oilName + ")");
    }

    final void increaseCount() {
        // The count changes and getOilCount all lock on the count label, so updates and reads of
        // the count are serialized per row.
        synchronized (countView) {
            oilCount++;
            countView.setText(String.valueOf(oilCount));
            updatePrice();
            updateTotal();
            subItem.setOilCount(oilCount);
            if (oilCount > 1) {
                minusButton.setEnabled(true);
            }
            // Reaching 20 disables plus, and minus is re-enabled as soon as the count passes 1.
            if (oilCount >= 20) {
                plusButton.setEnabled(false);
            }
        }
    }

    final void decreaseCount() {
        synchronized (countView) {
            oilCount--;
            countView.setText(String.valueOf(oilCount));
            updatePrice();
            updateTotal();
            subItem.setOilCount(oilCount);
            if (oilCount <= 1) {
                minusButton.setEnabled(false);
            }
            if (oilCount < 20) {
                plusButton.setEnabled(true);
            }

        }
    }

    public int getOilCount() {
        synchronized (countView) {
            // Reads the displayed label rather than oilCount, and returns 0 when the label does
            // not parse.
            String count = countView.getText().toString().trim();
            int num = 0;
            try {
                num = Integer.valueOf(count);
            } catch (Exception ignored) {
            }
            return num;
        }
    }

    public void setSubItem(CarServiceSubItem subItem) {
        this.subItem = subItem;
        // Copies the count currently shown into the new item, using 1 if the label does not parse.
        if (countView != null) {
            String count = countView.getText().toString().trim();
            int num = 1;
            try {
                num = Integer.valueOf(count);
            } catch (Exception ignored) {
            }
            this.subItem.setOilCount(num);
        } else {
            this.subItem.setOilCount(1);
        }
    }

    public CarServiceSubItem getSubItem() {
        // Refreshes the item's count from oilCount before handing the item out.
        subItem.setOilCount(oilCount);
        return subItem;
    }
}
