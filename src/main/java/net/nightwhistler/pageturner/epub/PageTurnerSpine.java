/*
 * Flattens an epublib Book into a list of section resources in reading order and tracks one
 * current index into it. Lookups by index return null instead of throwing when out of range, and
 * navigation refuses such indexes, so position always stays within the list when it is non-empty.
 */
package net.nightwhistler.pageturner.epub;

import java.util.ArrayList;
import java.util.List;

import nl.siegmann.epublib.domain.Book;
import nl.siegmann.epublib.domain.Resource;
import nl.siegmann.epublib.domain.Spine;
import nl.siegmann.epublib.domain.SpineReference;

/**
 * The reading order of an EPUB book (its spine) with a current position in it.
 * A book without a spine is read as its contents list.
 */
public class PageTurnerSpine {

    private final List<Resource> entries = new ArrayList<Resource>();
    private int position;

    public PageTurnerSpine(Book book) {
        Spine spine = book.getSpine();
        if (spine != null && spine.getSpineReferences() != null) {
            for (SpineReference ref : spine.getSpineReferences()) {
                // Spine references without a resource are skipped, so indexes count only real
                // sections.
                if (ref.getResource() != null) {
                    entries.add(ref.getResource());
                }
            }
        }
        // The contents list is used only when the spine gave no resource at all.
        if (entries.isEmpty() && book.getContents() != null) {
            entries.addAll(book.getContents());
        }
        // Position starts at 0 even for an empty list, where the current resource is then null.
        this.position = 0;
    }

    /** Number of sections in the reading order. */
    public int size() {
        return entries.size();
    }

    /** Moves to the section at the given index; returns false if the index is out of range. */
    public boolean navigateByIndex(int index) {
        // A failed move leaves position unchanged; e.g. with 5 sections, index 5 returns false.
        if (index < 0 || index >= entries.size()) {
            return false;
        }
        this.position = index;
        return true;
    }

    public int getPosition() {
        return position;
    }

    /** The resource of the current section, or null for an empty spine. */
    public Resource getCurrentResource() {
        return getResourceForIndex(position);
    }

    /** The href of the current section, or null for an empty spine. */
    public String getCurrentHref() {
        Resource resource = getCurrentResource();
        return resource != null ? resource.getHref() : null;
    }

    /** The resource at the given spine index, or null if out of range. */
    public Resource getResourceForIndex(int index) {
        if (index < 0 || index >= entries.size()) {
            return null;
        }
        return entries.get(index);
    }
}
