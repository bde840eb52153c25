/*
 * Binds HoldBook records to list or grid rows, one row layout per item, for several book lists
 * (home, store and others). Each row's fields are filled through a cached ViewHolder, and the
 * cover image is loaded from a remote base address with Picasso. Changes go through
 * notifyDataSetChanged: with filtering on, it rebuilds the shown list from a master copy before
 * telling the registered listener and the base adapter. Sorting methods reorder the shown list in
 * place. A static helper scales cover bitmaps and can stamp a ribbon in the bottom-right corner.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.artifex.mupdfdemo.MuPDFActivity;
import com.syviLix.SyviLix;
import com.quarevex.Home;
import com.soldaria.MainActivity;
import com.soldaria.R;
import com.model.HoldBook;
import com.model.PersianClass;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import opens.components.http.ImageRequest;

public class AdapterLayoutCard extends ArrayAdapter<HoldBook>
{
	private boolean deleteBookMode = false;
	/**
	 * The rows actually shown; it is the same ArrayList given to the ArrayAdapter constructor, so
	 * changes here change what the base adapter serves.
	 */
	public ArrayList<HoldBook> list;
	/**
	 * Layout resource passed at construction; getView compares it to the library grid layout to
	 * decide whether to force the translator label visible.
	 */
	public int original_layout_res;
	public static final float thumbnail_scale = 4.2f;
	HashMap<ImageRequest, TextView> req_to_title = new HashMap<ImageRequest, TextView>();
	private Context context;
	private boolean spinner = false;
	/**
	 * Reference cover size in pixels; processImage shrinks wider bitmaps to exactly these
	 * dimensions, even if that distorts the aspect ratio.
	 */
	public static final int FENNODOR_IMAGE_WIDTH = 216, FENNODOR_IMAGE_HEIGHT = 330;
	public DataChangedListener dataChangedListener;
	public SelectionChangedListener selectionChangedListener;
	/**
	 * listmain is the full master copy filled at construction; when filtering is on,
	 * notifyDataSetChanged rebuilds list from it.
	 */
	public ArrayList<HoldBook> listmain = new ArrayList<HoldBook>(), listfilter = new ArrayList<HoldBook>();
	static HashMap<String, Bitmap> localBitmapCache = new HashMap<String, Bitmap>();
	private boolean isSelectUnselectMode = false;
	private boolean filterable;
	/**
	 * Base address that each book's Image path is appended to when loading covers.
	 */
	public static String WEBSITE = "http://cdn.bookstore.example";
	/**
	 * show_price false hides prices on every row; show_details true drops the author label prefix
	 * and shows book_name on multishelf rows.
	 */
	public boolean show_price = true, show_details = false;
	boolean filter = true;
	private Home.ListType theListType = Home.ListType.AllTitles;
	/**
	 * About 907 by 1386 pixels: the reference cover size times thumbnail_scale, truncated to int.
	 */
	final int final_thumb_width = (int) (FENNODOR_IMAGE_WIDTH
			* thumbnail_scale), final_thumb_height = (int) (FENNODOR_IMAGE_HEIGHT
			* thumbnail_scale);
	/**
	 * When spinner is set, one extra trailing position is reported; getItem returns null for it,
	 * so getView returns that row's view without binding any data.
	 */
	public int getCount()
	{

		if (spinner)
		{
			return list.size() + 1;
		}
		else
		{
			return list.size();
		}
	}

	public HoldBook getItem(int position)
	{
		// Out-of-range positions, including the extra spinner row, give null instead of throwing.
		if (position < 0 || position >= list.size())
			return null;
		else
			return list.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public void setListType(Home.ListType listType)
	{
		theListType = listType;
	}

	/**
	 * Caches a row's child views so recycled rows skip findViewById. lbl_title, author and
	 * description get a typeface without a null check, so every inflated layout must contain them.
	 * The other views are optional and checked for null before use.
	 */
	public class ViewHolder
	{
		private final RelativeLayout paper_price_area;
		private final TextView author, translator, publisher;
		private final TextView description;
		private final TextView buy_btn;
		private ImageView thumbnail;
		private TextView paper_price, lbl_title, book_name;
		private ProgressBar reading_progress;
		public Button button_keyword_1, button_keyword_2, button_keyword_3;
		private ImageView img_selectable;
		public HoldBook book_item;
		private Button price;
		public ViewHolder(View convertView)
		{
			lbl_title = (TextView) convertView.findViewById(R.id.lbl_title);
			lbl_title.setTypeface(MainActivity.font_app2(getContext()));
			
			book_name = (TextView) convertView.findViewById(R.id.lbl_name);
			
			author = (TextView) convertView.findViewById(R.id.lbl_author);
			author.setTypeface(MainActivity.font_app2(getContext()));
			buy_btn = (TextView) convertView.findViewById(R.id.buy_button);
			if (buy_btn != null)
			{
				buy_btn.setTypeface(MainActivity.font_app2(getContext()));
			}
			
			publisher = (TextView) convertView.findViewById(R.id.lbl_publisher);
			if (publisher != null)
			{
				publisher.setTypeface(MainActivity.font_app2(getContext()));
			}
			
			translator = (TextView) convertView.findViewById(R.id.lbl_translator);
			if (translator != null)
			{
				translator.setTypeface(MainActivity.font_app2(getContext()));
			}
			
			paper_price = (TextView) convertView.findViewById(R.id.paper_price);
			if (paper_price != null)
			{
				paper_price.setTypeface(MainActivity.font_app2(getContext()));
			}
			paper_price_area = (RelativeLayout) convertView.findViewById(R.id.paper_price_area);
			
			description = (TextView) convertView.findViewById(R.id.lbl_description);
			description.setTypeface(MainActivity.font_app2(getContext()));
			thumbnail = (ImageView) convertView.findViewById(R.id.thumbnail);
			reading_progress = (ProgressBar) convertView.findViewById(R.id.reading_progress);
			price = (Button) convertView.findViewById(R.id.price_button);
			if (price != null)
			{
				price.setTypeface(MainActivity.font_app2(getContext()));
			}
			img_selectable = (ImageView) convertView.findViewById(R.id.img_selectable);
			button_keyword_1 = (Button) convertView.findViewById(R.id.button_keyword_1);
			button_keyword_2 = (Button) convertView.findViewById(R.id.button_keyword_2);
			button_keyword_3 = (Button) convertView.findViewById(R.id.button_keyword_3);
		}
	}
	public AdapterLayoutCard(Context context, Home.ListType listType, int typeView,
			ArrayList<HoldBook> data, boolean filterable, boolean category)
	{
		super(context, typeView, data);
		 
				theListType = listType;
				this.context = context;
				this.list = data;
				this.original_layout_res = typeView;
				listmain.addAll(data);
				spinner = category;
	}
	
	int lastselectedItemSpinner = 0;

	/**
	 * Toggles top-ten filtering and rebuilds the shown list at once through the overridden
	 * notifyDataSetChanged.
	 */
	private void setfilter(boolean filter)
	{
		this.filter = filter;
		notifyDataSetChanged();
	}
	
	public void sortByLastRead()
	{
		// Comparing arg1 to arg0 gives descending order, so the most recently read book comes
		// first.
		Collections.sort(list, new Comparator<HoldBook>() {
			public int compare(HoldBook arg0, HoldBook arg1) {
				return Long.valueOf(arg1.lastread(AdapterLayoutCard.this.getContext())).compareTo(Long.valueOf(arg0.lastread(AdapterLayoutCard.this.getContext())));
	        }
	    });
		notifyDataSetChanged();
	}
	
	/**
	 * Sorts the caller's list in the same descending last-read order. It calls
	 * super.notifyDataSetChanged because the override calls this method, so calling the override
	 * would recurse.
	 */
	public void sortByLastReaddec(ArrayList<HoldBook> temp)
	{
		Collections.sort(temp, new Comparator<HoldBook>() {
			public int compare(HoldBook arg0, HoldBook arg1) {
				return Long.valueOf(arg1.lastread(AdapterLayoutCard.this.getContext())).compareTo(Long.valueOf(arg0.lastread(AdapterLayoutCard.this.getContext())));
	        }
	    });
		super.notifyDataSetChanged();
	}
	public void sortByTitle()
	{
		Collections.sort(list, new Comparator<HoldBook>() {
			public int compare(HoldBook arg0, HoldBook arg1) {
	            // String.compareTo orders by UTF-16 code unit, not by locale-aware collation.
	            return arg0.Name.compareTo(arg1.Name);
	        }
	    });
		notifyDataSetChanged();
	}
	
	public void sortByAuthor()
	{
		Collections.sort(list, new Comparator<HoldBook>() {
			public int compare(HoldBook arg0, HoldBook arg1) {
	            return arg0.Author.compareTo(arg1.Author);
	        }
	    });
		notifyDataSetChanged();
	}
	
	/**
	 * Does not notify; callers must call notifyDataSetChanged afterwards. In filterable mode, new
	 * books go only to listmain and appear after the next rebuild.
	 */
	@Override
	public void addAll(Collection<? extends HoldBook> collection)
	{
		if (filterable)
		{
			listmain.addAll(collection);
		}
		else
			list.addAll(collection);
	}
	

	
	// when filtering, only the ten most recently read books are shown
	@Override
	public void notifyDataSetChanged()
	{
		if (filterable)
		{
			if (filter)
			{
				// Sorting a copy keeps listmain in its original order. For example, with 15 books
				// the copy is sorted and only its first 10 go into list; with 4 books all 4 are
				// kept.
				ArrayList<HoldBook> temp = new ArrayList<HoldBook>();
				temp.addAll(listmain);
				sortByLastReaddec(temp);
				list.clear();
				if (temp.size() >= 10)
				{
					list.addAll(temp.subList(0, 10));
				}
				else
				{
					list.addAll(temp);
				}
			}
			else
			{
				// With the filter off, the shown list becomes a full copy of listmain in its
				// stored order.
				list.clear();
				list.addAll(listmain);
			}
		}
		
		// The listener sees the rebuilt list before the base adapter redraws.
		if (dataChangedListener != null)
			dataChangedListener.dataChanged(list);
		super.notifyDataSetChanged();
	}
	
	@Override
	public int getViewTypeCount()
	{
		// One view type per ViewTypes constant, so every ordinal returned by getItemViewType is a
		// valid type index.
		return HoldBook.ViewTypes.values().length;
	}
	
	@Override
	public int getItemViewType(int position)
	{
		// Each row's type is its layout_2 ordinal; null or out-of-range positions fall back to the
		// plain grid type.
		return (position >= 0 && position <= getCount() - 1 && getItem(position) != null)
				? getItem(position).layout_2.ordinal()
				: HoldBook.ViewTypes.adapter_layout_card_grid.ordinal();
	}
	
	private View getInflatedLayoutForType(int type)
	{
		return LayoutInflater.from(getContext()).inflate(HoldBook.resourceFromViewType(type), null);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		try 
		{
			
			final HoldBook book_item = getItem(position);
			ViewHolder holder;
			// A view is inflated and its holder made only for fresh rows. Recycled rows reuse the
			// holder in their tag, so every field below must be reset for each item.
			if (convertView == null)
			{
				int type = getItemViewType(position);
				convertView = getInflatedLayoutForType(type);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else
			{
				holder = (ViewHolder) convertView.getTag();
			}
			if (book_item == null)
				return convertView;
			
			// section headers only show their title
			if (book_item.layout_2 == HoldBook.ViewTypes.adapter_layout_card_list_section)
			{
				holder.lbl_title.setText(book_item.Name);
			} else
			{
				// Each keyword button is hidden first, so a recycled row never keeps a keyword
				// from its previous book; it is shown only for a non-empty entry.
				if(holder.button_keyword_1 != null)
				{
					holder.button_keyword_1.setVisibility(View.GONE);
					if (book_item.Keywords != null && book_item.Keywords.length >= 1 &&
							book_item.Keywords[0].length() > 0)
					{
						holder.button_keyword_1.setVisibility(View.VISIBLE);
						holder.button_keyword_1.setText(book_item.Keywords[0]);
						holder.button_keyword_1.setTypeface(MainActivity.font_app2(getContext()));
					}
				}
				
				if(holder.button_keyword_2 != null)
				{
					holder.button_keyword_2.setVisibility(View.GONE);
					if (book_item.Keywords != null && book_item.Keywords.length >= 2 &&
							book_item.Keywords[1].length() > 0)
					{
						holder.button_keyword_2.setVisibility(View.VISIBLE);
						holder.button_keyword_2.setText(book_item.Keywords[1]);
						holder.button_keyword_2.setTypeface(MainActivity.font_app2(getContext()));
					}
				}
				
				// The third keyword is always hidden; at most two keywords are displayed.
				if(holder.button_keyword_3 != null)
				{
					holder.button_keyword_3.setVisibility(View.GONE);
				}
				
				holder.lbl_title.setVisibility(View.VISIBLE);
				holder.lbl_title.setText(book_item.Name);
				
				holder.book_item = book_item;
				
				convertView.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View arg0)
					{
						SyviLix.showBookProperties(getContext(),book_item.BookId);
					}
					
				});
				
				// The placeholder is set before loading, so a recycled row does not show the
				// previous book's cover while the new one downloads.
				holder.thumbnail.setImageResource(R.drawable.placeholder);
				final ViewHolder imageHolder = holder;
				imageHolder.lbl_title.setVisibility(View.VISIBLE);
				// NO_CACHE makes Picasso skip its memory cache on both read and write, so each
				// bind fetches the cover again.
				Picasso.with(context).load(WEBSITE + book_item.Image).memoryPolicy(MemoryPolicy.NO_CACHE)
						.into(holder.thumbnail, new Callback() {
							@Override
							public void onSuccess()
							{
								// On multishelf store rows, a loaded cover replaces the text
								// title; if loading fails, the title stays visible.
								if (book_item.layout_2 == HoldBook.ViewTypes.adapter_layout_card_grid_store_multishelf)
								{
									imageHolder.lbl_title.setVisibility(View.GONE);
								}
							}
							
							@Override
							public void onError()
							{
								imageHolder.lbl_title.setVisibility(View.VISIBLE);
							}
						});
				
				if (holder.lbl_title.getVisibility() == View.INVISIBLE)
					holder.lbl_title.setVisibility(View.VISIBLE);
				
				if (holder.price != null)
				{
					holder.price.setVisibility(View.VISIBLE);
				}
				
				// Price is hidden when the book is owned (except on multishelf rows), when prices
				// are off, or when price is "hide" for a non-sample file. holder.book_item was set
				// to book_item just above.
				if ((book_item.isUserPurchasedIt() && book_item.layout_2 != HoldBook.ViewTypes.adapter_layout_card_grid_store_multishelf)
						|| !show_price
						|| (book_item.price.equals("hide") && !holder.book_item.filename.startsWith("sample")))
				{
					if (book_item.layout_2 == HoldBook.ViewTypes.adapter_layout_card_grid_store_multishelf)
					{
						if (holder.price != null)
							holder.price.setVisibility(View.GONE);
						if (show_details && holder.book_name != null)
						{
							holder.book_name.setVisibility(View.VISIBLE);
							holder.book_name.setText(book_item.Name);
							holder.book_name.setTypeface(MainActivity.font_app3(getContext()));
							holder.author.setVisibility(View.VISIBLE);
						}
					}
					else
					{
						if (holder.price != null)
							holder.price.setVisibility(View.GONE);
					}
					if (holder.paper_price_area != null)
					{
						holder.paper_price_area.setVisibility(View.GONE);
					}
				}
				else
				{
					// Any other case shows the formatted price. A paper price of "0" hides the
					// paper price area, and any other value shows it.
					holder.price.setText(getPrice(book_item));
					if (holder.paper_price != null && holder.paper_price_area != null)
					{
						if (book_item.paper_price.equals("0"))
						{
							holder.paper_price_area.setVisibility(View.GONE);
						}
						else
						{
							holder.paper_price_area.setVisibility(View.VISIBLE);
							holder.paper_price.setText(getPaperPrice(book_item));
						}
					}
				}
				
				// Without details, the author is prefixed with the localized label and a colon,
				// for example "Author:Name".
				if (!show_details)
					holder.author.setText(String.format("%s:%s",
							getContext().getString(R.string.author), book_item.Author));
				else
					holder.author.setText(book_item.Author);
				
				if (holder.translator != null)
					if (book_item.has_no_translator())
					{
						holder.translator.setVisibility(View.GONE);
					}
					else
					{
						
						// In the library grid layout, visibility is left as the layout or the
						// recycled row had it; only the text is set.
						if (original_layout_res != R.layout.adapter_layout_lib_grid)
						{
							holder.translator.setVisibility(View.VISIBLE);
						}
						holder.translator.setText(String.format("%s:%s",
								getContext().getString(R.string.translator), book_item.translator));
					}
				
				// If there is a newline, text is kept from the first newline on. It is cut to 256
				// chars, trimmed and given "...", so "Title\nBody" becomes "Body...".
				String ss = book_item.description;
				if (ss.contains("\n"))
				{
					int indx = ss.indexOf("\n");
					ss = ss.substring(indx);
				}
				final String line = String.format("%s...",
						ss.substring(0, Math.min(ss.length(), 256)).trim());
				
				holder.description.setText(line);
				
				if (holder.publisher != null)
				{
					String ayejane = book_item.description;
					if (ayejane.indexOf("/") != -1)
					{
						ayejane = ayejane.substring(0, ayejane.indexOf("/"));
					}
					
					// The publisher is shown only when the field is not the literal text "null";
					// otherwise the label keeps its previous text.
					if (!book_item.Publisher.equals("null"))
						holder.publisher.setText(String.format(" ناشر: %s", book_item.Publisher));
				}
				
				// Outside the Home and Store lists, sample files show a fixed Persian label on the
				// price button that opens the book's properties. The keyword buttons are used here
				// without null checks.
				if (theListType != Home.ListType.Home && theListType != Home.ListType.Store
						&& book_item.filename.startsWith("sample"))
				{
					holder.price.setVisibility(View.VISIBLE);
					holder.price.setText("خرید نسخه کامل");
					holder.button_keyword_1.setVisibility(View.GONE);
					holder.button_keyword_2.setVisibility(View.GONE);
					holder.button_keyword_3.setVisibility(View.GONE);
					holder.price.setOnClickListener(new View.OnClickListener()
					{
						
						public void onClick(View v)
						{
							SyviLix.showBookProperties(getContext(), book_item.BookId);
						}
					});
				}

				if (holder.reading_progress != null)
				{
					// The saved percentage is read first; the bar is reset to 0 and gets that
					// value only in the final else branch.
					int percent = holder.book_item.getLastPercentage(getContext());
					holder.reading_progress.setProgress(0);
					
					if (book_item.filename.length() == 0
							|| (theListType == Home.ListType.Home && book_item.filename
									.startsWith("sample")))
					{
						holder.reading_progress.setVisibility(View.GONE);
					}
					else if (theListType == Home.ListType.Home && !book_item.filename.startsWith("sample"))
					{
						if (book_item.BookIsDownloaded())
						{
							
							holder.reading_progress.setVisibility(View.VISIBLE);
						}
						else
							holder.reading_progress.setVisibility(View.GONE);
					}
					else if (theListType == Home.ListType.Store)
					{
						holder.reading_progress.setVisibility(View.GONE);
					}
					else
					{
						holder.reading_progress.setVisibility(View.VISIBLE);
						holder.reading_progress.setProgress(percent);
					}
				}
			}
			
			// Any bar whose progress is still 0 is hidden, so a bar stays visible only when a
			// nonzero percentage was set above.
			if (holder.reading_progress != null && holder.reading_progress.getProgress() == 0)
				holder.reading_progress.setVisibility(View.GONE);
			
			return convertView;
		} catch (Exception e)
		{
			e.printStackTrace();
			Log.d("adapter", e.getMessage() + "  2");
			return null;
		}
	}

	/**
	 * Opens the book file in MuPDFActivity with its password and RTL extras, using request code
	 * 110. The context must be an Activity for the cast to work. Launch is posted to a Handler on
	 * the calling thread's looper, so it runs on a later pass of the message loop.
	 */
	private void startPDF(final HoldBook holdBook)
	{
		final Intent intent = new Intent(context, MuPDFActivity.class);
		Handler h = new Handler();
		Runnable r = new Runnable() {
			@Override
			public void run() 
			{
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(holdBook.book_file_path()));
				intent.putExtra("pass", holdBook.fdpp);
				intent.putExtra("rtl", holdBook.RTL);
				((Activity) (AdapterLayoutCard.this.context)).startActivityForResult(intent, 110);
			}
		};
		h.post(r);
	}

	private String getPrice(HoldBook holdBook)
	{
		// Empty, "0" or a free flag gives the localized free label, and "hide" gives an empty
		// string. Otherwise, for example, "25000" is formatted with grouping as "25,000 " plus the
		// currency word, then converted to Persian digits.
		if (holdBook.price.length() == 0 || holdBook.price.equals("0") || holdBook.free)
			return getContext().getResources().getString(R.string.free);
		else if (holdBook.price.equals("hide"))
			return "";
		else
		{
			String str = String.format("%,d "
					+ getContext().getResources().getString(R.string.currency_toman),
					Integer.valueOf(holdBook.price));
			return PersianClass.FarsiNumbers(str);
		}
	}
	
	/**
	 * Same formatting as getPrice, without the free or hide cases; a non-numeric paper_price
	 * throws NumberFormatException.
	 */
	private String getPaperPrice(HoldBook holdBook)
	{
			String str = String.format("%,d "
					+ getContext().getResources().getString(R.string.currency_toman),
					Integer.valueOf(Integer.valueOf(holdBook.paper_price)));
			return PersianClass.FarsiNumbers(str);
	}
	
	
	/**
	 * Bitmaps wider than 216 are first forced to 216x330. Each side is then scaled by 4.2 and
	 * capped at about 907 wide and 1344 high, so 216x330 becomes about 907x1344 and 100x150
	 * becomes 420x630.
	 */
	public static Bitmap processImage(Bitmap bmp, boolean RTL, boolean add_ribbon)
	{
		
		Bitmap resized;
		if (bmp.getWidth() > FENNODOR_IMAGE_WIDTH)
		{
			resized = Bitmap.createScaledBitmap(bmp, FENNODOR_IMAGE_WIDTH, FENNODOR_IMAGE_HEIGHT, true);
		}
		else
		{
			resized = bmp;
		}
		Bitmap thumb = Bitmap.createScaledBitmap(
				resized,
				(int) Math.min(resized.getWidth() * thumbnail_scale, (FENNODOR_IMAGE_WIDTH * thumbnail_scale)),
				(int) Math.min(resized.getHeight() * thumbnail_scale, 1344.0f),
						true);
		// The ribbon bitmap is drawn with its bottom-right corner on the thumbnail's bottom-right
		// corner, onto a new bitmap of the same size and config.
		if (add_ribbon)
		{
			Bitmap result = Bitmap.createBitmap(thumb.getWidth(), thumb.getHeight(),
					thumb.getConfig());
			
			Canvas canvas = new Canvas(result);
			
			canvas.drawBitmap(thumb, new Matrix(), null);
			
			canvas.drawBitmap(MainActivity.sample_ribbon_bitmap,
					thumb.getWidth() - MainActivity.sample_ribbon_bitmap.getWidth(),
					thumb.getHeight() - MainActivity.sample_ribbon_bitmap.getHeight(), null);
			
			return result;
		}
		else
			return thumb;
	}

	/**
	 * Called from notifyDataSetChanged with the rebuilt shown list, before the base adapter is
	 * notified.
	 */
	public interface DataChangedListener
	{
		public void dataChanged(ArrayList<HoldBook> newlist);
	}

	public interface SelectionChangedListener
	{
		public void selectChanged(ArrayList<HoldBook> newlist);
	}
}
