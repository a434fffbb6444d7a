/*
 * Inflates a ViewBinding by reflection from the generic type argument of the caller's direct
 * superclass. An activity or fragment declared as a subclass of a generic base such as
 * Base<MyBinding> can get its binding this way without naming its inflate call.
 */
package org.torrinix.ai.chat.helpers

import android.view.InflateException
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> AppCompatActivity.inflateViewBinding(container: ViewGroup? = null): VB {
    return inflateViewBinding(this::class.java, layoutInflater, container)
}

@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Fragment.inflateViewBinding(container: ViewGroup? = null): VB {
    return inflateViewBinding(this::class.java, layoutInflater, container)
}

private fun <VB : ViewBinding> inflateViewBinding(clazz: Class<*>, layoutInflater: LayoutInflater, container: ViewGroup?) : VB {
    // Throws ClassCastException if the direct superclass is not parameterized, and
    // InflateException if none of its type arguments is a plain Class.
    val vbClass = (clazz.genericSuperclass as ParameterizedType).actualTypeArguments.filterIsInstance<Class<*>>().firstOrNull()
        ?: throw InflateException("The first generic type must be the ViewBinding generic type.")
    val inflateMethod = vbClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
    // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) with attachToParent
    // false, so container only supplies layout params and the root is not added to it.
    return inflateMethod.invoke(null, layoutInflater, container, false) as VB
}
