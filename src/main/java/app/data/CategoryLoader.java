/*
 * Turns a JSON response into a list of Category objects. The constructor fetches text through
 * JsonDataProvider, and parseResponse reads its boolean "status". Only when that is true is the
 * "data" array handed to parseCategories, which appends one Category per element to the shared
 * categories field. Failures are logged and swallowed, so getCategories may return an empty list.
 */
package app.data;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import model.Category;

public class CategoryLoader {

    public String tag = "VolumeLoader";
    /**
     * Raw list of Category instances. parseCategories appends to it rather than replacing it, so a
     * second public call adds to the earlier entries.
     */
    public ArrayList categories;

    private boolean status;
    private Boolean ready = false;


    public CategoryLoader(Context c, String url) {

        try {
            categories = new ArrayList<Category>();
            JsonDataProvider cacheLoader = new JsonDataProvider(c, url);

            parseResponse(cacheLoader.getData());

        } catch (Exception e) {
            Logger.debug("Category : CategoryLoader :: Exception==" + e.toString());
        }

    }

    public ArrayList getCategories() {
        return categories;
    }


    public ArrayList parseCategories(JSONArray list) {
        try {

            // If getJSONObject throws, the outer catch ends the loop, but the entries already
            // added stay in the list.
            for (int i = 0; i < list.length(); i++) {
                JSONObject jsonObject = list.getJSONObject(i);
                parseCategory(jsonObject);
            }

        } catch (Exception e) {
            Logger.debug("Category : parseCategoryJson :: Exception==" + e.toString());
        }

        return categories;
    }


    /**
     * One bad element is logged and skipped here, and the loop goes on to the next.
     */
    private void parseCategory(JSONObject jsonCategory) {
        try {
            Category category = new Category(jsonCategory);
            categories.add(category);
        } catch (Exception e) {
            Logger.debug("Category : parseCategoryJson :: Exception==" + e.toString());
        }
    }


    private void parseResponse(String jsonString) {
        JSONArray data;
        try {

            JSONObject response = new JSONObject(jsonString);

            this.status = response.getBoolean("status");
            // With status false the list stays as the constructor created it, empty.
            if(status)
            {
                categories = new ArrayList<Category>();

                data = response.getJSONArray("data");
                categories = parseCategories(data);
            }


        } catch (Exception e) {
            Logger.debug("Category : parseResponse :: Exception==" + e.toString());
        }
    }
}
