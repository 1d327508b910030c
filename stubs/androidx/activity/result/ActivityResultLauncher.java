package androidx.activity.result;

/** Stand-in for androidx.activity's launcher: launch hands the input to its activity. */
public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);
}
