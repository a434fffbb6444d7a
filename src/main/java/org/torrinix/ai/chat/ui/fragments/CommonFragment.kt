/*
 * Holds a fragment's view binding only while its view exists: the subclass's createViewBinding
 * makes it in onCreateView, and onDestroyView drops it.
 */
package org.torrinix.ai.chat.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class CommonFragment<VB : ViewBinding> : Fragment() {
    private var viewBinding: VB? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so callbacks that outlive the
     * view must not touch it.
     */
    val binding: VB
        get() = viewBinding!!

    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = createViewBinding(inflater, container)
        return viewBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
