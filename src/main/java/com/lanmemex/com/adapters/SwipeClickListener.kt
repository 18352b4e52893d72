package com.lanmemex.com.adapters

import android.view.View
import com.lanmemex.com.modelLayer.response_models.taskViewSubClass

/**
 * A classId of 0 invokes adapter.onSubTaskClick; any other value invokes adapter.onSubTaskMenuClick.
 * Both get the same tvsc.
 */
internal class SwipeClickListener(adapter: SwipeAdapter, tvsc: taskViewSubClass, classId: Int) : View.OnClickListener {
    private val tvsc: taskViewSubClass = tvsc
    private val adapter:SwipeAdapter = adapter
    private val classId: Int = classId

    override fun onClick(view: View) {
        when(classId){
            0-> adapter.onSubTaskClick?.invoke(tvsc)
            else-> adapter.onSubTaskMenuClick?.invoke(tvsc)
        }

    }

}
