/*
 * Flattens a brand response, a JSON object mapping keys to brand arrays, into one list. Keys are
 * sorted, and each key adds a header Brand built from null and the key, followed by the brands
 * Gson decodes from that key's array. The list goes to onBrandsLoaded, an empty hook for
 * subclasses. On a parse error the failure is logged and the hook is not called.
 */
package com.quameren.emaintain.api.handler;

import android.app.Activity;

import com.quameren.emaintain.data.model.Brand;
import com.quameren.emaintain.utils.LogUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrandListHandler extends BaseHttpHandler {
    public static final String TAG = BrandListHandler.class.getSimpleName();


    public BrandListHandler() {
        super();
    }

    public BrandListHandler(Activity activity) {
        super(activity);
    }


    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        try {
            JSONArray ja = response.names();

            List<String> lett = new ArrayList<String>();
            List<Brand> brands = new ArrayList<Brand>();

            // names() gives null for an empty object, hence the null check; an empty object passes
            // an empty list to the hook.
            for (int i = 0; ja != null && i < ja.length(); i++) {
                lett.add((String) ja.get(i));
            }
            // Example: {"B":[b1],"A":[a1,a2]} yields header A, a1, a2, header B, b1.
            Collections.sort(lett);
            Gson gson = new Gson();
            for (int i = 0; i < lett.size(); i++) {
                String value = lett.get(i);
                brands.add(new Brand(null, value));

                // Every value must be a JSON array; the cast is not checked first.
                JSONArray array = (JSONArray)response.get(value);
                List<Brand> bs = gson.fromJson(array.toString(), new BrandListTypeToken(this).getType());
                brands.addAll(bs);
            }

            onBrandsLoaded(brands);

        } catch (com.google.gson.JsonSyntaxException e) {
            showToast("", ERROR_TIMEOUT);
            LogUtil.error(TAG, e);
        } catch (JSONException e) {
            showToast("", ERROR_TIMEOUT);
            LogUtil.error(TAG, e);
        }
    }

    protected void onBrandsLoaded(List<Brand> bussinesses) {

    }
}
