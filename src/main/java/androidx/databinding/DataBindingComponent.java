package androidx.databinding;

/**
 * The build's data-binding component, which Android's build tools generate; this app binds
 * through no custom adapters, so it declares none.
 */
public interface DataBindingComponent {
}
