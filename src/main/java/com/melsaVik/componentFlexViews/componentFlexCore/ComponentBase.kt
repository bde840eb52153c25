/*
 * A vertical LinearLayout that fills itself from a JSON array of component descriptions. The array
 * constructor starts a ComponentBaseTask on the thread pool. Each view the task builds comes back
 * through componentCreated and is appended in arrival order. taskIsComplete passes completion on
 * to the caller's CreateComponentComplete listener.
 */
package com.melsaVik.componentFlexViews.componentFlexCore

import android.content.Context
import android.os.AsyncTask
import android.util.AttributeSet
import android.widget.LinearLayout
import org.json.JSONArray

class ComponentBase :LinearLayout, ComponentBaseTask.ComponentBaseTaskInterface {

    var createComponentComplete: CreateComponentComplete? = null

    /**
     * removeLoading is called after each added component, and allComponentsCreated is called once
     * after the task finishes.
     */
    interface CreateComponentComplete{
        fun allComponentsCreated()
        fun removeLoading()
    }

    /**
     * Only the array constructor loads anything. With the other constructors, loadComponents must
     * be called explicitly, and no listener or vertical orientation is set.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, componentArray : JSONArray, componentComplete: CreateComponentComplete?) : super(context) {
        this.orientation = VERTICAL
        this.createComponentComplete = componentComplete
        loadComponents(componentArray)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun loadComponents(componentArray: JSONArray) {

        val task = ComponentBaseTask(componentArray, context)
        task.componentBaseTaskInterface = this
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }


    override fun componentCreated(component: ComponentBaseView?) {
        try {
            addView(component)
            createComponentComplete?.removeLoading()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun taskIsComplete() {
        createComponentComplete?.allComponentsCreated()
    }
}
