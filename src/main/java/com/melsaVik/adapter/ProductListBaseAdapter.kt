/*
 * Base RecyclerView adapter for product lists built from a ComponentModel. Subclasses create and
 * fill the holders, while onBindViewHolder here wires up the clicks. A tap caches the row's book
 * for BOOK components and then runs the entry's call-to-action. A long press opens a product
 * action menu for books or a generic menu for CHANNEL components. Both menus and the add-to-list
 * action cast the context to MainActivity, so long presses need that activity as context.
 */
package com.melsaVik.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvoNex.itemsCore.CMenuItem
import com.belvoNex.itemsCore.CMenuItemAction
import com.belvoNex.itemsCore.GenericComponentMenuItemsCreator
import com.belvoNex.itemsCore.ProductsComponentMenuItemsCreator
import com.belvoNex.menuView.genericList.GenericListActionMenuDialog
import com.belvoNex.menuView.productList.ProductListActionMenuDialog
import com.welnonex.MainActivity
import com.melsaVik.holders.ProductListBaseHolderHolder
import com.melsaVik.models.ComponentModel
import com.melsaVik.models.GenericDataModel
import com.melsaVik.models.ResourceType
import com.fennodor.models.ActionHandleModel
import com.dorririx.ConfigClass
import com.dorririx.ContentUsingRepository
import com.model.CallToActionHandler
import fennodor.bookModule.model.HoldBook

abstract class ProductListBaseAdapter(
    private val context: Context,
    private val componentData: ComponentModel
) :
    RecyclerView.Adapter<ProductListBaseHolderHolder>() {

    override fun getItemCount(): Int {
        return componentData.dataModel.genericList.size
    }

    abstract fun getHolderView(parent: ViewGroup, viewType: Int): ProductListBaseHolderHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductListBaseHolderHolder {
        return getHolderView(parent, viewType)
    }

    abstract fun bindViewHolder(
        holder: ProductListBaseHolderHolder,
        position: Int,
        item: GenericDataModel
    )

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * An entry without an action model makes the tap do nothing, unlike the horizontal video
     * adapter, which throws on a null model.
     */
    private fun handleAction(actionHandleModel: ActionHandleModel?) {
        // component click handler
        if (actionHandleModel != null)
            CallToActionHandler(actionHandleModel).doClick(context)
    }

    override fun onBindViewHolder(holder: ProductListBaseHolderHolder, position: Int) {
        // The book is looked up by the holder's adapter position, while the generic entry uses the
        // bound position. Both index lists that must align entry for entry.
        val adapterPosition = holder.adapterPosition
        val genericData = componentData.dataModel.genericList[position]
        bindViewHolder(holder, position, genericData)

        // clickedBook stays null for non-BOOK components, so the tap caches nothing and the long
        // press skips the book menu.
        var clickedBook: HoldBook? = null
        if (componentData.resourceType.equals(ResourceType.BOOK.name)) {
            clickedBook = componentData.dataModel.bookList[adapterPosition]

        }


        // The book is put into ConfigClass.bookCache before the action runs, so it is already
        // cached when the call-to-action is handled.
        holder.itemView.setOnClickListener(View.OnClickListener {
            clickedBook?.let {
                ConfigClass.bookCache.put(it.bookId, it)
            }
            handleAction(genericData.actionHandleModel)
        })
        // The listener always returns true and consumes the long press, even for resource types
        // that show no menu.
        holder.itemView.setOnLongClickListener(View.OnLongClickListener {

            clickedBook?.let { book ->
                val itemList = ProductsComponentMenuItemsCreator().getItems()
                val dialog = ProductListActionMenuDialog.newInstance(book, itemList, true,
                    object : ProductListActionMenuDialog.ItemClickedInterface {
                        override fun onItemClicked(item: CMenuItem) {
                            // Only AboutBook and AddToList are acted on; every other menu action
                            // is ignored.
                            when (item.action) {
                                CMenuItemAction.AboutBook -> {
                                    ContentUsingRepository.showContentOverView(
                                        context,
                                        book
                                    )
                                }
                                CMenuItemAction.AddToList -> {
                                    (context as MainActivity).addProductToCustomList(book.bookId)
                                }
                                else -> {
                                }
                            }
                        }
                    })
                // newInstance may yield null, and the safe call then shows nothing.
                dialog?.show((context as MainActivity).supportFragmentManager, "javaClass")
            }

            // Checked independently of the book branch, but clickedBook is set only for BOOK
            // components, so at most one of the two menus opens.
            if (componentData.resourceType.equals(ResourceType.CHANNEL.name)) {
                val itemList = GenericComponentMenuItemsCreator().getItems()
                val dialog =
                    GenericListActionMenuDialog.newInstance(genericData, itemList, object :
                        GenericListActionMenuDialog.ItemClickedInterface {
                        override fun onItemClicked(menuItem: CMenuItem) {
                            when (menuItem.action) {
                                // In the generic menu, AboutBook does the same as a plain tap: it
                                // runs the entry's action.
                                CMenuItemAction.AboutBook -> {
                                    handleAction(genericData.actionHandleModel)
                                }
                                else -> {
                                }
                            }
                        }
                    })
                dialog?.show((context as MainActivity).supportFragmentManager, "javaClass")
            }

            return@OnLongClickListener true
        })


    }
}
