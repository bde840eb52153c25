/*
 * Checks that ComponentViewSelector.getView picks the view class from a component's type string.
 * It returns null when the type is unknown or the view can't be built from the component's items.
 * Each test builds ComponentModel objects from JSON shaped like a flex page component, using the
 * helpers below, and asks the one selector made in the @Before method. Fresco is initialized and a
 * themed context is made before the selector is created, so the component views can inflate.
 */
package com.melsaVik.componentFlexViews.componentFlexCore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.melsaVik.componentFlexViews.HorizontalBookSFullListComponent;
import com.melsaVik.componentFlexViews.HorizontalCircleComponent;
import com.melsaVik.componentFlexViews.HorizontalMusicListComponent;
import com.melsaVik.componentFlexViews.SingleTextSimpleComponent;
import com.melsaVik.models.ComponentModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 3: each flex component of a page gets the view its type names; others are left out. */
@RunWith(RobolectricTestRunner.class)
public class ComponentViewSelectorTest {

    /**
     * Rebuilt before each test on the themed context.
     */
    private ComponentViewSelector selector;

    @Before
    public void startViews() {
        // Fresco is initialized before the selector exists, so drawee views inside the component
        // rows can be inflated.
        Fresco.initialize(RuntimeEnvironment.getApplication());
        // Wraps the application in the app theme so theme attributes resolve when component views
        // inflate.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.soldaria.R.style.Theme_Fennodor);
        selector = new ComponentViewSelector(context);
    }

    /** A component as the flex page sends it: type, header and its items. */
    private static ComponentModel component(String type, JSONObject items) throws Exception {
        // Only type and data.items vary between calls; the resource type, id, title and an empty
        // setting object stay fixed.
        return new ComponentModel(new JSONObject()
                .put("type", type).put("resource_type", "BOOK").put("resourceId", "r1")
                .put("title", "a row").put("setting", new JSONObject())
                .put("data", new JSONObject().put("items", items)));
    }

    private static JSONObject bookItems() throws Exception {
        // Book 7 is given in two shapes, a generic list and a model list, with matching id, title,
        // format and free flag.
        JSONObject generic = new JSONObject().put("bookId", "7").put("title", "a book")
                .put("subTitle", "an author").put("image", "https://cdn.bookstore.example/img/book-7.png")
                .put("format", "epub").put("content_type", "book").put("price", "0").put("free", true);
        JSONObject model = new JSONObject().put("book_id", "7").put("title", "a book")
                .put("format", "epub").put("content_type", "book").put("free", true);
        return new JSONObject().put("generic", new JSONArray().put(generic))
                .put("model", new JSONArray().put(model));
    }

    @Test
    public void typesMapToTheirViews() throws Exception {
        assertEquals(HorizontalBookSFullListComponent.class,
                selector.getView(component("HL_BOOKS_FULL", bookItems())).getClass());
        // podcasts share the music row
        assertEquals(HorizontalMusicListComponent.class,
                selector.getView(component("HL_PODCAST_FULL", bookItems())).getClass());
        // A circle row gets a single generic item with only a title and an empty image.
        JSONObject circle = new JSONObject().put("generic", new JSONArray()
                .put(new JSONObject().put("title", "novels").put("image", "")));
        assertEquals(HorizontalCircleComponent.class,
                selector.getView(component("Hl_CIRCLE", circle)).getClass());
        // The text row's single generic item carries only a text field.
        JSONObject text = new JSONObject().put("generic", new JSONArray()
                .put(new JSONObject().put("text", "hello")));
        assertEquals(SingleTextSimpleComponent.class,
                selector.getView(component("SINGLE_TEXT_SIMPLE", text)).getClass());
    }

    @Test
    public void unknownTypesAndUnbuildableComponentsGiveNoView() throws Exception {
        // A type that matches nothing gives null rather than a fallback view.
        assertNull(selector.getView(component("NO_SUCH_ROW", bookItems())));
        // the match is exact: the circle row's type is spelled Hl_CIRCLE
        assertNull(selector.getView(component("HL_CIRCLE", bookItems())));
        // a text component without its item fails in initView and is skipped
        assertNull(selector.getView(component("SINGLE_TEXT_SIMPLE", new JSONObject())));
    }
}
