/*
 * Declares a contract of request methods as one interface made up of overloaded void methods. No
 * method returns a value. Each method takes a ResponseCallback, and in all but one overload it is
 * the last parameter, so a caller receives any outcome only through that callback. Within a family
 * of same-named methods, the overloads differ by the count or the static types of their arguments,
 * and the Java compiler picks one at compile time from those alone. Some list parameters use the
 * same element types as the Gson TypeToken subclasses declared beside this interface in the
 * package.
 */
package com.quameren.emaintain.net.api;

import com.quameren.emaintain.data.model.CallRescueLogInfo;
import com.quameren.emaintain.data.model.CarDetail;
import com.quameren.emaintain.data.model.CompensDetail;
import com.quameren.emaintain.data.model.HomeMaitainProduct;
import com.quameren.emaintain.data.model.IOrderService;
import com.quameren.emaintain.data.model.OrderServiceItem;
import com.quameren.emaintain.data.model.PhoneOrder;
import com.quameren.emaintain.net.client.ResponseCallback;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * None of these methods is default or static, so a concrete class implementing this interface must
 * supply a body for every overload below, including the deprecated ones.
 */
public interface ApiService {

	/**
	 * The requestA overloads differ only in how many String arguments come before the callback.
	 * requestA("a", cb) binds to this one-String version and requestA("a", "b", cb) to the next.
	 * The family stops at three Strings, so a call with four Strings and a callback does not
	 * compile.
	 */
	public void requestA(String value, ResponseCallback callback);

	public void requestA(String first, String second, ResponseCallback callback);

	public void requestA(String first, String second, String third,
			ResponseCallback callback);

	/**
	 * Families requestB through requestI repeat the same one-to-three String shape as requestA, so
	 * the same argument-count rule picks the overload in each.
	 */
	public void requestB(String value, ResponseCallback callback);

	public void requestB(String first, String second, ResponseCallback callback);

	public void requestB(String first, String second, String third,
			ResponseCallback callback);

	public void requestC(String value, ResponseCallback callback);

	public void requestC(String first, String second, ResponseCallback callback);

	public void requestC(String first, String second, String third,
			ResponseCallback callback);

	public void requestD(String value, ResponseCallback callback);

	public void requestD(String first, String second, ResponseCallback callback);

	public void requestD(String first, String second, String third,
			ResponseCallback callback);

	public void requestE(String value, ResponseCallback callback);

	public void requestE(String first, String second, ResponseCallback callback);

	public void requestE(String first, String second, String third,
			ResponseCallback callback);

	public void requestF(String value, ResponseCallback callback);

	public void requestF(String first, String second, ResponseCallback callback);

	public void requestF(String first, String second, String third,
			ResponseCallback callback);

	public void requestG(String value, ResponseCallback callback);

	public void requestG(String first, String second, ResponseCallback callback);

	public void requestG(String first, String second, String third,
			ResponseCallback callback);

	public void requestH(String value, ResponseCallback callback);

	public void requestH(String first, String second, ResponseCallback callback);

	public void requestH(String first, String second, String third,
			ResponseCallback callback);

	public void requestI(String value, ResponseCallback callback);

	public void requestI(String first, String second, ResponseCallback callback);

	public void requestI(String first, String second, String third,
			ResponseCallback callback);

	/**
	 * From requestJ onward, each lettered request family has only one-String and two-String forms.
	 * requestJ("a", "b", "c", cb) therefore fails to compile, unlike the same call on requestA
	 * through requestI.
	 */
	public void requestJ(String value, ResponseCallback callback);

	public void requestJ(String first, String second, ResponseCallback callback);

	public void requestK(String value, ResponseCallback callback);

	public void requestK(String first, String second, ResponseCallback callback);

	public void requestL(String value, ResponseCallback callback);

	public void requestL(String first, String second, ResponseCallback callback);

	public void requestM(String value, ResponseCallback callback);

	public void requestM(String first, String second, ResponseCallback callback);

	public void requestN(String value, ResponseCallback callback);

	public void requestN(String first, String second, ResponseCallback callback);

	public void requestO(String value, ResponseCallback callback);

	public void requestO(String first, String second, ResponseCallback callback);

	public void requestP(String value, ResponseCallback callback);

	public void requestP(String first, String second, ResponseCallback callback);

	/**
	 * requestQ through requestZ keep the same two-overload shape, and the compiler tells them
	 * apart only by whether one or two Strings precede the callback.
	 */
	public void requestQ(String value, ResponseCallback callback);

	public void requestQ(String first, String second, ResponseCallback callback);

	public void requestR(String value, ResponseCallback callback);

	public void requestR(String first, String second, ResponseCallback callback);

	public void requestS(String value, ResponseCallback callback);

	public void requestS(String first, String second, ResponseCallback callback);

	public void requestT(String value, ResponseCallback callback);

	public void requestT(String first, String second, ResponseCallback callback);

	public void requestU(String value, ResponseCallback callback);

	public void requestU(String first, String second, ResponseCallback callback);

	public void requestV(String value, ResponseCallback callback);

	public void requestV(String first, String second, ResponseCallback callback);

	public void requestW(String value, ResponseCallback callback);

	public void requestW(String first, String second, ResponseCallback callback);

	public void requestX(String value, ResponseCallback callback);

	public void requestX(String first, String second, ResponseCallback callback);

	public void requestY(String value, ResponseCallback callback);

	public void requestY(String first, String second, ResponseCallback callback);

	public void requestZ(String value, ResponseCallback callback);

	public void requestZ(String first, String second, ResponseCallback callback);

	/**
	 * The leading int separates this overload from requestWithCallback(String, String,
	 * ResponseCallback). requestWithCallback(3, "x", cb) binds here, and requestWithCallback("3",
	 * "x", cb) binds to the two-String version.
	 */
	public void requestWithCallback(int type, String value, ResponseCallback callback);

	/**
	 * This overload has the same arity as the seven-String overload further down. Only the static
	 * type of the first argument decides between them: an int selects this one, and a String
	 * selects the other.
	 */
	public void requestWithCallback(int type, String first, String second,
			String third, String fourth, String fifth, String sixth,
			ResponseCallback callback);

	/**
	 * If a null literal is passed as the only argument before the callback, the call is ambiguous.
	 * This overload, the String, List, Map and Set overloads all match it, so the caller must cast
	 * null to pick one.
	 */
	public void requestWithCallback(CarDetail carDetail, ResponseCallback callback);

	/**
	 * This is the only requestWithCallback overload whose sole parameter is the callback.
	 */
	public void requestWithCallback(ResponseCallback callback);

	/**
	 * pageSize and page are both int, so swapped arguments still compile and bind here. For
	 * example, ("n", 1, 20, cb) passes 1 as pageSize and 20 as page.
	 */
	public void requestWithCallback(String name, int pageSize, int page,
			ResponseCallback callback);

	/**
	 * The first argument must be statically typed as String to reach this overload. A bare null
	 * needs a cast here as well, as noted at the CarDetail overload.
	 */
	public void requestWithCallback(String value, ResponseCallback callback);

	/**
	 * In this overload the callback sits second, ahead of two more Strings. As a result, (s, cb,
	 * "t1", "t2") binds here, while (s, "t1", cb) binds to the three-String version.
	 */
	public void requestWithCallback(String sessionId, ResponseCallback callback,
			String startTime, String endTime);

	/**
	 * latitude comes before longitude, and both are double, so reversed arguments compile without
	 * complaint. int or long arguments widen to double automatically.
	 */
	public void requestWithCallback(String first, String second, double latitude,
			double longitude, ResponseCallback callback);

	/**
	 * The plain String overloads take two through eight, then ten, twelve and fourteen Strings
	 * before the callback. A call with nine, eleven or thirteen Strings and a callback matches
	 * none of them and fails to compile.
	 */
	public void requestWithCallback(String first, String second,
			ResponseCallback callback);

	public void requestWithCallback(String first, String second, String third,
			ResponseCallback callback);

	public void requestWithCallback(String first, String second, String third,
			String fourth, ResponseCallback callback);

	public void requestWithCallback(String first, String second, String third,
			String fourth, String fifth, ResponseCallback callback);

	public void requestWithCallback(String first, String second, String third,
			String fourth, String fifth, String sixth, ResponseCallback callback);

	public void requestWithCallback(String first, String second, String third,
			String fourth, String fifth, String sixth, String seventh,
			ResponseCallback callback);

	public void requestWithCallback(String first, String second, String third,
			String fourth, String fifth, String sixth, String seventh,
			String eighth, ResponseCallback callback);

	public void requestWithCallback(String first, String second, String third,
			String fourth, String fifth, String sixth, String seventh,
			String eighth, String ninth, String tenth,
			ResponseCallback callback);

	public void requestWithCallback(String first, String second, String third,
			String fourth, String fifth, String sixth, String seventh,
			String eighth, String ninth, String tenth, String eleventh,
			String twelfth, ResponseCallback callback);

	public void requestWithCallback(String first, String second, String third,
			String fourth, String fifth, String sixth, String seventh,
			String eighth, String ninth, String tenth, String eleventh,
			String twelfth, String thirteenth, String fourteenth,
			ResponseCallback callback);

	/**
	 * A boolean in the tenth position selects this overload. Nine Strings followed by true and cb
	 * bind here, while ten Strings followed by cb bind to the ten-String overload above.
	 */
	public void requestWithCallback(String first, String second, String third,
			String fourth, String fifth, String sixth, String seventh,
			String eighth, String ninth, boolean flag, ResponseCallback callback);

	/**
	 * The two List<String> parameters sit at the seventh and ninth positions, separated by a
	 * String. Arguments must follow that interleaved order, or the call matches no overload.
	 */
	public void requestWithCallback(String first, String second, String third,
			String fourth, String fifth, String sixth, List<String> firstList,
			String seventh, List<String> secondList, String eighth,
			String ninth, String tenth, ResponseCallback callback);

	/**
	 * This overload has both lists at the end, and its total arity differs from the interleaved
	 * overload above, so the two never compete for the same call.
	 */
	public void requestWithCallback(String first, String second, String third,
			String fourth, String fifth, String sixth, List<String> firstList,
			List<String> secondList, ResponseCallback callback);

	/**
	 * values is a String array, not varargs, so it must be passed as one array expression. This
	 * overload and the one at 231 differ only in whether five or four Strings come before that
	 * array.
	 */
	public void requestWithCallback(String first, String second, String third,
			String fourth, String fifth, String[] values, CarDetail carDetail,
			ResponseCallback callback);

	/**
	 * The pics list uses the same element type that CompensPicListType captures for Gson.
	 */
	public void requestWithCallback(String first, String second, String third,
			String fourth, List<CompensDetail.CompensPic> pics,
			ResponseCallback callback);

	public void requestWithCallback(String first, String second, String third,
			String fourth, String[] values, CarDetail carDetail,
			ResponseCallback callback);

	/**
	 * A boolean fourth argument picks this overload over the four-String one. For example, ("a",
	 * "b", "c", true, cb) binds here.
	 */
	public void requestWithCallback(String first, String second, String third,
			boolean isOpen, ResponseCallback callback);

	/**
	 * Each element of the list is a map from String to String. Because of the Map contract, each
	 * map holds at most one value per key.
	 */
	public void requestWithCallback(String first, String second,
			List<Map<String, String>> fileTypeAndPath, ResponseCallback callback);

	/**
	 * The product list is the second parameter and is followed by twelve Strings. A call can only
	 * reach this overload when its second argument is statically a List<HomeMaitainProduct>.
	 */
	public void requestWithCallback(String first,
			List<HomeMaitainProduct> homeMaitainProducts, String second,
			String third, String fourth, String fifth, String sixth,
			String seventh, String eighth, String ninth, String tenth,
			String eleventh, String twelfth, ResponseCallback callback);

	/**
	 * Because dataList is a Set, elements that are equal under equals() occur in it only once, so
	 * duplicates never reach the method as separate entries.
	 */
	public void requestWithCallback(String value, Set<CallRescueLogInfo> dataList,
			ResponseCallback callback);

	/**
	 * The boolean comes second, right after the session String, and the order-service list comes
	 * fourth.
	 */
	public void requestWithCallback(String sessionId, boolean isMigrate,
			String branchId, List<OrderServiceItem> orderServiceList,
			ResponseCallback callback);

	/**
	 * This list uses the same element type that OrderServiceListType and OrderServiceListTypeAlt
	 * capture for Gson.
	 */
	public void requestWithCallback(List<IOrderService> dataList,
			ResponseCallback callback);

	/**
	 * A Map keeps one value per key, so a key put twice before the call arrives with only the
	 * later value.
	 */
	public void requestWithCallback(Map<String, String> paramMap,
			ResponseCallback callback);

	/**
	 * The set parameter gives this overload the same arity as the List, Map and String
	 * single-argument overloads. Only the argument's static type chooses among them.
	 */
	public void requestWithCallback(Set<PhoneOrder> phoneOrders,
			ResponseCallback callback);

	/**
	 * requestAa follows the one-String and two-String shape of requestJ through requestZ.
	 */
	public void requestAa(String value, ResponseCallback callback);

	public void requestAa(String first, String second, ResponseCallback callback);

	/**
	 * sendB ranges from a callback-only form up to ten Strings and has no nine-String form. Nine
	 * Strings followed by cb therefore fail to compile.
	 */
	public void sendB(ResponseCallback callback);

	public void sendB(String value, ResponseCallback callback);

	public void sendB(String first, String second, ResponseCallback callback);

	public void sendB(String first, String second, String third,
			ResponseCallback callback);

	@Deprecated
	public void sendB(String first, String second, String third, String fourth,
			ResponseCallback callback);

	public void sendB(String first, String second, String third, String fourth,
			String fifth, ResponseCallback callback);

	public void sendB(String first, String second, String third, String fourth,
			String fifth, String sixth, ResponseCallback callback);

	public void sendB(String first, String second, String third, String fourth,
			String fifth, String sixth, String seventh, ResponseCallback callback);

	public void sendB(String first, String second, String third, String fourth,
			String fifth, String sixth, String seventh, String eighth,
			ResponseCallback callback);

	public void sendB(String first, String second, String third, String fourth,
			String fifth, String sixth, String seventh, String eighth,
			String ninth, String tenth, ResponseCallback callback);

	/**
	 * sendB(List<String>, cb) and sendB(String, cb) share an arity. A bare null as the first
	 * argument is ambiguous between them, so the caller must cast it. The list element type
	 * matches what StringListType and StringListTypeAlt capture.
	 */
	public void sendB(List<String> values, ResponseCallback callback);

	/**
	 * sendC has the same String-count overloads as sendB, but no list form and no deprecated
	 * member. For sendC, (null, cb) resolves to the String version without a cast.
	 */
	public void sendC(ResponseCallback callback);

	public void sendC(String value, ResponseCallback callback);

	public void sendC(String first, String second, ResponseCallback callback);

	public void sendC(String first, String second, String third,
			ResponseCallback callback);

	public void sendC(String first, String second, String third, String fourth,
			ResponseCallback callback);

	public void sendC(String first, String second, String third, String fourth,
			String fifth, ResponseCallback callback);

	public void sendC(String first, String second, String third, String fourth,
			String fifth, String sixth, ResponseCallback callback);

	public void sendC(String first, String second, String third, String fourth,
			String fifth, String sixth, String seventh, ResponseCallback callback);

	public void sendC(String first, String second, String third, String fourth,
			String fifth, String sixth, String seventh, String eighth,
			ResponseCallback callback);

	public void sendC(String first, String second, String third, String fourth,
			String fifth, String sixth, String seventh, String eighth,
			String ninth, String tenth, ResponseCallback callback);

	/**
	 * sendD goes from zero to five Strings and then jumps to seven. A call with six Strings and a
	 * callback does not compile; sendE and sendF share this gap.
	 */
	public void sendD(ResponseCallback callback);

	public void sendD(String value, ResponseCallback callback);

	public void sendD(String first, String second, ResponseCallback callback);

	public void sendD(String first, String second, String third,
			ResponseCallback callback);

	public void sendD(String first, String second, String third, String fourth,
			ResponseCallback callback);

	public void sendD(String first, String second, String third, String fourth,
			String fifth, ResponseCallback callback);

	public void sendD(String first, String second, String third, String fourth,
			String fifth, String sixth, String seventh, ResponseCallback callback);

	public void sendE(ResponseCallback callback);

	public void sendE(String value, ResponseCallback callback);

	public void sendE(String first, String second, ResponseCallback callback);

	public void sendE(String first, String second, String third,
			ResponseCallback callback);

	public void sendE(String first, String second, String third, String fourth,
			ResponseCallback callback);

	public void sendE(String first, String second, String third, String fourth,
			String fifth, ResponseCallback callback);

	public void sendE(String first, String second, String third, String fourth,
			String fifth, String sixth, String seventh, ResponseCallback callback);

	public void sendF(ResponseCallback callback);

	public void sendF(String value, ResponseCallback callback);

	public void sendF(String first, String second, ResponseCallback callback);

	public void sendF(String first, String second, String third,
			ResponseCallback callback);

	public void sendF(String first, String second, String third, String fourth,
			ResponseCallback callback);

	public void sendF(String first, String second, String third, String fourth,
			String fifth, ResponseCallback callback);

	public void sendF(String first, String second, String third, String fourth,
			String fifth, String sixth, String seventh, ResponseCallback callback);

	/**
	 * sendG through sendL stop at five Strings, with a callback-only form at the bottom, so a
	 * six-String call fails in these families.
	 */
	public void sendG(ResponseCallback callback);

	public void sendG(String value, ResponseCallback callback);

	public void sendG(String first, String second, ResponseCallback callback);

	public void sendG(String first, String second, String third,
			ResponseCallback callback);

	public void sendG(String first, String second, String third, String fourth,
			ResponseCallback callback);

	public void sendG(String first, String second, String third, String fourth,
			String fifth, ResponseCallback callback);

	public void sendH(ResponseCallback callback);

	public void sendH(String value, ResponseCallback callback);

	public void sendH(String first, String second, ResponseCallback callback);

	public void sendH(String first, String second, String third,
			ResponseCallback callback);

	public void sendH(String first, String second, String third, String fourth,
			ResponseCallback callback);

	public void sendH(String first, String second, String third, String fourth,
			String fifth, ResponseCallback callback);

	public void sendI(ResponseCallback callback);

	public void sendI(String value, ResponseCallback callback);

	public void sendI(String first, String second, ResponseCallback callback);

	public void sendI(String first, String second, String third,
			ResponseCallback callback);

	public void sendI(String first, String second, String third, String fourth,
			ResponseCallback callback);

	public void sendI(String first, String second, String third, String fourth,
			String fifth, ResponseCallback callback);

	public void sendJ(ResponseCallback callback);

	public void sendJ(String value, ResponseCallback callback);

	public void sendJ(String first, String second, ResponseCallback callback);

	public void sendJ(String first, String second, String third,
			ResponseCallback callback);

	public void sendJ(String first, String second, String third, String fourth,
			ResponseCallback callback);

	public void sendJ(String first, String second, String third, String fourth,
			String fifth, ResponseCallback callback);

	public void sendK(ResponseCallback callback);

	public void sendK(String value, ResponseCallback callback);

	public void sendK(String first, String second, ResponseCallback callback);

	public void sendK(String first, String second, String third,
			ResponseCallback callback);

	public void sendK(String first, String second, String third, String fourth,
			ResponseCallback callback);

	public void sendK(String first, String second, String third, String fourth,
			String fifth, ResponseCallback callback);

	public void sendL(ResponseCallback callback);

	public void sendL(String value, ResponseCallback callback);

	public void sendL(String first, String second, ResponseCallback callback);

	public void sendL(String first, String second, String third,
			ResponseCallback callback);

	public void sendL(String first, String second, String third, String fourth,
			ResponseCallback callback);

	public void sendL(String first, String second, String third, String fourth,
			String fifth, ResponseCallback callback);

	public void sendM(ResponseCallback callback);

	public void sendM(String value, ResponseCallback callback);

	public void sendM(String first, String second, ResponseCallback callback);

	/**
	 * Only this three-String sendM overload is deprecated, so calls with two or four Strings
	 * compile without the deprecation warning.
	 */
	@Deprecated
	public void sendM(String first, String second, String third,
			ResponseCallback callback);

	public void sendM(String first, String second, String third, String fourth,
			ResponseCallback callback);

	/**
	 * sendN and sendO run from the callback-only form up to four Strings.
	 */
	public void sendN(ResponseCallback callback);

	public void sendN(String value, ResponseCallback callback);

	public void sendN(String first, String second, ResponseCallback callback);

	public void sendN(String first, String second, String third,
			ResponseCallback callback);

	public void sendN(String first, String second, String third, String fourth,
			ResponseCallback callback);

	public void sendO(ResponseCallback callback);

	public void sendO(String value, ResponseCallback callback);

	public void sendO(String first, String second, ResponseCallback callback);

	public void sendO(String first, String second, String third,
			ResponseCallback callback);

	public void sendO(String first, String second, String third, String fourth,
			ResponseCallback callback);

	/**
	 * sendP has no callback-only overload. sendP(cb) does not compile, and that is true from sendP
	 * through sendZ alike.
	 */
	public void sendP(String value, ResponseCallback callback);

	public void sendP(String first, String second, ResponseCallback callback);

	public void sendP(String first, String second, String third,
			ResponseCallback callback);

	public void sendP(String first, String second, String third, String fourth,
			ResponseCallback callback);

	public void sendQ(String value, ResponseCallback callback);

	public void sendQ(String first, String second, ResponseCallback callback);

	public void sendQ(String first, String second, String third,
			ResponseCallback callback);

	public void sendQ(String first, String second, String third, String fourth,
			ResponseCallback callback);

	public void sendR(String value, ResponseCallback callback);

	public void sendR(String first, String second, ResponseCallback callback);

	public void sendR(String first, String second, String third,
			ResponseCallback callback);

	public void sendR(String first, String second, String third, String fourth,
			ResponseCallback callback);

	/**
	 * sendS through sendZ accept one to three Strings before the callback, so four Strings and a
	 * callback fail to compile for these families.
	 */
	public void sendS(String value, ResponseCallback callback);

	public void sendS(String first, String second, ResponseCallback callback);

	public void sendS(String first, String second, String third,
			ResponseCallback callback);

	public void sendT(String value, ResponseCallback callback);

	public void sendT(String first, String second, ResponseCallback callback);

	public void sendT(String first, String second, String third,
			ResponseCallback callback);

	public void sendU(String value, ResponseCallback callback);

	public void sendU(String first, String second, ResponseCallback callback);

	public void sendU(String first, String second, String third,
			ResponseCallback callback);

	public void sendV(String value, ResponseCallback callback);

	public void sendV(String first, String second, ResponseCallback callback);

	public void sendV(String first, String second, String third,
			ResponseCallback callback);

	public void sendW(String value, ResponseCallback callback);

	public void sendW(String first, String second, ResponseCallback callback);

	public void sendW(String first, String second, String third,
			ResponseCallback callback);

	public void sendX(String value, ResponseCallback callback);

	public void sendX(String first, String second, ResponseCallback callback);

	public void sendX(String first, String second, String third,
			ResponseCallback callback);

	public void sendY(String value, ResponseCallback callback);

	public void sendY(String first, String second, ResponseCallback callback);

	public void sendY(String first, String second, String third,
			ResponseCallback callback);

	public void sendZ(String value, ResponseCallback callback);

	public void sendZ(String first, String second, ResponseCallback callback);

	/**
	 * This three-String form is the last and largest sendZ overload.
	 */
	public void sendZ(String first, String second, String third,
			ResponseCallback callback);
}
