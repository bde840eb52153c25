/*
 * Builds HoldBook products in a few states and reads the actions two menu builders offer for them:
 * LibraryContextMenuHelper for a library page and ProductListActionMenuValidator for a store list.
 * Both hand their menu to a callback, which these tests turn into a list of CMenuItemAction in
 * menu order. Each assertion therefore fixes both which actions appear and their order.
 */
package com.belvoNex.itemsCore;

import static com.belvoNex.itemsCore.CMenuItemAction.*;
import static org.junit.Assert.assertEquals;

import com.enums.LibraryTypeBook;

import fennodor.bookModule.model.HoldBook;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 20: the item action menu of a library book and of a store list item; the decorators named
 * on each item decide whether it is offered for a product.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemActionMenuTest {

    /**
     * Every product shares id 42 and a file name built from its format. Only format, content type
     * and bought vary between calls; the tests set further flags afterwards.
     */
    private static HoldBook product(String format, String contentType, boolean bought) {
        HoldBook b = new HoldBook();
        b.bookId = "42";
        b.bookName = "a book";
        b.setFileName("42." + format);
        b.format = format;
        b.contentType = contentType;
        b.bought = bought;
        b.isUserBook = 1;
        return b;
    }

    private static List<CMenuItemAction> actions(ArrayList<CMenuItem> items) {
        List<CMenuItemAction> actions = new ArrayList<>();
        for (CMenuItem item : items) actions.add(item.getAction());
        return actions;
    }

    /**
     * The result is read right after getMenuList returns, so these checks expect the callback to
     * have run by then.
     */
    private static List<CMenuItemAction> libraryMenu(HoldBook book, LibraryTypeBook page) {
        List<CMenuItemAction> result = new ArrayList<>();
        new LibraryContextMenuHelper(book, page, list -> result.addAll(actions(list))).getMenuList();
        return result;
    }

    private static List<CMenuItemAction> listMenu(HoldBook book) {
        List<CMenuItemAction> result = new ArrayList<>();
        new ProductListActionMenuValidator(book, list -> result.addAll(actions(list))).getMenuList();
        return result;
    }

    @Test
    public void libraryMenuDependsOnTheKindOfProduct() {
        // a sample (not bought, free, plus or in a plan) is offered for sale, never owned
        assertEquals(List.of(AboutBook, AddToBasket, AddToList, Gift),
                libraryMenu(product("epub", "book", false), LibraryTypeBook.AllBooks));

        // a bought audiobook: its table of contents, read status, removal
        assertEquals(List.of(AboutBook, AddToRead, ShowToc, DeleteBook, AddToList, Gift),
                libraryMenu(product("audio", "book", true), LibraryTypeBook.AllBooks));

        // a podcast has no table of contents; a read book can be taken off the read list
        HoldBook podcast = product("audio", "podcast", true);
        podcast.hasRead = true;
        assertEquals(List.of(AboutBook, DeleteBook, RemoveFromRead, AddToList, Gift),
                libraryMenu(podcast, LibraryTypeBook.AllBooks));

        // a plus (box) book and a favourite one
        HoldBook plus = product("epub", "book", false);
        // Compared with the plain sample above, the plus and favourite flags drop AddToBasket and
        // bring UnFav and DeletePlusBook, though bought is still false.
        plus.isPlusMode = true;
        plus.favorite = true;
        assertEquals(List.of(AboutBook, UnFav, DeletePlusBook, AddToList, Gift),
                libraryMenu(plus, LibraryTypeBook.AllBooks));
    }

    @Test
    public void customListOffersRemovalInsteadOfAdding() {
        // On a CustomUserList page, RemoveFromCustomList takes AddToList's place. The bought pdf
        // otherwise gets the bought-book entries, without ShowToc.
        assertEquals(List.of(AboutBook, AddToRead, DeleteBook, RemoveFromCustomList, Gift),
                libraryMenu(product("pdf", "book", true), LibraryTypeBook.CustomUserList));
    }

    @Test
    public void storeListMenuSellsSamplesAndTogglesFavourite() {
        // The store list puts AboutBook last, unlike the library menu, and offers AddToFav to a
        // book not marked favourite.
        assertEquals(List.of(AddToBasket, AddToFav, AddToList, AboutBook),
                listMenu(product("epub", "book", false)));

        HoldBook bought = product("epub", "book", true);
        bought.favorite = true;
        // For a bought favourite, AddToBasket is gone and UnFav replaces AddToFav.
        assertEquals(List.of(UnFav, AddToList, AboutBook), listMenu(bought));
    }
}
