/*
 * Lazily builds two Retrofit clients that share one base URL and an OkHttp client with a
 * BasicAuthInterceptor; they differ only in the Gson adapter each registers. One adapter patches
 * HomeRoot responses and the other patches Item responses. Each adapter edits the raw JSON tree to
 * drop fields whose shape would make reflective parsing fail, then parses the tree with a plain
 * Gson.
 */
package com.zalsalio.android.webapi;

import com.zalsalio.android.model.HomeRoot;
import com.zalsalio.android.model.Item;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientInstance {

    /**
     * Cached after the first call to getRetrofitInstance and then returned by every later call.
     */
    private static Retrofit retrofit;
    private static final String BASE_URL = "https://socialapps.expressindia.com";
    private static Retrofit retrofitHome;

    public static Retrofit getRetrofitInstance() {
        if (retrofit == null) {
            final OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new BasicAuthInterceptor("YOUR_USERNAME", "YOUR_PASSWORD"))
                    .build();

            GsonBuilder builder = new GsonBuilder();
            // Routes every HomeRoot body parsed through this instance into DataParser's cleanup.
            builder.registerTypeAdapter(HomeRoot.class, new DataParser());

            Gson gson = builder.create();

            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return retrofit;
    }

    public static Retrofit getRetrofitInstanceHome() {
        if (retrofitHome == null) {
            final OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new BasicAuthInterceptor("YOUR_USERNAME", "YOUR_PASSWORD"))
                    .build();

            GsonBuilder builder = new GsonBuilder();
            // Only Item bodies are patched here; other models parse with default Gson rules.
            builder.registerTypeAdapter(Item.class, new DataParserItem());
            Gson gson = builder.create();

            retrofitHome = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return retrofitHome;
    }

    /**
     * Keeps alt_topic only when it is a JSON object. When it is missing or has another shape, such
     * as a string, the key is removed so a type mismatch cannot fail the Item parse.
     */
    public static class DataParserItem implements JsonDeserializer<Item> {
        @Override
        public Item deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                try {
                    // Throws if "alt_topic" is missing or not an object
                    json.getAsJsonObject().get("alt_topic").getAsJsonObject();
                } catch (Exception e) {
                    json.getAsJsonObject().remove("alt_topic");
                }
                // A fresh Gson with no adapters is used so that parsing Item does not call this
                // deserializer again.
                Gson gson = new Gson();
                return gson.fromJson(json, Item.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            // Reached only after a JsonSyntaxException, so Retrofit gets a null Item instead of an
            // error.
            return null;
        }
    }

    /**
     * Expects a root object with request-datetime and a list array of objects, each holding an
     * items array.
     */
    public static class DataParser implements JsonDeserializer<HomeRoot> {
        @Override
        public HomeRoot deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                try {
                    // Drop a non-numeric "request-datetime" so it does not break parsing
                    json.getAsJsonObject().get("request-datetime").getAsLong();
                } catch (NumberFormatException e) {
                    // getAsLong throws NumberFormatException for a non-numeric string such as
                    // "abc". A missing key or another shape raises something else, and the field
                    // is then kept.
                    json.getAsJsonObject().remove("request-datetime");
                } catch (Exception e) {
                    // Missing or otherwise unusable value is left as is
                }
                try {
                    // Remove every "alt_topic" in the list items that is not a JSON object
                    for (int i = 0; i < json.getAsJsonObject().get("list").getAsJsonArray().size(); i++) {
                        for (int j = 0; j < json.getAsJsonObject().get("list").getAsJsonArray().get(i).getAsJsonObject().get("items").getAsJsonArray().size(); j++) {
                            if (json.getAsJsonObject().get("list").getAsJsonArray().get(i).getAsJsonObject().get("items").getAsJsonArray().get(j).getAsJsonObject().get("alt_topic") != null) {

                                if (!json.getAsJsonObject().get("list").getAsJsonArray().get(i).getAsJsonObject().get("items").getAsJsonArray().get(j).getAsJsonObject().get("alt_topic").isJsonObject()) {
                                    json.getAsJsonObject().get("list").getAsJsonArray().get(i).getAsJsonObject().get("items").getAsJsonArray().get(j).getAsJsonObject().remove("alt_topic");
                                    // Moves on to the next item once its alt_topic is removed.
                                    continue;
                                }

                                // When alt_topic is already an object, the result of this call is
                                // discarded and the item is left unchanged.
                                json.getAsJsonObject().get("list").getAsJsonArray().get(i).getAsJsonObject().get("items").getAsJsonArray().get(j).getAsJsonObject().get("alt_topic").getAsJsonObject();

                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Gson gson = new Gson();
                return gson.fromJson(json, HomeRoot.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            // Reached only on a JsonSyntaxException, which yields a null HomeRoot body.
            return null;

        }

    }
}
