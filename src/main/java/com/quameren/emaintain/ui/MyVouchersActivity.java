/*
 * Shows the signed-in user's vouchers in a paged list inside VoucherListView, a FrameLayout built
 * as the activity's content. The view requests pages from ApiClient for the current source type
 * and passes itself to separate listener and response-handler objects, which can call its
 * package-private methods such as showVouchers, appendVouchers, onLoadFinished and showLoadError.
 * The loading flag lets only one request start until it is cleared again. The adapter exists only
 * after a non-empty result has been shown, and next-page requests read their page number from it.
 * The static needRefresh flag, when true, makes onRestart reload the first page.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quameren.emaintain.EmaintainApp;
import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.EntityList;
import com.quameren.emaintain.data.model.Voucher;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.adapter.VoucherAdapter;
import com.quameren.emaintain.ui.widget2.CommLoadErrLayout;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.utils.DateUtils2;
import com.quameren.emaintain.utils.PackageUtil;

import java.util.List;

import me.maxwin.view.XListView;

public class MyVouchersActivity extends BaseBackTitleActivity {

    public static final String TAG = MyVouchersActivity.class.getSimpleName();

    public static final int DEFAULT_CODE = 1;


    /**
     * Read and reset only in onRestart; while true, returning to this screen triggers a fresh
     * first-page load with the progress dialog.
     */
    public static boolean needRefresh=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        // Building the view starts the first request at once, and voucherView must be set before
        // onRestart can use it.
        voucherView=new VoucherListView(this);
        setContentView(voucherView);

    }

    @Override
    protected void setTitleViews() {
        title = "代金券";
        titleNeighborBtn.setText("说明");
        titleNeighborBtn.setVisibility(View.VISIBLE);

        titleRightBtn.setText("兑换代金劵");
        titleRightBtn.setVisibility(View.VISIBLE);

    }

    @Override
    public void finish() {
        //当前任务栈中的activity少于2个时交给App处理
        int taskCount=PackageUtil.getTaskActivityCount(getApplication(),"com.quameren.emaintain");
        if(taskCount<2){
            EmaintainApp.restartApp();
        }
        // super.finish runs whether or not restartApp was called.
        super.finish();
    }

    final String ruleDescription="1. 代金券类型:\n" +
            "\t\t(1) 通用代金券:由示例平台官方发放，可以在所有商家使用;\n" +
            "\t\t(2) 店铺代金券:由商家发放，只可以在本店内使用。\n" +
            "2. 如何获得代金券:\n" +
            "\t\t(1) 参与活动:不定期举行代金券发放活动，参与即可得代金券;\n" +
            "\t\t(2) 积分兑换:使用积分兑换相应金额的代金券。\n" +
            "3. 如何使用代金券:\n" +
            "\t\t(1) 在线支付订单时，可选择使用代金券，代替等额现金;\n" +
            "\t\t(2) 每次在线支付可以使用多张代金券，代金券超过服务金额时，需要额外支付1元；\n" +
            "\t\t(3) 代金券面值超过支付金额，超过的部分不返还。\n" +
            "4. 代金券有效期:\n" +
            "\t\t每张代金券的有效期不同，请查看领取到的代金券的详细说明，过期不可使用。";
    @Override
    protected void onTitleNeighborClick() {
        DialogUtils.showDialog(this, false).setOkButton("确定")
                .setMessage(ruleDescription);
    }

    @Override
    protected void onTitleRightBtnClick() {
        super.onTitleRightBtnClick();
        startActivity(new Intent(this, ExchangeVochersActivity.class));

    }

    @Override
    protected void onRestart() {
        // The reload uses more=false and lazyLoad=false, so it asks for page "0" and shows the
        // progress dialog.
        if(needRefresh){
            voucherView.loadVouchers(false,false);
              needRefresh=false;
        }
        super.onRestart();
    }

    protected VoucherListView voucherView;
    /**
     * Package-private fields here form the state shared with the listener and handler objects that
     * are constructed with a reference to this view.
     */
    class VoucherListView extends FrameLayout{

        XListView listView;
        VoucherAdapter adapter;
        EntityList<Voucher> cachedList;
        private RadioGroup sourceGroup;
        //当前代金券来源类型,用于请求和适配器
        String sourceType="1";
        View emptyView;
        private TextView emptyTipView;
        CommLoadErrLayout errorLayout;

        private long requestTime;

        /**
         * loadMore records whether the request in flight asks for a further page; loading blocks
         * new requests until it is set back to false.
         */
        boolean loadMore;
        boolean loading;
        boolean showingError;
        EntityList<Voucher> pendingList;



        /**
         * Field initializers such as sourceChangeListener and loadCallback run before this body,
         * so the listeners and callback are already non-null when bindListenersAndLoad uses them.
         */
        public VoucherListView(Context context){
            super(context);
            initViews();
            bindListenersAndLoad();
        }


        private void initViews() {
            inflate(MyVouchersActivity.this,R.layout.activity_my_vouchers,this);
            listView=(XListView)findViewById(R.id.myvouchers_lv);
            sourceGroup =(RadioGroup)findViewById(R.id.myvouchers_source_group);
            emptyView=findViewById(R.id.comm_nodata_root);
            emptyTipView=(TextView)findViewById(R.id.comm_nodata_tip);
            errorLayout=(CommLoadErrLayout)findViewById(R.id.loaderr_lay);

        }


        private void bindListenersAndLoad() {
            sourceGroup.setOnCheckedChangeListener(sourceChangeListener);
            loadVouchers(false,false);


        }


        private RadioGroup.OnCheckedChangeListener sourceChangeListener=new VoucherSourceCheckListener(this);

        /**
         * Builds a new adapter on every call, so an earlier adapter and its items are dropped; it
         * receives sourceType so it matches the request type.
         */
        private void setupListView(){
            adapter=new VoucherAdapter(getContext());
            adapter.setUserType(sourceType);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(itemClickListener);
            listView.a(refreshListener);
        }




        private AdapterView.OnItemClickListener itemClickListener=new VoucherItemClickListener(this);

        void openVoucherDetail(Voucher mVoucher){
            Intent intent=new Intent(getContext(), VoucherDetailActivity.class);
            intent.putExtra("key_voucherId", String.valueOf(mVoucher.getVoucherId()));
            MyVouchersActivity.this.startActivity(intent);

        }


        /**
         * Does nothing while a request is in flight. Pages are zero-based strings: with more=true
         * and the adapter holding page "2", page "3" is requested, so the adapter and its vouchers
         * must exist. The progress dialog appears only for a fresh load that is not lazy.
         */
        final void loadVouchers(boolean more,boolean lazyLoad){
            if(!loading){

                loading=true;
                loadMore=more;
                String page="0";
                if(more){
                    page=String.valueOf(Integer.valueOf(adapter.getVouchers().getPage())+1);
                }else if(!lazyLoad){

                    loadCallback.showProgressDialog(MyVouchersActivity.this);

                }
                // requestTime is captured at send time and later shown, formatted, in
                // onLoadFinished.
                requestTime = System.currentTimeMillis();
                final String pageSize="20";

                ApiClient.SINGLETON.getMyVouchers(UserSessionManager.getUserInfoId(),sourceType, page, pageSize, loadCallback);

            }
        }


        private BaseHttpHandler loadCallback=new VoucherListResponseHandler(this);


        /**
         * page is zero-based and totalPages is a count: page "1" of 3 gives 2<3, true; page "2"
         * gives 3<3, false.
         */
        boolean hasMore(EntityList<Voucher> data){
            return Integer.valueOf(data.getPage())+1<Integer.valueOf(data.getTotalPages());

        }

        /**
         * Registers a new retry listener each time the error state is shown, replacing the earlier
         * one.
         */
        final void showLoadError(){

            showingError=true;

            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);

            errorLayout.setLoadErrorListener(new VoucherRetryListener(this));

        }




        final boolean isFirstPage(EntityList<Voucher> result){
            return Integer.valueOf(result.getPage())==0;
        }

        /**
         * Passes requestTime to the list as HH:mm:ss, e.g. "14:05:09", then refreshes the footer
         * from the same result.
         */
        final void onLoadFinished(EntityList<Voucher> result){

            listView.b();
            listView.a();
            listView.a(DateUtils2.formatDateTimeWithPattern(requestTime, "HH:mm:ss"));

            updateFooter(result);

        }

        /**
         * Skipped while no adapter exists yet. With 20 items shown out of 45, tip is "(20/45)"; it
         * is passed to b while pages remain, otherwise "加载完毕(20/45)" goes to c.
         */
        final void updateFooter(EntityList<Voucher> shops){
            if(shops!=null&&adapter!=null){
                String tip="("+adapter.getCount()+"/"+shops.getTotalCount()+")";
                if(hasMore(shops)){
                    listView.b(tip);
                }
                else{
                    listView.c("加载完毕"+tip);
                }
            }
        }

        private XListView.IXListViewListener refreshListener=new VoucherListListener(this);

        void setRefreshing(boolean refreshing){
            if(refreshing){
                listView.a(true, true);

            }else{
                listView.a(false, true);
            }
        }



        /**
         * Treats a null result, null items and an empty item list the same way.
         */
        final boolean isListEmpty(EntityList<Voucher> result){
            return result==null||result.getItems()==null
                    ||result.getItems().size()<=0;
        }

        /**
         * An empty result shows the empty view and sets the adapter's data to null but keeps the
         * adapter. A non-empty result always builds a new adapter before setting the data.
         */
        final void showVouchers(EntityList<Voucher> result){
            if(isListEmpty(result)){
                listView.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyTipView.setText("还没有可用的代金券");
                if(adapter!=null){
                    adapter.setVouchers((EntityList<Voucher>)null);
                }



            }else{

                setupListView();
                listView.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                adapter.setVouchers(result);

            }





        }
        /**
         * The parameter hides the cachedList field. The old items are extended in place and then
         * placed into the newest page's EntityList, so page and total metadata come from the
         * latest response: 20 old items plus 20 new items give 40 items labelled with the new page
         * number.
         */
        final void appendVouchers(EntityList<Voucher> cachedList){
            final List<Voucher> oldList=adapter.getVouchers().getItems();
            List<Voucher> newList=cachedList.getItems();
            oldList.addAll(newList);
            cachedList.setItems(oldList);
            adapter.setVouchers(cachedList);
        }

    }
}
