package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

/** Stand-in for androidx.activity's contracts that the app uses. */
public final class ActivityResultContracts {
    private ActivityResultContracts() {
    }

    /** Asked through Activity.requestPermissions; the result is whether it was granted. */
    public static final class RequestPermission extends ActivityResultContract<String, Boolean> {
        @Override
        public Intent createIntent(Context context, String input) {
            return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                    .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", new String[]{input});
        }

        @Override
        public Boolean parseResult(int resultCode, Intent intent) {
            // Whether the permission was granted follows from the result code alone. Androidx
            // reads the grant array from the result intent.
            return resultCode == android.app.Activity.RESULT_OK;
        }
    }

    /** Picks a document of the given mime type; the result is its Uri or null. */
    public static class GetContent extends ActivityResultContract<String, android.net.Uri> {
        @Override
        public Intent createIntent(Context context, String input) {
            return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(input);
        }

        @Override
        public android.net.Uri parseResult(int resultCode, Intent intent) {
            return intent == null || resultCode != android.app.Activity.RESULT_OK ? null : intent.getData();
        }
    }
}
