/*
 * Feeds a list view with bookmark rows, each showing a page label and a title, and reports a tap
 * on a row to a BookmarkListener with that bookmark's page. The adapter keeps a reference to the
 * caller's list rather than a copy. So sortByPage reorders the caller's list in place and then
 * asks the view to redraw. A null list counts as empty. Row views are reused through a ViewHolder
 * kept as each view's tag.
 */
package com.radaee.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennodor.helpers.FontHelper;
import com.fennodor.helpers.PersianClass;
import com.radaee.pdf.Document;
import com.radaee.util.BookmarkHandler;
import com.radaee.viewlib.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdapterForBookmark extends BaseAdapter{

    public Context context;
    /**
     * The constructor overwrites this initial list, so passing null leaves the field null; the
     * null checks in the methods below cover that case.
     */
    public List<BookmarkHandler.Bookmark> bookmarks=new ArrayList<>();
    public Document document;
    public BookmarkListener listener;

    public AdapterForBookmark(Context context, Document document, List<BookmarkHandler.Bookmark> bookmarks,BookmarkListener listener) {
        this.context = context;
        this.bookmarks = bookmarks;
        this.document = document;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        if(bookmarks==null){
            return 0;
        }else{
            return bookmarks.size();
        }
    }

    @Override
    public Object getItem(int position) {
        if(bookmarks==null){
            return null;
        }else{
            return bookmarks.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        // The id comes from indexOf, which compares with equals. It is therefore the index of the
        // first element equal to this item.
        if(bookmarks!=null && getItem(position)!=null){
            return bookmarks.indexOf(getItem(position));
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        ViewHolder holder;
        // The row is inflated with the parent but not attached (false), so it gets layout params
        // from the parent. The holder is built only once per new row.
        if(convertView==null){
            LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view=inflater.inflate(R.layout.layout_of_bookmark_row,parent,false);

            holder=new ViewHolder();

            ImageView thumb=(ImageView)view.findViewById(R.id.thumb);
            holder.pageNumberView=(TextView)view.findViewById(R.id.pageNumber);
            holder.titleView =(TextView)view.findViewById(R.id.title);

            holder.pageNumberView.setTypeface(FontHelper.mainFont(context));
            holder.titleView.setTypeface(FontHelper.mainFont(context));
            view.setTag(holder);
        }else{
            view=convertView;
            holder= (ViewHolder) view.getTag();
        }

        // The bookmark is final so the click listener can capture it. The listener is set again on
        // every bind, so a reused row reports its current bookmark.
        final BookmarkHandler.Bookmark bookmark=(BookmarkHandler.Bookmark)getItem(position);
        // The stored page is shown plus one, so page 0 displays as 1, after the " ص " prefix.
        holder.pageNumberView.setText(String.format(" ص %s", PersianClass.farsiNumbers(bookmark.page + 1)));
        holder.titleView.setText(PersianClass.farsiNumbers(bookmark.bmLabel));

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBookmarkClickedListener(bookmark.page);
            }
        });

        return view;
    }

    public class ViewHolder {
        public TextView pageNumberView;
        public TextView titleView;
    }

    /**
     * Sorts the shared list in ascending page order, then calls notifyDataSetChanged so the list
     * redraws in the new order.
     */
    public void sortByPage(){
        if(bookmarks==null){
            return;
        }
        Collections.sort(bookmarks, new Comparator<BookmarkHandler.Bookmark>() {
            public int compare(BookmarkHandler.Bookmark a, BookmarkHandler.Bookmark b) {
                if(a.page<=b.page){
                    return -1;
                }else{
                    return 1;
                }
            }
        });
        notifyDataSetChanged();
    }

    public interface BookmarkListener{
        /**
         * Receives the bookmark's page value as passed from the row click, not the row position.
         */
        void onBookmarkClickedListener(int index);
    }
}
