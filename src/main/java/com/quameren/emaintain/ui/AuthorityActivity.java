/*
 * Shows a step-by-step permission settings guide for the phone's brand in a RecyclerView. When the
 * content view is built, configureBrand maps Build.BRAND to a brand key, loadGuide turns that key
 * into GuideItem rows from string and drawable resources named after it, and the adapter is
 * notified. A ValueHolder event carrying one of brandKeys reloads the guide for that brand and
 * rewrites the brand header. The activity registers with EventBus when its content view is set and
 * unregisters in onDestroy, and each row's settings button gets a different listener depending on
 * whether the shown brand is the one detected at start.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.utils.BrandUtils;
import com.quameren.emaintain.utils.ValueHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * 
 * 权限设置页面
 * 
 */

public class AuthorityActivity extends BaseBackTitleActivity {

	// 显示当前品牌
	private TextView brandText;
	// 选择品牌地方
	private TextView brandSelectView;
	// 列表
	RecyclerView contentList;
	// 列表适配器
	private GuideAdapter adapter;

	// 显示的列表块
	private ArrayList<GuideItem> items = new ArrayList<AuthorityActivity.GuideItem>();

	// 手机品牌名称
	private static String[] brandNames = new String[] { "三星", "魅族", "华为",
			"小米", "VIVO", "OPPO", "其他品牌" };
	// 品牌的key
	private String[] brandKeys = new String[] { "sanxing", "meizu", "huawei",
			"xiaomi", "vivo", "oppo", "qita" };

	// 当前系统的品牌
	private String systemBrand;
	// 当前显示的品牌
	private String currentBrand;

	// 品牌选择的监听
	private View.OnClickListener brandSelectListener = new PhoneBrandClickListener(
			this);

	// 内容视图
	private class ContentView extends FrameLayout {

		public ContentView(Context context) {
			super(context);
			// initViews must run before initData, because initData attaches the adapter to
			// contentList, which initViews looks up.
			initViews();
			initData();
		}

		private void initViews() {
			inflate(AuthorityActivity.this, R.layout.activity_authority, this);
			// 初始化
			brandText = (TextView) findViewById(R.id.set_phone_brand);
			brandSelectView = (TextView) findViewById(R.id.set_phone_brand_select);
			brandSelectView.setOnClickListener(brandSelectListener);
			// The header shows the brand from BrandUtils, formatted into phone_brand_set and
			// highlighted by highlightText.
			brandText.setText(highlightText(getString(R.string.phone_brand_set,
					BrandUtils.getBrandName())));
			contentList = (RecyclerView) findViewById(R.id.rl_content);
		}

		private void initData() {
			// The adapter is created before configureBrand runs because configureBrand calls
			// adapter.notifyDataSetChanged(); systemBrand keeps the key detected here, and later
			// brand choices only change currentBrand.
			adapter = new GuideAdapter();
			systemBrand = configureBrand(Build.BRAND);
			contentList.setAdapter(adapter);
			contentList.setLayoutManager(new LinearLayoutManager(AuthorityActivity.this));
		}
	}

	/**
	 * Called from the base class onCreate; registering here pairs with the unregister call in
	 * onDestroy.
	 */
	@Override
	protected void setContentView() {
		// 注册EventBus来接收通知
		EventBus.getDefault().register(this);
		ContentView contentView = new ContentView(this);
		this.setContentView(contentView);
	}

	@Override
	protected void setTitleViews() {
		// The base class reads this field right after the call to fill the default title view.
		title = "权限设置";

	}

	private SpannableString highlightText(String text) {
		SpannableString spannable = new SpannableString(text);
		// Colours from character index 7 to the end, so the text needs at least 7 characters for
		// the span range to be valid.
		spannable.setSpan(new ForegroundColorSpan(getResources().getColor(
				R.color.color_f07950)), 7, text.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannable;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	// 加载指南数据
	private void loadGuide(String prefix, int stepCount,
			ArrayList<String> packages) {
		// Clearing first makes add(i - 1, ...) append in step order; currentBrand here is the
		// field that the adapter compares with systemBrand.
		items.clear();
		currentBrand = prefix;
		for (int i = 1; i <= stepCount; i++) {
			// Resource names are built from the prefix and step number, e.g. prefix "meizu" with i
			// = 2 reads strings meizuname2 and meizucontent2 and drawable meizu2; getIdentifier
			// returns 0 for a missing name and getString(0) throws, so every step from 1 to
			// stepCount needs both strings.
			String title = getResources().getString(
					getResources().getIdentifier(prefix + "name" + i, "string",
							getPackageName()));
			String content = getResources()
					.getString(
							getResources().getIdentifier(prefix + "content"
									+ i, "string", getPackageName()));
			int icon = getResources().getIdentifier(prefix + i, "drawable",
					getPackageName());
			// Every item shares the same packages list and carries the total step count, which the
			// adapter uses to spot the last step.
			items.add(i - 1, new GuideItem(title, content, icon, packages,
					stepCount));
		}
	}

	// 按品牌加载设置指南数据，返回品牌的key
	private String configureBrand(String brand) {
		// Each entry has the form "package:activity class"; the list stays empty in the default
		// branch.
		ArrayList<String> packages = new ArrayList<String>();
		// This local shadows the field; the field is set inside loadGuide, and this one only
		// carries the return value.
		String currentBrand = null;
		// Example: Build.BRAND "HONOR" loads five huawei steps with three targets and returns
		// "huawei"; a key such as "oppo" or "qita" matches no case and loads the two-step "qita"
		// guide.
		switch (brand) {
		case "Huawei":
		case "HUAWEI":
		case "huawei":
		case "HONOR":
		case "Honor":
			packages.add(0,
					"com.huawei.systemmanager:com.huawei.permissionmanager.ui.MainActivity");
			packages.add(1,
					"com.huawei.systemmanager:com.huawei.systemmanager.optimize.process.ProtectActivity");
			packages.add(2,
					"com.huawei.systemmanager:com.huawei.systemmanager.mainscreen.MainScreenActivity");
			loadGuide("huawei", 5, packages);
			adapter.notifyDataSetChanged();
			currentBrand = "huawei";
			break;
		case "xiaomi":
		case "Xiaomi":
			packages.add(0, "com.android.settings:com.android.settings.Settings");
			packages.add(1,
					"com.android.settings:com.android.settings.Settings$BatterySettingsActivity");
			packages.add(2,
					"com.miui.securitycenter:com.miui.permcenter.autostart.AutoStartManagementActivity");
			loadGuide("xiaomi", 5, packages);
			adapter.notifyDataSetChanged();
			currentBrand = "xiaomi";
			break;
		case "samsung":
		case "sanxing":
			packages.add(0, "com.android.settings:com.android.settings.Settings");
			packages.add(
					1,
					"com.samsung.android.sm:com.samsung.android.sm.app.dashboard.SmartManagerDashBoardActivity");
		
			loadGuide("sanxing", 4, packages);
			adapter.notifyDataSetChanged();
			currentBrand = "sanxing";
			break;
		case "Vivo":
		case "vivo":
			packages.add(0, "com.iqoo.secure:com.iqoo.secure.MainGuideActivity");
			packages.add(1, "com.iqoo.secure:com.iqoo.secure.MainGuideActivity");
			packages.add(2, "com.iqoo.secure:com.iqoo.secure.MainGuideActivity");
			loadGuide("vivo", 5, packages);
			adapter.notifyDataSetChanged();
			currentBrand = "vivo";
			break;
		case "meizu":
		case "Meizu":
			packages.add(0,
					"com.android.settings:com.android.settings.applications.InstalledAppDetails");
			packages.add(1,
					"com.meizu.safe:com.meizu.safe.powerui.AppPowerManagerActivity");
			loadGuide("meizu", 4, packages);
			adapter.notifyDataSetChanged();
			currentBrand = "meizu";
			break;
		default:
			loadGuide("qita", 2, packages);
			adapter.notifyDataSetChanged();
			currentBrand = "qita";
			break;
		}
		return currentBrand;
	}

	// 手机品牌
	@Subscribe
	public void onEventMainThread(ValueHolder holder) {
		// brandNames[i] is the label for brandKeys[i]; a value not in brandKeys is ignored, and a
		// match reloads the guide and the header while systemBrand stays unchanged.
		for (int i = 0; i < brandKeys.length; i++) {
			if (brandKeys[i].equals(holder.value)) {
				configureBrand(holder.value);
				brandText.setText(highlightText(getString(
						R.string.phone_brand_set, brandNames[i])));
			}
		}
	}

	// 指南块
	class GuideItem {
		public String title;
		public String content;
		public int icon;
		public ArrayList<String> packages;
		public int stepCount;

		public GuideItem(String title, String content, int icon,
				ArrayList<String> packages, int stepCount) {
			this.title = title;
			this.content = content;
			this.icon = icon;
			this.packages = packages;
			this.stepCount = stepCount;
		}
	}

	// 导航适配器
	class GuideAdapter extends RecyclerView.Adapter {
		final AuthorityActivity activity = AuthorityActivity.this;

		Intent launchIntent;

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
			return createHolder(viewGroup, viewType);
		}

		public GuideViewHolder createHolder(ViewGroup viewGroup,
				int viewType) {
			return new GuideViewHolder(View.inflate(AuthorityActivity.this,
					R.layout.item_authority_content, null));
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
			bindItem((GuideViewHolder) viewHolder, position);
		}

		public void bindItem(final GuideViewHolder holder, final int position) {
			// 如果到了尾部
			if (position == items.size()) {
				holder.itemLayout.setVisibility(View.GONE);
			} else {
				final GuideItem item = items.get(position);
				// Holders are recycled, so visibility, selection and listeners are set again on
				// every bind instead of relying on an earlier row's state.
				holder.itemLayout.setVisibility(View.VISIBLE);
				holder.introduceIcon.setVisibility(View.GONE);
				holder.settingButton.setVisibility(View.VISIBLE);
				holder.arrowIcon.setSelected(false);
				// 具体说明信息的标题，内容以及icon
				holder.nameText.setText(item.title);
				holder.contentText.setText(item.content);
				holder.introduceIcon.setImageResource(item.icon);
				// Step numbers shown to the user start at 1.
				holder.indexText.setText(position + 1 + "");
				// Only the last step (position stepCount - 1, e.g. 4 in a five-step guide) shows
				// the warning and hides the settings button; INVISIBLE keeps the button's space in
				// the row.
				holder.warnText
						.setVisibility(position == item.stepCount - 1 ? View.VISIBLE
								: View.GONE);
				holder.introductionLayout
						.setOnClickListener(new AuthorityItemClickListener(this,
								holder, position, item));

				if (position == item.stepCount - 1) {

					holder.settingButton.setVisibility(View.INVISIBLE);

				}

				// 显示的品牌与系统品牌是否一致决定设置按钮的点击处理
				if (currentBrand.equals(systemBrand)) {
					holder.settingButton
							.setOnClickListener(new LocationSettingsClickListener(
									this, position, item));
				} else {
					holder.settingButton
							.setOnClickListener(new AuthorityFailClickListener(
									this));
				}
			}

		}

		@Override
		public int getItemCount() {
			return items.size();
		}

		class GuideViewHolder extends RecyclerView.ViewHolder {

			ImageView arrowIcon;
			ImageView introduceIcon;
			TextView indexText;
			TextView warnText;
			TextView nameText;
			TextView contentText;
			Button settingButton;
			RelativeLayout itemLayout;
			LinearLayout introductionLayout;

			public GuideViewHolder(View itemView) {
				super(itemView);
				nameText = (TextView) itemView.findViewById(R.id.tv_name);
				contentText = (TextView) itemView.findViewById(R.id.tv_content);
				settingButton = (Button) itemView.findViewById(R.id.bt_setting);
				introduceIcon = (ImageView) itemView
						.findViewById(R.id.iv_introduce);
				arrowIcon = (ImageView) itemView.findViewById(R.id.iv_arrow);
				indexText = (TextView) itemView.findViewById(R.id.tv_index);
				itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_all);
				introductionLayout = (LinearLayout) itemView
						.findViewById(R.id.introduction_layout);
				warnText = (TextView) itemView
						.findViewById(R.id.authority_set_warn_text);

			}
		}

	}

}
