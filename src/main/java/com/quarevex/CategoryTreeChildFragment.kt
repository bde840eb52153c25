/*
 * Shows one level of a category tree in a RecyclerView and passes taps up to the parent fragment,
 * which must be a CategoryTreeParentFragment. Two methods cast parentFragment to that type. Taps
 * that need another level ask the parent to load it. Leaf taps either run the category's action
 * or, in selectable mode, check the item, and each check change tells the parent whether any item
 * is checked. The title, list and mode come only from newInstance. The toolbar is hidden unless
 * the mode is selectable, and the parent can toggle the toolbar and the header label later.
 */
package com.quarevex

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.adapter.AdapterForCategoryList
import com.fennodor.models.CategoryModel
import com.fennodor.superClasses.BaseFragment
import com.soldaria.R
import com.model.CallToActionHandler

class CategoryTreeChildFragment : BaseFragment(), AdapterForCategoryList.ItemClickedInterface {

    /**
     * Readable from outside, so the parent can query or drive the list, but only this fragment
     * assigns it.
     */
    var listAdapter: AdapterForCategoryList? = null
        private set
    private var titlePage: String = ""
    /**
     * Starts empty, but newInstance may replace it with null, which is passed straight to the
     * adapter.
     */
    private var categoryList: ArrayList<CategoryModel>? = ArrayList()
    private var selectableMode: Boolean = false
    private lateinit var toolbar: Toolbar
    private lateinit var titleOfFragment: TextView
    private lateinit var categoryListHeader: TextView

    companion object {
        fun newInstance(titlePage: String, categoryList: ArrayList<CategoryModel>?, selectableMode: Boolean): CategoryTreeChildFragment {
            val fragment = CategoryTreeChildFragment()
            fragment.selectableMode = selectableMode
            fragment.categoryList = categoryList
            fragment.titlePage = titlePage
            return fragment
        }
    }

    override fun getScreenNameForAnalytics(): String = ""

    override fun getFragmentLayout(): Int = R.layout.category_tree_child_fragment_layout

    override fun configViewModel() {}

    private fun initViews(view: View) {
        toolbar = view.findViewById(R.id.toolbar)
        titleOfFragment = view.findViewById(R.id.titleOfFragment)
        val nestedScrollView: LinearLayout = view.findViewById(R.id.frame)
        categoryListHeader = view.findViewById(R.id.categoryListHeader)

        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        listAdapter = AdapterForCategoryList(requireContext(), categoryList, selectableMode)
        recyclerView.adapter = listAdapter
        // Registering this fragment routes onItemClicked and onItemChecked back here.
        listAdapter?.itemClickedInterface = this

        if (!selectableMode) {
            toolbar.visibility = View.GONE
        }

        titleOfFragment.text = titlePage
    }

    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {
        initViews(view)
    }

    /**
     * Uses a lateinit toolbar, so calling this before initViews throws
     * UninitializedPropertyAccessException.
     */
    fun changeToolbarVisibility(visible: Boolean) {
        when (visible) {
            true -> toolbar.visibility = View.VISIBLE
            false -> toolbar.visibility = View.GONE
        }
    }

    /**
     * Same precondition as changeToolbarVisibility: categoryListHeader exists only after
     * initViews.
     */
    fun headerLabelVisibility(visible: Boolean) {
        when (visible) {
            true -> categoryListHeader.visibility = View.VISIBLE
            false -> categoryListHeader.visibility = View.GONE
        }
    }

    /**
     * The cast throws if there is no parent fragment or the parent is another type.
     */
    private fun requestCategoryData(category: CategoryModel) {
        (parentFragment as CategoryTreeParentFragment).getCategoryData(category)
    }

    override fun onItemClicked(category: CategoryModel, position: Int) {
        // Leaf categories (no parent flag and an empty child list) either open their action or get checked
        if (category.parent!! || category.childList?.isEmpty() != true) {
            requestCategoryData(category)
        } else {
            if (!selectableMode) {
                val cta = CallToActionHandler(category.action)
                cta.doClick(requireContext())
            } else {
                listAdapter?.setItemChecked(position)
            }

        }
    }

    override fun onItemChecked(category: CategoryModel, isChecked: Boolean, position: Int) {
        // The callback's arguments are ignored. The submit state depends only on whether the
        // adapter's itemChecked is non-null, for example after unchecking the last item it is null
        // and submitting is disabled.
        changeSubmitState(listAdapter?.itemChecked != null)
    }

    fun changeSubmitState(isChecked: Boolean) {
        (parentFragment as CategoryTreeParentFragment).changeSubmitState(isChecked)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}
