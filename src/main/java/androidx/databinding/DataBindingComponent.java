package androidx.databinding;

/**
 * The component that bindings get their instance binding adapters from. The app's layouts use only
 * static adapters, so it has no members; bindings are built with null for it.
 */
public interface DataBindingComponent {
}
