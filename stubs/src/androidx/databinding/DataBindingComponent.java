// What the data-binding compiler generates for this app, which the build does not run: the
// component that hands instance binding adapters to the bindings. The tree declares no
// @BindingAdapter, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
