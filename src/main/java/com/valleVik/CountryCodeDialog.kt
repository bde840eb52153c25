/*
 * Bottom sheet that lets the user search and pick a country for a CountryCodePicker. onCreateView
 * inflates the layout, binds views, then builds the adapter and search wiring; typing feeds the
 * adapter's filter, whose result count toggles a no-results label. Tapping a row hands the country
 * to the picker, hides the keyboard and dismisses the sheet.
 */
package com.valleVik

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennodor.helpers.FontHelper
import com.fennodor.superClasses.SuperBottomSheetDialogFragment
import com.fennodor.views.SimpleDividerItemDecoration
import com.soldaria.R

class CountryCodeDialog(private val countryCodePicker: CountryCodePicker? = null) : SuperBottomSheetDialogFragment() {
    private var recyclerView: RecyclerView? = null
    private var countries: ArrayList<Country>? = null
    private var listAdapter: CountryCodeArrayAdapter? = null
    private var searchEdt: EditText? = null
    private var dialogLayout: RelativeLayout? = null
    private var titleTv: TextView? = null
    private var noResultTv: TextView? = null
    private var inputMethodManager: InputMethodManager? = null

    //Hide keyboard
    private fun hideKeyboard() {
        // Does nothing until initData has set inputMethodManager.
        inputMethodManager?.hideSoftInputFromWindow(searchEdt?.windowToken, 0)
    }

    //Setup search
    private fun setupSearch() {
        if (searchEdt != null) {
            searchEdt!!.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Each keystroke re-runs the filter over the full list with the whole current
                    // text.
                    listAdapter?.filter?.filter(s)
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable) {}
            })

            // Open the keyboard when the dialog is shown, if the picker asks for it
            if (countryCodePicker?.shouldOpenKeyboard() == true) {
                // Needs inputMethodManager, which initData sets just before calling this.
                inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }
        }
    }

    /**
     * Order matters: setupAdapter needs countries, and setupSearch needs both listAdapter and
     * inputMethodManager.
     */
    private fun initData() {
        // The cast requires getAllCountries to return an ArrayList, since the adapter keeps this
        // exact list as its full set.
        countries = CountryUtils.getAllCountries(requireContext()) as ArrayList<Country>
        setupAdapter()
        inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        setupSearch()
    }

    private fun setupAdapter() {
        listAdapter = CountryCodeArrayAdapter(requireContext(), countries!!)
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        recyclerView?.setHasFixedSize(true)
        recyclerView?.addItemDecoration(SimpleDividerItemDecoration(requireContext()))
        recyclerView?.adapter = listAdapter
        // Set after construction; the adapter checks for null before invoking either callback.
        listAdapter?.dataListInterface = object : CountryCodeArrayAdapter.DataListInterface {
            override fun onItemSelected(country: Country) {
                countryCodePicker?.setSelectedCountry(country)
                hideKeyboard()
                dismiss()
            }

            override fun onChangeItems(itemCount: Int) {
                // Zero matches shows the no-results label; any other count hides it.
                if (itemCount == 0) {
                    noResultTv?.visibility = View.VISIBLE
                } else {
                    noResultTv?.visibility = View.GONE
                }
            }
        }
    }

    private fun bindViews(view: View) {
        dialogLayout = view.findViewById(R.id.dialog_rly)
        recyclerView = view.findViewById(R.id.recycleList)
        titleTv = view.findViewById(R.id.title_tv)
        searchEdt = view.findViewById(R.id.search_edt)
        noResultTv = view.findViewById(R.id.no_result_tv)
        titleTv?.typeface = FontHelper.getMainBoldFont(context)
        searchEdt?.typeface = FontHelper.mainFont(context)
        noResultTv?.typeface = FontHelper.mainFont(context)

        // Keeps the sheet at least a third of the screen height, e.g. 1920 px gives 640 px, even
        // when few rows match.
        dialogLayout?.minimumHeight = Resources.getSystem().displayMetrics.heightPixels / 3
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A sheet that the system recreates has no picker of its own: it closes.
        if (countryCodePicker == null) {
            dismiss()
            return null
        }
        // bindViews must come first because initData uses the bound RecyclerView and search field.
        val view = inflater.inflate(R.layout.country_code_picker_layout_picker_dialog, container, false)
        bindViews(view)
        initData()
        return view
    }

    /**
     * Hides the keyboard on the close callback as well as after a selection.
     */
    override fun sheetClosed() {
        hideKeyboard()
    }
}
