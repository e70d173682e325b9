/*
 * Base fragment that lets the Fragment layout constructor inflate its view, wraps that view in a
 * binding made by the given factory, and drops the binding in onDestroyView. Subclasses hook in
 * twice: once from onCreate, and from onViewCreated with the view lifecycle owner, so view
 * subscriptions end when the view does.
 */
package de.valvonor.kuechen.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding>(
    layoutId: Int,
    val viewBindingFactory: (View) -> VB
) : Fragment(layoutId) {
    private var _binding: VB? = null
    /**
     * Null before onCreateView and after onDestroyView, so callers must handle null.
     */
    protected val binding: VB?
        get() = _binding

    var lastNavigationTime = 0L

    /**
     * Sets up subscriptions that are independent from the fragment view lifecycle
     */
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupFragmentLifecycleSubscriptions()
    }

    open fun setupFragmentLifecycleSubscriptions() {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The superclass inflates only for a non-zero layoutId; with 0 it returns null and this
        // throws.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        _binding = viewBindingFactory(view)
        return view
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewLifecycleSubscriptions(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Specific view subscriptions attached to fragment view lifecycle
     */
    open fun setupViewLifecycleSubscriptions(viewLifecycleOwner: LifecycleOwner) {}

    protected fun onBackPressed() = activity?.onBackPressed()
}
