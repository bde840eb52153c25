/*
 * Holds one book's catalogue record, built from server JSON or restored from a local cache file or
 * the SQLite helper, and keeps it in a static map keyed by file name. Constructors reset fields
 * through jsonInit, fill them through readPropsFromJSON, and may also write a derived record to
 * the database. A book that is neither free nor bought is handled under a sample name, "sample_"
 * plus the file name with "_nemune" inserted before the extension. Static helpers also keep the
 * last studied book for the home-screen widget and per-book SharedPreferences.
 */
package com.model;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.adapter.BooksSQLiteHelper;
import com.adapter.OnStudyWidgetProvider;
import com.fennodor.requestsClasses.APIEncryption;
import com.quarevex.Home;
import com.soldaria.MainActivity;
import com.soldaria.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are public and written directly; jsonInit sets the defaults that readPropsFromJSON
 * overwrites only for keys present in the JSON.
 */
public class HoldBook {

	public String ID;
	public String Name;
	public String localImageFile;
	public int sortvalue;
	public String Author;
	public String AuthorId;
	public String Image;
	public String categoryId;
	public String Publisher;
	public String PublisherId;
	public String description;
	public String price;
	public String paper_price;
	public String price2;
	public String BookId;
	public String Path;
	public Drawable drawable;
	public String filename;
	public String fdpp = "";
	public ViewTypes layout_2;
	public int readPercentage = 1;
	public int lastPercentageDownloaded;
	public boolean RTL;
	/**
	 * Epoch seconds as text once setTimeModify runs; "0" until then.
	 */
	public String lastModify = "0";
	public boolean free;
	public boolean bought;
	public double rate;
	public int rateCount;
	public int my_rate;
	public String raps;
	public int basket_size;
	public String type;
	public String format;
	public boolean selected = false;
	public long crc;
	public long sample_crc;
	public String[] Keywords;
    public String mailForGift;
	public String translator;
	public String translatorId;
	public boolean favorite;
    /**
     * The JSON object passed to a Context constructor, kept as given.
     */
    public JSONObject savedJSON;
	/**
	 * Forces bought to true inside readPropsFromJSON, so it must be set before that call, as the
	 * constructors do.
	 */
	public boolean justUserBooks = false;
	public String tag;
	/**
	 * Only the Context constructors set this; cacheJSONToLocalFolder and addJsonToDB pass it to
	 * BooksSQLiteHelper.
	 */
	Context context;
	/**
	 * Process-wide cache keyed by file name; a later put with the same key replaces the earlier
	 * book, and this class never removes entries.
	 */
	static HashMap<String, HoldBook> hashHoldBook = new HashMap<String, HoldBook>();

	/**
	 * Key in the default SharedPreferences under which the last studied book's path is stored.
	 */
	private static String BookOnStudyWidgetProvider = "BookOnStudyWidgetProvider";

	/**
	 * Only used to test for a separator; the split itself uses the literal ",".
	 */
	private CharSequence keywords_separator = ",";

	/**
	 * Lookup order is the static map, then the JSON file named after the book, then the same file
	 * with the sample naming removed, then the SQLite helper.
	 */
	public static HoldBook readJSONFromCache(String filename, Context context) {

		HoldBook hb;
		if (hashHoldBook.containsKey(filename)) {
			hb = hashHoldBook.get(filename);
			// The cached object's filename is set to the requested key, the name it was stored
			// under.
			hb.filename = filename;
		} else {
			BooksSQLiteHelper booksSQLiteHelper = new BooksSQLiteHelper(context);
			hb = new HoldBook();
			String fn = MainActivity.getMainStorageFolder() + "/" + filename + ".json";
			File fex;
			fex = new File(fn);

				//try to read sample  - special format:
				String fn_sample = fn.replace("/sample_", "/").replace("_nemune", "");
				// Example: "sample_abc_nemune.epub" first tries ".../sample_abc_nemune.epub.json",
				// then ".../abc.epub.json", where the full book's JSON is kept.
				if (!fex.exists())
					fex = new File(fn_sample);
				if (fex.exists()) {

					// Read text from file
					try {

						FileInputStream fis = new FileInputStream(fex);
						InputStreamReader isr = new InputStreamReader(fis);
						BufferedReader br = new BufferedReader(isr);
						String line;
						String j = "";
						// Each line gets a leading newline, so the text starts with "\n"; the trim
						// below stops that from hiding a leading "{".
						while ((line = br.readLine()) != null) {
							j += "\n" + line;
						}
						// the cached json may be stored encrypted
						if (!j.trim().startsWith("{"))
							j = getDecryptedData(j, HoldBook.PA(HoldBook.keyCodes));
						JSONObject jsonobject = new JSONObject(j);
						hb.readPropsFromJSON(jsonobject);
						// Only a successful parse is cached; if the text is not valid JSON, the
						// defaults-only object is returned and not stored in the map.
						hashHoldBook.put(filename, hb);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
						Log.d("holdBook", e.getMessage() + "  " + 1);
					} catch (IOException e) {
						e.printStackTrace();
						Log.d("holdBook", e.getMessage() + "  " + 1);
					} catch (JSONException e) {
						e.printStackTrace();
						Log.d("holdBook", e.getMessage() + "  " + 1);
					}
					return hb;
				}
				else { // file does not exists in local folder , read from sqlite!
					hb = booksSQLiteHelper.getBook(filename);
					return hb;
				}

		}
		// Reached only when the map already held the file name.
		return hb;
	}

	/**
	 * Writes the current epoch seconds to the database only; the instance version below also
	 * updates lastModify.
	 */
	public static void setTimeModifyForBook(Context context, String filename) {
		long time = System.currentTimeMillis() / 1000;
		BooksSQLiteHelper booksSQLiteHelper = new BooksSQLiteHelper(context);
		booksSQLiteHelper.updateTimeModify(filename, time);		
	}


	public void setTimeModify(Context context, String filename) {
		long time = System.currentTimeMillis() / 1000;
		lastModify =String.valueOf(time);
		BooksSQLiteHelper booksSQLiteHelper = new BooksSQLiteHelper(context);
		booksSQLiteHelper.updateTimeModify(filename, time);
	}

	/**
	 * resourceFromViewType compares integers with these ordinals, so reordering the constants
	 * changes which layout a stored integer maps to.
	 */
	public static enum ViewTypes {
		adapter_layout_lib_grid, adapter_layout_card_grid_store_multishelf, adapter_layout_card_grid, adapter_layout_card_list_section, 
	}

	/**
	 * Resets the JSON-backed fields to defaults, with prices "" except paper_price "0", RTL true
	 * and the card-grid layout. rateCount, sortvalue, lastModify and the download percentage are
	 * left unchanged.
	 */
	public void jsonInit() {
		ID = "";
		Name = "";
		Keywords = null;
		Author = "";
		AuthorId = "";
		Image = "";
		Publisher = "";
		PublisherId = "";
		price = "";
		paper_price = "0";
		description = "";
		price2 = "";
		BookId = "";
		Path = "";
		filename = "";
		localImageFile = "";
		translator = "";
		translatorId = "";
		categoryId = "";
		crc = 0;
		sample_crc = 0;
		layout_2 = ViewTypes.adapter_layout_card_grid;
		RTL = true;
		free = false;
		bought = false;
		favorite = false;
		rate = 0d;
		my_rate = 0;
		basket_size = 0;
		raps = "";
		type = "";
		format = "";
		mailForGift="";

	}
	// character codes of the local cache decryption key
	static int[] keyCodes = { 'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R', '_', 'K', 'E', 'Y', '1' };

	/**
	 * Builds a string from character codes, one char per int, in array order; each int is narrowed
	 * to 16 bits by the cast.
	 */
	public static String PA(int[] keyCodesA) {
		StringBuilder keyBuilder = new StringBuilder();
		for (int i : keyCodesA) {
			keyBuilder.append((char) i);
		}
		return keyBuilder.toString();
	}

	/**
	 * Defaults only; context stays null and the object is not added to the map.
	 */
	public HoldBook() {
		Calendar c = Calendar.getInstance();
		c.set(2014, 9 - 1, 22);
		jsonInit();
	}

	/**
	 * Registers under the file name taken from "path"; JSON without "path" leaves filename "", so
	 * all such books share the key "".
	 */
	public HoldBook(Context context, JSONObject json) throws JSONException {
		this.context = context;
		Calendar c = Calendar.getInstance();
		c.set(2014, 9 - 1, 22);

		jsonInit();
		this.readPropsFromJSON(json);
        this.savedJSON= json;
		hashHoldBook.put(this.filename, this);
	}

	/**
	 * Only 1 means user books; any other value is false. The record is then written to the
	 * database through cacheJSONToLocalFolder.
	 */
	public HoldBook(Context context, JSONObject json, int justUserBooks) throws JSONException {
		this.context = context;
		Calendar c = Calendar.getInstance();
		c.set(2014, 9 - 1, 22);
		jsonInit();
		this.justUserBooks = justUserBooks == 1 ? true : false;
		this.readPropsFromJSON(json);
         this.savedJSON= json;
		cacheJSONToLocalFolder(json);
		hashHoldBook.put(this.filename, this);
	}

	/**
	 * Same as above, but addJsonToDB deletes the book's local JSON file and inserts a database row
	 * only when none exists.
	 */
	public HoldBook(Context context, JSONObject json, boolean justUserBooks) throws JSONException {

		this.context = context;
		Calendar c = Calendar.getInstance();
		c.set(2014, 9 - 1, 22);
		jsonInit();
		this.justUserBooks = justUserBooks;
		this.readPropsFromJSON(json);
        this.savedJSON= json;
		addJsonToDB(json);

		hashHoldBook.put(this.filename, this);
	}

	/**
	 * One try block covers every field, so an exception stops parsing there. Example: rate "abc"
	 * throws NumberFormatException, and rate_count, my_rate, basket_size, gift_email and both crcs
	 * keep their earlier values.
	 */
	private void readPropsFromJSON(JSONObject json) {
		try {
			if (json.has("id"))
				this.ID = json.getString("id");
			if (json.has("book_id"))
				this.BookId = json.getString("book_id");
			if (json.has("author"))
				this.Author = json.getString("author");
			if (json.has("author_id"))
				this.AuthorId = json.getString("author_id");
			if (json.has("book_title"))
				this.Name = json.getString("book_title");
			// Newlines are removed and parts are not trimmed. Example: "a, null" splits to "a" and
			// " null", and the second is cleared to "" because it trims to "null".
			if (json.has("keywords") && json.getString("keywords").length() > 0){
				String k=json.getString("keywords").replace("\n", "");
				if (k.contains(keywords_separator))
					this.Keywords = k.split(",");
				else{
					this.Keywords = new String[1];
					this.Keywords[0] = k;
				}
				// filter keywords
				for (int j = 0; j < this.Keywords.length; j++)
					// clear keywords that are the text "null"
					if (this.Keywords[j] != null && this.Keywords[j].trim().equals("null"))
						this.Keywords[j] = "";
			}

			if (json.has("book_image"))
				this.Image = json.getString("book_image");
			if (json.has("category_id"))
				this.categoryId = json.getString("category_id");
			if (json.has("description"))
				this.description = json.getString("description");
			if (json.has("price"))
				this.price = json.getString("price");
			if (json.has("paper_price"))
				this.paper_price = json.getString("paper_price");
			if (json.has("price2"))
				this.price2 = json.getString("price2");
			if (json.has("publisher_title"))
				this.Publisher = json.getString("publisher_title");
			if (json.has("publisher_id"))
				this.PublisherId = json.getString("publisher_id");
			if (json.has("path")) {
				this.Path = json.getString("path");
				// The last path segment becomes filename: "x/y/abc.epub" gives "abc.epub"; a path
				// with no slash gives lastIndexOf -1, so the whole string is kept.
				this.filename = Path.substring(Path.lastIndexOf("/") + 1);
			}
			if (json.has("translator"))
				this.translator = json.getString("translator");
			if (json.has("rtl"))
				this.RTL = json.getInt("rtl") == 1 ? true : false;
			if (json.has("free"))
				this.free = json.getBoolean("free");
			if (json.has("bought"))
				this.bought = json.getBoolean("bought");
			if (justUserBooks)
				this.bought = true;
			if (json.has("favorite"))
				this.favorite = json.getBoolean("favorite");
			// Unlike most fields, type, format and translator are reset to "" when their key is
			// absent.
			this.type = json.has("type") ? json.getString("type") : "";
			this.format = json.has("format") ? json.getString("format") : "";
			// Only a pass longer than five characters is decrypted; raps holds the result and fdpp
			// the PA-built prefix followed by raps.
			if (json.has("pass") && json.getString("pass") != null && json.getString("pass").length() > 5) {
				String p = json.getString("pass");
				raps = getDecryptedData(p, PA(new int[] { 'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R', '_', 'K', 'E', 'Y', '2' }));
				fdpp = PA(new int[] { 'P', 'L', 'A', 'C', 'E', 'H', 'L', 'D' }) + raps;

			}
			this.translator = json.has("translator") ? json.getString("translator") : "";
			this.translatorId = json.has("translator_id") ? json.getString("translator_id") : "";
			
			// Runs after the prices were read, so a free book shows "0", which getFormattedPrice
			// turns into the free label.
			if (free) {
				this.price = "0";
				this.price2 = "0";
			}
			if (json.has("rate"))
				this.rate = Double.parseDouble(json.getString("rate"));
			if (json.has("rate_count"))
				this.rateCount = json.getInt("rate_count");
			if (json.has("my_rate"))
				this.my_rate = json.getInt("my_rate");
			if (json.has("basket_size"))
				this.basket_size = json.getInt("basket_size");
            if (json.has("gift_email"))
                this.mailForGift = json.getString("gift_email");

			// A missing or JSON-null crc gives 0.
			this.crc = (json.has("crc")&&!json.isNull("crc") ?json.getLong("crc") : 0);
			this.sample_crc = (json.has("sample_crc") &&!json.isNull("crc")&&!json.isNull("sample_crc")? Long.parseLong(json.getString("sample_crc")) : 0);
		} catch (NumberFormatException ex) {
			ex.printStackTrace();
			Log.d("holdBook", ex.getMessage() + "  " + 1);
		} catch (JSONException ex) {
			ex.printStackTrace();
			Log.d("holdBook", ex.getMessage() + "  " + 2);
		}
	}

	/**
	 * The text "null" also counts as having no translator.
	 */
	public boolean has_no_translator() {
		return this.translator == null || this.translator.length() == 0 || this.translator.equals("null");
		
	}

	/**
	 * Any format other than exactly "pdf", including the default "", is treated as EPUB.
	 */
	public boolean isEPUB() {
		return !this.format.equals("pdf");
	}

	/**
	 * Saves the path, then broadcasts an update with every OnStudyWidgetProvider widget id so the
	 * widgets redraw. apply writes to disk later, but the in-memory value is visible to
	 * getLastBookOnStudy at once.
	 */
	public static void setLastBookOnStudy(Context context, String path) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();

		editor.putString(BookOnStudyWidgetProvider, path);
		editor.apply();
		Intent intent = new Intent(context, OnStudyWidgetProvider.class);
		intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
		int[] ids = widgetManager.getAppWidgetIds(new ComponentName(context, OnStudyWidgetProvider.class));
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);

		context.sendBroadcast(intent);
	}

	/**
	 * Returns "" when no book has been stored.
	 */
	public static String getLastBookOnStudy(Context context) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		return preferences.getString(BookOnStudyWidgetProvider, "");
	}

	/**
	 * Maps an enum ordinal to a layout resource; values that match no ordinal fall back to the
	 * card grid.
	 */
	public static int resourceFromViewType(int layout2) {
		int res = R.layout.adapter_layout_card_grid;

		if (layout2 == HoldBook.ViewTypes.adapter_layout_card_grid.ordinal())
			res = R.layout.adapter_layout_card_grid;
		if (layout2 == HoldBook.ViewTypes.adapter_layout_card_grid_store_multishelf.ordinal())
			res = R.layout.adapter_layout_card_grid_store_multishelf;
		if (layout2 == HoldBook.ViewTypes.adapter_layout_card_list_section.ordinal())
			res = R.layout.adapter_layout_card_list_section;

		if (layout2 == HoldBook.ViewTypes.adapter_layout_lib_grid.ordinal())
			res = R.layout.adapter_layout_lib_grid;

		return res;
	}

	/**
	 * The reverse of resourceFromViewType; unknown resource ids also give the card grid.
	 */
	public static ViewTypes viewTypeFromResource(int layout_res) {
		// viewtype from resource layout...
		ViewTypes res = ViewTypes.adapter_layout_card_grid;

		if (layout_res == R.layout.adapter_layout_card_grid)
			res = ViewTypes.adapter_layout_card_grid;
		if (layout_res == R.layout.adapter_layout_card_grid_store_multishelf)
			res = ViewTypes.adapter_layout_card_grid_store_multishelf;
		if (layout_res == R.layout.adapter_layout_card_list_section)
			res = ViewTypes.adapter_layout_card_list_section;
		if (layout_res == R.layout.adapter_layout_lib_grid)
			res = ViewTypes.adapter_layout_lib_grid;
		return res;
	}

	/**
	 * Parses into a separate HoldBook, which is not added to the map, and forces bought from this
	 * object's justUserBooks. The file name is adjusted for samples before the insert-or-update.
	 */
	public void cacheJSONToLocalFolder(JSONObject json) {
		// stores the book data from the json in the database

		HoldBook hb = new HoldBook();
		BooksSQLiteHelper booksSQLiteHelper = new BooksSQLiteHelper(context);
		hb.readPropsFromJSON(json);
		if (justUserBooks)
			hb.bought = true;
		// Example: "abc.epub" becomes "sample_abc_nemune.epub", matching the naming that
		// readJSONFromCache and book_file_path use.
		if (!hb.free && !hb.bought) // just sample
			if (hb.isEPUB())
				hb.filename = "sample_" + hb.filename.replace(".epub", "_nemune.epub");
			else
				hb.filename = "sample_" + hb.filename.replace(".pdf", "_nemune.pdf");

		if (!booksSQLiteHelper.isInList(hb.filename)) {
			hb.lastModify = String.valueOf(System.currentTimeMillis() / 1000);
			booksSQLiteHelper.addBook(hb);
		} else {
			booksSQLiteHelper.updateBooks(hb);
		}
	}

		/**
		 * Removing the local JSON makes later readJSONFromCache calls fall through to SQLite. A
		 * missing "path" is only logged, and the database step still runs. Existing rows are left
		 * unchanged.
		 */
		public void addJsonToDB (JSONObject json){
			// add json to db
			try {
				String Path = json.getString("path");

				// Example: path ".../sample_abc_nemune.epub" yields ".../abc.epub.json" after the
				// two replacements.
				String filename = MainActivity.getMainStorageFolder() + "/" + Path.substring(Path.lastIndexOf("/") + 1) + ".json";
				filename = filename.replace("/sample_", "/").replace("_nemune", "");
				File fex = new File(filename);
				if (fex.exists()) {// delete local json file (for each book a file name json)
					fex.delete();
				}
			} catch (JSONException ex) {
				ex.printStackTrace();
				Log.d("holdBook", ex.getMessage() + "  " + 1);
			} catch (Exception e) {
				e.printStackTrace();
			}
			HoldBook hb = new HoldBook();
			BooksSQLiteHelper BooksSQLiteHelper = new BooksSQLiteHelper(context);
			hb.readPropsFromJSON(json);
			if (justUserBooks)
				hb.bought = true;
			if (!hb.free && !hb.bought) // just sample
				if (hb.isEPUB())
					hb.filename = "sample_" + hb.filename.replace(".epub", "_nemune.epub");
				else
					hb.filename = "sample_" + hb.filename.replace(".pdf", "_nemune.pdf");

			if (!BooksSQLiteHelper.isInList(hb.filename)) {
				BooksSQLiteHelper.addBook(hb);
			}
		}

	/**
	 * Checks the file under its current name, so a book with a sample name reports whether the
	 * sample exists.
	 */
	public boolean BookIsDownloaded() {
		File file = new File(MainActivity.getMainStorageFolder() + "/" + this.filename);

		return file.exists();
	}

	/**
	 * Only the exact text "0" shows the free string; everything else, including "", goes through
	 * PersianClass.PersianNumbers.
	 */
	public CharSequence getFormattedPrice(Context ctx) {
		CharSequence _price;
		if (price.equals("0")) {
			_price = ctx.getResources().getString(R.string.free);
		} else
			_price = PersianClass.PersianNumbers(this.price);
		return _price;
	}

	/**
	 * Example: "abc.epub" checks ".../abc.epub.jpg", then ".../sample_abc_nemune.epub.jpg". The
	 * full image wins, and if neither exists the full name is returned.
	 */
	public String getLocalJPGCoverImage() {
		// epub & pdf switch, returns first valid filename
		File fex;
		// first, try for filename.extension.jpg (epub.jpg)
		String img_filename = MainActivity.getMainStorageFolder() + "/" + filename + ".jpg";
		fex = new File(img_filename);
		// second, try for sample_filename.extension_nemune.extension.jpg
		// (sample_epub_nemune.epub.jpg)
		String sample_file_name;
		if (this.isEPUB())
			sample_file_name = MainActivity.getMainStorageFolder() + "/sample_" + filename.replace(".epub", "_nemune.epub") + ".jpg";
		else
			sample_file_name = MainActivity.getMainStorageFolder() + "/sample_" + filename.replace(".pdf", "_nemune.pdf") + ".jpg";
		File fex_sample = new File(sample_file_name);
		if (!fex.exists() && fex_sample.exists())
			img_filename = sample_file_name;

		return img_filename;
	}

	/**
	 * Rebuilds the name from Path rather than filename. Bought or free books get the full file,
	 * others the sample name, and an empty Path falls back to filename.
	 */
	public String book_file_path() {
		String book_file_path;
		if (Path.length() > 0) {
			if (isUserPurchasedIt() || this.free)
				book_file_path = MainActivity.getMainStorageFolder() + "/" + this.Path.substring(this.Path.lastIndexOf("/") + 1);
			else {
				if (this.isEPUB())
					book_file_path = MainActivity.getMainStorageFolder() + "/" + "sample_" + this.Path.substring(this.Path.lastIndexOf("/") + 1).replace(".epub", "_nemune.epub");
				else
					book_file_path = MainActivity.getMainStorageFolder() + "/" + "sample_" + this.Path.substring(this.Path.lastIndexOf("/") + 1).replace(".pdf", "_nemune.pdf");
			}
		} else
			book_file_path = MainActivity.getMainStorageFolder() + "/" + this.filename;
		return book_file_path;
	}

	public void setLayout(int layout_res) {
		this.layout_2 = viewTypeFromResource(layout_res);
	}
	
	/**
	 * Returns -1 when no percentage was stored; the key "percent:" must match whatever writes it.
	 */
	public int getLastPercentage (Context ctx){
		SharedPreferences prefs =getPrefsForBook(ctx, filename);
        return prefs.getInt("percent:", -1);
	}
	/**
	 * The prefs file name is the file name's hash in hex; for example "a".hashCode() is 97, giving
	 * "61". Different names with equal hashes share one file.
	 */
	public static SharedPreferences getPrefsForBook(Context ctx, String filename) {
		SharedPreferences prefs;
		// the hashcode of the filename names the prefs file
		String name=Integer.toHexString(filename.hashCode());
		prefs = ctx.getSharedPreferences(name, 0);

        return prefs;
    }
	public int getLastPercentageDownloaded( ) {
		
        return lastPercentageDownloaded;
	}
	public void setLastPercentageDownloaded(int lastPercentageDownloaded) {
		this.lastPercentageDownloaded = lastPercentageDownloaded;
	}
	/**
	 * EPUB access times come from Home; PDF times are read from the "fennodor" prefs, defaulting
	 * to 0.
	 */
	public long lastread(Context context) {
		return this.isEPUB() ? Home.getLastFileAccess(context, filename) : getLastFileAccessPDF(context, filename);
	}

	public long getLastFileAccessPDF(Context context, String fileName) {
		SharedPreferences pref = context.getSharedPreferences("fennodor", Context.MODE_PRIVATE);
		return pref.getLong("access3:" + fileName, 0);
	}

	/**
	 * Fields are joined without separators, so "A" and "B" give "AB" and a search can match across
	 * field boundaries.
	 */
	public String sarchableText() {
		return Name + Author + Publisher;
	}

	public boolean isUserPurchasedIt() {
		return this.bought;
	}

	/**
	 * True when the file under its current name exists. Otherwise the sample variant is checked,
	 * but only if the name does not already contain "sample" in any letter case.
	 */
	public boolean completeOrSampleFileExists(FragmentActivity activity) {
		boolean isItFullONSample = false;

		if (BookIsDownloaded()) { // Full file exists
			isItFullONSample = true;

		} else {
			String sample_file_name;
			if (!filename.toLowerCase().contains("sample")) { // not full &
																// file is not
																// sample
				if (this.isEPUB())
					sample_file_name = MainActivity.getMainStorageFolder() + "/sample_" + filename.replace(".epub", "_nemune.epub");
				else
					sample_file_name = MainActivity.getMainStorageFolder() + "/sample_" + filename.replace(".pdf", "_nemune.pdf");

				File file = new File(sample_file_name);
				isItFullONSample = file.exists();

			}
		}
		return isItFullONSample;
	}

	/**
	 * Delegates to APIEncryption.decrypt; both the cache file and the "pass" field go through
	 * here.
	 */
	static public String getDecryptedData(String data, String key) {
		return APIEncryption.decrypt(data, key);
	}

	/**
	 * Case-sensitive, unlike the lowercase check in completeOrSampleFileExists.
	 */
	public boolean isItASample() {
		return this.filename.contains("sample");
	}
}
