/*
 * Shows the points rules as a fixed list of question-and-answer pairs. InstructionView inflates
 * its layout, builds the entries in code and binds them to an IntegralInstructionAdapter. Nothing
 * is loaded from the network.
 */
package com.quameren.emaintain.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.quameren.emaintain.R;
import com.quameren.emaintain.data.model.IntegralInstructionInfo;
import com.quameren.emaintain.ui.adapter.IntegralInstructionAdapter;

import java.util.ArrayList;
import java.util.List;

public class IntegralInstructionActivity extends BaseBackTitleActivity {

	private InstructionView contentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void setContentView() {
		// Unlike the other screens here, the activity itself is passed as the view's context.
		contentView = new InstructionView(this);
		setContentView(contentView);
	}

	@Override
	protected void setTitleViews() {
		title = "积分规则";
	}

	class InstructionView extends FrameLayout {
		private ListView listView;
		private IntegralInstructionAdapter adapter;

		public InstructionView(Context context) {
			super(context);
			initView();
		}

		private void initView() {
			View.inflate(getContext(), R.layout.activity_integral_instruction, this);
			listView = (ListView) findViewById(R.id.integral_instruction_lv);
			adapter = new IntegralInstructionAdapter(buildInstructionList(), IntegralInstructionActivity.this);
			listView.setAdapter(adapter);
			// The adapter is notified once after it is set, when the list is already complete.
			adapter.notifyDataSetChanged();
		}

		// 构建积分规则的问答数据
		private List<IntegralInstructionInfo> buildInstructionList() {
			// Two entries are added in a fixed order, first how points are earned and then what
			// they are for, and this order is the order in the list.
			List<IntegralInstructionInfo> instructionInfos = new ArrayList<IntegralInstructionInfo>();
			IntegralInstructionInfo instructionInfo = new IntegralInstructionInfo();
			instructionInfo.setQuestion("养车宝积分如何获取？");
			instructionInfo
					.setAnswer("1、在线购买服务：成功购买商家服务，并前往商家接受服务后，可获得积分。没消费1元获得1积分。\n2、上传图片晒单：服务完成后，给予商家评价的同时，晒单图片审核通过，可获得10积分。\n3、养车宝活动：养车宝会不定期退出各种优惠活动，参加活动可获得大量积分。");
			IntegralInstructionInfo instructionInfo2 = new IntegralInstructionInfo();
			instructionInfo2.setQuestion("积分有什么用？");
			instructionInfo2.setAnswer("养车宝积分可以用来兑换养车宝积分商城的实物或虚拟奖励。");
			instructionInfos.add(instructionInfo);
			instructionInfos.add(instructionInfo2);
			return instructionInfos;
		}
	}
}
