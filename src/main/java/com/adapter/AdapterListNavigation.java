/*
 * Presents a tree of categories, held as JSON, as groups and children in an expandable list. The
 * static readCategoryTree fills the shared category_tree from a built-in JSON literal, replaces it
 * with a copy cached in SharedPreferences if one exists, then starts a web read whose JSON-object
 * callback swaps in the server tree and writes it back to the cache. Building a ListItem from JSON
 * walks the "rows" arrays recursively and records every node by integer id in hash_categories,
 * which getCategoryTitle reads. The two constructors fill the group list either from the top level
 * of the tree or from one parent's children, and the adapter overrides map groups to those entries
 * and children to each entry's own children.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.fennodor.requestsClasses.FIDIBOAPIRequest;
import com.soldaria.LoginActivity;
import com.soldaria.MainActivity;
import com.soldaria.R;
import com.model.altezo.GeneralJSONReader;
import com.model.altezo.SuperInterfaceListener;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each group position indexes list, and each child position indexes that group's children, so
 * getChild, getChildId and getChildrenCount all resolve through the same two lookups.
 */
public class AdapterListNavigation extends BaseExpandableListAdapter {

	/**
	 * Groups shown by this adapter, filled once by a constructor and not changed afterwards in
	 * this class.
	 */
	private ArrayList<ListItem> list = new ArrayList<ListItem>();
	private View convertView;
	private MainActivity.PageMode mode;
	private GeneralJSONReader gjr;
	private static GeneralJSONReader gjr_categories;
	private String parent_category_id;
	private Activity activity;
	/**
	 * Shared by every adapter instance and by the network callback, so a tree fetched by one
	 * instance is the one the next constructor reads.
	 */
	public static JSONArray category_tree;
	/**
	 * Filled as a side effect of each ListItem(JSONObject, ...) construction; a repeated id
	 * overwrites the earlier entry, so the last node built with that id wins.
	 */
	public static HashMap<Integer, ListItem> hash_categories = new HashMap<Integer, ListItem>();
	/**
	 * Set only by the String-id constructor; inside readCategoryTree the parameter of the same
	 * name shadows this field, so the callback there uses the context passed in.
	 */
	static Context context;
	private LayoutInflater inflater;

	/**
	 * Shows a highlighted "jump to parent" entry first, then the direct children of
	 * parent_category as groups.
	 */
	public AdapterListNavigation(Activity act, MainActivity.PageMode mode, ListItem parent_category) {
		activity = act;
		inflater = activity.getLayoutInflater();
		this.mode = mode;
		// When no tree is loaded yet, this path only starts loading it and leaves list empty, so
		// getGroupCount returns 0.
		if (AdapterListNavigation.category_tree==null){
			readCategoryTree(activity);
		}else{
			list.clear();
			// The empty id makes getGroupId return -1 for this entry, and high_color sets it apart
			// from normal entries, which use def_color.
			ListItem jump = new ListItem(act.getResources().getString(R.string.jump_to_parent_category), "", "", ListItem.high_color);
			list.add(jump);
			for(int i=0;i<parent_category.children.size();i++){
				try {
					ListItem item = parent_category.children.get(i);
					list.add(item);
				} catch (Exception e) {
						e.printStackTrace();	
				}
			}
		}
	}
	/**
	 * Shows every top-level node of category_tree as a group, loading the tree first if it is
	 * absent.
	 */
	public AdapterListNavigation(Activity act, MainActivity.PageMode mode, String parent_category_id) {
		activity = act;
		context = act;
		inflater = activity.getLayoutInflater();
		this.parent_category_id = parent_category_id;
		this.mode = mode;
		if (AdapterListNavigation.category_tree==null){
			readCategoryTree(activity);

			// category_tree is still null only if even the built-in literal failed to parse on a
			// first load; returning here leaves list empty.
			if (AdapterListNavigation.category_tree==null){
				return;
			}
		}
		int par_id = 0;
		if (parent_category_id.length()>0)
		par_id = Integer.parseInt(parent_category_id);
		list.clear();
		// Each top-level object becomes a ListItem with a null parent; its constructor builds the
		// whole subtree below it and registers every node in hash_categories.
		for(int i=0;i<category_tree.length();i++){

			try {
				ListItem item = new ListItem(category_tree.getJSONObject(i), null);

				list.add(item);
			} catch (JSONException e) {

				e.printStackTrace();
			}
		}
		int list_size =list.size();

	}
	
	// Starts from the built-in tree, replaces it with the cached one if present, then refreshes it from the server.
	public static void readCategoryTree(final Context context){

		try {

			// Parsing this literal first gives a tree even with no cache and no network, so
			// callers can rely on category_tree being non-null after a normal return.
			category_tree = new JSONArray("[{\"id\":\"185\",\"title\":\" English Books\",\"rows\":[{\"id\":\"-185\",\"title\":\"همه\",\"rows\":[]},{\"id\":\"187\",\"title\":\"Fiction\",\"rows\":[{\"id\":\"-187\",\"title\":\"همه\",\"rows\":[]},{\"id\":\"219\",\"title\":\"Action & Adventure\",\"rows\":[]},{\"id\":\"237\",\"title\":\"Biographical\",\"rows\":[]},{\"id\":\"248\",\"title\":\"Children's literature\",\"rows\":[]},{\"id\":\"200\",\"title\":\"Christian \",\"rows\":[]},{\"id\":\"199\",\"title\":\"Classics\",\"rows\":[]},{\"id\":\"242\",\"title\":\"Comedy\",\"rows\":[]},{\"id\":\"240\",\"title\":\"Drama\",\"rows\":[]},{\"id\":\"234\",\"title\":\"Dystopia and uchronia\",\"rows\":[]},{\"id\":\"198\",\"title\":\"Erotica \",\"rows\":[]},{\"id\":\"238\",\"title\":\"Erotica\",\"rows\":[]},{\"id\":\"247\",\"title\":\"Espionage\",\"rows\":[]},{\"id\":\"221\",\"title\":\"Fairy Tales\",\"rows\":[]},{\"id\":\"194\",\"title\":\"Fantasy \",\"rows\":[]},{\"id\":\"222\",\"title\":\"Folk Tales & Mythology\",\"rows\":[]},{\"id\":\"233\",\"title\":\"Ghost\",\"rows\":[]},{\"id\":\"241\",\"title\":\"Gothic\",\"rows\":[]},{\"id\":\"197\",\"title\":\"Historical \",\"rows\":[]},{\"id\":\"231\",\"title\":\"Horror\",\"rows\":[]},{\"id\":\"227\",\"title\":\"Humorous\",\"rows\":[]},{\"id\":\"191\",\"title\":\"Juvenile & Young Adult \",\"rows\":[]},{\"id\":\"193\",\"title\":\"Literary \",\"rows\":[]},{\"id\":\"245\",\"title\":\"Medical\",\"rows\":[]},{\"id\":\"251\",\"title\":\"Modern - <1799\",\"rows\":[]},{\"id\":\"192\",\"title\":\"Mystery & Detective \",\"rows\":[]},{\"id\":\"220\",\"title\":\"Occult & Supernatural\",\"rows\":[]},{\"id\":\"202\",\"title\":\"Poetry \",\"rows\":[]},{\"id\":\"189\",\"title\":\"Romance\",\"rows\":[]},{\"id\":\"195\",\"title\":\"Science Fiction \",\"rows\":[]},{\"id\":\"201\",\"title\":\"Short Stories \",\"rows\":[]},{\"id\":\"239\",\"title\":\"Suspense\",\"rows\":[]},{\"id\":\"225\",\"title\":\"Thrillers\",\"rows\":[]},{\"id\":\"249\",\"title\":\"Time travel\",\"rows\":[]},{\"id\":\"244\",\"title\":\"Tragedy\",\"rows\":[]},{\"id\":\"236\",\"title\":\"Travel writing\",\"rows\":[]},{\"id\":\"218\",\"title\":\"War & Military\",\"rows\":[]},{\"id\":\"203\",\"title\":\"Westerns\",\"rows\":[]}]},{\"id\":\"366\",\"title\":\"Free Books\",\"rows\":[]},{\"id\":\"188\",\"title\":\"Non-Fiction\",\"rows\":[{\"id\":\"-188\",\"title\":\"همه\",\"rows\":[]},{\"id\":\"213\",\"title\":\"Arts \",\"rows\":[]},{\"id\":\"209\",\"title\":\"Biography & autobiography \",\"rows\":[]},{\"id\":\"190\",\"title\":\"Business & economics \",\"rows\":[]},{\"id\":\"212\",\"title\":\"Computers \",\"rows\":[]},{\"id\":\"216\",\"title\":\"Cooking \",\"rows\":[]},{\"id\":\"214\",\"title\":\"Education and Study aids\",\"rows\":[]},{\"id\":\"215\",\"title\":\"Esotericism, Occult \",\"rows\":[]},{\"id\":\"250\",\"title\":\"Free Enterprise\",\"rows\":[]},{\"id\":\"207\",\"title\":\"Health & fitness \",\"rows\":[]},{\"id\":\"205\",\"title\":\"History\",\"rows\":[]},{\"id\":\"208\",\"title\":\"Human Science \",\"rows\":[]},{\"id\":\"246\",\"title\":\"Humor\",\"rows\":[]},{\"id\":\"228\",\"title\":\"Language arts & disciplines\",\"rows\":[]},{\"id\":\"223\",\"title\":\"Literary essay\",\"rows\":[]},{\"id\":\"210\",\"title\":\"Nature, recreation and sports\",\"rows\":[]},{\"id\":\"243\",\"title\":\"Personal Memoirs\",\"rows\":[]},{\"id\":\"226\",\"title\":\"Philosophy\",\"rows\":[]},{\"id\":\"229\",\"title\":\"Political science\",\"rows\":[]},{\"id\":\"232\",\"title\":\"Psychology\",\"rows\":[]},{\"id\":\"206\",\"title\":\"Religion\",\"rows\":[]},{\"id\":\"211\",\"title\":\"Science and Technics \",\"rows\":[]},{\"id\":\"204\",\"title\":\"Social science \",\"rows\":[]},{\"id\":\"224\",\"title\":\"Travel\",\"rows\":[]}]}]},{\"id\":\"379\",\"title\":\" کتاب های رایگان\",\"rows\":[]},{\"id\":\"375\",\"title\":\" کمتر از ۱۰۰۰ تومان\",\"rows\":[]},{\"id\":\"376\",\"title\":\" کمتر از ۲۰۰۰ تومان\",\"rows\":[]},{\"id\":\"381\",\"title\":\" مجلات\",\"rows\":[{\"id\":\"382\",\"title\":\"بخارا\",\"rows\":[]}]},{\"id\":\"300\",\"title\":\"آموزش\",\"rows\":[{\"id\":\"-300\",\"title\":\"همه\",\"rows\":[]},{\"id\":\"301\",\"title\":\"آشپزی\",\"rows\":[]},{\"id\":\"302\",\"title\":\"زبان آموزی\",\"rows\":[]},{\"id\":\"377\",\"title\":\"نگهداری حیوانات\",\"rows\":[]}]},{\"id\":\"348\",\"title\":\"ادبیات\",\"rows\":[{\"id\":\"-348\",\"title\":\"همه\",\"rows\":[]},{\"id\":\"317\",\"title\":\"داستانی\",\"rows\":[{\"id\":\"-317\",\"title\":\"همه\",\"rows\":[]},{\"id\":\"318\",\"title\":\"ایرانی\",\"rows\":[]},{\"id\":\"319\",\"title\":\"خارجی\",\"rows\":[]},{\"id\":\"320\",\"title\":\"داستان کوتاه\",\"rows\":[]},{\"id\":\"305\",\"title\":\"داستان‌نویسی\",\"rows\":[]},{\"id\":\"373\",\"title\":\"فانتزی\",\"rows\":[]}]},{\"id\":\"332\",\"title\":\"شعر\",\"rows\":[{\"id\":\"-332\",\"title\":\"همه\",\"rows\":[]},{\"id\":\"333\",\"title\":\"شعر جهان\",\"rows\":[]},{\"id\":\"334\",\"title\":\"شعر کلاسیک ایران\",\"rows\":[]},{\"id\":\"335\",\"title\":\"شعر معاصر ایران\",\"rows\":[]}]},{\"id\":\"357\",\"title\":\"متون کهن\",\"rows\":[]},{\"id\":\"347\",\"title\":\"نقد ادبی\",\"rows\":[]},{\"id\":\"370\",\"title\":\"نمایشی\",\"rows\":[{\"id\":\"-370\",\"title\":\"همه\",\"rows\":[]},{\"id\":\"321\",\"title\":\"فیلمنامه\",\"rows\":[]},{\"id\":\"359\",\"title\":\"فیلمنامه‌ نویسی\",\"rows\":[]},{\"id\":\"322\",\"title\":\"نمایشنامه\",\"rows\":[]}]}]},{\"id\":\"306\",\"title\":\"اسطوره\",\"rows\":[]},{\"id\":\"308\",\"title\":\"اقتصاد\",\"rows\":[]},{\"id\":\"309\",\"title\":\"ایران شناسی\",\"rows\":[]},{\"id\":\"310\",\"title\":\"تاریخ\",\"rows\":[{\"id\":\"-310\",\"title\":\"همه\",\"rows\":[]},{\"id\":\"360\",\"title\":\"تاریخ ادبیات\",\"rows\":[]},{\"id\":\"311\",\"title\":\"جهان\",\"rows\":[]},{\"id\":\"313\",\"title\":\"کهن\",\"rows\":[]},{\"id\":\"312\",\"title\":\"معاصر\",\"rows\":[]}]},{\"id\":\"314\",\"title\":\"حقوق\",\"rows\":[]},{\"id\":\"315\",\"title\":\"خاطرات و سفرنامه‌ها\",\"rows\":[]},{\"id\":\"316\",\"title\":\"خانواده\",\"rows\":[]},{\"id\":\"324\",\"title\":\"دین\",\"rows\":[{\"id\":\"378\",\"title\":\"علوم قرآنی\",\"rows\":[]}]},{\"id\":\"325\",\"title\":\"روانشناسی\",\"rows\":[{\"id\":\"-325\",\"title\":\"همه\",\"rows\":[]},{\"id\":\"328\",\"title\":\"تربیتی\",\"rows\":[]},{\"id\":\"327\",\"title\":\"مدیریت\",\"rows\":[]},{\"id\":\"326\",\"title\":\"موفقیت\",\"rows\":[]}]},{\"id\":\"368\",\"title\":\"زبان‌شناسی\",\"rows\":[]},{\"id\":\"329\",\"title\":\"زنان و فمینیسم\",\"rows\":[]},{\"id\":\"353\",\"title\":\"زندگی‌نامه\",\"rows\":[{\"id\":\"-353\",\"title\":\"همه\",\"rows\":[]},{\"id\":\"363\",\"title\":\"دانشمندان\",\"rows\":[]},{\"id\":\"362\",\"title\":\"مردان سیاست\",\"rows\":[]},{\"id\":\"361\",\"title\":\"نویسنده ها\",\"rows\":[]},{\"id\":\"380\",\"title\":\"ورزشکاران\",\"rows\":[]},{\"id\":\"364\",\"title\":\"هنرمندان\",\"rows\":[]}]},{\"id\":\"369\",\"title\":\"سبک زندگی\",\"rows\":[]},{\"id\":\"330\",\"title\":\"سلامت\",\"rows\":[]},{\"id\":\"336\",\"title\":\"عرفان\",\"rows\":[]},{\"id\":\"337\",\"title\":\"علم\",\"rows\":[]},{\"id\":\"338\",\"title\":\"علوم اجتماعی\",\"rows\":[]},{\"id\":\"354\",\"title\":\"علوم سیاسی\",\"rows\":[]},{\"id\":\"339\",\"title\":\"فرهنگ مردم و طنز\",\"rows\":[]},{\"id\":\"340\",\"title\":\"فلسفه\",\"rows\":[]},{\"id\":\"341\",\"title\":\"کودک و نوجوان\",\"rows\":[]},{\"id\":\"342\",\"title\":\"گردشگری\",\"rows\":[]},{\"id\":\"343\",\"title\":\"مدیریت\",\"rows\":[]},{\"id\":\"345\",\"title\":\"مرجع\",\"rows\":[]},{\"id\":\"349\",\"title\":\"مصاحبه‌ها\",\"rows\":[{\"id\":\"-349\",\"title\":\"همه\",\"rows\":[]},{\"id\":\"350\",\"title\":\"شخصیت ادبی\",\"rows\":[]},{\"id\":\"351\",\"title\":\"شخصیت سیاسی\",\"rows\":[]}]},{\"id\":\"355\",\"title\":\"هنر\",\"rows\":[{\"id\":\"-355\",\"title\":\"همه\",\"rows\":[]},{\"id\":\"356\",\"title\":\"تاریخ هنر\",\"rows\":[]},{\"id\":\"331\",\"title\":\"سینما و نمایش\",\"rows\":[]},{\"id\":\"344\",\"title\":\"معماری\",\"rows\":[]},{\"id\":\"346\",\"title\":\"موسیقی\",\"rows\":[]},{\"id\":\"304\",\"title\":\"هنر کاربردی\",\"rows\":[]}]}]");
			SharedPreferences pref = context.getSharedPreferences("fennodor", 0);
			// The contains check ensures the "" default is never parsed; if the cached text fails
			// to parse, the exception skips both this assignment and the web request below, and
			// the built-in tree stays in place.
			if (pref.contains("category_tree"))
			{
				AdapterListNavigation.category_tree = new JSONArray(pref.getString("category_tree", ""));
			}


			// Builds the request through LoginActivity helpers, adds the current or cached
			// session, and derives the URL that the reader fetches.
			FIDIBOAPIRequest req = LoginActivity.getBasicFIDIBOAPIRequest(context, "category.tree", true);
			req.addParam("session", LoginActivity.getSessionOrCachedSession(context));
			String url = LoginActivity.getURLFromRequest(req);
			// Kept in a static field so the reader stays reachable after this method returns while
			// the request is pending.
			gjr_categories = new GeneralJSONReader(context, url, "tree", "category_tree", false);
			gjr_categories.isEncrypted = true;
			gjr_categories.theFENNODORRequest = req;
			// Of the callbacks, only onSuccessJSONObject changes state; the others, including
			// onError, leave the current tree as it is.
			gjr_categories.superInterfaceListener = new SuperInterfaceListener() {
				@Override
				public void onSuccessString(String responseObject) {

				}

				@Override
				public void onSuccessObject(Object jsonResultKey) {

				}

				@Override
				public void onSuccessJSONObject(JSONObject object) {
					try {
						// An empty "error" string marks success, and only then is the tree taken
						// from output.tree; a missing "error" key throws and is caught below, so
						// nothing is cached.
						if (object.getString("error").length() == 0) {
							AdapterListNavigation.category_tree = object.getJSONObject("output").getJSONArray("tree");

						}
						// Writes whatever category_tree now holds, replaced or not, so the next
						// readCategoryTree picks it up from the cache; apply() saves in the
						// background.
						SharedPreferences pref = context.getSharedPreferences("fennodor", 0);
						SharedPreferences.Editor editor = pref.edit();
						editor.putString("category_tree", AdapterListNavigation.category_tree.toString());
						editor.apply();
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}

				@Override
				public void onSuccessArray(JSONArray results) {

				}

				@Override
				public void onError(VolleyError error) {

				}
			};
			// Any exception thrown while the request is being set up, including the JSON and
			// encoding ones, is caught below and only logged, leaving the tree as it was.
			gjr_categories.readDataFromWeb(false, false);

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return list.get(groupPosition).children.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Converts the child's string id to a number, for example "-187" becomes -187;
		// Integer.parseInt throws on an id that is not numeric.
		return Integer.parseInt(list.get(groupPosition).children.get(childPosition).id);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
        ListItem position = (ListItem) getChild(groupPosition, childPosition);
        String children = position.title;
        // Reuses a row the list hands back and inflates a new one only when there is none to
        // reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listrow_details, null);
        }
        // A clickable row would consume the touch itself, so clearing it leaves child clicks to
        // the list view.
        convertView.setClickable(false);
        TextView text = (TextView) convertView.findViewById(R.id.lbl_title);
        text.setText(children);
		text.setTypeface(MainActivity.font_app2(activity));
        return convertView;
        
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return list.get(groupPosition).children.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return list.get(groupPosition);
	}
	public static CharSequence getCategoryTitle(String category){
		// Parses the id and looks it up in hash_categories, for example "187" gives the title
		// stored for key 187, or "" if no such node was built; a non-numeric argument throws
		// NumberFormatException.
		return hash_categories.containsKey(Integer.parseInt(category)) ? hash_categories.get(Integer.parseInt(category)).title : "";
	}

	@Override
	public int getGroupCount() {
		return list.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		// An empty id yields -1, which happens for the jump entry; any other id is parsed, for
		// example "300" becomes 300.
		return list.get(groupPosition).id.length() == 0 ? -1 : Integer.parseInt(list.get(groupPosition).id);
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The cast calls below require the root of the inflated layout to be a
            // CheckedTextView.
            convertView = inflater.inflate(R.layout.listrow_group, null);

        }
        ListItem group = (ListItem) getGroup(groupPosition);   
        ((CheckedTextView) convertView).setText(group.title);
		((CheckedTextView) convertView).setTypeface(MainActivity.font_app2(activity));
		((CheckedTextView) convertView).setTextColor(group.color);
        ((CheckedTextView) convertView).setChecked(isExpanded);
        return convertView;

	}

	@Override
	public boolean hasStableIds() {
		// Returning false means the list view does not treat ids as identifying the same item
		// across changes to the data.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return  true;
	}
    
	/**
	 * Node of the category tree, holding its title, string id, display colour, parent link and
	 * child nodes.
	 */
	public static class ListItem {
			
		public ListItem(String title,String id, String parent_id, int color){
			this.title = title;
			this.id = id;
			this.color = color;
			this.parent_id = parent_id;
		}
		/**
		 * Reads "title", "id" and "rows" from o; a missing key or a non-numeric id stops
		 * construction partway and leaves the node partly filled.
		 */
		public ListItem(JSONObject o, ListItem parent){
			try {
				title = o.getString("title");
				id = o.getString("id");
				color = ListItem.def_color;

				this.parent = parent;
				// Top-level nodes get an empty parent_id, and every other node gets the id string
				// of the node that built it.
				parent_id = parent==null? "" : parent.id;
				int iid = Integer.parseInt(id);

				// The node is registered before its children are built, so a parent enters
				// hash_categories ahead of its descendants.
				hash_categories.put(iid,this);

				JSONArray row_array = o.getJSONArray("rows");
				int row_count = row_array.length();

				// Each row becomes a child built with this node as parent, which repeats the same
				// steps down to nodes whose "rows" array is empty.
				if (row_count>0){
					for (int i=0;i<row_count;i++){
						children.add(new ListItem(row_array.getJSONObject(i),this));
					}
				}
				} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		/**
		 * Field initializers run before the constructor body, so this list exists before the
		 * constructor adds any children to it.
		 */
		public final List<ListItem> children = new ArrayList<ListItem>();
		public String title;
		public String id;
		public String parent_id;
		public int color;
		ListItem parent;

		public static final int def_color = Color.BLACK;
		/**
		 * Colour given to the jump entry, while nodes built from JSON take def_color.
		 */
		public static final int high_color = 0xff02b5d1;
	}

}
