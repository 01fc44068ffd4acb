package com.quameren.emaintain.ui;

import static com.quameren.emaintain.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.quameren.emaintain.R;
import com.quameren.emaintain.api.handler.BaseHttpHandler;
import com.quameren.emaintain.data.UserSessionManager;
import com.quameren.emaintain.net.api.ApiClient;
import com.quameren.emaintain.data.model.CarDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Screens A-C: the car screens (carport, car form and its fields, insurance fund, car tests). */
@RunWith(RobolectricTestRunner.class)
public class ScreensACCarsTest {

    @Before
    public void startBackend() {
        standin.StandIns.startAll();
    }

    /** The logged-in user's car, saved at the backend as the model-select screen saves it. */
    static CarDetail addCar() {
        CarDetail car = new CarDetail();
        car.setCustomerId(UserSessionManager.getCustomerId());
        car.setMainStatus("0");
        car.setModelName("卡罗拉 1.6L");
        car.setPlateNumber("京A12345");
        car.setOwnerName("王小明");
        car.setInfolevel("60%");
        ApiClient.SINGLETON.saveCarDetail(car, new BaseHttpHandler());
        waitFor(() -> storedCar("王小明") != null);
        return storedCar("王小明");
    }

    static CarDetail storedCar(String ownerName) {
        JsonArray cars = standin.BackendServer.list("cars");
        synchronized (cars) {
            return storedCar(cars, ownerName);
        }
    }

    private static CarDetail storedCar(JsonArray cars, String ownerName) {
        for (JsonElement e : cars) {
            CarDetail car = new Gson().fromJson(e, CarDetail.class);
            if (UserSessionManager.getCustomerId().equals(car.getCustomerId()) && ownerName.equals(car.getOwnerName())) {
                return car;
            }
        }
        return null;
    }

    @Test
    public void theCarportListsTheUsersCars() {
        logIn();
        addCar();
        CarportActivity a = Robolectric.buildActivity(CarportActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.carport_lv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        View row = row(list, 0);
        assertEquals("卡罗拉 1.6L", text(row, R.id.brand_name_tv));
    }

    /** The brand picker that the garage's add-car entry opens, on the first brand's models. */
    private static ListView pickBrand(CarportActivity carport, Intent[] opened, SelectBrandActivity[] picker) {
        carport.findViewById(R.id.add_car_ll).performClick();
        opened[0] = shadowOf(carport).getNextStartedActivityForResult().intent;
        picker[0] = Robolectric.buildActivity(SelectBrandActivity.class, opened[0]).setup().get();
        ListView brands = (ListView) picker[0].findViewById(R.id.selbrand_brandList);
        waitFor(() -> brands.getAdapter().getCount() > 0);
        shadowOf(brands).populateItems();
        brands.getChildAt(1).findViewById(R.id.selBrand_lv_item_LL).performClick();
        ListView models = (ListView) picker[0].findViewById(R.id.selmodel_lv);
        waitFor(() -> models.getAdapter().getCount() > 0);
        return models;
    }

    @Test
    public void carsAddedFromTheGaragesModelAndStylePickersShowInTheGarage() {
        logIn();
        CarportActivity carport = Robolectric.buildActivity(CarportActivity.class).setup().get();
        ListView cars = (ListView) carport.findViewById(R.id.carport_lv);
        waitFor(() -> cars.getAdapter() != null && cars.getAdapter().getCount() == 1);
        Intent[] opened = new Intent[1];
        SelectBrandActivity[] picker = new SelectBrandActivity[1];
        // a model without styles
        ListView models = pickBrand(carport, opened, picker);
        shadowOf(models).performItemClick(models.getAdapter().getCount() - 3);
        waitFor(picker[0]::isFinishing);
        shadowOf(carport).receiveResult(opened[0], shadowOf(picker[0]).getResultCode(), null);
        waitFor(() -> cars.getAdapter().getCount() == 2);
        assertEquals("奥迪A4L", text(row(cars, 0), R.id.brand_name_tv));
        // a model's style
        models = pickBrand(carport, opened, picker);
        shadowOf(models).performItemClick(models.getAdapter().getCount() - 1);
        waitFor(() -> ((ListView) picker[0].findViewById(R.id.selmodel_lv)).getAdapter().getCount() == 2);
        shadowOf((ListView) picker[0].findViewById(R.id.selmodel_lv)).performItemClick(1);
        waitFor(picker[0]::isFinishing);
        shadowOf(carport).receiveResult(opened[0], shadowOf(picker[0]).getResultCode(), null);
        waitFor(() -> cars.getAdapter().getCount() == 3);
        assertEquals("奥迪Q5", text(row(cars, 0), R.id.brand_name_tv));
        assertEquals("2014款 1.6L 自动豪华版", stored("cars", "modelName", "奥迪Q5").get("styleName").getAsString());
    }

    @Test
    public void aCarMadeMainAndACarDeletedStaySoWhenTheGarageReopens() {
        logIn();
        CarDetail added = addCar();
        CarportActivity carport = Robolectric.buildActivity(CarportActivity.class).setup().get();
        ListView cars = (ListView) carport.findViewById(R.id.carport_lv);
        waitFor(() -> cars.getAdapter() != null && cars.getAdapter().getCount() == 2);
        // newest first: the added car, then the main car
        row(cars, 0).findViewById(R.id.left_carport_item_rl).performClick();
        // the backend's main car goes back to the caller
        waitFor(carport::isFinishing);
        assertEquals(added.getCarInfoId(), ((CarDetail) shadowOf(carport).getResultIntent()
                .getSerializableExtra(CarportActivity.EXTRA_CAR_DETAIL)).getCarInfoId());

        CarportActivity again = Robolectric.buildActivity(CarportActivity.class).setup().get();
        ListView list = (ListView) again.findViewById(R.id.carport_lv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.main_car_mark_iv).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.main_car_mark_iv).getVisibility());
        again.findViewById(R.id.comm_titlebar_rbtn).performClick();
        row(list, 1).findViewById(R.id.delete_car_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_btn_ok).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);

        CarportActivity third = Robolectric.buildActivity(CarportActivity.class).setup().get();
        ListView left = (ListView) third.findViewById(R.id.carport_lv);
        waitFor(() -> left.getAdapter() != null && left.getAdapter().getCount() == 1);
        assertEquals("卡罗拉 1.6L", text(row(left, 0), R.id.brand_name_tv));
    }

    @Test
    public void aGarageReloadedWithoutCarsShowsNone() {
        logIn();
        CarportActivity carport = Robolectric.buildActivity(CarportActivity.class).setup().get();
        ListView cars = (ListView) carport.findViewById(R.id.carport_lv);
        waitFor(() -> cars.getAdapter() != null && cars.getAdapter().getCount() == 1);
        // the user's car is gone at the backend when a car screen comes back changed
        standin.BackendServer.list("cars").remove(stored("cars", "carInfoId", "car7001"));
        carport.findViewById(R.id.add_car_ll).performClick();
        Intent opened = shadowOf(carport).getNextStartedActivityForResult().intent;
        shadowOf(carport).receiveResult(opened, CarportActivity.RESULT_CAR_CHANGED, null);
        waitFor(() -> cars.getAdapter().getCount() == 0);
    }

    @Test
    public void theOwnersNameIsSavedAtTheBackend() {
        logIn();
        Intent start = intent(CarOwnerEditActivity.class)
                .putExtra("carDetail", addCar());
        CarOwnerEditActivity a = Robolectric.buildActivity(CarOwnerEditActivity.class, start).setup().get();
        assertEquals("王小明", text(a, R.id.edit_ownerName_et));
        ((TextView) a.findViewById(R.id.edit_ownerName_et)).setText("李大力");
        a.findViewById(R.id.comm_titlebar_rbtn).performClick();
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(storedCar("李大力") != null);
    }

    @Test
    public void anEmptyOwnersNameIsRefused() {
        Intent start = intent(CarOwnerEditActivity.class)
                .putExtra("carDetail", new CarDetail());
        CarOwnerEditActivity a = Robolectric.buildActivity(CarOwnerEditActivity.class, start).setup().get();
        ((TextView) a.findViewById(R.id.edit_ownerName_et)).setText("  ");
        a.findViewById(R.id.comm_titlebar_rbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("车主姓名不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(!a.isFinishing());
    }

    @Test
    public void theCarFormShowsTheLocalCarAndOpensItsOwnerField() {
        CarDetail car = new CarDetail();
        car.setBrandId("1");
        car.setMainStatus("1");
        car.setModelName("卡罗拉 1.6L");
        car.setOwnerName("王小明");
        car.setCarPrice("12.5");
        UserSessionManager.saveCarDetail(car);
        // logged out, the carport hands the car itself (CarportAdapter.openEditCar)
        Intent start = intent(CarportEditActivity.class).putExtra("carDetail", car);
        CarportEditActivity a = Robolectric.buildActivity(CarportEditActivity.class, start).setup().get();
        assertEquals("卡罗拉 1.6L", text(a, R.id.brand_name_tv));
        assertEquals("12.5万", text(a, R.id.carPrice_tv));
        CarOwnerEditActivity owner = follow(a, R.id.ownerName_rl, CarOwnerEditActivity.class);
        assertEquals("王小明", text(owner, R.id.edit_ownerName_et));
    }

    @Test
    public void aModelWithoutStylesPickedAgainLeavesTheStyleUnchosen() {
        CarDetail car = new CarDetail();
        car.setBrandId("1");
        car.setMainStatus("1");
        car.setModelName("卡罗拉 1.6L");
        car.setStyleName("2014款 自动");
        UserSessionManager.saveCarDetail(car);
        CarportEditActivity a = Robolectric.buildActivity(CarportEditActivity.class,
                intent(CarportEditActivity.class).putExtra("carDetail", car)).setup().get();
        a.findViewById(R.id.choose_agin_btn).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        SelectBrandActivity brand = Robolectric.buildActivity(SelectBrandActivity.class, pick).setup().get();
        pickSecondModelOfSecondBrand(brand);
        shadowOf(a).receiveResult(pick, shadowOf(brand).getResultCode(), shadowOf(brand).getResultIntent());
        assertEquals("奥迪A4L", text(a, R.id.brand_name_tv));
        assertEquals("未选择", text(a, R.id.car_style_tv));
    }

    /** On the brand screen: the second brand (奥迪), then its second model (奥迪A4L). */
    private static void pickSecondModelOfSecondBrand(SelectBrandActivity brand) {
        ListView brands = (ListView) brand.findViewById(R.id.selbrand_brandList);
        waitFor(() -> brands.getAdapter().getCount() > 0);
        shadowOf(brands).populateItems();
        brands.getChildAt(1).findViewById(R.id.selBrand_lv_item_LL).performClick();
        ListView models = (ListView) brand.findViewById(R.id.selmodel_lv);
        waitFor(() -> models.getAdapter().getCount() > 0);
        shadowOf(models).performItemClick(1);
    }

    @Test
    public void aModelPickedAgainFirstTakesTheUsersMainCarWhenTheSessionsHasNoId() {
        logIn();
        // the session's main car (modelName) while the pick is saved
        java.util.List<String> mainCars = new java.util.ArrayList<String>();
        android.content.SharedPreferences.OnSharedPreferenceChangeListener seen = (p, key) -> {
            if ("modelName".equals(key)) {
                mainCars.add(p.getString(key, null));
            }
        };
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("sp_cardetail", 0).registerOnSharedPreferenceChangeListener(seen);
        CarportEditActivity a = open(CarportEditActivity.class, intent(CarportEditActivity.class).putExtra("carInfoId", "car7001")
                .putExtra("modleName", "朗逸 1.6L 自动").putExtra("modleId", "m11"));
        waitFor(() -> text(a, R.id.buyDate_tv).length() > 0);
        a.findViewById(R.id.choose_agin_btn).performClick();
        SelectBrandActivity brand = open(SelectBrandActivity.class, shadowOf(a).getNextStartedActivityForResult().intent);
        pickSecondModelOfSecondBrand(brand);
        waitFor(brand::isFinishing);
        // his main car, then the car with the picked model
        assertEquals(java.util.Arrays.asList("朗逸 1.6L 自动", "奥迪A4L"), mainCars);
        assertEquals("奥迪A4L", stored("cars", "carInfoId", "car7001").get("modelName").getAsString());
    }

    @Test
    public void aZeroCarPriceIsRefused() {
        CarDetail car = new CarDetail();
        car.setCarPrice("10");
        Intent start = intent(BuyPriceEditActivity.class).putExtra("carDetail", car);
        BuyPriceEditActivity a = Robolectric.buildActivity(BuyPriceEditActivity.class, start).setup().get();
        ((TextView) a.findViewById(R.id.edit_buyPrice_et)).setText("000");
        a.findViewById(R.id.comm_titlebar_rbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("购车价格不能为空或0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theInsuranceFundListsTheUsersEntries() {
        logIn();
        CarInsuranceFundActivity a = Robolectric.buildActivity(CarInsuranceFundActivity.class).setup().get();
        waitFor(() -> a.listAdapter.getCount() == 3);
        // the tips with half-width punctuation and without the 【】
        assertTrue(text(a, R.id.carinsurancefund_huashu).startsWith("[车险基金]:每次在平台保养"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.carinsurancefund_list).getVisibility());
    }

    @Test
    public void theCarTestProgramShowsTheItemsToHandle() {
        logIn();
        // as the maintenance archive opens it (CarTestProgramActivity.start with the type)
        Intent start = intent(CarTestProgramActivity.class)
                .putExtra(CarTestProgramActivity.EXTRA_TYPE, 6);
        CarTestProgramActivity a = Robolectric.buildActivity(CarTestProgramActivity.class, start).setup().get();
        assertEquals("安全项目", text(a, R.id.comm_titlebar_title));
        ListView list = (ListView) a.findViewById(R.id.lv_need_program);
        // the two seeded items besides the list's header and footer
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
    }

    @Test
    public void aCarStylePickedFromTheModelsStylesIsSaved() {
        logIn();
        CarDetail car = addCar();
        // as the car form opens it: the model id under "fieldName", the car itself
        Intent start = intent(CarStyleEditActivity.class)
                .putExtra("fieldName", "m1001").putExtra("carDetail", car);
        CarStyleEditActivity a = Robolectric.buildActivity(CarStyleEditActivity.class, start).setup().get();
        // the chooser opens on the loaded styles; the car had none, so the first one stands
        waitFor(() -> "2026款 1.6L 手动 舒适版".equals(text(a, R.id.car_style_sp)));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        a.findViewById(R.id.comm_titlebar_rbtn).performClick();
        waitFor(a::isFinishing);
        for (JsonElement e : standin.BackendServer.list("cars")) {
            if (car.getCarInfoId().equals(e.getAsJsonObject().get("carInfoId").getAsString())) {
                assertEquals("s10011", e.getAsJsonObject().get("styleId").getAsString());
            }
        }
    }
}
