// Stand-in for androidx.databinding (databinding runtime), which no registry serves: the component that binders receive.
package androidx.databinding;

public interface DataBindingComponent {
}
