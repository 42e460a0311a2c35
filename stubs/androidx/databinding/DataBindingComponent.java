/*
 * Stand-in for androidx.databinding's DataBindingComponent (databinding-runtime is not served by
 * any registry here). The bindings only pass it along.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
