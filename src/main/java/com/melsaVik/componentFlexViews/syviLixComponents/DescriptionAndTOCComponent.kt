/*
 * Shows a header above an inflated description view whose text and title come from the first entry
 * of the component's generic list. initView sets the font, a trim length of 250 and the text on
 * ExpandableTextViewNew. It also wires a click that opens the full description, then adds the
 * header first and the description view after it.
 */
package com.melsaVik.componentFlexViews.syviLixComponents

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.melsaVik.componentFlexViews.HeaderOfComponent
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.melsaVik.models.GenericDataModel
import com.selbenor.ContentDescriptionFragment
import com.fennodor.helpers.FontHelper
import com.soldaria.R
import com.dorririx.ExpandableTextViewNew
import com.dorririx.FragmentCentralManger

@SuppressLint("ViewConstructor")
class DescriptionAndTOCComponent(context: Context, private val componentModel: ComponentModel) : ComponentBaseView(context) {

    /**
     * This is evaluated when the component is constructed, so genericList must have a first
     * element of type GenericDataModel or construction throws.
     */
    private var descriptionModel:GenericDataModel?=componentModel.dataModel.genericList[0] as GenericDataModel


    @SuppressLint("InflateParams")
    override fun initView() {
        setBackgroundColor(Color.TRANSPARENT)
        val view=LayoutInflater.from(context).inflate(R.layout.bov_description_and_toc_component,null,false)
        val description=view.findViewById<ExpandableTextViewNew>(R.id.description)


        description.apply {
            setTrimLength(250)
            typeface=FontHelper.mainFont(this@DescriptionAndTOCComponent.context)
            text=descriptionModel?.text
            setOnClickListener {
                // Tapping the description replaces the current fragment with
                // ContentDescriptionFragment, passing the stored text and title.
                FragmentCentralManger(this@DescriptionAndTOCComponent.context).replaceFragment(ContentDescriptionFragment.newInstance(descriptionModel?.text,descriptionModel?.title))
            }
        }



        val componentHeader = componentModel.componentHeader
        addView(HeaderOfComponent(context, componentHeader))
        addView(view)
    }
}
