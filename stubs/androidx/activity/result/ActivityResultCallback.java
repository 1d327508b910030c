package androidx.activity.result;

/** Stand-in for androidx.activity's result callback. */
public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
