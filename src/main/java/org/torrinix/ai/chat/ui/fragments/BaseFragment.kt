package org.torrinix.ai.chat.ui.fragments

import androidx.viewbinding.ViewBinding

/**
 * Same shape as CommonFragment; the main chat screen's base.
 */
abstract class BaseFragment<VB : ViewBinding> : CommonFragment<VB>()
