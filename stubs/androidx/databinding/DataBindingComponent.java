/* Stand-in for the interface the data-binding compiler generates per app: the app declares no
 * binding adapters that need a component, so it holds no getters. */
package androidx.databinding;

public interface DataBindingComponent {
}
