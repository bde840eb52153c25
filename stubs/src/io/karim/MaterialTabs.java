// Stand-in for the MaterialTabs library (io.karim:materialtabs), which is not served to this build:
// the tab strip of fragment_parent_store_cat. Its binding only looks the view up, so the strip is a
// horizontally scrolling row that the layout inflates.
package io.karim;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Shows no tabs here, unlike the library's ViewPager-driven strip.
 */
public class MaterialTabs extends HorizontalScrollView {

    public MaterialTabs(Context context) {
        super(context);
    }

    public MaterialTabs(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
