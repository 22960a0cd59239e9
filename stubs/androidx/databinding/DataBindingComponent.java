// Stand-in for the data-binding runtime's DataBindingComponent (generated per app; not on Maven Central): an empty interface, as the app declares no adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
