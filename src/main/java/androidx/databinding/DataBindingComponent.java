package androidx.databinding;

/** The component interface the data binding compiler writes for an app; this app's adapters are all static. */
public interface DataBindingComponent {
}
