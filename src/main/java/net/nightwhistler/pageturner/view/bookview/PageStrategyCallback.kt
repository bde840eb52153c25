package net.nightwhistler.pageturner.view.bookview

/**
 * Interface used by pageloaders to communicate with
 * their parent Views.
 */
interface PageStrategyCallback {

    /**
     * Sets text to be loaded into a View.
     */
    fun setText(text: CharSequence)

}
