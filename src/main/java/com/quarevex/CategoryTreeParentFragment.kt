/*
 * Shows a category tree as a stack of child fragments, one per level, beginning with the smart
 * tree from the main config. getCategoryData either asks the view model for a subtree by the
 * category's input type or takes the children from the last loaded list, then pushes a new level.
 * A back stack listener uses the number of child fragments to switch the toolbars, the header
 * label and the submit bar. In selectable mode the checked item is sent through the view model,
 * and a true result closes the selection page through MainActivity.
 */
package com.quarevex

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.welnonex.MainActivity
import com.fennodor.AnalyticEventName
import com.fennodor.CoreConfig
import com.fennodor.interfaces.VMStatus
import com.fennodor.models.CategoryModel
import com.fennodor.superClasses.BaseFragment
import com.fennodor.views.MainButton
import com.soldaria.R
import com.melleRio.CategoryTreeViewModel

class CategoryTreeParentFragment : BaseFragment() {

    /**
     * Holds the latest successful list from the view model; findChildList searches only this list.
     */
    private var lastCategoryList: ArrayList<CategoryModel>? = null
    private var currentCategory: CategoryModel? = null
    private var viewModel: CategoryTreeViewModel? = null
    private lateinit var submitLayout: ConstraintLayout
    private lateinit var submitButton: MainButton
    /**
     * Set through newInstance before the fragment is attached; otherwise false.
     */
    private var selectableMode = false

    companion object {
        fun newInstance(select: Boolean): CategoryTreeParentFragment {
            return CategoryTreeParentFragment().apply {
                selectableMode = select
            }
        }
    }

    override fun getFragmentLayout(): Int = R.layout.category_tree_fragment_layout
    override fun getScreenNameForAnalytics(): String {
        // An empty screen name is returned when browsing rather than choosing.
        return if (selectableMode) AnalyticEventName.ChooseCategory.name else ""
    }

    @SuppressLint("FragmentLiveDataObserve")
    override fun configViewModel() {
        viewModel = ViewModelProvider(this).get(CategoryTreeViewModel::class.java)

        viewModel?.categoryListObserver?.observe(viewLifecycleOwner, { resourceResponse ->
            if (resourceResponse.status == VMStatus.SUCCESS) {
                // The list is kept so that later categories without an input type can find their
                // children in it.
                lastCategoryList = resourceResponse.data
                showCategoryList(resourceResponse.data)
            } else {
                showFailToast(R.string.generalFailMessage)
            }
        })

        viewModel?.categoryAddObserver?.observe(viewLifecycleOwner, { resourceResponse ->
            if (resourceResponse.status == VMStatus.SUCCESS && resourceResponse.data == true) {
                finishSelectPage()
            } else {
                showFailToast(resourceResponse.message ?: "")
            }
        })
    }

    private fun finishSelectPage() {
        (activity as MainActivity).finishCatSelectPage()
    }

    override fun onCreateViewBase(view: View, inflater: LayoutInflater) {
        initViews(view)
        showSmartTree()
        registerBackStackListener()
    }

    private fun initViews(view: View) {
        @Suppress("UNUSED_VARIABLE")
        val frameLayout = view.findViewById<FrameLayout>(R.id.categoryTreeParentFrame)
        submitLayout = view.findViewById(R.id.submitLayout)
        submitButton = view.findViewById(R.id.submit)

        submitButton.setSafeClickListener {
            submitCheckedItem()
        }

        if (!selectableMode) {
            submitLayout.visibility = View.GONE
        }
    }

    private fun submitCheckedItem() {
        // itemChecked is read from the topmost level; when it is null a warning toast is shown
        // instead of a request.
        val category = getChildTreeFragment().listAdapter?.itemChecked
        submitSelectedCategory(category)
    }

    private fun submitSelectedCategory(category: CategoryModel?) {
        if (category != null)
            viewModel?.sendSelectedCat(category)
        else
            showWarningToast(R.string.pleaseSelectOne)
    }

    private fun registerBackStackListener() {
        childFragmentManager.addOnBackStackChangedListener {
            // The count includes the root level, so 1 means only the root is shown. After one
            // drill-down the count is 2: in browse mode the child toolbar appears and the parent's
            // hides, and in select mode the submit bar appears.
            val count = childFragmentManager.fragments.size
            if (!selectableMode)
                changeToolbarVisibility(count > 1)
            else if (selectableMode)
                submitLayout.visibility = if (count == 1) View.GONE else View.VISIBLE

            headerLabelVisibility(count == 1)
        }
    }

    private fun showSmartTree() {
        val smartTree = CoreConfig.getMainConfigModel(requireContext()).smartTree
        val titlePage = getString(R.string.catTreePageTitle)
        showChildFragment(titlePage, smartTree)
    }

    @Suppress("SameParameterValue")
    private fun showChildFragment(titlePage: String, treeList: ArrayList<CategoryModel>) {
        if (context != null) {
            // Each level is added on top of the others instead of replacing them, so popBackStack
            // reveals the previous level.
            val childFragment = CategoryTreeChildFragment.newInstance(titlePage, treeList, selectableMode)
            val fmTransaction = childFragmentManager.beginTransaction()
            fmTransaction.add(R.id.categoryTreeParentFrame, childFragment)
            fmTransaction.addToBackStack(childFragment.tag)
            // This allows the push to happen even after state is saved, for example when a view
            // model response arrives late.
            fmTransaction.commitAllowingStateLoss()
        }
    }

    fun getCategoryData(category: CategoryModel) {
        currentCategory = category
        val inputType = category.inputType
        if (!inputType.isNullOrEmpty()) {
            // The result returns through categoryListObserver, which pushes the level
            // asynchronously.
            viewModel?.getTree(inputType)
        } else {
            // The id must be non-null or this throws. If no match is found, showCategoryList
            // receives null and nothing is pushed.
            showCategoryList(findChildList(category.id!!))
        }
    }

    fun catBackHandle() = childFragmentManager.popBackStack()

    fun changeToolbarVisibility(visible: Boolean) {
        getChildTreeFragment().changeToolbarVisibility(visible)
        // The parent toolbar is always set opposite to the child's; the parent fragment must be a
        // SearchPageParentFragment or the cast throws.
        changeParentToolbarVisibility(!visible)
    }

    private fun changeParentToolbarVisibility(visible: Boolean) {
        (parentFragment as SearchPageParentFragment).changeToolbarVisibility(visible)
    }

    fun headerLabelVisibility(visible: Boolean) {
        getChildTreeFragment().headerLabelVisibility(visible)
    }

    fun categoryHasChild(): Boolean {
        val count = childFragmentManager.fragments.size
        // True whenever a level deeper than the root is on the stack.
        return count > 1
    }

    fun changeSubmitState(active: Boolean) {
        submitButton.isEnabled = active
    }

    private fun showCategoryList(categoryList: ArrayList<CategoryModel>?) {
        categoryList?.let {
            val title = currentCategory?.title ?: ""
            showChildFragment(title, categoryList)
        }
    }

    // Looks for the category in the first two levels of the last loaded tree
    private fun findChildList(catId: String): ArrayList<CategoryModel>? {
        (lastCategoryList ?: arrayListOf()).forEach {
            // The first match wins, so with duplicate ids a top-level item hides a deeper one.
            if (it.id == catId) {
                return it.childList
            } else {
                (it.childList ?: arrayListOf()).forEach { subItem ->
                    if (subItem.id == catId) {
                        return subItem.childList
                    }
                }
            }
        }
        return null
    }

    private fun getChildTreeFragment(): CategoryTreeChildFragment {
        // Returns the most recently added fragment in the frame, that is, the visible level; the
        // cast throws if the frame is empty.
        return childFragmentManager.findFragmentById(R.id.categoryTreeParentFrame) as CategoryTreeChildFragment
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}
