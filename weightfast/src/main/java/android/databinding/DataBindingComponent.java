package android.databinding;

/**
 * The app's binding component (normally generated). No binding adapter of this app needs an
 * instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
