package com.quameren.emaintain.ui.favorite;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.quameren.emaintain.app.core.UrlUtils;
import com.quameren.emaintain.data.SettingsPrefs;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.Bussiness;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.startup.ShareHelper;
import com.quameren.emaintain.ui.BussinessDetailActivity;
import com.quameren.emaintain.ui.BussinessListActivity;
import com.quameren.emaintain.ui.CarCardPayActivity;
import com.quameren.emaintain.ui.CarCardSupportShopListActivity;
import com.quameren.emaintain.ui.DrivingLicenseUploadActivity;
import com.quameren.emaintain.ui.ExclusiveMaintenanceActivity;
import com.quameren.emaintain.ui.GasCardRechargeActivity;
import com.quameren.emaintain.ui.GasCardRechargeRecordActivity;
import com.quameren.emaintain.ui.HomeMaintainActivity;
import com.quameren.emaintain.ui.IWantActivity;
import com.quameren.emaintain.ui.InsteadofdrivingActivity;
import com.quameren.emaintain.ui.LoginActivity;
import com.quameren.emaintain.ui.MaintainClockActivity;
import com.quameren.emaintain.ui.MyAccountActivity;
import com.quameren.emaintain.ui.MyCardListActivity;
import com.quameren.emaintain.ui.MyCollectionActivity;
import com.quameren.emaintain.ui.MyVouchersActivity;
import com.quameren.emaintain.ui.NewsActivity;
import com.quameren.emaintain.ui.NewsCommentsActivity;
import com.quameren.emaintain.ui.NewsDetailActivity;
import com.quameren.emaintain.ui.OrderAffirmActivity;
import com.quameren.emaintain.ui.OrderAffirmNoUIActivity;
import com.quameren.emaintain.ui.OrderListActivity;
import com.quameren.emaintain.ui.PointActivity;
import com.quameren.emaintain.ui.RescueActivity;
import com.quameren.emaintain.ui.SelectCarModelActivity;
import com.quameren.emaintain.ui.ServicePkgActivity;
import com.quameren.emaintain.ui.ServiceStandardActivity;
import com.quameren.emaintain.ui.ServiceStandardBussinessListActivity;
import com.quameren.emaintain.ui.ShopNearbyActivity;
import com.quameren.emaintain.ui.WebViewActivity;
import com.quameren.emaintain.ui.WebViewDownInActivity;
import com.quameren.emaintain.ui.dialog.DialogUtils;
import com.quameren.emaintain.utils.LogUtil;
import com.quameren.emaintain.utils.RegexUtils;
import com.zxing.activity.CaptureActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class  WebViewUrlClient extends WebViewClient {

    /**
     * Each value is an Object[]. Index 0 is the Activity class. The optional index 1 is a String[]
     * of query-parameter names copied into the intent. routeNativeActivity depends on exactly this
     * shape.
     */
    static final SparseArray<Object[]> ROUTES = new SparseArray<Object[]>();

    /**
     * Route ids are the numbers a page sends as androidName. The same number is the request code
     * passed to startActivityForResult.
     */
    public static final int WEB_VIEW = 1;

    public static final int BUSSINESS_DETAIL = 2;

    public static final int BUSSINESS_DETAIL_SURID = 3;

    public static final int BUSSINESS_DETAIL_PKG = 4;

    public static final int BUSSINESS_LIST = 5;

    public static final int BUSSINESS_LIST_SUB = 6;

    /**
     * Also the request code when a "w2l?login" link opens LoginActivity directly.
     */
    public static final int LOGIN = 8;

    /**
     * Has no ROUTES entry. routeNativeActivity handles this id before the table lookup by starting
     * the traffic query for the main car.
     */
    public static final int SPECIAL_NO_ACTIVITY = 9;

    public static final int SHOP_NEARBY = 10;

    public static final int I_WANT = 11;

    public static final int RESCUE = 12;

    public static final int NEWS = 13;

    public static final int MAINTAIN_CLOCK = 14;

    public static final int CAPTURE = 15;

    public static final int MY_COLLECTION = 16;

    public static final int MY_VOUCHERS = 17;

    public static final int POINT = 18;

    public static final int ORDER_LIST = 19;

    public static final int HOME_MAINTAIN = 20;

    public static final int EXCLUSIVE_MAINTENANCE = 21;

    public static final int NEWS_COMMENTS = 22;

    public static final int INSTEAD_OF_DRIVING = 23;

    public static final int SERVICE_PKG = 24;

    public static final int MY_CARD_LIST = 25;

    public static final int CAR_CARD_SHOP_LIST = 26;

    public static final int CAR_CARD_PAY = 27;

    public static final int WEB_VIEW_DOWN_IN = 28;

    public static final int ORDER_AFFIRM_NO_UI = 29;

    public static final int ORDER_AFFIRM = 31;

    public static final int NEWS_DETAIL = 32;

    public static final int DRIVING_LICENSE_UPLOAD = 33;

    public static final int GAS_CARD_RECHARGE = 34;

    public static final int SERVICE_STANDARD = 35;

    public static final int GAS_CARD_RECHARGE_RECORD = 36;

    public static final int MY_ACCOUNT = 37;

    public static final int SERVICE_STANDARD_BUSSINESS_LIST = 38;

    /**
     * Optional. When null, page-load progress simply is not shown in a dialog.
     */
    private ProgressDialog progressDialog;

    private ProgressBar progressBar;

    private String pageTitle;

    /**
     * Overwritten with the view's context on every intercepted URL, so it is null until the first
     * link is handled.
     */
    private Context context;

    /**
     * Captured with the context on each intercepted URL.
     */
    private WebView webView;

    // 保养服务--服务及子服务
    private static final String URL_SERVICE_SUB_PATTERN = "^http://w2l/{0,1}\\?service=\\d&sub(s|S)ervice=\\d{1,}$";

    // 保养服务--子服务选择项
    private static final String URL_SELECTION_PATTERN = "^http://w2l/{0,1}\\?service=\\d&sub(s|S)ervice=\\d{1,}&selectionServiceId=\\d{1,}&name=.*$";

    // 商户详情
    private static final String URL_SHOP_PATTERN = "^http://w2l/{0,1}\\?shopid=\\d{1,}$";

    // 商户详情--添加了surid参数
    private static final String URL_SHOP_SURID_PATTERN = "^http://w2l/{0,1}\\?shopid=\\d{1,}&surid=\\d{1,}";

    // 商户详情--添加了busiDinnerRelId参数
    private static final String URL_SHOP_DINNER_PATTERN = "^http://w2l/{0,1}\\?shopid=\\d{1,}&busiDinnerRelId=\\d{1,}";

    // 登录模块
    private static final String URL_LOGIN_PATTERN = "^http://w2l/{0,1}\\?login$";

    // 保养服务---根据服务类型进入二级界面
    private static final String URL_SERVICE_PATTERN = "^http://w2l/{0,1}\\?service=\\d$";

    // 关闭界面
    private static final String URL_CLOSE_PATTERN = "^http://w2l/{0,1}\\?closeActivity$";

    static {
        ROUTES.put(WEB_VIEW,
                new Object[] {
                        WebViewActivity.class, new String[] {
                            "url"
                        }
                });
        // The three detail routes have no field list. routeNativeActivity builds a Bussiness extra
        // for them from shopid, surid or busiDinnerRelId instead.
        ROUTES.put(BUSSINESS_DETAIL,
                new Object[] {
                    BussinessDetailActivity.class
                });
        ROUTES.put(BUSSINESS_DETAIL_SURID,
                new Object[] {
                    BussinessDetailActivity.class
                });
        ROUTES.put(BUSSINESS_DETAIL_PKG,
                new Object[] {
                    BussinessDetailActivity.class
                });
        ROUTES.put(BUSSINESS_LIST,
                new Object[] {
                        BussinessListActivity.class, new String[] {
                                "service", "subService"
                        }
                });
        // With service "5", this route may be sent to car-model selection instead (see
        // routeNativeActivity).
        ROUTES.put(BUSSINESS_LIST_SUB,
                new Object[] {
                        BussinessListActivity.class, new String[] {
                                "service", "subService", "subChildService","selectionServiceId", "name"
                        }
                });
        ROUTES.put(LOGIN,
                new Object[] {
                        LoginActivity.class
                });
        ROUTES.put(SHOP_NEARBY,
                new Object[] {
                        ShopNearbyActivity.class
                });
        ROUTES.put(I_WANT,
                new Object[] {
                    IWantActivity.class
                });

        ROUTES.put(RESCUE,new Object[] { RescueActivity.class });

        ROUTES.put(NEWS,new Object[] { NewsActivity.class });

        ROUTES.put(MAINTAIN_CLOCK,new Object[] { MaintainClockActivity.class });
        // isScanBarcode reaches CaptureActivity as a string extra, like every copied field except
        // itemCount.
        ROUTES.put(CAPTURE,
                new Object[] {
                        CaptureActivity.class, new String[] {
                            "isScanBarcode"
                        }
                });


        ROUTES.put(MY_COLLECTION,
                new Object[] {
                        MyCollectionActivity.class
                });
        ROUTES.put(MY_VOUCHERS,
                new Object[] {
                        MyVouchersActivity.class
                });

        ROUTES.put(POINT,
                new Object[] {
                        PointActivity.class
                });
        ROUTES.put(ORDER_LIST,
                new Object[] {
                        OrderListActivity.class, new String[] {
                            "orderListType"
                        }
                });
        ROUTES.put(HOME_MAINTAIN,
                new Object[] {
                        HomeMaintainActivity.class
                });
        ROUTES.put(EXCLUSIVE_MAINTENANCE,
                new Object[] {
                        ExclusiveMaintenanceActivity.class
                });
        ROUTES.put(NEWS_COMMENTS,
                new Object[] {
                        NewsCommentsActivity.class, new String[] {
                            "informationId"
                        }
                });

        ROUTES.put(INSTEAD_OF_DRIVING,new Object[] { InsteadofdrivingActivity.class });

        ROUTES.put(SERVICE_PKG,
                new Object[] {
                    ServicePkgActivity.class
                });
        ROUTES.put(MY_CARD_LIST,
                new Object[] {
                        MyCardListActivity.class
                });
        ROUTES.put(CAR_CARD_SHOP_LIST, new Object[] {
                CarCardSupportShopListActivity.class, new String[] {
                    "cardTopicNumber", "serviceId", "serviceName",
                }
        });

        ROUTES.put(CAR_CARD_PAY, new Object[] {
                CarCardPayActivity.class, new String[] {
                    "shopId", "cardTopicNumber", "activateCode",
                }
        });

        ROUTES.put(WEB_VIEW_DOWN_IN, new Object[] {
                WebViewDownInActivity.class, new String[] {
                    "url"
                }
        });

        // The two order-confirmation routes share one field list. itemCount is the only field
        // turned into an int before it is put in the intent.
        ROUTES.put(ORDER_AFFIRM_NO_UI,
                new Object[] {
                        OrderAffirmNoUIActivity.class, new String[] {
                                "orderId", "itemType", "sourceId", "payChannel", "fromChannel", "itemCount"
                        }
                });

        ROUTES.put(ORDER_AFFIRM,
                new Object[] {
                        OrderAffirmActivity.class, new String[] {
                                "orderId", "itemType", "sourceId", "payChannel", "fromChannel", "itemCount"
                        }
                });
        ROUTES.put(NEWS_DETAIL,
                new Object[] {
                        NewsDetailActivity.class, new String[] {
                                "url", "hasCollect"
                        }
                });

        ROUTES.put(DRIVING_LICENSE_UPLOAD,new Object[] { DrivingLicenseUploadActivity.class });

        ROUTES.put(GAS_CARD_RECHARGE,new Object[] { GasCardRechargeActivity.class });
        ROUTES.put(GAS_CARD_RECHARGE_RECORD,new Object[] { GasCardRechargeRecordActivity.class });

        ROUTES.put(SERVICE_STANDARD, new Object[] {
                ServiceStandardActivity.class, new String[] {
                "service", "serviceName",
        }
        });

        ROUTES.put(MY_ACCOUNT,new Object[] { MyAccountActivity.class });

        ROUTES.put(SERVICE_STANDARD_BUSSINESS_LIST, new Object[] {
                ServiceStandardBussinessListActivity.class, new String[] {
                "servicetype", "service", "optionIds", "serviceName",
        }
        });
    }

    public void setProgressBar(ProgressBar progressBar){
        this.progressBar = progressBar;
    }

    public void setProgressDialog(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // 加载完毕后，传递参数
    	JsParamsHelper.passParams(view);
        // Mirrors onPageStarted: the bar is hidden and the dialog cancelled when either was
        // supplied.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError err) {
        // Every SSL error cancels the load, so a page with a certificate problem is never shown.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
    	LogUtil.printToStdout("EWebViewClient", "★★★★★---==>Url:" + url);
    	LogUtil.error("tp", "EWebViewClient★★★★★---==>Url:" + url);
        // Later branches cast this context to Activity for login, sharing and routing. The WebView
        // must therefore sit in an Activity.
        context = view.getContext();
        webView = view;
        // A null or empty URL gets the default handling.
        if (TextUtils.isEmpty(url)) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        // http://w2nw...?之后的地址在新的WebView界面中打开
        if (url.startsWith("http://w2nw") && url.contains("?")) {
            int startIndex = url.indexOf("?");
            int endIndex = url.length();
            String realUrl = url.substring(startIndex + 1, endIndex);
            Intent intent = new Intent(context,  WebViewActivity.class);
            intent.putExtra("url", realUrl);
            context.startActivity(intent);
            return true;
        } else if (!url.startsWith("http://w2l") && !url.startsWith("tel:")) {
            String newUrl = UrlUtils.formatUrl(url);
            return super.shouldOverrideUrlLoading(view, newUrl);
        } else if (RegexUtils.matches(url, URL_LOGIN_PATTERN)) {
            // 登录功能
            Intent intent = new Intent(context, LoginActivity.class);
            Activity activity = (Activity) context;
            // LOGIN doubles as the request code for the result.
            activity.startActivityForResult(intent, LOGIN);
            return true;
        } else if (RegexUtils.matches(url, URL_SERVICE_PATTERN)) {
            // 根据service获取业务列表
            Intent intent = new Intent(context, BussinessListActivity.class);
            String[] split = url.split("=");
            intent.putExtra("service", split[1]);
            context.startActivity(intent);
            return true;
        } else if (RegexUtils.matches(url, URL_SERVICE_SUB_PATTERN)) {
            // 根据service、subService获取业务列表
            String[] split = url.split("&");
            Intent intent = new Intent(context, BussinessListActivity.class);
            intent.putExtra("service", split[0].split("=")[1]);
            intent.putExtra("subService", split[1].split("=")[1]);
            context.startActivity(intent);
            return true;
        } else if (RegexUtils.matches(url, URL_SELECTION_PATTERN)) {
            // 根据service、subService、selectionServiceId、name 获取业务列表
            String[] split = url.split("&");
            Intent intent = new Intent(context, BussinessListActivity.class);
            intent.putExtra("service", split[0].split("=")[1]);
            intent.putExtra("subService", split[1].split("=")[1]);
            intent.putExtra("selectionServiceId", split[2].split("=")[1]);
            // name is the fourth &-segment, cut at any further '='. It is URL-decoded as UTF-8,
            // and the raw text is kept if that charset were unsupported.
            String name = split[3].split("=")[1];
            try {
                name = URLDecoder.decode(name, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            intent.putExtra("name", name);
            context.startActivity(intent);
            return true;
        } else if (RegexUtils.matches(url, URL_SHOP_PATTERN)) {
            // 根据shopId进入商户详情界面

            String[] args = url.split("=");
            Bussiness detailBussiness = new Bussiness();
            detailBussiness.setId(args[1]);

            Intent intent = new Intent(context, BussinessDetailActivity.class);
            intent.putExtra("DETAIL_BUSSINES", detailBussiness);
            context.startActivity(intent);
            return true;
        } else if (RegexUtils.matches(url, URL_SHOP_SURID_PATTERN)) {
            // 根据shopId进入商户详情界面--添加了surid参数
            String[] args = url.split("&");
            Bussiness detailBussiness = new Bussiness();
            detailBussiness.setId(args[0].split("=")[1]);
            // The surid value is stored as the business-service relation id.
            detailBussiness.setBusiServiceRelId(args[1].split("=")[1]);

            Intent intent = new Intent(context, BussinessDetailActivity.class);
            intent.putExtra("DETAIL_BUSSINES", detailBussiness);
            context.startActivity(intent);
            return true;
        } else if (RegexUtils.matches(url, URL_SHOP_DINNER_PATTERN)) {
            // 根据shopId进入商户详情界面--添加了busiDinnerRelId参数
            String[] args = url.split("&");
            Bussiness detailBussiness = new Bussiness();
            detailBussiness.setId(args[0].split("=")[1]);
            // The busiDinnerRelId value is stored as the package service id.
            detailBussiness.setPkgServiceId(args[1].split("=")[1]);

            Intent intent = new Intent(context, BussinessDetailActivity.class);
            intent.putExtra("DETAIL_BUSSINES", detailBussiness);
            context.startActivity(intent);
            return true;
        } else if (url.startsWith("http://w2l/?presentType=")) {
            // Values are decoded only after splitting, so an encoded '&' or '=' inside a value
            // does not break the parsing.
            Map<String, String> allArgs = parseQuery(url);
            for (Map.Entry<String, String> entry : allArgs.entrySet()) {
                entry.setValue(decodeUrl(entry.getValue()));
            }

            // A login prompt is shown, carrying the route id, only when needLogin is "1" and no
            // user is logged in. A non-numeric androidName makes this branch do nothing. Either
            // way the URL is consumed.
            if (isLoginRequired(allArgs)) {
                String androidName = allArgs.get("androidName");
                try {
                    int route = Integer.valueOf(androidName);
                    UserSessionManager.showLoginDialogForResult(view.getContext(), route);
                } catch (NumberFormatException e) {
                    return true;
                }
            } else {
                routeNativeActivity(view, allArgs);
            }
            return true;
        } else if (url.startsWith("http://w2l/?shareType=")) {

            // Unlike presentType, the whole URL is decoded before it is split. Missing share keys
            // arrive at ShareHelper as null.
            String newUrl = decodeUrl(url);
            Map<String, String> allArgs = parseQuery(newUrl);
            String shareTitle = allArgs.get("shareTitle");
            String shareContent = allArgs.get("shareContent");
            String shareUrl = allArgs.get("shareUrl");
            String shareImageUrl = allArgs.get("shareImageUrl");
            ShareHelper.shareText(shareTitle, shareContent, shareUrl, shareImageUrl);
            Activity activity = (Activity) view.getContext();

            ShareHelper.share(activity);
            return true;
        } else if (RegexUtils.matches(url, URL_CLOSE_PATTERN)) {
            // closeActivity does nothing here. A subclass overrides it to close the hosting
            // screen.
            closeActivity();
            return true;
        } else if (url.startsWith("tel:")) {
            // 拨打电话
            int paramStartIndex = url.indexOf("?");
        	String content = null;
        	String phoneNumber = null;
            if(paramStartIndex == -1){
            	phoneNumber = url.substring(url.indexOf(":")+1, url.length());
            } else{
            	String newUrl = url.substring(0, paramStartIndex);
            	phoneNumber = url.substring(newUrl.indexOf(":")+1, paramStartIndex);
            	content = url.substring(paramStartIndex+1, url.length());
            }
            showCallDialog(view, context, phoneNumber, content);
            return true;
        } else {
            // A w2l URL that matches none of the forms above gets the default handling.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    private boolean isLoginRequired(Map<String, String> allArgs) {
        String requireLogin = allArgs.get("needLogin");
        // needLogin must be exactly "1". A missing key never requires login.
        return "1".equals(requireLogin) && !UserSessionManager.isLoggedIn();
    }

    private void showCallDialog(WebView view, Context context, final String phoneNumber, String content) {
        // The dialog shows the number centred with cancel and call buttons. DialPhoneListener
        // dials only when call is pressed.
        DialogUtils.showDialog(context).setMessage(phoneNumber).setTitleVisible(false)
                .setMessageGravity(Gravity.CENTER_HORIZONTAL).setCancelButton("取消").setOkButton("呼叫")
                .setCallback(new DialPhoneListener(this,phoneNumber,context));
    }

    private String decodeUrl(String url) {
        try {
            // URLDecoder also turns '+' into a space, so "a+b" becomes "a b". If the charset were
            // unsupported, the input is returned unchanged.
            url = URLDecoder.decode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            LogUtil.error("EWebViewClient", e);
        }
        return url;
    }

    private void routeNativeActivity(WebView view, Map<String, String> allArgs) {
        String androidName = allArgs.get("androidName");

        int route = 0;
        try {
            // Integer.valueOf throws NumberFormatException for both a missing (null) and a
            // non-numeric androidName, so either case quietly opens nothing.
            route = Integer.valueOf(androidName);
        } catch (NumberFormatException e) {
            return;
        }

        Activity activity = (Activity) view.getContext();

        // 第一种：交通违章查询
        if (route == SPECIAL_NO_ACTIVITY) {
            // queryTraffic reads the car's plate, so a main car must exist in the session.
            CarDetail currentCar = UserSessionManager.getMainCarDetail();
            TrafficQueryLauncher.queryTraffic(activity, currentCar);
            return;
        }

        // 第二种：ROUTE路由跳转的其他所有界面
        Object[] objs = ROUTES.get(route);
        // Route ids without an entry, such as 7 or 30, are ignored silently.
        if (null != objs) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> clazz = (Class<? extends Activity>) objs[0];
            Intent intent = new Intent(activity, clazz);
            if (route == BUSSINESS_DETAIL) {
                Bussiness detailBussiness = new Bussiness();
                detailBussiness.setId(allArgs.get("shopid"));
                intent.putExtra("DETAIL_BUSSINES", detailBussiness);
            } else if (route == BUSSINESS_DETAIL_SURID) {
                Bussiness detailBussiness = new Bussiness();
                detailBussiness.setId(allArgs.get("shopid"));
                detailBussiness.setBusiServiceRelId(allArgs.get("surid"));
                intent.putExtra("DETAIL_BUSSINES", detailBussiness);
            } else if (route == BUSSINESS_DETAIL_PKG) {
                Bussiness detailBussiness = new Bussiness();
                detailBussiness.setId(allArgs.get("shopid"));
                detailBussiness.setPkgServiceId(allArgs.get("busiDinnerRelId"));
                intent.putExtra("DETAIL_BUSSINES", detailBussiness);
            } else if(route==BUSSINESS_LIST_SUB&&String.valueOf(5).equals(allArgs.get("service"))&&(SettingsPrefs.isFirstTimeInMaintainEx()||TextUtils.isEmpty(UserSessionManager.getStyleId()))){
                Intent intentSubService =new Intent(activity,SelectCarModelActivity.class);
                String subService = allArgs.get("subService");
                String subChildService=allArgs.get("subChildService");
                if(!TextUtils.isEmpty(subService)){
                    intentSubService.putExtra("subService",subService);
                }
                if(!TextUtils.isEmpty(subChildService)){
                    intentSubService.putExtra("subChildService", subChildService);
                }
                activity.startActivity(intentSubService);
                return;
            }else {
                // Each listed name is looked up in the query. A parameter missing from the URL
                // still becomes an extra, with a null value.
                if (objs.length > 1) {
                    String[] fields = (String[]) objs[1];
                    for (String field : fields) {
                        String value = allArgs.get(field);
                        // the order screens read the count as a number (getIntExtra, 1 when absent)
                        if ("itemCount".equals(field) && value != null && value.matches("\\d{1,9}")) {
                            intent.putExtra(field, Integer.parseInt(value));
                        } else {
                            intent.putExtra(field, value);
                        }
                    }
                }
            }
            // Every table-routed screen starts for a result, with its route id as the request
            // code.
            activity.startActivityForResult(intent, route);
        }
     }

    private Map<String, String> parseQuery(String url) {
        LogUtil.debug("EWebViewClient", "超链接----=====>：" + url);
        // With no '?', indexOf returns -1, so the start becomes 0 and the whole URL is parsed.
        int startIndex = url.indexOf("?") + 1;
        String simStr = url.substring(startIndex);
        String[] args = simStr.split("&");
        int length = args.length;
        Map<String, String> allArgs = new HashMap<String, String>(length);
        for (int i = 0; i < length; i++) {
            String arg = args[i];
            if (!TextUtils.isEmpty(arg)) {
                int index = arg.indexOf("=");
                if (index > 0) {
                    allArgs.put(arg.substring(0, index), arg.substring(index + 1));
                }
            }
        }
        return allArgs;
    }

    // 默认空实现
    public void closeActivity() {
        return;
    }
}
