/*
 * Holds one action description: label, type, method, order, page, size, a filter list, an
 * extra_data object and a list of key/value inputs. It is filled either by Gson through the
 * @SerializedName fields or by hand from an org.json JSONObject. Gson passes extra_data through
 * ExtraDataAdapter, which converts between Gson's tree and org.json's JSONObject. The JSONObject
 * constructors read each key only when it is present and not JSON null and store a default
 * otherwise. A JSONException stops parsing; fields already set keep their parsed values and the
 * rest keep their initialisers.
 */
package com.fennodor.models;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionHandleModel {
  @SerializedName("label")
  private String label = "";

  @SerializedName("type")
  private String type = "";

  /**
   * Starts as an empty JSONObject, but the JSONObject constructor sets it to null when extra_data
   * is absent, so getExtraData can return null.
   */
  @SerializedName("extra_data")
  @JsonAdapter(ExtraDataAdapter.class)
  private JSONObject extraData = new JSONObject();

  @SerializedName("method")
  private String method = "";

  @SerializedName("order")
  private String order = "";

  @SerializedName("page")
  private String page = "";

  @SerializedName("size")
  private String size = "";

  @SerializedName("filter")
  private ArrayList<String> filter = new ArrayList<>();

  @SerializedName("input")
  private ArrayList<InputModel> input = new ArrayList<>();


  /**
   * Gson uses this no-arg constructor, so keys missing from the JSON keep the field initialisers:
   * page and size stay "" here, while the JSONObject constructor sets them to "1".
   */
  public ActionHandleModel() {

  }


  public JSONObject getExtraData() {
    return extraData;
  }

  public void setExtraData(JSONObject extraData) {
    this.extraData = extraData;
  }

  public ArrayList<String> getFilter() {
    return filter;
  }

  public void setFilter(ArrayList<String> filter) {
    this.filter = filter;
  }

  public ArrayList<InputModel> getInput() {
    return input;
  }

  public void setInput(ArrayList<InputModel> input) {
    this.input = input;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public String getMethod() {
    return method;
  }

  public void setMethod(String method) {
    this.method = method;
  }

  public String getOrder() {
    return order;
  }

  public void setOrder(String order) {
    this.order = order;
  }

  public String getPage() {
    return page;
  }

  public void setPage(String page) {
    this.page = page;
  }

  public String getSize() {
    return size;
  }

  public void setSize(String size) {
    this.size = size;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public ActionHandleModel(JSONObject response) {
    try {

      setLabel(response.has("label") && !response.isNull("label") ? response.getString("label") : "");
      setType(response.has("type") && !response.isNull("type") ? response.getString("type") : "");
      // getJSONObject throws JSONException when extra_data is not an object, which skips every
      // setter below and leaves page, size, filter and input at their initialisers.
      setExtraData(response.has("extra_data") && !response.isNull("extra_data") ? response.getJSONObject("extra_data") : null);
      setMethod(response.has("method") && !response.isNull("method") ? response.getString("method") : "");
      setOrder(response.has("order") && !response.isNull("order") ? response.getString("order") : "");
      setPage(response.has("page") && !response.isNull("page") ? response.getString("page") : "1");
      setSize(response.has("size") && !response.isNull("size") ? response.getString("size") : "1");


      ArrayList<String> filter = new ArrayList<String>();
      if (response.has("filter") && !response.isNull("filter")) {
        // Each element is turned into text with toString(), so [1, "a"] becomes ["1", "a"]; the
        // array is looked up again on every pass.
        for (int i = 0; response.getJSONArray("filter").length() > i; i++) {
          filter.add(response.getJSONArray("filter").get(i).toString());
        }
      }
      setFilter(filter);


      ArrayList<InputModel> list = new ArrayList<InputModel>();
      if (response.has("input") && !response.isNull("input")) {
        for (int i = 0; response.getJSONArray("input").length() > i; i++) {
          // Every element must be an object, or getJSONObject throws and ends parsing. InputModel
          // is an inner class, so each one is bound to this instance.
          InputModel model = new InputModel(response.getJSONArray("input").getJSONObject(i));
          list.add(model);
        }
      }
      setInput(list);

    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /** Gson reads and writes extra_data as the JSON object it is. */
  static class ExtraDataAdapter implements JsonSerializer<JSONObject>, JsonDeserializer<JSONObject> {
    @Override
    public JsonElement serialize(JSONObject src, Type type, JsonSerializationContext context) {
      // Serializes the object to text and parses that text into Gson's tree.
      return JsonParser.parseString(src.toString());
    }

    @Override
    public JSONObject deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
      try {
        // Builds the object from the element's JSON text; a non-object element such as an array
        // makes the JSONObject constructor fail, and that failure is rethrown as
        // JsonParseException.
        return new JSONObject(json.toString());
      } catch (JSONException e) {
        throw new JsonParseException(e);
      }
    }
  }

  /**
   * One key/value input. A missing key or value becomes "", and arrayValue is kept as a list of
   * strings that getValueArray and setValueArray access.
   */
  public class InputModel {
    @SerializedName("key")
    private String key = "";

    @SerializedName("value")
    private String value = "";

    @SerializedName("arrayValue")
    private List<String> arrayValue = new ArrayList<>();

    public InputModel(JSONObject response) {
      try {

        setKey(response.has("key") && !response.isNull("key") ? response.getString("key") : "");
        setValue(response.has("value") && !response.isNull("value") ? response.getString("value") : "");

        List<String> list = new ArrayList<>();
        if (response.has("arrayValue") && !response.isNull("arrayValue")) {
          for (int i = 0; response.getJSONArray("arrayValue").length() > i; i++) {
            // A failed getString throws JSONException, which leaves arrayValue at its initial
            // empty list because setValueArray is never reached.
            String s = response.getJSONArray("arrayValue").getString(i);
            list.add(s);
          }
        }
        setValueArray(list);

      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    public String getKey() {
      return key;
    }

    public void setKey(String key) {
      this.key = key;
    }

    public String getValue() {
      return value;
    }

    public void setValue(String value) {
      this.value = value;
    }

    public List<String> getValueArray() {
      return arrayValue;
    }

    public void setValueArray(List<String> value) {
      this.arrayValue = value;
    }
  }


}
