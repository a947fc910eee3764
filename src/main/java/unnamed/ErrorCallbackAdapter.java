package unnamed;

import com.android.support.dispatch.EnergyError;

/**
 * Passes any request failure to the fragment's own error display.
 */
final class ErrorCallbackAdapter implements ErrorCallback {
    final BaseFragment2 fragment;
    ErrorCallbackAdapter(BaseFragment2 baseFragment2) {
        fragment = baseFragment2;
    }
    @Override
    public final void onError(EnergyError error) {
        fragment.showError();
    }
}
