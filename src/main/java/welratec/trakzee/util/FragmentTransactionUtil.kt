/*
 * Adds or replaces fragments in a container through a FragmentManager transaction, optionally
 * putting the change on the back stack. addFragment also animates the change and keeps each added
 * fragment in a shared list until its lifecycle reports ON_DESTROY. replaceFragment neither
 * animates nor records the fragment.
 */
package welratec.trakzee.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import welratec.trakzee.R

class FragmentTransactionUtil {

    companion object{
        /**
         * Filled only by addFragment; an entry is removed when its fragment is destroyed.
         */
        private val fragments = ArrayList<Fragment>()

        fun addFragment(
            fragmentManager: FragmentManager,
            fragment: Fragment,
            fragmentContainerId: Int,
            tag: String,
            addToBackStack: Boolean
        ) {
            val fragmentTransaction = fragmentManager.beginTransaction()
            // Custom animations apply only to operations added after this call, so it must come
            // before add.
            fragmentTransaction.setCustomAnimations(R.anim.d,R.anim.e,R.anim.f,R.anim.g)
            fragmentTransaction.add(fragmentContainerId, fragment, tag)
            if (addToBackStack) {
                // The back-stack entry is named by the fragment's simple class name, so two
                // fragments of the same class share a name.
                fragmentTransaction.addToBackStack(fragment.javaClass.simpleName)

            }
            // commit only schedules the transaction, and the fragment is attached later on the
            // main thread. Committing after the host's state is saved throws
            // IllegalStateException.
            fragmentTransaction.commit()
            fragments.add(fragment)
            // A new observer is added on each call and removes itself on ON_DESTROY, so the list
            // does not keep destroyed fragments.
            fragment.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        fragments.remove(fragment)
                        source.lifecycle.removeObserver(this)
                    }
                }
            })
        }


        fun replaceFragment(
            fragmentManager: FragmentManager,
            fragment: Fragment,
            fragmentContainerId: Int,
            tag: String,
            addToBackStack: Boolean
        ) {
            val fragmentTransaction = fragmentManager.beginTransaction()

            // replace removes every fragment now in the container before adding this one.
            fragmentTransaction.replace(fragmentContainerId, fragment, tag)
            if (addToBackStack) {
                fragmentTransaction.addToBackStack(fragment.javaClass.simpleName)

            }
            fragmentTransaction.commit()

        }
    }
}
