/*
 * Supplies the two fragments of a book's page: a table of contents and a details page built from
 * the book's description. The constructor copies the book fields the tabs need and cleans the
 * description once. Tab titles come from the given array in reverse order, and the tab count
 * equals that array's length.
 */
package com.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.syviLix.syviLixFragments.BookDetails;
import com.syviLix.syviLixFragments.TableOfContents;
import com.model.HoldBook;

public class TabsPagerAdapter extends FragmentPagerAdapter {

	String[] tabsTitle;
	String authorId, bookId, description;
	boolean RTL = true;

	public TabsPagerAdapter(FragmentManager fm, String[] tabsTitles, HoldBook book) {
		super(fm);
		tabsTitle = tabsTitles;
		authorId = book.AuthorId;
		bookId = book.BookId;
		RTL = book.RTL;
		// Characters with code 173 in the description are replaced by the character with code
		// 8204.
		char[] arrayD = { 8204 };
		char[] arrayX = { 173 };
		char[] arrayY = { 8204 };
		String xString = new String(arrayD);
		String xString2 = new String(arrayX);
		String replacement = new String(arrayY);
		description = book.description.replaceAll(xString, replacement);
		description = description.replaceAll(xString2, replacement);
	}

	@Override
	public Fragment getItem(int index) {
		Fragment innFragment = null;
		switch (index) {
		case 0:
			innFragment = TableOfContents.newInstance(bookId,RTL);
			break;

		case 1:
			innFragment = BookDetails.newInstance(description);
			break;
		}
		return innFragment;

	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles are read from the end. With titles {"A","B"}, position 0 gives index 2-0-1 = 1,
		// which is "B", and position 1 gives "A".
		return tabsTitle[tabsTitle.length - position - 1];
	}

	@Override
	public int getCount() {
		return tabsTitle.length;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}

}
