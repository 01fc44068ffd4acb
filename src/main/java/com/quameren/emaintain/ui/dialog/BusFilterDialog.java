/*
 * Builds the body of the sort and filter panel: a grid of labeled icon buttons, plus a row of
 * distance buttons and a confirm button for the filter modes. FilterType supplies each mode's
 * labels, selector and pressed icons, and the id reported for each grid position. A caller
 * constructs the view, then calls setDialog, setCallback and bindFilter. FilterClickListener and
 * FilterItemClickListener then read and update this view's package-private fields. In sort mode a
 * grid tap reports the choice and closes the panel at once; in filter mode the choice waits for
 * the confirm button.
 */
package com.quameren.emaintain.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.ui.adapter.TitleButtonAdapter;

public class BusFilterDialog extends RelativeLayout {
	
	public static final String sortTitle = "商家列表-排序";//排序界面标题
	public static final String filterTitle = "商家列表-筛选";//筛选界面标题
	
	/**
	 * 按分类筛选项
	 */
	public enum FilterType{
		/**
		 * fromIndex maps 1 to 5 onto the first five constants in order and every other value onto
		 * SORT; each constant's data comes from the switch-based getters below.
		 */
		CLEAN_FILTER,BEAUTY_FILTER,MAINTAIN_FILTER,REPAIR_FILTER,SMALL_MAINTAIN_FILTER,SORT;
		
		//以分类Id映射服务范围排序标识Id
		public static final int[] beautyIds = {2,21,22};
		public static final int[] maintainIds = {3,31,32,33};
		public static final int[] repairIds = {4,41,42,43,44};
		public static final int[] smallMaintainIds = {5,51,52,53};
		/**
		 * Sort ids equal their positions, so getFilterId on SORT returns the index unchanged
		 * (index 3 gives 3), whatever the alternate flag says.
		 */
		public static final int[] sortIds = {0,1,2,3,4,5};
		public static final int[] cleanIds = {1,11};
		
		//备用模式下的筛选项Id
		public static final int[] cleanAltIds = {-1,1};
		public static final int[] beautyAltIds = {-1,1,3};
		public static final int[] maintainAltIds = {-1,1,4,3};
		public static final int[] repairAltIds = {-1,1,4,3,5};
		public static final int[] smallMaintainAltIds = {-1,1,4,3};

		/**
		 * For every filter mode the label, id and alternate id arrays have equal lengths (2, 3, 4,
		 * 5 and 4), so one grid position indexes all three; in alternate mode position 0 always
		 * maps to -1.
		 */
		public static final String[] cleanFilterLabels= {"全部","夜间营业"};
		public static final String[] beautyFilterLabels= {"全部","夜间营业","连锁店"};
		public static final String[] maintainFilterLabels={"全部","夜间营业","4S店","连锁店"};
		public static final String[] repairFilterLabels= {"全部","夜间营业","4S店","连锁店","专修店"};
		public static final String[] smallMaintainFilterLabels={"全部","夜间营业","4S店","连锁店"};
		public static final String[] sortLabels= {"默认","距离最近","评分最高","优惠最大","价格最低","成交"};
		
		//筛选界面选择器图标
		public static final int[] beautyIcons={R.drawable.selector_busslist_filter_all_btn,R.drawable.selector_busslist_filter_night_btn,R.drawable.selector_busslist_filter_chainstore_btn};
		public static final int[] maintainIcons={R.drawable.selector_busslist_filter_all_btn,R.drawable.selector_busslist_filter_night_btn,R.drawable.selector_busslist_filter_4s_btn,R.drawable.selector_busslist_filter_chainstore_btn};
		public static final int[] repairIcons={R.drawable.selector_busslist_filter_all_btn,R.drawable.selector_busslist_filter_night_btn,R.drawable.selector_busslist_filter_4s_btn,R.drawable.selector_busslist_filter_chainstore_btn,R.drawable.selector_busslist_filter_special_shop_btn};
		public static final int[] cleanIcons={R.drawable.selector_busslist_filter_all_btn,R.drawable.selector_busslist_filter_night_btn};
		//筛选界面按下状态图标
		public static final int[] beautyPressIcons={R.drawable.ic_busslist_all_press,R.drawable.ic_busslist_night_press,R.drawable.ic_busslist_chainstore_press};
		public static final int[] maintainPressIcons={R.drawable.ic_busslist_all_press,R.drawable.ic_busslist_night_press,R.drawable.ic_busslist_4s_press,R.drawable.ic_busslist_chainstore_press};
		public static final int[] repairPressIcons={R.drawable.ic_busslist_all_press,R.drawable.ic_busslist_night_press,R.drawable.ic_busslist_4s_press,R.drawable.ic_busslist_chainstore_press,R.drawable.ic_busslist_special_shop_sort_press};
		public static final int[] cleanPressIcons={R.drawable.ic_busslist_all_press,R.drawable.ic_busslist_night_press};
		
		//排序界面选择器图标
		public static final int[] sortIcons={R.drawable.selector_busslist_sort_default_btn,R.drawable.selector_busslist_sort_distance_btn,R.drawable.selector_busslist_sort_score_btn,R.drawable.selector_busslist_sort_favourable_btn,R.drawable.selector_busslist_sort_price_btn,R.drawable.selector_busslist_sort_deal_btn};
		//排序界面按下状态图标
		public static final int[] sortPressIcons={R.drawable.ic_busslist_default_sort_press,R.drawable.ic_busslist_distance_sort_press,R.drawable.ic_busslist_score_sort_press,R.drawable.ic_busslist_favourable_sort_press,R.drawable.ic_busslist_price_sort_press,R.drawable.ic_busslist_deal_sort_press};
		
		/**
		 * Any index outside 1..5, including 0 and negatives, skips every case and stays SORT; e.g.
		 * fromIndex(4) gives REPAIR_FILTER, fromIndex(9) gives SORT.
		 */
		public static FilterType fromIndex(int index){
			FilterType filterType = SORT;
			switch(index){
			case 1:
				filterType = CLEAN_FILTER;
				break;
			case 2:
				filterType = BEAUTY_FILTER;
				break;
			case 3:
				filterType = MAINTAIN_FILTER;
				break;
			case 4:
				filterType = REPAIR_FILTER;
				break;
			case 5:
				filterType = SMALL_MAINTAIN_FILTER;
				break;
			}
			return filterType;
		}
		
		/**
		 * The flag is a field of the enum constant itself, so every holder of that constant sees
		 * the last value set; bindFilter sets it on each bind.
		 */
		private boolean alternateMode;
		
		public boolean isAlternate() {
			return alternateMode;
		}

		public void setAlternate(boolean alternateMode) {
			this.alternateMode = alternateMode;
		}

		/**
		 * Picks the alternate table when the flag is set, otherwise the standard one; SORT always
		 * uses sortIds. Example: MAINTAIN_FILTER at index 2 gives 32 normally and 4 in alternate
		 * mode. An index past the table's end throws ArrayIndexOutOfBoundsException.
		 */
		public int getFilterId(int index){
			int id = -1;
			switch(this){
			case CLEAN_FILTER:
				id = alternateMode?cleanAltIds[index]:cleanIds[index];
				break;
			case BEAUTY_FILTER:
				id = alternateMode?beautyAltIds[index]:beautyIds[index];
				break;
			case MAINTAIN_FILTER:
				id = alternateMode?maintainAltIds[index]:maintainIds[index];
				break;
			case REPAIR_FILTER:
				id = alternateMode?repairAltIds[index]:repairIds[index];
				break;
			case SMALL_MAINTAIN_FILTER:
				id = alternateMode?smallMaintainAltIds[index]:smallMaintainIds[index];
				break;
			case SORT:
				id = sortIds[index];
				break;
			}
			return id;
		}
		
		/**
		 * Searches only the standard tables, never the alternate ones, and returns the first
		 * matching position or 0 when the id is absent; e.g. REPAIR_FILTER.indexOfId(43) gives 3,
		 * indexOfId(99) gives 0.
		 */
		public int indexOfId(int id){
			int index = 0;
			int[] ids = null;
			switch(this){
			case CLEAN_FILTER:
				ids = cleanIds;
				break;
			case BEAUTY_FILTER:
				ids = beautyIds;
				break;
			case MAINTAIN_FILTER:
				ids = maintainIds;
				break;
			case REPAIR_FILTER:
				ids = repairIds;
				break;
			case SMALL_MAINTAIN_FILTER:
				ids = smallMaintainIds;
				break;
			case SORT:
				ids = sortIds;
				break;
			}
			if(ids==null)return index;
			for(int i=0;i<ids.length;i++){
				if(ids[i] == id){
					index = i;
					break;
				}
			}
			return index;
		}
		
		public int[] getSelectorIcons(){
			int[] iconResIds = null;
			switch(this){
			case CLEAN_FILTER:
				iconResIds = cleanIcons;
				break;
			case BEAUTY_FILTER:
				iconResIds = beautyIcons;
				break;
			case MAINTAIN_FILTER:
			// SMALL_MAINTAIN_FILTER has no icon arrays of its own and shares the maintain icons,
			// which match its four labels one for one.
			case SMALL_MAINTAIN_FILTER:
				iconResIds = maintainIcons;
				break;
			case REPAIR_FILTER:
				iconResIds = repairIcons;
				break;
			case SORT:
				iconResIds = sortIcons;
				break;
			}
			return iconResIds;
		}
		
		public int[] getPressIcons(){
			int[] iconResIds = null;
			switch(this){
			case CLEAN_FILTER:
				iconResIds = cleanPressIcons;
				break;
			case BEAUTY_FILTER:
				iconResIds = beautyPressIcons;
				break;
			case MAINTAIN_FILTER:
			case SMALL_MAINTAIN_FILTER:
				iconResIds = maintainPressIcons;
				break;
			case REPAIR_FILTER:
				iconResIds = repairPressIcons;
				break;
			case SORT:
				iconResIds = sortPressIcons;
				break;
			}
			return iconResIds;
		}
		
		public String[] getLabels(){
			String[] labels = null;
			switch(this){
			case CLEAN_FILTER:
				labels = cleanFilterLabels;
				break;
			case BEAUTY_FILTER:
				labels = beautyFilterLabels;
				break;
			case MAINTAIN_FILTER:
				labels = maintainFilterLabels;
				break;
			case REPAIR_FILTER:
				labels = repairFilterLabels;
				break;
			case SMALL_MAINTAIN_FILTER:
				labels = smallMaintainFilterLabels;
				break;
			case SORT:
				labels = sortLabels;
				break;
			}
			return labels;
		}
		
		public boolean isSort(){
			return this == SORT;
		}
	}
	
	/**
	 * 筛选结果回调
	 */
	public interface FilterCallback{

		/**
		 * 当前选中的筛选项Id
		 * @param sortIndex 选中筛选项索引
		 * @param filterId 筛选项Id
		 * @param distanceRange 选择的距离范围
		 */
		public void onFilterConfirmed(int sortIndex,int filterId,String distanceRange);
		
		/**
		 * 选中排序
		 * @param sortIndex 选中排序项索引
		 * @param filterId 标识服务范围Id
		 */
		public void onItemSelected(int sortIndex,int filterId);
	}
	
	//控件列表
	private ImageView closeButton;//关闭对话框
	private TextView titleView;//标题
	private GridView itemGrid;//选择项网格
	private View distanceFilter;//距离范围
	private Button confirmButton;//确定按钮
	/**
	 * Filled in a fixed order by initViews, four distance views and then the "all" view;
	 * highlightDistance matches these by tag.
	 */
	private View[] kmButtons = new View[5];//距离项
	/**
	 * Holds the tag of the chosen distance view; bindFilter overwrites it in filter mode, and so
	 * does each distance tap.
	 */
	String selectedDistance = "0";//选中的距离项
	
	//点击事件处理器
	private OnClickListener clickListener = new FilterClickListener(this);
	/**
	 * Filter-mode grid position; the confirm button turns it into an id through getFilterId.
	 */
	int selectedIndex = 0;//当前选中的筛选项
	
	/**
	 * A null filterType is not SORT, so before bindFilter this returns the filter title.
	 */
	public String getTitle(){
		return filterType == FilterType.SORT?sortTitle:filterTitle;
	}
	
	/**
	 * Inflates the layout into this view and gives one shared click listener to the five distance
	 * views, close and confirm; the grid gets a new adapter that bindFilter fills.
	 */
	private void initViews(){
		View.inflate(getContext(), R.layout.cv_busslist_filter_dialog, this);
		closeButton = (ImageView) findViewById(R.id.close);
		titleView = (TextView) findViewById(R.id.title);
		itemGrid = (GridView) findViewById(R.id.select_item);
		distanceFilter = findViewById(R.id.distance_filter);
		kmButtons[0] = findViewById(R.id.km2);
		kmButtons[1] = findViewById(R.id.km5);
		kmButtons[2] = findViewById(R.id.km8);
		kmButtons[3] = findViewById(R.id.km15);
		kmButtons[4] = findViewById(R.id.all);
		confirmButton = (Button) findViewById(R.id.confirm_btn);
		kmButtons[0].setOnClickListener(clickListener);
		kmButtons[1].setOnClickListener(clickListener);
		kmButtons[2].setOnClickListener(clickListener);
		kmButtons[3].setOnClickListener(clickListener);
		kmButtons[4].setOnClickListener(clickListener);
		closeButton.setOnClickListener(clickListener);
		confirmButton.setOnClickListener(clickListener);
		itemGrid.setOnItemClickListener(itemClickListener);
		adapter = new TitleButtonAdapter(getContext());
		itemGrid.setAdapter(adapter);
	}
	
	TitleButtonAdapter adapter;
	FilterCallback callback;
	Dialog dialog;
	
	public void setCallback(FilterCallback callback) {
		this.callback = callback;
	}

	public void setDialog(Dialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * initViews can already use clickListener and itemClickListener, because all field
	 * initializers run right after super(context) and before the constructor body, wherever they
	 * are declared.
	 */
	public BusFilterDialog(Context context) {
		super(context);
		initViews();
	}

	private AdapterView.OnItemClickListener itemClickListener = new FilterItemClickListener(this);
	FilterType filterType;

	/**
	 * Must run before any tap, since both listeners dereference filterType. It sets the alternate
	 * flag, reloads title, labels and icons, and marks selectIndex in the grid. In sort mode the
	 * distance row is hidden and selectedIndex and selectedDistance keep their old values; in
	 * filter mode they take the arguments and the matching distance view is highlighted.
	 */
	public void bindFilter(FilterType filterType,String distance,int selectIndex,boolean altMode) {
		this.filterType = filterType;
		this.filterType.setAlternate(altMode);
		titleView.setText(getTitle());
		adapter.setData(this.filterType.getLabels(), this.filterType.getSelectorIcons(),this.filterType.getPressIcons());
		adapter.setSelectedIndex(selectIndex);
		if(filterType.isSort()){
			distanceFilter.setVisibility(View.GONE);
		}else{
			highlightDistance(distance);
			selectedDistance = distance;
			selectedIndex = selectIndex;
			distanceFilter.setVisibility(View.VISIBLE);
		}
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Gives the pressed background to the view whose tag equals the argument and the normal
	 * selector to the rest; a null tag changes nothing, and a tag that matches no view resets all
	 * five.
	 */
	void highlightDistance(String tag){
		if(tag==null)return;
		for(int i=0;i<kmButtons.length;i++){
			if(tag.equals(kmButtons[i].getTag())){
				kmButtons[i].setBackgroundResource(R.drawable.ic_busslist_distance_km_bg_press);
			}else{
				kmButtons[i].setBackgroundResource(R.drawable.selector_busslist_filter_km_btn);
			}
		}
	}

}
