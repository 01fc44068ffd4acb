/*
 * Validates and scores a CarDetail. validate runs every field check, shows a toast for each
 * failure and saves the car through UserSessionManager only when all checks pass.
 * containsSpecialChar and containsChinese are its character tests, while formatName and
 * calcCompleteness are independent formatting helpers.
 */
package com.quameren.emaintain.ui.favorite;

import android.text.TextUtils;
import android.widget.Toast;

import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.ui.dialog.ToastUtil;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CarDetailValidator {

	public static boolean validate(CarDetail mCar) {

		// Checks do not stop at the first failure, so several toasts can appear for one car.
		boolean isPass = true;

		// The getters used here must return non-null strings, because each field is compared with
		// "" through equals.
		String mVin = mCar.getVinNumber();
		String mOwner = mCar.getOwnerName();
		String mMachineNum = mCar.getMachineNumber();
		String mCarNum = mCar.getPlateNumber();
		String mDate = mCar.getBuyDate();
		String mMileage = mCar.getTotalMileage();

		// Empty fields are skipped; the owner name is limited to 60 characters.
		if (!mOwner.equals("")) {
			if (mOwner.length() > 60) {
				ToastUtil.showToast("车主姓名超长", Toast.LENGTH_SHORT);
				isPass = false;
			}
		}

		// 车架号校验
		if (!mVin.equals("")) {
			if (containsSpecialChar(mVin)) {
				ToastUtil.showToast("车辆识别码不能包含特殊字符", Toast.LENGTH_SHORT);
				isPass = false;
			}
			if (containsChinese(mVin)) {
				ToastUtil.showToast("车辆识别码不能包含中文", Toast.LENGTH_SHORT);
				isPass = false;
			}
			// Only lengths above 17 are rejected, so a shorter VIN passes.
			if (mVin.length() > 17) {
				ToastUtil.showToast("车架号长度为17位，当前位数不符合要求",
						Toast.LENGTH_SHORT);
				isPass = false;
			}
		}

		// 车牌号校验
		if (!mCarNum.equals("")) {
			if (containsSpecialChar(mCarNum)) {
				ToastUtil.showToast("车牌号不能包含特殊字符", Toast.LENGTH_SHORT);
				isPass = false;
			}
			// Plate numbers pass only with exactly 7 or 8 characters.
			if (mCarNum.length() == 7 || mCarNum.length() == 8) {
			} else {

				ToastUtil.showToast("车牌号长度应为6或7位，当前位数不符合要求",
						Toast.LENGTH_SHORT);
				isPass = false;
			}
		}

		// 发动机号校验
		if (!mMachineNum.equals("")) {
			if (containsSpecialChar(mMachineNum)) {
				ToastUtil.showToast("发动机编号不能包含特殊字符", Toast.LENGTH_SHORT);
				isPass = false;
			}
			if (containsChinese(mMachineNum)) {
				ToastUtil.showToast("发动机编号不能包含中文", Toast.LENGTH_SHORT);
				isPass = false;
			}
			if (mMachineNum.length() > 15) {
				ToastUtil.showToast("发动机编号长度最大为15位，当前位数不符合要求",
						Toast.LENGTH_SHORT);
				isPass = false;
			}
		}

		// 总里程数校验
		if (!mMileage.equals("")) {
			try {
				// Any string that Double.valueOf accepts is taken, e.g. "12.5"; "abc" ends in the
				// format toast instead.
				Double max = Double.valueOf(mMileage);
				if (max > 9999999999.99) {
					ToastUtil.showToast("总里程数超长", Toast.LENGTH_SHORT);
					isPass = false;
				}
			} catch (NumberFormatException e) {
				ToastUtil.showToast("总里程数格式不正确", Toast.LENGTH_SHORT);
				isPass = false;
			}
		}

		// 从入日期校验(9999-99)
		if (!mDate.equals("") && !mDate.matches("\\d{4}-[0,1]{0,1}\\d{1}")) {
			ToastUtil.showToast("购车日期为非法日期格式，正确格式为:yyyy-MM",
					Toast.LENGTH_SHORT);
			isPass = false;
		}

		// Saving happens only here, so a failed validation never stores the car.
		if (isPass) {
			UserSessionManager.saveCarDetail(mCar);
		}

		return isPass;
	}

	/**
	 * 检测是否有特殊字符
	 */
	public static boolean containsSpecialChar(String source) {
		boolean flag = false;
		// The pattern is one character class, and each character is tested alone as a
		// one-character string. An empty source returns false.
		Pattern pattern = Pattern
				.compile("[`~!@#$%^&*()+=|{}':;',//[//].<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f]");
		String s;
		for (int i = 0; i < source.length(); i++) {
			s = String.valueOf(source.charAt(i));
			Matcher m = pattern.matcher(s);
			if (m.matches()) {
				flag = true;
				break;
			}
		}
		return flag;
	}

	/**
	 * 判断字符串中是否包含中文
	 * 
	 * @param source
	 *            待校验字符串
	 * @return 是否包含中文
	 * @warn 不能校验是否为中文标点符号
	 */
	public static boolean containsChinese(String source) {

		boolean flag = false;
		// Uses the same per-character scan as containsSpecialChar, with the range in this pattern.
		Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]");
		String s;
		for (int i = 0; i < source.length(); i++) {
			s = String.valueOf(source.charAt(i));
			Matcher m = pattern.matcher(s);
			if (m.matches()) {
				flag = true;
				break;
			}
		}
		return flag;
	}
	
	/**
	 * 在第二个字符后插入间隔点，长度不超过2时返回空串
	 */
	public static String formatName(String name) {
		// Example: "abcd" becomes "ab·cd".
		if(name != null && name.length()>2){
			StringBuffer sb = new StringBuffer(name);
			return sb.insert(2, "·").toString();
		}
		return "";
	}
	
	/**
	 * 计算完整度
	 */
	public static String calcCompleteness(CarDetail detail){
		int total=0;
		String completeness = "";
		
		if(!TextUtils.isEmpty(detail.getStyleId())){//车型id
			total++;
		}
		if(!TextUtils.isEmpty(detail.getVinNumber())){//车辆识别码
			total++;
		}
		
		if(!TextUtils.isEmpty(detail.getMachineNumber())){//发动机编号
			total++;
		}
		
		if(!TextUtils.isEmpty(detail.getOwnerName())){//车主姓名
			total++;
		}
		
		if(!TextUtils.isEmpty(detail.getPlateNumber())){//车牌号
			total++;
		}
		
		if(!TextUtils.isEmpty(detail.getBuyDate())){//购车日期
			total++;
		}
		
		if(!TextUtils.isEmpty(detail.getCarPrice())){//购车费用
			total++;
		}
		
		if(!TextUtils.isEmpty(detail.getTotalMileage())){//总里程数
			total++;
		}
		
		if(!TextUtils.isEmpty(detail.getDriverLicenseDate())){//上次驾驶证年检日期
			total++;
		}
		
		if(!TextUtils.isEmpty(detail.getDrivingLicenseDate())){//上次行驶证年检日期
			total++;
		}
		
		// Counts how many of ten fields are non-empty and turns that count into a percentage, with
		// the fraction rounded half-up to one decimal.
		float newFloat = (float)total/10;
		BigDecimal bigDecimal = new BigDecimal(newFloat); 
		double nanoValue = bigDecimal.setScale(1,BigDecimal.ROUND_HALF_UP).doubleValue();
		
		// Example: 5 fields give 0.5, then 50.0, and dropping the last two characters yields
		// "50%"; 10 fields give "100%" and 0 give "0%".
		completeness = String.valueOf(nanoValue*100.0);
		completeness = completeness.substring(0,completeness.length()-2)+"%";
		
		return completeness;
	}
}
