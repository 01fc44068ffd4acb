/*
 * Flattens a JSON array of Model groups into a single list of ModelChild rows for onModelsLoaded,
 * an empty hook for subclasses; each kept group adds a header row before its children.
 */
package com.quameren.emaintain.api.handler;

import com.quameren.emaintain.data.model.Model;
import com.quameren.emaintain.data.model.ModelChild;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;

public class ModelListHandler extends BaseHttpHandler {
    public static final String TAG = ModelListHandler.class.getSimpleName();

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
        List<ModelChild> models = model2ModelChild(response);
        onModelsLoaded(models);
    }

    protected void onModelsLoaded(List<ModelChild> modelChilds) {

    }

    /**
     * Gson decodes the array as List<Model>. Null groups and groups with no children are dropped
     * entirely. Each other group gets a fresh ModelChild carrying only its name, placed before its
     * children. Example: groups A with a1, a2 and B with none give A header, a1, a2.
     */
    private List<ModelChild> model2ModelChild(JSONArray array){
        Gson gson = new Gson();
        String jsonArray = array.toString();
        Type listType = new ModelListTypeToken(this).getType();
        List<Model> models = gson.fromJson(jsonArray, listType);
        List<ModelChild> modelChilds = new ArrayList<ModelChild>();
        for (int i = 0; i < models.size(); i++) {
            Model model = models.get(i);
            if (model != null) {
                List<ModelChild> modelChild = model.getModels();
                if (modelChild != null && modelChild.size() > 0) {
                    ModelChild group = new ModelChild();
                    group.setName(model.getName());
                    modelChilds.add(group);
                    modelChilds.addAll(modelChild);
                }
            }
        }
        return modelChilds;
    }
}
