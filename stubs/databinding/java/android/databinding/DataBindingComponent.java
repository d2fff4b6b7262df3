// Stand-in for the android.databinding runtime (not served): the app declares no binding adapters.
package android.databinding;

public interface DataBindingComponent {
}
