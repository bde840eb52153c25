/*
 * Builds component views from a JSON array on a background thread. doInBackground parses each
 * element into a ComponentModel, asks ComponentViewSelector for its view and publishes it.
 * onProgressUpdate passes each non-null view to the listener on the main thread, and onPostExecute
 * reports completion. The context is held weakly so the running task does not keep it alive.
 */
package com.melsaVik.componentFlexViews.componentFlexCore

import android.content.Context
import android.os.AsyncTask
import com.melsaVik.models.ComponentModel
import java.lang.ref.WeakReference
import org.json.JSONArray

class ComponentBaseTask(
    private val componentArray : JSONArray,
    context: Context
) : AsyncTask<Void, ComponentBaseView, Void>() {

    private var contextRef : WeakReference<Context>? = null
    var componentBaseTaskInterface: ComponentBaseTaskInterface? = null

    interface ComponentBaseTaskInterface{
        fun componentCreated(component : ComponentBaseView?)
        fun taskIsComplete()
    }

    init {
        contextRef = WeakReference<Context>(context)
    }


    override fun doInBackground(vararg params: Void?): Void? {

        // This may be null if the context has been collected; it is passed to
        // ComponentViewSelector unchanged.
        val context = contextRef?.get()

        val viewSelector = ComponentViewSelector(context)

        for(i in 0 until  componentArray.length()) {

            var componentModel : ComponentModel?

            try {
                componentModel = ComponentModel(componentArray.getJSONObject(i))
            }catch (e : Exception){
                e.printStackTrace()
                componentModel = null
            }


            if (componentModel != null) {
                // Views are created on this background thread. Each publishProgress call delivers
                // one view, which is why onProgressUpdate reads only index 0.
                publishProgress(viewSelector.getView(componentModel))
            }

        }

        return null
    }


    override fun onPostExecute(result: Void?) {
        super.onPostExecute(result)
        componentBaseTaskInterface?.taskIsComplete()
    }


    override fun onProgressUpdate(vararg component : ComponentBaseView?) {
        super.onProgressUpdate(*component)
        try{
            if (component[0] != null) {
                componentBaseTaskInterface?.componentCreated(component[0])
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
    }


}
