/*
 * Shows a list of HighLight entries as rows, each with the quoted display text, a shortened user
 * name and the note text, all set in the helper's main font. Clicking a row passes that row's
 * HighLight to the optional itemClicked callback, and nothing happens while the callback is unset.
 * The count and items come from the list given to the constructor, which is also handed to
 * ArrayAdapter.
 */
package net.nightwhistler.pageturner.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fennodor.helpers.FontHelper;
import com.fennodor.reader.R;

import java.util.ArrayList;

import net.nightwhistler.pageturner.dto.HighLight;

public class AdapterPublicNotes extends ArrayAdapter<HighLight> {

    /**
     * Replaced by the constructor's list, and items are read from it by position.
     */
    public ArrayList<HighLight> list = new ArrayList<>();
    public Context context;
    public HighlightItemClicked itemClicked;


    public AdapterPublicNotes(Context context, ArrayList<HighLight> list) {
        super(context, R.layout.public_notes_list_item, list);
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public HighLight getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        // A recycled row view is reused, so only a new row is inflated.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.public_notes_list_item, null, false);
        }

        // The listener is set on every bind because a recycled view would otherwise keep the
        // listener for its earlier position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClicked!=null) {
                    itemClicked.HighlighClicked(list.get(position));
            }
            }
        });
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView subtitle = (TextView) view.findViewById(R.id.subtitle);
        TextView username = (TextView) view.findViewById(R.id.username);


        title.setText("\"" + list.get(position).getDisplayText() + "\"");
        title.setTextColor(context.getResources().getColor(R.color.gray));
        title.setTypeface(FontHelper.mainFont(context));


        username.setTypeface(FontHelper.mainFont(context));
        // Shows at most the first four characters of the user name followed by an ellipsis. For
        // example, "reader42" becomes "read...", and "ab" becomes "ab...".
        username.setText(list.get(position).getUserName().substring(0, Math.min(list.get(position).getUserName().length(), 4)) + "...");

        subtitle.setText(list.get(position).getTextNote());
        subtitle.setTypeface(FontHelper.mainFont(context));
        return view;

    }

    /**
     * Callback for row clicks; assign it to itemClicked to receive them.
     */
    public interface HighlightItemClicked {
        void HighlighClicked(HighLight highLight);
    }
}
