package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelStore;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Stand-in for androidx.activity's ComponentActivity: result launchers over
 * startActivityForResult and requestPermissions, back handlers, and a scope that ends with the
 * activity, with the view models it holds.
 */
public class ComponentActivity extends Activity {
    private final List<Registration<?, ?>> registrations = new ArrayList<>();
    public final List<kotlin.jvm.functions.Function0<Boolean>> backHandlers = new ArrayList<>();
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();
    private final ViewModelStore viewModelStore = new ViewModelStore();

    private final class Registration<I, O> extends ActivityResultLauncher<I> {
        final ActivityResultContract<I, O> contract;
        ActivityResultCallback<O> callback;
        Object key;
        final int requestCode;

        Registration(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
            this.contract = contract;
            this.callback = callback;
            this.requestCode = 0x100 + registrations.size();
        }

        @Override
        public void launch(I input) {
            Intent intent = contract.createIntent(ComponentActivity.this, input);
            if (contract instanceof ActivityResultContracts.RequestPermission) {
                requestPermissions(intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS"), requestCode);
            } else {
                startActivityForResult(intent, requestCode);
            }
        }

        void deliver(int resultCode, Intent data) {
            callback.onActivityResult(contract.parseResult(resultCode, data));
        }
    }

    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    /**
     * Androidx throws if a launcher is registered once the activity is started, but this stub
     * registers at any time.
     */
    public <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        Registration<I, O> registration = new Registration<>(contract, callback);
        registrations.add(registration);
        return registration;
    }

    /** A launcher registered once per call site; later registrations replace its callback. */
    public <I, O> ActivityResultLauncher<I> registerForActivityResult(Object key, ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        for (Registration<?, ?> registration : registrations) {
            if (registration.contract.getClass() == contract.getClass() && key.equals(registration.key)) {
                ((Registration<I, O>) registration).callback = callback;
                return (Registration<I, O>) registration;
            }
        }
        Registration<I, O> registration = new Registration<>(contract, callback);
        registration.key = key;
        registrations.add(registration);
        return registration;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Registration<?, ?> registration : registrations) {
            if (registration.requestCode == requestCode) {
                registration.deliver(resultCode, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        for (Registration<?, ?> registration : registrations) {
            if (registration.requestCode == requestCode) {
                registration.deliver(granted ? RESULT_OK : RESULT_CANCELED, null);
            }
        }
    }

    /**
     * Back presses go to this list, newest handler first, and stop at the first one that returns
     * true. Androidx sends them through an OnBackPressedDispatcher instead.
     */
    @Override
    public void onBackPressed() {
        for (int i = backHandlers.size() - 1; i >= 0; i--) {
            if (backHandlers.get(i).invoke()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }
}
