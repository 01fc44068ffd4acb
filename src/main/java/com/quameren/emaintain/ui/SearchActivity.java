/*
 * Search screen with four result types (all, services, shops, news), a keyword box and a panel of
 * clickable hot words. Hot words start as built-in defaults for each type, keyed by the type
 * number as a string. parseHotWords replaces them type by type with the list fetched from
 * ApiClient. A search adds a result fragment for selectedType onto a back stack in
 * search_result_container, and selectType pops every such fragment and shows the hot-word panel
 * for the chosen type. The activity implements SearchCallback through getKeyword, hideHotLayer,
 * selectType and setSelectedTab.
 */
package com.quameren.emaintain.ui;

import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.HotWords;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.ui.callback.SearchCallback;
import com.quameren.emaintain.ui.dialog.ToastUtil;
import com.quameren.emaintain.ui.fragment.SearchAllFragment;
import com.quameren.emaintain.ui.fragment.SearchBaseFragment;
import com.quameren.emaintain.ui.fragment.SearchNewsFragment;
import com.quameren.emaintain.ui.fragment.SearchServicesFragment;
import com.quameren.emaintain.ui.fragment.SearchShopsFragment;
import com.quameren.emaintain.utils.DeviceUtils;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Title Bar搜索的入口界面
 */
public class SearchActivity extends BaseActivityManager implements SearchCallback {
	
	/*****************Fragment显示类型**********************/
	/** 综合 **/
	public static final int TAB_ALL = 0;
	/** 服务 **/
	public static final int TAB_SERVICES = 1;
	/** 商家 **/
	public static final int TAB_SHOPS = 2;
	/** 资讯 **/
	public static final int TAB_NEWS = 3;
	
	/** 热词TextView点击Padding的宽度 */
	public static final int HOT_WORD_PADDING = 5;
	/** 热词的外Margin */
	public static final int HOT_WORD_MARGIN = 5;
	/** 热词的间距 */
	public static final int HOT_WORD_SPACING = 8;
	/** 热词的最小宽度（dp） */
	public static final int HOT_WORD_MIN_WIDTH = 80;
	/** 热词字体颜色 */
	private static final int[] HOT_WORD_COLORS = new int[] {
		R.color.col5BB4D9, R.color.colFF8463, R.color.col34cc89
	};
	private RadioButton allRadio;
	private RadioButton serviceRadio;
	private RadioButton shopRadio;
	private RadioButton newsRadio;
	EditText searchInput;
	private ImageView clearButton;
	private Button searchButton;
	View hotLayer;
	private LinearLayout hotWordsLayout;
	private View noDataView;
	
	/**
	 * Keys are type numbers as strings, "0" to "3", matching TAB_ALL to TAB_NEWS; the values are
	 * the words shown for that type.
	 */
	Map<String, String[]> hotWordsByType = new HashMap<String, String[]>();
	private SearchBaseFragment currentFragment;
	/**
	 * The type whose hot words parseHotWords shows and whose fragment showResultFragment creates.
	 */
	int selectedType = TAB_ALL;
	
	private View.OnClickListener clickListener = new SearchTitleBarClickListener(this);
	private CompoundButton.OnCheckedChangeListener checkedChangeListener = new SearchTypeCheckedListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		// The defaults are in place before loadHotWords, so a type still has words if the request
		// fails or returns nothing for it; findViews must come before bindListeners, which uses
		// the views it finds.
		initHotWords();
		findViews();
		bindListeners();
		loadHotWords();
	}
	
	private void initHotWords() {
		hotWordsByType.put("0", new String[]{"洗车", "玻璃贴膜", "更换轮胎", "油路清洗"});
		hotWordsByType.put("1", new String[]{"洗车", "玻璃贴膜", "更换轮胎", "油路清洗"});
		hotWordsByType.put("2", new String[]{"洗车", "玻璃贴膜", "更换轮胎", "油路清洗"});
		hotWordsByType.put("3", new String[]{"洗车", "玻璃贴膜", "更换轮胎", "油路清洗"});
	}
	
	private void findViews() {
		searchInput = (EditText) findViewById(R.id.search_titlebar_et);
		clearButton = (ImageView) findViewById(R.id.search_titlebar_delete);
		searchButton = (Button) findViewById(R.id.search_titlebar_searchbtn);
		hotLayer = findViewById(R.id.search_hot_layer);
		noDataView = findViewById(R.id.search_no_data);
		hotWordsLayout = (LinearLayout) findViewById(R.id.search_hot_words_lay);
		allRadio = (RadioButton) findViewById(R.id.search_all);
		serviceRadio = (RadioButton) findViewById(R.id.search_service);
		shopRadio = (RadioButton) findViewById(R.id.search_shop);
		newsRadio = (RadioButton) findViewById(R.id.search_news);
	}
	
	private void bindListeners() {
		allRadio.setOnCheckedChangeListener(checkedChangeListener);
		serviceRadio.setOnCheckedChangeListener(checkedChangeListener);
		shopRadio.setOnCheckedChangeListener(checkedChangeListener);
		newsRadio.setOnCheckedChangeListener(checkedChangeListener);
		searchButton.setOnClickListener(clickListener);
		clearButton.setOnClickListener(clickListener);
		searchInput.setOnEditorActionListener(new SearchEditorActionListener2(this));
	}
	
	final void onSearchClicked() {
		// getKeyword trims, so input made only of spaces counts as empty and only shows a toast.
		if (TextUtils.isEmpty(getKeyword())) {
			ToastUtil.showToastDefault("请输入关键字后再搜索");
		} else {
			showResultFragment();
		}
	}
	
	/*****************************
	 * 获取热词数据 
	 *****************************/
	private void loadHotWords() {
		ApiClient.SINGLETON.requestHotWords(new SearchHotWordsResponseHandler(this, this));
	}
	
	/**
	 * 解析并显示热词
	 */
	void parseHotWords(String jsonData) {
		Type type = new HotWordsListTypeToken(this).getType();
		Gson gson = new Gson();
		// Each HotWords entry replaces the words for its item_type key, and a later entry with the
		// same type overwrites an earlier one. Types the server omits keep their defaults, and a
		// null or empty list keeps every default. The current type's words are redrawn either way.
		List<HotWords> hotList = gson.fromJson(jsonData, type);
		if(hotList != null && hotList.size() > 0) {
			int size = hotList.size();
			for (int i = 0; i < size; i++) {
				HotWords word = hotList.get(i);
				hotWordsByType.put(word.getItem_type(), word.getItems());
			}
		}
		showHotWords(hotWordsByType.get(String.valueOf(selectedType)));
	}
	
	private TextView createHotWordView(String text, int color) {
		View view = View.inflate(this, R.layout.gv_item_search_hot_words, null);
		TextView tv = (TextView)view.findViewById(R.id.hot_word);
		tv.setText(text);
		tv.setTextColor(getResources().getColor(color));
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(DeviceUtils.dpToPx(this, HOT_WORD_MARGIN), 0, 0, 0);
		// 设置热词最小宽度
		int minWidth = DeviceUtils.dpToPx(this, HOT_WORD_MIN_WIDTH);
		float itemWidth = tv.getPaint().measureText(text) + 32;
		if(itemWidth < minWidth) {
			lp.width = minWidth;
		}
		tv.setLayoutParams(lp);
		tv.setTag(text);
		tv.setOnClickListener(new HotWordClickListener(this));
		return tv;
	}
	
	/**
	 * 显示热词
	 * @param words
	 */
	void showHotWords(String[] words) {
		// Old rows are removed first, so a null array leaves the panel empty.
		hotWordsLayout.removeAllViews();
		if(words != null) {
			LinearLayout.LayoutParams rp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
			// 计算每行显示热词的总宽度
	        int lineWidth = DeviceUtils.getScreenWidth(this) - DeviceUtils.dpToPx(this, 20);
	        int size = words.length;
	        LinearLayout layout = null;// 每行的容器
	        float rest = 0;// 该行已占用的宽度
	        for(int i = 0; i < size; i++) {
	        	String word = words[i];
	        	// Colours cycle through the three entries, word i taking colour i % 3.
	        	int color = HOT_WORD_COLORS[i % 3];
	        	TextView tv = createHotWordView(word, color);
	        	// A positive width means createHotWordView fixed the minimum width; WRAP_CONTENT
	        	// is negative, so otherwise the measured estimate is used.
	        	int width = tv.getLayoutParams().width;// 要添加的热词的宽度
	        	float itemWidth = tv.getPaint().measureText(word) + 32;
	        	if(width > 0) {
	        		itemWidth = width;
	        	}
	        	rest += itemWidth;
	        	// Example with lineWidth 700 and items of 160, 160, 160, 160 and 250: the first
	        	// item opens a row, the sum reaches 640, then 890 passes 700, so the fifth word
	        	// opens a second row and rest resets to 250.
	        	if (layout == null || rest > lineWidth) {
	        		//换行
	        		layout = createRowLayout(rp);
	                hotWordsLayout.addView(layout);
	                rest = itemWidth;
	            }
	        	layout.addView(tv);
	        }
		}
		
	}
	
	private LinearLayout createRowLayout(LinearLayout.LayoutParams rp) {
		LinearLayout layout;
		layout = new LinearLayout(getApplicationContext());
	    layout.setLayoutParams(rp);
	    layout.setGravity(Gravity.LEFT);
	    // rp is a single object shared by every row, and its margin is set after it is assigned,
	    // so every row, the first included, gets the 5 dp top margin.
	    rp.setMargins(0, DeviceUtils.dpToPx(this, 5), 0, 0);
	    return layout;
	}
	
	/**
	 * 显示搜索结果列表
	 */
	final void showResultFragment() {
		// An unrecognised selectedType returns without committing anything.
		switch (selectedType) {
		case TAB_ALL:
			currentFragment = new SearchAllFragment();
			break;

		case TAB_SERVICES:
			currentFragment = new SearchServicesFragment();
			break;
			
		case TAB_SHOPS:
			currentFragment = new SearchShopsFragment();
			break;
			
		case TAB_NEWS:
			currentFragment = new SearchNewsFragment();
			break;

		default:
			return;
		}
		commitFragment();
	}
	
	private void commitFragment() {
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction ft = manager.beginTransaction();                 
		// Results are added on top instead of replacing, and each add is a back-stack entry that
		// popBackStack removes. commitAllowingStateLoss avoids an exception when committing after
		// the activity's state was saved, at the cost of possibly losing this transaction on
		// restore.
		ft.add(R.id.search_result_container, currentFragment).addToBackStack(null);
		ft.commitAllowingStateLoss();
	}

	@Override
	public String getKeyword() {
		return searchInput.getText().toString().trim();
	}

	private void showHotLayer() {
		hotLayer.setVisibility(View.VISIBLE);
		noDataView.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void hideHotLayer() {
		hotLayer.setVisibility(View.GONE);
		noDataView.setVisibility(View.GONE);
	}

	@Override
	public void selectType(int index) {
		// Existing result fragments are removed before the new type's hot words and the hot layer
		// are shown.
		popBackStack();
		showHotWords(hotWordsByType.get(String.valueOf(index)));
		showHotLayer();
	}
	
	/**
	 * 弹出Fragment堆栈内的元素
	 */
	final void popBackStack() {
		if(!isFinishing()) {
			// Popping to the first entry inclusive clears every result fragment at once, however
			// many searches were stacked.
			if(getSupportFragmentManager().getBackStackEntryCount() > 0) {
				getSupportFragmentManager().popBackStackImmediate(
						getSupportFragmentManager().getBackStackEntryAt(0).getId(),
						FragmentManager.POP_BACK_STACK_INCLUSIVE);
			}
		}
	}
	
	/**
	 * 改写返回键的逻辑
	 */
	@Override
	public void onBackPressed() {
		// Back closes the screen directly instead of popping the result fragments first.
		finish();
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// On a touch down outside the focused EditText the soft keyboard is hidden; the event is
		// then dispatched normally.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View view = getCurrentFocus();
			if (isOutsideEditText(view, ev)) {
				hideKeyboard(view.getWindowToken());
			}
		}
		return super.dispatchTouchEvent(ev);
	}
	
	private boolean isOutsideEditText(View view, MotionEvent event) {
		boolean res = false;
		if (view != null && (view instanceof EditText)) {
			int[] location = new int[] { 0, 0 };
			// Bounds are taken in window coordinates and compared with the event's x and y. The
			// comparisons are strict, so a touch exactly on an edge counts as outside. No focus,
			// or focus on anything but an EditText, gives false.
			view.getLocationInWindow(location);
			int left = location[0];
			int top = location[1];
			int bottom = top + view.getHeight();
			int right = left + view.getWidth();

			if (event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < bottom) {
				res = false;
			} else {
				res = true;
			}
		}
		return res;
	}

	private void hideKeyboard(IBinder windowToken) {
		// A null token, as for a view not attached to a window, skips the call.
		if (windowToken != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(windowToken,
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	public void setSelectedTab(int tab, String keyword) {
		// Checking a radio button fires checkedChangeListener when its state changes. TAB_ALL and
		// unknown values change nothing.
		switch (tab) {
		case TAB_SERVICES:
			serviceRadio.setChecked(true);
			break;
			
		case TAB_SHOPS:
			shopRadio.setChecked(true);
			break;
			
		case TAB_NEWS:
			newsRadio.setChecked(true);
			break;

		default:
			break;
		}
	}

}
