/*
 * Builds a block with a header above a horizontal RecyclerView of comments taken from the
 * component's JSON data. initView inflates the list and adds HeaderOfComponent from
 * componentHeader. It then converts items.commentData into Comment objects with Gson and hands
 * them to AdapterForHorizontalCommentList.
 */
package com.melsaVik.componentFlexViews.syviLixComponents

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsaVik.adapter.AdapterForHorizontalCommentList
import com.melsaVik.componentFlexViews.HeaderOfComponent
import com.melsaVik.componentFlexViews.componentFlexCore.ComponentBaseView
import com.melsaVik.models.ComponentModel
import com.soldaria.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.model.Comment

@SuppressLint("ViewConstructor")
class CommentComponent(context: Context, private val componentModel: ComponentModel) : ComponentBaseView(context) {




    @SuppressLint("InflateParams")
    override fun initView() {
        setBackgroundColor(Color.TRANSPARENT)
        val view=LayoutInflater.from(context).inflate(R.layout.layout_of_h_recycle_view,null)
        val commentList = (view as  RecyclerView)

        val componentHeader = componentModel.componentHeader
        addView(HeaderOfComponent(context, componentHeader))
        val gson = Gson()
        // data must be non-null and hold an items object with a commentData array; otherwise !!,
        // getJSONObject or getJSONArray throws before the list is added. The array is turned back
        // into a string so Gson can map it to Comment objects.
        val list=gson.fromJson<ArrayList<Comment>>(componentModel.data!!.getJSONObject("items").getJSONArray("commentData").toString(),object : TypeToken<ArrayList<Comment>>() {}.type) as ArrayList<Comment>
        commentList.adapter= AdapterForHorizontalCommentList(context,list)
        // reverseLayout is true, so the first comment is placed at the end edge and the list is
        // laid out from there.
        commentList.layoutManager= LinearLayoutManager(context,RecyclerView.HORIZONTAL,true)
        commentList.isNestedScrollingEnabled=false
        addView(commentList)

    }
}
