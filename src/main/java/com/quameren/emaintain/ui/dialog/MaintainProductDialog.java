/*
 * Shows a list of maintenance products with single-choice radio rows, plus close, no-buy and
 * confirm buttons. showProducts sets the initial selectedProduct and fills ProductListAdapter. Row
 * taps go to ProductItemClickListener, which updates selectedProduct and the adapter's
 * selectedPosition. Button clicks go to MaintainProductClickListener, which reads selectedProduct
 * and reports it to the OnProductSelectedListener. selectedProduct lives on the dialog and
 * survives detaching; only the adapter's position is reset when the dialog is detached.
 */
package com.quameren.emaintain.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.HomeMaitainProduct;

import java.util.List;

public class MaintainProductDialog extends DialogHolderView {

    private ImageView closeButton;
    private ListView productList;
    private Button noBuyButton;
    private Button confirmButton;
    private ProductListAdapter adapter;
    
    public MaintainProductDialog(Context context) {
        super(context);
        inflate(getContext(), R.layout.dialoglay_select_maintain_product, this);
        closeButton = (ImageView)findViewById(R.id.dcv_maintain_product_close);
        productList = (ListView)findViewById(R.id.dcv_maintain_product_lv);
        noBuyButton = (Button)findViewById(R.id.dcv_maintain_product_nobuy);
        confirmButton = (Button)findViewById(R.id.dcv_maintain_product_confirm);
        closeButton.setOnClickListener(clickListener );
        confirmButton.setOnClickListener(clickListener);
        noBuyButton.setOnClickListener(clickListener);
        adapter = new ProductListAdapter(context);
        productList.setAdapter(adapter);
    }
    /**
     * Field initializers run before the constructor body, so clickListener is already set when the
     * constructor registers it on the three buttons.
     */
    private View.OnClickListener clickListener = new MaintainProductClickListener(this);
    
	/**
	 * Resetting the position to -1 makes the next showing check rows by matching selectedProduct's
	 * id, rather than by a row position that may be stale.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		adapter.setSelectedPosition(-1);
	}

	public void setOnProductSelectedListener(OnProductSelectedListener listener){
        this.listener = listener;
    }
    /**
     * Adapter for the product rows. The selection state drawn in getView comes either from
     * selectedPosition or, when that is -1, from the owner's selectedProduct.
     */
    class ProductListAdapter extends BaseAdapter{
        final MaintainProductDialog owner = MaintainProductDialog.this;
        List<HomeMaitainProduct> products;
        private Context context;
        /**
         * -1 means no row has been tapped since the last reset; in that case getView checks the
         * row whose product id equals selectedProduct's id.
         */
        private int selectedPosition = -1;
        private View.OnClickListener itemClickListener = new ProductItemClickListener(this) ;
        public ProductListAdapter(Context context){
            this.context = context;
        }
        
        public void setSelectedPosition(int position){
            this.selectedPosition = position;
            notifyDataSetChanged();
        }
        
        @Override
        public int getCount() {
            // A null list counts as empty, so getView is never asked for a row before setProducts
            // supplies data.
            return products==null?0:products.size();
        }

        public HomeMaitainProduct getProduct(int position){
            return products==null?null:products.get(position);
        }
        
        @Override
        public Object getItem(int position) {
            return getProduct(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void setProducts(List<HomeMaitainProduct> products){
            this.products = products;
            this.notifyDataSetChanged();
        }
        
        public List<HomeMaitainProduct> getProducts(){
            return products;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ProductViewHolder holder;
            // Recycled rows keep their ProductViewHolder in the view tag, so the findViewById
            // lookups run only once per inflated row.
            if(convertView ==null){
                convertView = inflate(context, R.layout.lv_item_homemaitain_sel_product, null);
                holder = new ProductViewHolder(convertView);
                convertView.setTag(holder);
            }else{
                holder = (ProductViewHolder)convertView.getTag();
            }
            HomeMaitainProduct product = products.get(position);
            holder.nameText.setText(product.getProductName());
            holder.priceText.setText("￥"+product.getProductPrice());
            // Before any tap, rows are matched to the default or previous selection by productId.
            // After a tap, only the row at the tapped position is checked.
            if(selectedPosition==-1 && selectedProduct!=null){
                holder.checkBox.setChecked(selectedProduct.getProductId().equals(product.getProductId()));
            }else{
                holder.checkBox.setChecked(position == selectedPosition);
            }
            // The tag carries the row position, which ProductItemClickListener reads to find the
            // tapped product.
            holder.rootView.setTag(position);
            holder.rootView.setOnClickListener(itemClickListener);
            return convertView;
        }
        private class ProductViewHolder {
            private TextView nameText;
            private TextView priceText;
            private RadioButton checkBox;
            private View rootView;
            public ProductViewHolder(View view){
                this.rootView = view.findViewById(R.id.homemaintain_sel_product_root);
                this.nameText = (TextView)view.findViewById(R.id.homemaintain_sel_product_voucher_name);
                this.priceText = (TextView)view.findViewById(R.id.homemaintain_sel_product_voucher_money);
                this.checkBox = (RadioButton)view.findViewById(R.id.homemaintain_sel_product_selstate);
            }
        }
    }
    /**
     * The chosen product. It is set by showProducts and by row taps, and read when the user
     * confirms. It is not cleared when the dialog is detached.
     */
    HomeMaitainProduct selectedProduct;
    OnProductSelectedListener listener;
    
    public interface OnProductSelectedListener{
        void onProductSelected(HomeMaitainProduct p);
    }
    /**
     * When defaultProduct is null, products must be non-empty, because its first entry becomes the
     * selection. Passing true for disableNoBuy removes the no-buy button from the layout.
     */
    public void showProducts(List<HomeMaitainProduct> products,boolean disableNoBuy,HomeMaitainProduct defaultProduct){
        this.selectedProduct = defaultProduct==null?products.get(0):defaultProduct;
        this.adapter.setProducts(products);
        this.noBuyButton.setVisibility(disableNoBuy?View.GONE:View.VISIBLE);
    }
    
}
